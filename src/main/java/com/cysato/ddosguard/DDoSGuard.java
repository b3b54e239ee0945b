/*
 * Bukkit plugin entry that, on enable, saves the default config and registers a connection
 * listener built from it.
 */
package com.cysato.ddosguard;

import org.bukkit.plugin.java.JavaPlugin;

public class DDoSGuard extends JavaPlugin {

    @Override
    public void onEnable() {
        saveDefaultConfig();
        getServer().getPluginManager().registerEvents(new ConnectionListener(new ConnectionLimiter(getConfig())), this);
    }
}
