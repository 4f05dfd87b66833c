// Stand-in for Bukkit.
package org.bukkit;

public record NamespacedKey(String key) {
  /**
   * Keeps the whole string without parsing a namespace, unlike Bukkit.
   */
  public static NamespacedKey fromString(String key) { return new NamespacedKey(key); }
}
