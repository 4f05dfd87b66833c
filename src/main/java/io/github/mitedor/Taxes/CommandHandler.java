/*
 * Binds the taxes command to taxAll, ignoring sender and arguments, always returning true.
 */
package io.github.mitedor.Taxes;

public class CommandHandler {

  public CommandHandler(Taxes plugin) {
    plugin.getCommand("taxes").setExecutor((sender, command, label, args) -> {
      plugin.taxAll();
      return true;
    });
  }

}
