/*
 * Drives the Alpha story from start to end: becoming a hero, leveling from monster kills, buying
 * and selling in the shop, boss trophies and the Omega fight. Config values are checked after each
 * server stops.
 */
package com.telsalor.survival;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class StoryTest extends PluginTest {

	@Test
	public void storyMakesAHeroOnce() throws Exception {
		// The shop is tried before the player becomes a hero, then /story runs twice, followed by
		// an unknown subcommand and a run from the console.
		String out = run("join Bob", "Bob /story shop", "Bob /story", "Bob /story", "Bob /story fight", "console /story");
		seen(out, "[Bob] [Apollo] You are not an Alpha Hero yet! Type /story to become one.", "[Bob] [The Alpha] Welcome, Bob.",
				"[Bob] [Apollo] You are already an Alpha Hero!", "[Bob] [AS] Invalid usage. Usage: /story, /story shop or /story omega.",
				"[console] [AS] You must be a player to use this command.");
		assertEquals(2, count(out, "[Bob] [Apollo] Use /story shop to spend your XPCurrency, /story omega to fight Omega, and /hero-stats"));
		assertEquals(true, saved("Bob", "AlphaHero"));
		assertEquals(10, saved("Bob", "UpgradeXP"));
		// /story never writes Level, so it is still missing afterwards.
		assertNull(saved("Bob", "Level"));
	}

	@Test
	public void heroesLevelUpFromMonsterKillsAndTakeMoreDamageFromMonsters() throws Exception {
		// The non-hero's zombie kill and the hit on a player earn nothing; nine zombies and one
		// skeleton give the hero ten kills, which is enough for Level 1.
		String out = run("join Bob", "join Cid", "Bob /story", "Cid hit ZOMBIE 20", "Bob hit Cid 20", "Bob hit WITHER 20",
				times(9, "Bob hit ZOMBIE 20"), "Bob shoot SKELETON 20", "SKELETON hit Bob 10", "SKELETON hit Cid 10");
		// A skeleton hit of 10 lands as 13 on the hero and as 10 on the non-hero.
		seen(out, "[Bob] [AS] The Alpha is impressed. You have leveled up to Alpha Level 1!", "Bob took 13.0 damage", "Cid took 10.0 damage, health 10.0");
		assertEquals(1, saved("Bob", "Level"));
		assertEquals(0, saved("Bob", "XP"));
		// UpgradeXP is stored as a double once it has been raised by half: 10 times 1.5 is 15.0.
		assertEquals(15.0, saved("Bob", "UpgradeXP"));
		assertEquals(10, saved("Bob", "XPCurrency"));
		assertNull(saved("Cid", "XP"));
	}

	@Test
	public void shopSellsOnTheConfirmingClickAndTheBalanceIsKept() throws Exception {
		// After the shop is closed and opened again the boots have to be chosen again, so the
		// choice line appears twice before the single purchase.
		String out = run("join Ann op", "Ann /story", "Ann /ownerpanel cxpboost", "Ann /story shop", "Ann click 4", "Ann click 39", "Ann click 15",
				"Ann close", "Ann /story shop", "Ann click 15", "Ann click 15", "Ann /story shop", "Ann click 81", "Ann click 81", "Ann inv");
		seen(out, "[Ann] [The Alpha] You have 1000 XP Currnecy.", "You need 4000 more XPCurrency to buy this!", "the click of Ann on slot 4 was cancelled",
				"[Ann] [The Alpha] Thank you for your purchase!", "Ann closed The Alpha's Shop", "Ann slot 0: IRON_BOOTS x1 \"Alpha Knight Boots\" lore [Protection+ 5,");
		assertEquals(2, count(out, "[Ann] [The Alpha] You chose the Alpha Knight Boots which is priced at 300 Currency XP."));
		// A second run on the same data folder shows that the balance of 1000 minus 300 was kept
		// across the restart.
		seen(run("join Ann op", "Ann /hero-stats"), "[Ann] Currency XP: 700");
	}

	@Test
	public void bossesDropTrophiesForHeroesThatTheShopBuys() throws Exception {
		// The two trophies land in slots 0 and 1 and are sold by clicking twice while holding
		// them; after that, a plain nether star and an empty hand are both refused.
		String out = run("join Bob", "Bob /story", "Bob hit WITHER", "Bob hit #2", "#2 inv", "Bob hit #2 100", "Bob hit ENDER_DRAGON 100", "Bob inv",
				"Bob /story shop", "Bob click 5", "Bob click 5", "Bob hold 1", "Bob click 3", "Bob click 3",
				"Bob give NETHER_STAR", "Bob click 5", "Bob hold 9", "Bob click 3", "Bob /hero-stats");
		seen(out, "#2 WITHER \"General TriSkull\": health 18.0", "#2 WITHER wears helmet: DIAMOND_HELMET x1 enchantments {PROTECTION_ENVIRONMENTAL=2}",
				"[Bob] [General TriSkull] Impossible! AAAAUGH!", "#2 WITHER died, killed by Bob, drops []", "[Bob] [General Draco] *growl* You can try, but I'm undefeatable.",
				"Bob slot 0: NETHER_STAR x1 \"General TriSkull's Heart\" lore [Evil Aura 1]",
				"Bob slot 1: SKULL_ITEM x1 damage 3 \"General Draco's Head\" lore [Evil Aura 1] owner ExampleSkullOwner",
				"[Bob] [The Alpha] Thank you for the heart.", "[Bob] [The Alpha] Thank you for the head.",
				"[Bob] [The Alpha] I'm sorry, but this is not General TriSkull's heart.",
				"[Bob] [The Alpha] I'm sorry, but you don't have General TriSkull's heart or General Draco's head!", "[Bob] Currency XP: 350");
		// The taunt line is expected exactly once across all the boss hits.
		assertEquals(1, count(out, "Your puny weapon won't defeat me!"));
	}

	@Test
	public void whatAFullInventoryCannotTakeIsDroppedAtThePlayersFeet() throws Exception {
		// After 36 gives of blocks, the bought boots and both trophies are expected on the ground
		// rather than in the inventory.
		String out = run("join Ann op", "Ann /story", "Ann /ownerpanel cxpboost", times(36, "Ann give LAPIS_ORE"), "Ann /story shop", "Ann click 15", "Ann click 15",
				"Ann hit WITHER 100", "Ann hit ENDER_DRAGON 100");
		seen(out, "IRON_BOOTS x1 \"Alpha Knight Boots\" lore [Protection+ 5, A pair of boots used by Alpha Knights] dropped at world",
				"NETHER_STAR x1 \"General TriSkull's Heart\" lore [Evil Aura 1] dropped at world",
				"SKULL_ITEM x1 damage 3 \"General Draco's Head\" lore [Evil Aura 1] owner ExampleSkullOwner dropped at world");
	}

	@Test
	public void omegaFallsOnlyToTheDeltaSwordAndOnlyOnce() throws Exception {
		// A non-hero is refused Omega, then ten boosts pay for the purchase at slot 38. A second
		// /story omega during the fight is refused, and a hit and a shot made without the sword
		// are both cancelled.
		String out = run("join Ann op", "Ann /story omega", "Ann /story", times(10, "Ann /ownerpanel cxpboost"), "Ann /story shop", "Ann click 38", "Ann click 38",
				"Ann /story omega", "Ann /story omega", "Ann hold 1", "Ann hit #2", "Ann shoot #2", "Ann hold 0", "Ann hit #2 20", "Ann /story omega");
		seen(out, "[Ann] [Apollo] You are not an Alpha Hero yet!", "spawned #2 ZOMBIE", "[Ann] [Apollo] You are already fighting Omega!",
				"[Ann] [Omega] Puny Mortal! Without the Delta Sword, you cannot touch me!", "the hit on #2 ZOMBIE was cancelled", "#2 ZOMBIE took 25.0 damage",
				"[Ann] [Omega] Impossible! No mortal can defeat me!", "I've given you 125 XP", "(With 115 extra XP!)", "[Ann] [Apollo] You have already defeated Omega!");
		// The two cancelled hits are the melee hit and the shot made while holding slot 1.
		assertEquals(2, count(out, "the hit on #2 ZOMBIE was cancelled"));
		assertEquals(true, saved("Ann", "BeatOmega"));
	}

	@Test
	public void omegaBeatenStaysBeatenAfterARestart() throws Exception {
		run("join Ann op", "Ann /story", times(10, "Ann /ownerpanel cxpboost"), "Ann /story shop", "Ann click 38", "Ann click 38", "Ann give LEATHER_HELMET",
				"Ann enchant 10 Thorns+", "Ann wear 1", "Ann hold 0", "Ann /story omega", "Ann shoot #2 10", "#2 hit Ann");
		// The second run reuses the same data folder, so the BeatOmega flag saved by the first run
		// still blocks a new fight.
		seen(run("join Ann", "Ann /story omega"), "[Ann] [Apollo] You have already defeated Omega!");
	}

	@Test
	public void omegaEndsTheFightOfAPlayerWithoutAlphasArmor() throws Exception {
		// A hit of 5 lands as 5000 on a player without a full set of Alpha's armor, and Omega is
		// removed. A new /story omega then spawns a fresh zombie, so the old fight no longer
		// counts.
		String out = run("join Bob", "Bob /story", "Bob /story omega", "#2 hit Bob 5", "Bob /story omega");
		seen(out, "Bob took 5000.0 damage", "[Bob] [Omega] HA! Without a full set of Alpha's Armor, you cannot withstand my power!", "#2 ZOMBIE removed", "spawned #3 ZOMBIE");
	}
}
