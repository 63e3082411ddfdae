// Bukkit API stand-in: a command that plugin.yml declares.
package org.bukkit.command;

public class PluginCommand {
    public CommandExecutor executor;
    public void setExecutor(CommandExecutor executor) { this.executor = executor; }
}
