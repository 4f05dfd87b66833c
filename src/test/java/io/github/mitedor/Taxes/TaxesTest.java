/*
 * Runs the taxes command and the timer on the stub server's shared balances, then checks the
 * balances and the player's tax messages.
 */
package io.github.mitedor.Taxes;

import static org.junit.Assert.assertEquals;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;
import org.junit.Test;

public class TaxesTest {

  @Test
  public void commandAndTimerTaxByBrackets() throws Exception {
    StringBuilder messages = new StringBuilder();
    // sendMessage is Player's only abstract method, so append makes the builder collect the
    // player's messages.
    Bukkit.server.balances.put((Player) messages::append, 1500.0);
    Bukkit.server.balances.put(new OfflinePlayer() {}, 500.0);
    Taxes taxes = new Taxes();
    taxes.onEnable();
    taxes.getCommand("taxes").executor.onCommand(null, null, "taxes", null);
    taxes.scheduleTaxTask(0);
    Thread.sleep(1000);
    assertEquals("[1140.0, 405.0]", Bukkit.server.balances.values().toString());
    // Taking 200 from 1500 and then 160 from 1300 gives the 1140 checked above.
    assertEquals(taxes.makeReadable("&aTax: &e200.00&aTax: &e160.00"), messages.toString());
  }

}
