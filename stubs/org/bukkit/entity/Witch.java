// Stand-in of Bukkit's Witch (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Witch extends LivingEntity {
}
