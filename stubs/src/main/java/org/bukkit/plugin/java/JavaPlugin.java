// Stands in for the Bukkit API's JavaPlugin and the server, whose part main plays.
package org.bukkit.plugin.java;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final List<Listener> listeners = new ArrayList<>();

    public abstract void onEnable();

    public JavaPlugin getServer() { return this; }

    public JavaPlugin getPluginManager() { return this; }

    public void registerEvents(Listener listener, JavaPlugin plugin) { listeners.add(listener); }

    /**
     * Empty here, whereas Bukkit copies the jar's config.yml into the data folder when it is
     * absent.
     */
    public void saveDefaultConfig() { }

    public FileConfiguration getConfig() { return load("config.yml")::get; }

    public void callEvent(Object event) throws Exception {
        for (Listener listener : listeners) {
            for (Method method : listener.getClass().getDeclaredMethods()) {
                // Calls any one-argument method that accepts the event, annotated or not, whereas
                // Bukkit dispatches only @EventHandler methods.
                if (method.getParameterCount() == 1 && method.getParameterTypes()[0].isInstance(event)) {
                    method.invoke(listener, event);
                }
            }
        }
    }

    private static Map<String, Object> load(String name) {
        return new Yaml().load(JavaPlugin.class.getResourceAsStream("/" + name));
    }

    public static void main(String[] args) throws Exception {
        JavaPlugin plugin = (JavaPlugin) Class.forName((String) load("plugin.yml").get("main")).getConstructor().newInstance();
        plugin.onEnable();
        for (String ip : args) {
            PlayerLoginEvent event = new PlayerLoginEvent(InetAddress.getByName(ip), null, new ArrayList<>());
            plugin.callEvent(event);
            System.out.println(ip + " kicks: " + event.kicks());
        }
    }
}
