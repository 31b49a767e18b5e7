// Stand-in of Bukkit's Silverfish (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Silverfish extends LivingEntity {
}
