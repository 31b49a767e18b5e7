// Stand-in of Bukkit's Blaze (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Blaze extends LivingEntity {
}
