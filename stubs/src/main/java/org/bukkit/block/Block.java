// Stand-in for the Bukkit server API, which no registry serves here.
package org.bukkit.block;

public class Block {

	private final int typeId;

	public Block(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}
}
