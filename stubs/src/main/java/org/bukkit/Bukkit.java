/*
 * Getters read the last-built Server in server.
 */
package org.bukkit;

import java.util.Collection;
import java.util.logging.Logger;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

import standin.Server;

/** Stand-in for the Bukkit API: reaches the running stand-in server. */
public final class Bukkit {
	
	public static Server server;
	
	public static Logger getLogger() {
		return server.logger;
	}
	
	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}
	
	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

}
