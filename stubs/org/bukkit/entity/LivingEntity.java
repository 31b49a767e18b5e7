// Stand-in of Bukkit's LivingEntity (stubs/): health (20 at first), fire, potion effects, worn
// armour, and dying at 0 health.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private double health = 20;
	private int fireTicks;
	private final Map<PotionEffectType, PotionEffect> effects = new LinkedHashMap<PotionEffectType, PotionEffect>();
	private final EntityEquipment equipment = new EntityEquipment();
	private EntityDamageEvent lastDamageCause;
	private Player killer;

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
	}

	public int getFireTicks() {
		return fireTicks;
	}

	public void setFireTicks(int fireTicks) {
		this.fireTicks = fireTicks;
	}

	public boolean addPotionEffect(PotionEffect effect, boolean force) {
		if (!force && effects.containsKey(effect.getType())) {
			return false;
		}
		effects.put(effect.getType(), effect);
		return true;
	}

	public void removePotionEffect(PotionEffectType type) {
		effects.remove(type);
	}

	public Collection<PotionEffect> getActivePotionEffects() {
		return effects.values();
	}

	public EntityEquipment getEquipment() {
		return equipment;
	}

	public EntityDamageEvent getLastDamageCause() {
		return lastDamageCause;
	}

	public void setLastDamageCause(EntityDamageEvent event) {
		lastDamageCause = event;
	}

	public Player getKiller() {
		return killer;
	}

	public void damage(double amount) {
		setLastDamageCause(new EntityDamageEvent(this, EntityDamageEvent.DamageCause.CUSTOM, amount));
		hurt(amount, null);
	}

	/** Stand-in only: what a mob drops when it dies, before the plugin changes it. */
	protected List<ItemStack> vanillaDrops() {
		return new ArrayList<ItemStack>();
	}

	/**
	 * Stand-in only: takes the damage off the health. The killer is the last player who hurt it. At
	 * 0 EntityDeathEvent fires and the entity is removed; a player comes back with full health.
	 */
	public void hurt(double amount, Player killer) {
		health = Math.max(0, health - amount);
		if (killer != null) {
			this.killer = killer;
		}
		Bukkit.getServer().print(getName() + " took " + amount + " damage, health " + health);
		if (health > 0) {
			return;
		}
		List<ItemStack> drops = vanillaDrops();
		Bukkit.getServer().getPluginManager().callEvent(new EntityDeathEvent(this, drops));
		Bukkit.getServer().print(getName() + " died, killed by " + (this.killer == null ? "nobody" : this.killer.getName()) + ", drops " + drops);
		if (this instanceof Player) {
			health = 20;
			Bukkit.getServer().print(getName() + " respawned");
		} else {
			remove();
		}
	}
}
