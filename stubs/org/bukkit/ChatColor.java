// Bukkit API stand-in.
package org.bukkit;

public enum ChatColor {
    RED('c'), GREEN('a');
    private final char code;
    ChatColor(char code) { this.code = code; }
    public String toString() { return "\u00a7" + code; }
    public static String translateAlternateColorCodes(char altColorChar, String text) {
        // Unlike Bukkit, this keeps the code letter's case instead of lowercasing it.
        return text.replaceAll("\\Q" + altColorChar + "\\E(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
    }
}
