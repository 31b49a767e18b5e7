// Stand-in of Bukkit's EnderDragon (stubs/): a living entity of that type.
package org.bukkit.entity;

public class EnderDragon extends LivingEntity {
}
