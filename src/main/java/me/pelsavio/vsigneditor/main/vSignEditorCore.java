/*
 * Plugin entry point that owns the state shared by the commands and listeners: the selectedSign
 * map and the chat tag from config. onEnable must create the map and read the tag before building
 * the executors and listeners, because each one copies the tag in its constructor.
 */
package me.pelsavio.vsigneditor.main;

import java.io.File;
import java.util.HashMap;
import java.util.logging.Logger;

import me.pelsavio.vsigneditor.commands.EditingSignText;
import me.pelsavio.vsigneditor.commands.SelectingSign;
import me.pelsavio.vsigneditor.events.PlayerDestroySign;
import me.pelsavio.vsigneditor.events.PlayerLeave;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.plugin.java.JavaPlugin;

public class vSignEditorCore extends JavaPlugin {
	
	private Logger logger = Bukkit.getLogger();
	
	/**
	 * Maps player name to the selected sign; it lives only in memory and starts empty on each
	 * enable.
	 */
	public HashMap<String, Sign> selectedSign;
	
	private String tag;
	
	private void logMessage(String message) {
		// Only the message is translated; the tag is logged as read from config, '&' codes
		// included.
		logger.info(tag + ChatColor.translateAlternateColorCodes('&', message));
	}
	
	@Override
	public void onEnable() {
		selectedSign = new HashMap<String, Sign>();
		setupConfig();
		// Read after setupConfig, so a fresh install gets the default tag.
		tag = getConfig().getString("Tag");
		getCommand("vsigneditor-select").setExecutor(new SelectingSign(this));
		getCommand("vsigneditor-edit").setExecutor(new EditingSignText(this));
		registerEvents();
		logMessage("&ais now currently enabled!");
	}
	
	@Override
	public void onDisable() {
		logMessage("&4is now currently disabled due to restart or the server has crashed!");
		saveConfig();
	}
	
	public String getTag() {
		return tag;
	}
	
	private void setupConfig() {
		File file = new File(getDataFolder(), "config.yml");
		if (!file.exists()) {
			// The default tag is set only when config.yml is not on disk, so an existing file
			// keeps its own Tag.
			getConfig().set("Tag", "&f[&bvSignEditor&f]&r ");
		}
		getConfig().options().copyDefaults(true);
		saveConfig();
	}
	
	private void registerEvents() {
		Bukkit.getPluginManager().registerEvents(new PlayerLeave(this), this);
		Bukkit.getPluginManager().registerEvents(new PlayerDestroySign(this), this);
	}

}
