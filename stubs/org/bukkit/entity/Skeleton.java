// Stand-in of Bukkit's Skeleton (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Skeleton extends LivingEntity {
}
