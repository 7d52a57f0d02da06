// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.event.entity;

import java.util.List;

import org.bukkit.block.Block;
import org.bukkit.event.Event;

public class EntityExplodeEvent extends Event {

	private final List<Block> blocks;

	public EntityExplodeEvent(List<Block> blocks) {
		this.blocks = blocks;
	}

	/** The blocks the explosion destroys. */
	public List<Block> blockList() {
		return blocks;
	}
}
