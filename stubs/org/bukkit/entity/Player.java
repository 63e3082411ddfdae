// Bukkit API stand-in.
package org.bukkit.entity;

import java.util.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends CommandSender {
    public Inventory open;
    public Player(String name) { super(name, new HashSet<>()); }
    /**
     * This hashes the bare name, unlike Bukkit's account UUIDs.
     */
    public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
    public void openInventory(Inventory inventory) { open = inventory; System.out.println(name + " opened " + inventory); }
}
