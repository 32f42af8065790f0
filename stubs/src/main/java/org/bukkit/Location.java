package org.bukkit;

import org.bukkit.util.Vector;

/** Stand-in for the Bukkit API: a position in the world. */
public class Location {
	
	private final Vector vector;
	
	public Location(double x, double y, double z) {
		vector = new Vector(x, y, z);
	}
	
	public Vector toVector() {
		return vector;
	}

}
