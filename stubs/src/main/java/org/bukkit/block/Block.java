package org.bukkit.block;

import org.bukkit.Location;

import standin.Server;

/** Stand-in for the Bukkit API: a block of the stand-in server's world. */
public class Block {
	
	final Server server;
	final int[] at;
	private final String type;
	public final String[] lines = {"", "", "", ""};
	
	public Block(Server server, int[] at, String type) {
		this.server = server;
		this.at = at;
		this.type = type;
	}
	
	public String getType() {
		return type;
	}
	
	public Location getLocation() {
		return new Location(at[0], at[1], at[2]);
	}
	
	/** A fresh snapshot on each call. */
	public BlockState getState() {
		return type.equals("SIGN") ? new Sign(this) : new BlockState(this);
	}

}
