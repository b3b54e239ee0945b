/*
 * Checks each player login against the limiter: it resolves the address, refuses the login with a
 * red kick message when the limiter says no, and otherwise counts the login.
 */
package com.cysato.ddosguard;

import org.bukkit.ChatColor;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerLoginEvent;

public class ConnectionListener implements Listener {

    private final ConnectionLimiter limiter;

    public ConnectionListener(ConnectionLimiter limiter) {
        this.limiter = limiter;
    }

    @EventHandler
    public void onPlayerLogin(PlayerLoginEvent event) {
        String realIp = limiter.getRealIP(event); // Get the real IP
        if (!limiter.isAllowed(realIp)) {
            event.disallow(PlayerLoginEvent.Result.KICK_OTHER, ChatColor.RED + limiter.getKickMessage(realIp));
        } else {
            // Only admitted logins are counted, so refused attempts do not raise the address's
            // count.
            limiter.trackConnection(realIp);
        }
    }

}
