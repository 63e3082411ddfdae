// Bukkit API stand-in; no permission set (the console) holds them all.
package org.bukkit.command;

import java.util.Set;

public class CommandSender {
    protected final String name;
    public final Set<String> permissions;
    public CommandSender(String name, Set<String> permissions) { this.name = name; this.permissions = permissions; }
    public boolean hasPermission(String permission) { return permissions == null || permissions.contains(permission); }
    /**
     * Prints to standard output, unlike Bukkit.
     */
    public void sendMessage(String message) { System.out.println(name + ": " + message); }
}
