// Stand-in of Bukkit's Guardian (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Guardian extends LivingEntity {
}
