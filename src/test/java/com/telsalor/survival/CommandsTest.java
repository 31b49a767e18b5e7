/*
 * Runs each command through scripted console lines on a fresh server and checks the printed chat,
 * including owner-only lines, usage errors and values written to the config file.
 */
package com.telsalor.survival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import org.junit.Test;

public class CommandsTest extends PluginTest {

	@Test
	public void helpListsTheOwnerCommandsToOwnersOnly() throws Exception {
		// "join <name> op" joins an operator; the last line adds an argument to bring up the usage
		// error.
		String out = run("join Bob", "join Ann op", "Bob /help", "Ann /?", "Bob /help me");
		seen(out, "[Bob] /rules - Shows the rules of this server.", "[Ann] /ownerpanel <sword/cxpboost/list> - Owner tools.", "[Bob] [AS] Invalid usage. Usage: /help or /?");
		// Checks that the non-owner never received the owner line.
		assertFalse(out.contains("[Bob] /ownerpanel"));
	}

	@Test
	public void messageReachesAnOnlinePlayer() throws Exception {
		// The last target never joins, so this line reaches the not-online branch.
		String out = run("join Bob", "join Ann", "Bob /message Ann see you at spawn", "Bob /message Ann", "Bob /message Cid hi");
		seen(out, "[Ann] [AS] Bob >>> see you at spawn", "[Bob] [AS] To Ann >>> see you at spawn",
				"[Bob] [AS] Invalid usage. Usage: /message <player> <message>", "[Bob] [AS] That player is not online!");
	}

	@Test
	public void rulesGameNotesAndSpawnTakeNoArguments() throws Exception {
		// Each command that takes no arguments runs once correctly and once with an extra word,
		// and /spawn also runs once from the console.
		String out = run("join Bob", "Bob /rules", "Bob /gamenotes", "Bob /spawn", "console /spawn", "Bob /rules 2", "Bob /gamenotes x", "Bob /spawn x");
		seen(out, "[Bob] 1. Be respectful to every player.", "[Bob] - TNT is disabled on this server.",
				"Bob teleported to world 0.0, 64.0, 0.0", "[Bob] [AS] You have been teleported to the spawn!", "[console] [AS] You must be a player to use this command!",
				"[Bob] [AS] Invalid usage. Usage: /rules", "[Bob] [AS] Invalid usage. Usage: /gamenotes", "[Bob] [AS] Invalid usage. Usage: /spawn");
	}

	@Test
	public void ownerPanel() throws Exception {
		String out = run("join Ann op", "join Bob", "Ann /ownerpanel list", "Ann /ownerpanel sword", "Ann /ownerpanel cxpboost", "Ann inv",
				"Ann /ownerpanel nope", "Ann /ownerpanel sword now", "Bob /ownerpanel list");
		seen(out, "[Ann] /ownerpanel cxpboost - Gives you a XPCurrency boost of 1,000.",
				"Ann slot 0: DIAMOND_SWORD x1 \"The Wrath of the Gladiator\" lore [Sharpness+ 50, A mighty sword", "enchantments {DURABILITY=10}",
				"[Ann] [AS] 1000 XPCurrency was given to you.", "[Ann] [AS] Invalid usage. Use /ownerpanel list",
				"[Ann] [AS] Too many arguments.", "[Bob] [AS] You must the owner to use this command.");
		// saved reads config.yml after the server stops, so the boost has to be written to disk,
		// not only held in memory.
		assertEquals(1000, saved("Ann", "XPCurrency"));
	}

	@Test
	public void clearArmor() throws Exception {
		// The op clears their own armor and another player's; a player who is not online, a
		// non-owner and the console are each refused.
		String out = run("join Ann op", "join Bob", "Ann give DIAMOND_HELMET", "Ann wear 0", "Bob give IRON_BOOTS", "Bob wear 0",
				"Ann /cleararmor", "Ann /cleararmor Bob", "Ann /cleararmor Cid", "Bob /cleararmor", "console /cleararmor", "Ann inv", "Bob inv");
		seen(out, "[Ann] [AS] Your armor has been cleared!", "[Bob] [AS] Your armor has been cleared by Ann.", "[Ann] [AS] Bob's Armor has been cleared!",
				"[Ann] [AS] That player is not online!", "[Bob] [AS] You do not have permission to use this command.",
				"[console] [AS] You must be a player to use this command!", "Ann wears helmet: AIR x1", "Bob wears boots: AIR x1");
	}

	@Test
	public void heroStatsAndItsAliases() throws Exception {
		// times expands to three zombie kills after /story, giving 3 XP and 3 Currency XP against
		// an UpgradeXP of 10, so 7 remain; the /hero-stats run before /story has nothing to show.
		String out = run("join Bob", "Bob /hero-stats", "Bob /story", times(3, "Bob hit ZOMBIE 20"), "Bob /levels", "Bob /ls now");
		seen(out, "[Bob] [Apollo] Sorry, but I don't have anything to show you.", "[Bob] Level: 0\n[Bob] XP: 3\n[Bob] XP Needed To Upgrade: 10\n[Bob] XP Until Upgrade: 7\n[Bob] Currency XP: 3",
				"[Bob] [AS] Invalid usage. Usage: /level-stats, /ls, /level, or /levels.");
	}
}
