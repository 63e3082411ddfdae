// Bukkit API stand-in: the server, run from its console.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.inventory.*;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    public final Map<Object, PluginCommand> commands = new HashMap<>();
    private final List<Listener> listeners = new ArrayList<>();
    public Server getPluginManager() { return this; }
    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    void callEvent(Object event) throws Exception {
        for (Listener listener : listeners)
            for (Method method : listener.getClass().getMethods())
                if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) method.invoke(listener, event);
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
        ((Map<?, ?>) description.get("commands")).keySet().forEach(name -> server.commands.put(name, new PluginCommand()));
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getConstructor().newInstance();
        plugin.init(server, new File("plugins", (String) description.get("name")));
        plugin.onEnable();
        Map<String, CommandSender> senders = new HashMap<>(Map.of("console", new CommandSender("console", null)));
        Scanner console = new Scanner(System.in);
        while (console.hasNextLine()) {
            // Each console line reads as a sender name, then grant, click, close or a command
            // name, then its arguments. An unknown name becomes a new player.
            String[] words = console.nextLine().split(" ");
            if (words.length < 2) continue;
            CommandSender sender = senders.computeIfAbsent(words[0], Player::new);
            Player player = sender instanceof Player p ? p : null;
            switch (words[1]) {
                case "grant" -> sender.permissions.add(words[2]);
                case "click" -> {
                    int slot = Integer.parseInt(words[2]);
                    InventoryClickEvent click = new InventoryClickEvent(player.open, slot);
                    server.callEvent(click);
                    if (!click.isCancelled()) player.open.setItem(slot, new ItemStack(Material.valueOf(words[3]), Integer.parseInt(words[4])));
                }
                case "close" -> {
                    server.callEvent(new InventoryCloseEvent(player.open, player));
                    player.open = null;
                }
                default -> server.commands.get(words[1]).executor.onCommand(sender, null, words[1], Arrays.copyOfRange(words, 2, words.length));
            }
        }
    }
}
