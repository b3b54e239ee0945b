// Stands in for the Bukkit API's ChatColor.
package org.bukkit;

public interface ChatColor {
    String RED = "\u00a7c";
}
