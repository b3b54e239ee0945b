// Stands in for the Bukkit API's FileConfiguration.
package org.bukkit.configuration.file;

import java.util.List;

public interface FileConfiguration {
    Object get(String path);

    /**
     * A missing key throws here, whereas Bukkit returns 0.
     */
    default int getInt(String path) { return (Integer) get(path); }

    default boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }

    default List<String> getStringList(String path) { return (List<String>) get(path); }

    default String getString(String path) { return (String) get(path); }
}
