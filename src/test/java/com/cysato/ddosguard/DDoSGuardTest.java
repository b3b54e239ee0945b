/*
 * Drives the plugin through the stub server: enabling it reads config.yml from the classpath, then
 * two logins share one kick list.
 */
package com.cysato.ddosguard;

import static org.junit.Assert.assertEquals;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.List;
import org.bukkit.event.player.PlayerLoginEvent;
import org.junit.Test;

public class DDoSGuardTest {

    @Test
    public void lockdownKicksAllButWhitelisted() throws Exception {
        DDoSGuard plugin = new DDoSGuard();
        plugin.onEnable();
        List<String> kicks = new ArrayList<>();
        plugin.callEvent(new PlayerLoginEvent(InetAddress.getByName("127.0.0.1"), null, kicks));
        // Unlike the event above, this one leaves getAddress null and sets only the real address.
        plugin.callEvent(new PlayerLoginEvent(null, InetAddress.getByName("10.0.0.2"), kicks));
        // One entry means exactly one login was disallowed, with ChatColor.RED plus Lockdown.
        assertEquals(List.of("\u00a7cLockdown"), kicks);
    }
}
