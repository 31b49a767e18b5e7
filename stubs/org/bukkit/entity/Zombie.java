// Stand-in of Bukkit's Zombie (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Zombie extends LivingEntity {
}
