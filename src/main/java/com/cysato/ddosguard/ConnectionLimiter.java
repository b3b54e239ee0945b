/*
 * Keeps an in-memory count of logins per address and decides whether an address may join and which
 * kick message it gets. Settings come from the plugin configuration on each call. Counts live in a
 * HashMap owned by this instance, so a new instance starts from zero. The listener calls isAllowed
 * first and trackConnection only after a login is admitted.
 */
package com.cysato.ddosguard;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.event.player.PlayerLoginEvent;

public class ConnectionLimiter {
    /**
     * Maps an address string to its counted logins; an address with no entry counts as zero.
     */
    private final Map<String, Integer> connectionCounts;
    private final FileConfiguration config;

    public ConnectionLimiter(FileConfiguration config) {
        this.config = config;
        this.connectionCounts = new HashMap<>();
    }

    public String getRealIP(PlayerLoginEvent event) {
        // The server resolves forwarded player addresses itself when proxy forwarding is configured
        if (event.getAddress() != null) {
            return event.getAddress().getHostAddress();
        }
        return event.getRealAddress().getHostAddress();
    }

    public boolean isAllowed(String ip) {
        // Settings are reread on every call, so a configuration reload takes effect at once;
        // missing keys fall back to Bukkit's defaults of 0, false and an empty list.
        int maxConnections = config.getInt("max-connections");
        boolean allowProxies = config.getBoolean("allow-proxies");
        List<String> whitelistedIPs = config.getStringList("whitelisted-ips");

        // Whitelist matching compares the exact address text, and whitelisted addresses bypass all
        // other checks.
        if (whitelistedIPs.contains(ip)) {
            return true;
        }

        // A max-connections of 0, including a missing key, refuses every address that is not
        // whitelisted.
        if (maxConnections == 0) {
            return false;
        }

        if (connectionCounts.getOrDefault(ip, 0) >= maxConnections) {
            return allowProxies || !isProxy(ip);
        }

        return true;
    }

    public boolean isProxy(String ip) {
        // Proxy detection is not implemented; no address is treated as a proxy.
        return false;
    }

    public void trackConnection(String ip) {
        // For example, an address's first login stores 1 and its second stores 2.
        connectionCounts.put(ip, connectionCounts.getOrDefault(ip, 0) + 1);
    }

    public String getKickMessage(String ip) {
        if (isProxy(ip)) {
            return config.getString("proxy-kick-message");
        }
        return config.getString("kick-message");
    }

    public void decrementConnection(String ip) {
        int currentConnections = connectionCounts.getOrDefault(ip, 0);
        // Keeps counts from dropping below zero, and leaves an unknown address without an entry.
        if (currentConnections > 0) {
            connectionCounts.put(ip, currentConnections - 1);
        }
    }
}
