// Bukkit API stand-in.
package org.bukkit;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;

public class Bukkit {
    public static Inventory createInventory(Player owner, int size, String title) {
        // Unlike Bukkit, a size of zero or above 54 passes this check.
        if (size % 9 != 0) throw new IllegalArgumentException("Size " + size + " is not a multiple of 9");
        return new Inventory(size, title);
    }
}
