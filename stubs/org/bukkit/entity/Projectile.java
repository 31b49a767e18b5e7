// Stand-in of Bukkit's Projectile (stubs/): something shot or thrown, and who shot or threw it.
package org.bukkit.entity;

public interface Projectile {
	LivingEntity getShooter();
}
