/*
 * Drives the plugin named in plugin.yml through the stub server and checks which item type ends up
 * in the player's hand. Each test may first write a config.yml into the temporary plugins folder,
 * then enables the plugin and fills the inventory: 276 in the hand (slot 0), 346 in slot 3 and 261
 * in slot 5. Sneak events are then fired, and each one is followed by a read of the hand's type
 * id.
 */
package com.valrevio.ooosssososos;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;

import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class QuickSwapTest {
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	Server server = new Server();
	Player player = new Player();

	// A null config keeps the default.
	void enable(String config, boolean op) throws Exception {
		// The folder must match plugin.yml's name, because the server builds the data folder from
		// it; otherwise the plugin would not see this file.
		if (config != null) Files.write(plugins.newFolder("QuickSwap").toPath().resolve("config.yml"), config.getBytes());
		server.enable(plugins.getRoot());
		player.op = op;
		player.setItemInHand(new ItemStack(276));
		player.getInventory().setItem(3, new ItemStack(346));
		player.getInventory().setItem(5, new ItemStack(261));
	}

	/**
	 * Fires the event and returns the hand's type id afterwards, so 276 means nothing was swapped.
	 */
	int sneak(boolean sneaking) throws Exception {
		server.getPluginManager().callEvent(new PlayerToggleSneakEvent(player, sneaking));
		return player.getItemInHand().getTypeId();
	}

	@Test
	public void enableKeepsAnEditedConfigThatTurnsSwappingOff() throws Exception {
		// Without the switch turned off, 276 would swap to 261, the item in slot 5.
		enable("PlayerSneakDetectorOn: false\n'276': ['261']", true);
		assertEquals(276, sneak(true));
	}

	@Test
	public void sneakSwapsOnceWithTheFirstListedItemAndReleaseSwapsBack() throws Exception {
		enable(null, true);
		assertEquals(346, sneak(true));
		// Clearing op before release checks that swapping back does not need the permission.
		player.op = false;
		assertEquals(276, sneak(false));
		// Slot 3 holds 346 again, so the release returned the item to where it came from.
		assertEquals(346, player.getInventory().getItem(3).getTypeId());
	}

	@Test
	public void nothingSwapsWithoutPermissionOrForNoKey() throws Exception {
		enable(null, false);
		assertEquals(276, sneak(true));
		player.op = true;
		// Type 1 should have no entry, so even an op keeps it.
		player.setItemInHand(new ItemStack(1));
		assertEquals(1, sneak(true));
	}
}
