// Stand-in for Bukkit.
package org.bukkit.plugin.java;

import java.io.InputStreamReader;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.Bukkit;
import org.bukkit.command.Command;

public class JavaPlugin {
  private final Command command = new Command();
  private YamlConfiguration config;

  public void onEnable() {}
  public Bukkit getServer() { return Bukkit.server; }
  public void saveDefaultConfig() { config = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/config.yml"))); }
  public YamlConfiguration getConfig() { return config; }
  public void saveConfig() {}
  /**
   * Any name gives the same command, where Bukkit returns null for undeclared names.
   */
  public Command getCommand(String name) { return command; }
}
