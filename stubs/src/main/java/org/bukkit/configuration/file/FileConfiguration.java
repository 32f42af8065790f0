/*
 * Reads the YAML once when built and saves it block-style.
 */
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.Yaml;

/** Stand-in for the Bukkit API: a plugin's config.yml, top-level keys only. */
public class FileConfiguration {
	
	private final File file;
	private final Map<String, Object> values = new LinkedHashMap<String, Object>();
	
	public FileConfiguration(File file) {
		this.file = file;
		try {
			if (file.exists()) {
				Map<String, Object> loaded = new Yaml().load(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
				if (loaded != null) {
					values.putAll(loaded);
				}
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	
	public void set(String path, Object value) {
		values.put(path, value);
	}
	
	public String getString(String path) {
		Object value = values.get(path);
		return value == null ? null : value.toString();
	}
	
	public FileConfiguration options() {
		return this;
	}
	
	/**
	 * The flag is ignored here, whereas in Bukkit it makes defaults get copied in.
	 */
	public FileConfiguration copyDefaults(boolean value) {
		return this;
	}
	
	public void save() {
		DumperOptions options = new DumperOptions();
		options.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
		try {
			file.getParentFile().mkdirs();
			Files.write(file.toPath(), new Yaml(options).dump(values).getBytes(StandardCharsets.UTF_8));
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

}
