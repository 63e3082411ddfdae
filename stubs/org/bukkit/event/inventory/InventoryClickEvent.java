// Bukkit API stand-in.
package org.bukkit.event.inventory;

import org.bukkit.inventory.*;

public class InventoryClickEvent {
    private final Inventory inventory;
    private final int slot;
    private boolean cancelled;
    public InventoryClickEvent(Inventory inventory, int slot) { this.inventory = inventory; this.slot = slot; }
    public Inventory getView() { return inventory; }
    /**
     * This is always the open inventory. Bukkit may give the player's own inventory, or null.
     */
    public Inventory getClickedInventory() { return inventory; }
    public ItemStack getCurrentItem() { return inventory.getItem(slot); }
    public void setCancelled(boolean cancelled) { this.cancelled = cancelled; }
    public boolean isCancelled() { return cancelled; }
}
