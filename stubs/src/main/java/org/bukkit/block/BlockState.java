package org.bukkit.block;

import org.bukkit.Location;

/** Stand-in for the Bukkit API: a snapshot of a block; snapshots of one block are equal. */
public class BlockState {
	
	final Block block;
	
	BlockState(Block block) {
		this.block = block;
	}
	
	public Location getLocation() {
		return block.getLocation();
	}
	
	@Override
	public boolean equals(Object other) {
		return other instanceof BlockState && ((BlockState) other).block == block;
	}
	
	@Override
	public int hashCode() {
		return block.hashCode();
	}

}
