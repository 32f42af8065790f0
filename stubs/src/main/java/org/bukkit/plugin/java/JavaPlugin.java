/*
 * Builds the plugin from plugin.yml, and the config loads lazily.
 */
package org.bukkit.plugin.java;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a plugin, loaded from the plugin.yml on the classpath. */
public abstract class JavaPlugin {
	
	private File dataFolder;
	private final Map<String, Command> commands = new HashMap<String, Command>();
	private FileConfiguration config;
	
	/** Creates the plugin.yml's main class, with its data folder and commands. */
	public static JavaPlugin load(File pluginsFolder) throws ReflectiveOperationException {
		Map<String, Object> description = new Yaml().load(JavaPlugin.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.dataFolder = new File(pluginsFolder, (String) description.get("name"));
		for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
			plugin.commands.put((String) name, new Command((String) name));
		}
		return plugin;
	}
	
	public void onEnable() {
	}
	
	public void onDisable() {
	}
	
	public File getDataFolder() {
		return dataFolder;
	}
	
	public Command getCommand(String name) {
		return commands.get(name);
	}
	
	public FileConfiguration getConfig() {
		if (config == null) {
			// Only the data folder's file is read, whereas Bukkit also sets defaults from the
			// jar's config.yml.
			config = new FileConfiguration(new File(dataFolder, "config.yml"));
		}
		return config;
	}
	
	public void saveConfig() {
		getConfig().save();
	}

}
