/*
 * Bukkit plugin that gives each player a personal chest-style backpack, opened with /backpack and
 * stored in one YAML file per player UUID under the data folder. onEnable writes the default
 * config and language files, then reads settings and messages through loadConfig before
 * registering the command and listeners. A backpack is loaded from disk on first open, kept in
 * playerBackpacks afterwards, and written back when its owner closes that exact inventory. The
 * click handler recognises backpack views by the title that loadConfig sets.
 */
package com.example.amaisBackpack;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryCloseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class AmaisBackpack extends JavaPlugin implements Listener {
    /**
     * Read only when a backpack is first created, so backpacks already cached keep their old size
     * after a reload.
     */
    private int backpackSize;
    private boolean usePermissions;
    private String messageNoPermission, messagePlayersOnly, messageBackpackTitle, messageReloaded;
    /**
     * Cache of live backpack inventories, filled by loadBackpack; no entry is removed here, so a
     * backpack is read from disk at most once per enable.
     */
    private final HashMap<UUID, Inventory> playerBackpacks = new HashMap<>();

    @Override
    public void onEnable() {
        // Defaults must reach the data folder before loadConfig reads the language file from
        // there; saveResource with false leaves files that already exist untouched.
        saveDefaultConfig();
        saveLanguageFiles();
        loadConfig();

        // The plugin instance itself handles the click and close events below.
        getServer().getPluginManager().registerEvents(this, this);

        // Register command
        getCommand("backpack").setExecutor((sender, command, label, args) -> {
            // Any other argument pattern, such as "reload x", does nothing and still returns true,
            // so Bukkit shows no usage text.
            if (args.length == 0) {
                // Open backpack
                if (sender instanceof Player player) {
                    // Opening is gated by bp.open only when use-permissions is true, while reload
                    // always requires bp.reload.
                    if (usePermissions && !player.hasPermission("bp.open")) {
                        player.sendMessage(ChatColor.RED + messageNoPermission);
                        return true;
                    }
                    openBackpack(player);
                } else {
                    sender.sendMessage(ChatColor.RED + messagePlayersOnly);
                }
            } else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
                // Reload plugin
                if (sender.hasPermission("bp.reload")) {
                    // reloadConfig rereads config.yml from disk, which loadConfig then applies to
                    // messages and to backpacks created later.
                    reloadConfig();
                    loadConfig();
                    sender.sendMessage(ChatColor.GREEN + messageReloaded);
                } else {
                    sender.sendMessage(ChatColor.RED + "You don't have permission to reload the plugin.");
                }
            }
            return true;
        });
    }

    private void saveLanguageFiles() {
        saveResource("lang/en.yml", false);
        saveResource("lang/pl.yml", false);
        saveResource("lang/de.yml", false);
    }

    private void loadConfig() {
        FileConfiguration config = getConfig();
        // Clamped to 9..27 and rounded down to a multiple of 9, as createInventory needs: 20 becomes
        // 18, 40 becomes 27 and 0 becomes 9.
        backpackSize = Math.max(9, Math.min(27, config.getInt("backpack-size", 9)) / 9 * 9);
        usePermissions = config.getBoolean("use-permissions", true);

        // With language "pl" the messages come from lang/pl.yml; any key absent from that file
        // falls back to the English default given in each getString call.
        String language = config.getString("language", "en");
        File languageFile = new File(getDataFolder(), "lang/" + language + ".yml");
        FileConfiguration langConfig = YamlConfiguration.loadConfiguration(languageFile);

        // Load messages
        messageNoPermission = ChatColor.translateAlternateColorCodes('&',
                langConfig.getString("messages.no-permission", "You don't have permission!"));
        messagePlayersOnly = ChatColor.translateAlternateColorCodes('&',
                langConfig.getString("messages.players-only", "Only players can use this command!"));
        messageBackpackTitle = ChatColor.translateAlternateColorCodes('&',
                langConfig.getString("messages.backpack-title", "Your Backpack"));
        messageReloaded = ChatColor.translateAlternateColorCodes('&',
                langConfig.getString("messages.reload", "Backpack plugin reloaded successfully!"));
    }

    private void openBackpack(Player player) {
        // The cache is consulted first, so repeated opens return the same Inventory object that
        // the close handler compares against.
        Inventory backpack = playerBackpacks.get(player.getUniqueId());
        if (backpack == null) {
            backpack = loadBackpack(player);
        }
        player.openInventory(backpack);
    }

    private Inventory loadBackpack(Player player) {
        File file = new File(getDataFolder(), "backpacks/" + player.getUniqueId() + ".yml");
        // The title is the one current at creation time, and it is what onInventoryClick later
        // matches on.
        Inventory backpack = Bukkit.createInventory(player, backpackSize, messageBackpackTitle);

        if (file.exists()) {
            FileConfiguration config = YamlConfiguration.loadConfiguration(file);
            // Only slots below the current size are read, and a missing slot key yields an empty
            // AIR stack.
            for (int i = 0; i < backpackSize; i++) {
                backpack.setItem(i, config.getItemStack("slot." + i, new ItemStack(Material.AIR)));
            }
        }

        playerBackpacks.put(player.getUniqueId(), backpack);
        return backpack;
    }

    /**
     * Writes every slot, including empty ones, over backpacks/<uuid>.yml, keeping the slots beyond
     * its size; if no backpack is cached nothing is written.
     */
    private void saveBackpack(Player player) {
        File file = new File(getDataFolder(), "backpacks/" + player.getUniqueId() + ".yml");
        FileConfiguration config = YamlConfiguration.loadConfiguration(file);

        Inventory backpack = playerBackpacks.get(player.getUniqueId());
        if (backpack != null) {
            for (int i = 0; i < backpack.getSize(); i++) {
                config.set("slot." + i, backpack.getItem(i));
            }

            try {
                config.save(file);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @EventHandler
    public void onInventoryClick(InventoryClickEvent event) {
        // Any view carrying the same title text qualifies, whether or not it is a cached backpack.
        if (event.getView().getTitle().equals(messageBackpackTitle)) {
            // Permit interactions with backpack items
            if (event.getClickedInventory() == null || event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) {
                return;
            }

            // Clears a cancellation set by handlers that ran before this one for clicks on
            // non-empty slots.
            event.setCancelled(false); // Allow item interactions
        }
    }

    @EventHandler
    public void onInventoryClose(InventoryCloseEvent event) {
        // Saving happens only on close of the closing player's cached inventory, known by itself and
        // not by its title, which a reload may have changed since.
        if (event.getInventory() == playerBackpacks.get(event.getPlayer().getUniqueId())) {
            // The cast is needed because the closing entity is typed as HumanEntity, while
            // saveBackpack takes a Player.
            saveBackpack((Player) event.getPlayer());
        }
    }
}
