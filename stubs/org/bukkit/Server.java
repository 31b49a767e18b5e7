// Stand-in of Bukkit's Server (stubs/): what the plugin asks of the host. The console and the
// loading of the plugin are in standin.StandInServer.
package org.bukkit;

import java.io.PrintStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Server {
	protected final PrintStream out;
	protected final World world = new World();
	protected final List<Player> players = new ArrayList<Player>();
	protected final Map<String, PluginCommand> commands = new HashMap<String, PluginCommand>();
	/** Permission name to its plugin.yml default: true, or op. */
	protected final Map<String, Object> permissions = new HashMap<String, Object>();
	private final PluginManager pluginManager = new PluginManager();
	private final Logger logger = Logger.getAnonymousLogger();

	public Server(PrintStream out) {
		this.out = out;
		logger.setUseParentHandlers(false);
		logger.addHandler(new Handler() {
			public void publish(LogRecord record) {
				print("[" + record.getLevel() + "] " + record.getMessage());
			}

			public void flush() {
			}

			public void close() {
			}
		});
		Bukkit.setServer(this);
	}

	/** Prints a line on standard output, colour codes stripped. */
	public void print(String line) {
		out.println(ChatColor.stripColor(line));
	}

	public Logger getLogger() {
		return logger;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public PluginCommand getCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public Player getPlayer(String name) {
		for (Player player : players) {
			if (player.getName().equalsIgnoreCase(name)) {
				return player;
			}
		}
		return null;
	}

	public boolean hasPermission(Player player, String permission) {
		return Boolean.TRUE.equals(permissions.get(permission)) || player.isOp();
	}
}
