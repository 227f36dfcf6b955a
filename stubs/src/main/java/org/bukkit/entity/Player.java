// Stand-in for Bukkit's Player: ops hold every permission; slot 0 is the hand.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.inventory.ItemStack;

public class Player {
	public boolean op;
	PlayerInventory inventory = new PlayerInventory();

	public boolean hasPermission(String permission) {
		// A non-op gets no permission here, while Bukkit grants non-ops their assigned or
		// default-true permissions.
		return op;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack hand = inventory.getItem(0);
		return hand == null ? new ItemStack(0) : hand;
	}

	public void setItemInHand(ItemStack item) {
		inventory.setItem(0, item);
	}

	public static class PlayerInventory {
		public List<ItemStack> slots = Arrays.asList(new ItemStack[9]);

		public ListIterator<ItemStack> iterator() {
			return slots.listIterator();
		}

		public ItemStack getItem(int slot) {
			return slots.get(slot);
		}

		public void setItem(int slot, ItemStack item) {
			slots.set(slot, item);
		}
	}
}
