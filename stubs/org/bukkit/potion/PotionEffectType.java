// Stand-in of Bukkit's PotionEffectType (stubs/): the effects that the plugin gives.
package org.bukkit.potion;

public enum PotionEffectType {
	SPEED, INCREASE_DAMAGE, BLINDNESS
}
