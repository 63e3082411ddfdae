// Bukkit API stand-in; values under dotted paths, an item as its text.
package org.bukkit.configuration.file;

import java.io.*;
import java.nio.file.Files;
import java.util.*;
import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;
import org.yaml.snakeyaml.Yaml;

public abstract class FileConfiguration {
    protected final Map<String, Object> values = new LinkedHashMap<>();
    public int getInt(String path, int def) { return values.get(path) instanceof Number n ? n.intValue() : def; }
    public boolean getBoolean(String path, boolean def) { return values.get(path) instanceof Boolean b ? b : def; }
    public String getString(String path, String def) { return values.get(path) == null ? def : values.get(path).toString(); }
    public ItemStack getItemStack(String path, ItemStack def) {
        String[] item = getString(path, "").split(" ");
        return item.length < 2 ? def : new ItemStack(Material.valueOf(item[1]), Integer.parseInt(item[0]));
    }
    /**
     * Items are kept as amount-and-type text, unlike Bukkit, which serializes the stack itself.
     */
    public void set(String path, Object value) { values.put(path, value instanceof ItemStack ? value.toString() : value); }
    public void save(File file) throws IOException {
        file.getParentFile().mkdirs();
        try (Writer writer = Files.newBufferedWriter(file.toPath())) { new Yaml().dump(values, writer); }
    }
}
