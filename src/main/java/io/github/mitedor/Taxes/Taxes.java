/*
 * Periodically withdraws a progressive tax from the Vault balance of every known player. On enable
 * it records a start time if none is stored, gets the economy provider, registers commands and
 * schedules a repeating task that first fires at lastTax plus interval; each run taxes all players
 * and stores its time as lastTax.
 */
package io.github.mitedor.Taxes;

import net.md_5.bungee.api.ChatColor;
import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.NamespacedKey;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitTask;

public class Taxes extends JavaPlugin {

  public final NamespacedKey lastTaxKey = NamespacedKey.fromString("taxes:lasttax");
  public Economy economy;

  @Override
  public void onEnable() {
    saveDefaultConfig();
    // A stored value of 0 counts as unset, so the first enable starts the tax clock now.
    if (getConfig().getLong("lastTax") == 0) {
      getConfig().set("lastTax", System.currentTimeMillis());
      saveConfig();
    }
    economy = getServer().getServicesManager().getRegistration(Economy.class).getProvider();
    scheduleTaxTask(getConfig().getLong("lastTax") + getConfig().getLong("interval"));
    new CommandHandler(this);
  }

  public void taxAll() {
    for (OfflinePlayer player : Bukkit.getOfflinePlayers())
      taxPlayer(player);
    getConfig().set("lastTax", System.currentTimeMillis());
    saveConfig();
  }

  @SuppressWarnings("null")
  public void taxPlayer(final OfflinePlayer player) {
    double balance = economy.getBalance(player);
    double totalTax = 0;
    double min = 0;
    // Brackets are read in config key order, each taxing the part of the balance between the
    // previous max and its own max, with a max of -1 meaning unbounded; for example, brackets of
    // 1000 at 0% and -1 at 10% give a balance of 1500 a tax of 0 + 500 × 0.1 = 50.
    for (String bracket : getConfig().getConfigurationSection("brackets").getKeys(false)) {
      double max = getConfig().getDouble("brackets." + bracket + ".max");
      double percentage = getConfig().getDouble("brackets." + bracket + ".percent");
      double taxable;
      if (max == -1)
        taxable = balance - min;
      else
        taxable = Math.min(max, balance) - min;
      totalTax += taxable * (percentage / 100);
      if (max == -1 || (balance < max)) {
        break;
      }
      min = max;
    }
    economy.withdrawPlayer(player, totalTax);
    if (player instanceof Player) {
      ((Player) player).sendMessage(makeReadable(getConfig().getString("message").replace("%amount%", formatCurrency(totalTax))));
    }
  }

  public BukkitTask scheduleTaxTask(long nextTimeMillis) {
    // The delay and period are converted from milliseconds to 50 ms server ticks, and the delay is
    // kept at least 1 tick so an overdue run fires on the next tick.
    return Bukkit.getScheduler().runTaskTimer(this, () -> taxAll(),
        Math.max(1L, (nextTimeMillis - System.currentTimeMillis()) / 50L),
        getConfig().getLong("interval") / 50L);
  }

  public String makeReadable(String input) {
    return ChatColor.translateAlternateColorCodes('&', input); // Make color codes readable
  }

  public String formatCurrency(double amount) {
    return String.format("%,.2f", amount);
  }

}
