// Bukkit API stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        // Unlike Bukkit, a missing or unreadable file gives an empty config and logs nothing.
        try (Reader reader = Files.newBufferedReader(file.toPath())) { config.add("", new Yaml().load(reader)); } catch (IOException e) { }
        return config;
    }
    private void add(String path, Object value) {
        if (value instanceof Map<?, ?> section) section.forEach((key, child) -> add(path.isEmpty() ? "" + key : path + "." + key, child));
        else values.put(path, value);
    }
}
