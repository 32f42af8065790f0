package org.bukkit.block;

/** Stand-in for the Bukkit API: a sign snapshot whose lines reach the block at update(). */
public class Sign extends BlockState {
	
	private final String[] lines;
	
	Sign(Block block) {
		super(block);
		lines = block.lines.clone();
	}
	
	public void setLine(int index, String line) {
		lines[index] = line;
	}
	
	public boolean update() {
		if (block.server.getBlock(block.at) != block) {
			return false;
		}
		System.arraycopy(lines, 0, block.lines, 0, lines.length);
		return true;
	}

}
