// Stand-in of Bukkit's PotionEffect (stubs/): a type, a duration in ticks and a zero-based amplifier.
package org.bukkit.potion;

public class PotionEffect {
	private final PotionEffectType type;
	private final int duration;
	private final int amplifier;

	public PotionEffect(PotionEffectType type, int duration, int amplifier) {
		this.type = type;
		this.duration = duration;
		this.amplifier = amplifier;
	}

	public PotionEffectType getType() {
		return type;
	}

	@Override
	public String toString() {
		return type + " amplifier " + amplifier + " for " + duration + " ticks";
	}
}
