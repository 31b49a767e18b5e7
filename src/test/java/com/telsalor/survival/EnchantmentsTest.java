/*
 * Checks the custom enchantments by enchanting items, then hitting with them or wearing them, and
 * reading the damage, health and effects that get printed.
 */
package com.telsalor.survival;

import org.junit.Test;

public class EnchantmentsTest extends PluginTest {

	@Test
	public void attackEffects() throws Exception {
		String out = run("join Bob", "join Ann", "Bob give DIAMOND_SWORD", "Bob enchant 7 Sharpness+", "Bob hit Ann 4",
				"Ann hit Bob 10", "Bob give IRON_SWORD", "Bob enchant 1 Lifesteal", "Bob hit Ann 4", "Bob inv",
				"Bob give GOLD_SWORD", "Bob enchant 3 Smoke Veil", "Bob hit Ann", "Ann inv");
		// Smoke Veil at level 3 lasts 60 ticks; the health values follow the order of the hits.
		seen(out, "Ann took 7.0 damage, health 13.0", "Bob: health 14.0", "Ann: health 8.0, fire ticks 0, effects [BLINDNESS amplifier 0 for 60 ticks]");
	}

	@Test
	public void defenceEffects() throws Exception {
		String out = run("join Bob", "join Cid", "join Ann", "Bob give IRON_HELMET", "Bob enchant 10 Protection+", "Bob wear 0", "Ann hit Bob 10",
				"Cid give GOLD_CHESTPLATE", "Cid enchant 5 Flame Coat", "Cid wear 0", "Cid give IRON_LEGGINGS", "Cid enchant 3 Pain Share", "Cid wear 0",
				"Cid give DIAMOND_BOOTS", "Cid enchant 2 Thorns+", "Cid wear 0", "Ann hit Cid 10", "Ann inv");
		// Protection+ 10 turns a hit of 10 into 9. On the second defender, Pain Share 3 returns 3
		// and Thorns+ 2 returns 2, which takes the attacker from 20 to 15, and Flame Coat 5 sets
		// 100 fire ticks.
		seen(out, "Bob took 9.0 damage", "Ann took 3.0 damage, health 17.0", "Ann took 2.0 damage, health 15.0", "Ann: health 15.0, fire ticks 100");
	}

	@Test
	public void equipEffectsLastWhileWorn() throws Exception {
		String out = run("join Bob", "Bob give DIAMOND_BOOTS", "Bob enchant 1 Windwalker", "Bob give IRON_CHESTPLATE", "Bob enchant 2 Strengthening",
				"Bob wear 0", "Bob wear 1", "Bob inv", "Bob unwear boots", "Bob unwear chestplate", "Bob inv");
		// Strengthening at level 2 shows as amplifier 1, and taking both pieces off leaves no
		// effects.
		seen(out, "effects [SPEED amplifier 0 for 2147483647 ticks, INCREASE_DAMAGE amplifier 1 for 2147483647 ticks]", "Bob: health 20.0, fire ticks 0, effects []");
	}
}
