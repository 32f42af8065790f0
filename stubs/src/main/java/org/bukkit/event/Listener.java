package org.bukkit.event;

/** Stand-in for the Bukkit API: holds event handlers. */
public interface Listener {
}
