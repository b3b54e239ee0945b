// Stands in for the Bukkit API's PlayerLoginEvent.
package org.bukkit.event.player;

import java.net.InetAddress;
import java.util.List;

public record PlayerLoginEvent(InetAddress getAddress, InetAddress getRealAddress, List<String> kicks) {
    public enum Result { KICK_OTHER }

    public void disallow(Result result, String message) {
        kicks.add(message);
    }
}
