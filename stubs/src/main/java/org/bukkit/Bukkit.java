// Stand-in for Bukkit, Vault and an economy plugin.
package org.bukkit;

import java.util.LinkedHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import net.milkbowl.vault.economy.Economy;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Bukkit implements Economy {
  public static final Bukkit server = new Bukkit();
  public final LinkedHashMap<OfflinePlayer, Double> balances = new LinkedHashMap<>();

  public static Iterable<OfflinePlayer> getOfflinePlayers() { return server.balances.keySet(); }
  public static Bukkit getScheduler() { return server; }
  public Bukkit getServicesManager() { return this; }
  public Bukkit getRegistration(Class<Economy> type) { return this; }
  public Economy getProvider() { return this; }
  public double getBalance(OfflinePlayer player) { return balances.get(player); }
  public void withdrawPlayer(OfflinePlayer player, double amount) { balances.merge(player, -amount, Double::sum); }

  public BukkitTask runTaskTimer(JavaPlugin plugin, Runnable task, long delay, long period) {
    // Runs the task on its own thread, not Bukkit's main thread, and returns null instead of a
    // task.
    Executors.newSingleThreadScheduledExecutor().scheduleAtFixedRate(task, delay * 50, period * 50, TimeUnit.MILLISECONDS);
    return null;
  }
}
