// Stand-in of Bukkit's MagmaCube (stubs/): a living entity of that type.
package org.bukkit.entity;

public class MagmaCube extends LivingEntity {
}
