// Stand-in of Bukkit's BlockPlaceEvent (stubs/).
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Holds only the player and the block, unlike Bukkit's, which also gives the block placed against,
 * the item in hand and whether building is allowed.
 */
public class BlockPlaceEvent extends Event {
	private final Player player;
	private final Block block;

	public BlockPlaceEvent(Player player, Block block) {
		this.player = player;
		this.block = block;
	}

	public Player getPlayer() {
		return player;
	}

	public Block getBlock() {
		return block;
	}
}
