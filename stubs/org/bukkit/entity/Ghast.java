// Stand-in of Bukkit's Ghast (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Ghast extends LivingEntity {
}
