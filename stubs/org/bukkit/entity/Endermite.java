// Stand-in of Bukkit's Endermite (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Endermite extends LivingEntity {
}
