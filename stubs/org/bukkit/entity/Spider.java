// Stand-in of Bukkit's Spider (stubs/): a living entity of that type.
package org.bukkit.entity;

public class Spider extends LivingEntity {
}
