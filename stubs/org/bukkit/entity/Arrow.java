// Stand-in of Bukkit's Arrow (stubs/): a projectile. An interface, as in Bukkit, so that any entity
// may be tested for being one.
package org.bukkit.entity;

public interface Arrow extends Projectile {
}
