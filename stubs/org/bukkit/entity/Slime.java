// Stand-in of Bukkit's Slime (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Slime extends LivingEntity {
}
