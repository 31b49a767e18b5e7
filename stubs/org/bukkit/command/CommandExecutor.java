// Stand-in of Bukkit's CommandExecutor (stubs/).
package org.bukkit.command;

public interface CommandExecutor {
	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
