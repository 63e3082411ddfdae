// Bukkit API stand-in.
package org.bukkit.command;

public interface CommandExecutor {
    /**
     * Bukkit passes the Command here, but this stub's console passes null.
     */
    boolean onCommand(CommandSender sender, PluginCommand command, String label, String[] args);
}
