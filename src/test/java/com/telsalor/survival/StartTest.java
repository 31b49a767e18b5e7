/*
 * Starts and stops the plugin once and checks the enable and disable log lines, command
 * registration, the twelve named enchantments and the config file written to disk.
 */
package com.telsalor.survival;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.File;

import org.junit.Test;

import com.rit.sucy.EnchantmentAPI;

public class StartTest extends PluginTest {

	@Test
	public void enablesWithItsEnchantmentsCommandsAndConfigThenDisables() throws Exception {
		// The unknown command checks that names the plugin does not register fall through to the
		// server.
		String out = run("console /rules", "console /nothing");
		seen(out, "[INFO] [AlphaSurvival] AlphaSurvival v1.0 by [Telsalor] has been enabled.", "[console] [AS] The rules of this server:",
				"[console] Unknown command", "[INFO] [AlphaSurvival] AlphaSurvival v1.0 by [Telsalor] has been disabled.");
		for (String name : new String[] {"Alpha's Blessing", "Sharpness+", "Protection+", "Flame Coat", "Strengthening", "Lifesteal", "Smoke Veil", "Pain Share", "Thorns+", "Windwalker", "Evil Aura", "Delta Relic"}) {
			assertNotNull(name, EnchantmentAPI.getEnchantment(name));
		}
		assertTrue(new File(folder.getRoot(), "plugins/AlphaSurvival/config.yml").exists());
		// No SEVERE log line may appear during start or stop, and the static instance is cleared
		// on disable.
		assertFalse(out, out.contains("SEVERE"));
		assertNull(Main.getInstance());
	}
}
