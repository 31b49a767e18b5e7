// Stand-in of Bukkit's Wither (stubs/): a living entity that drops a nether star.
package org.bukkit.entity;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

public class Wither extends LivingEntity {
	@Override
	protected List<ItemStack> vanillaDrops() {
		List<ItemStack> drops = super.vanillaDrops();
		drops.add(new ItemStack(Material.NETHER_STAR));
		return drops;
	}
}
