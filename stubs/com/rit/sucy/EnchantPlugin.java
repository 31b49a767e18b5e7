// Replacement of EnchantmentAPI's EnchantPlugin (stubs/), written from its callers: a plugin whose
// enchantments EnchantmentAPI has registered before the plugin is enabled.
package com.rit.sucy;

import org.bukkit.plugin.java.JavaPlugin;

public abstract class EnchantPlugin extends JavaPlugin {
	public abstract void registerEnchantments();
}
