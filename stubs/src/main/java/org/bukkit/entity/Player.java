package org.bukkit.entity;

import java.util.Collection;
import java.util.HashSet;

import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;

import standin.Server;

/** Stand-in for the Bukkit API: a player with permissions, eyes in a block and a line of sight. */
public class Player extends CommandSender {
	
	private final Server server;
	private final int[] eye, step;
	private final Collection<String> permissions;
	
	public Player(Server server, String name, int[] eye, int[] step, Collection<String> permissions) {
		super(name);
		this.server = server;
		this.eye = eye;
		this.step = step;
		this.permissions = permissions;
	}
	
	public boolean hasPermission(String name) {
		return permissions.contains(name);
	}
	
	/** The first block that is not air within maxDistance steps, else the last one walked. */
	public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
		Block block = null;
		for (int i = 1; i <= maxDistance; i++) {
			block = server.getBlock(eye[0] + i * step[0], eye[1] + i * step[1], eye[2] + i * step[2]);
			if (!block.getType().equals("AIR")) {
				return block;
			}
		}
		return block;
	}

}
