// Stand-in of Bukkit's Creeper (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Creeper extends LivingEntity {
}
