/*
 * Swaps a player's held item for another inventory item when the player starts sneaking, and swaps
 * it back when they stop. Config keys are numeric type ids mapped to lists of type ids that may
 * replace that held item. The static data map links the sneak and unsneak paths: checkswap records
 * the source slot, and checkunswap reads it, restores both items and clears the entry.
 */
package com.valrevio.ooosssososos;

import java.util.WeakHashMap;
import java.util.ListIterator;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerToggleSneakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;


public class QuickSwap extends JavaPlugin implements Listener {
	
	/**
	 * Player to inventory slot the current held item came from; weak keys drop players no longer
	 * referenced.
	 */
	public static WeakHashMap<Player, Integer> data = new WeakHashMap<Player, Integer>();

public void onEnable(){
	saveDefaultConfig();
	getServer().getPluginManager().registerEvents(this, this);
}
@EventHandler
public void onSneak(PlayerToggleSneakEvent e){

	// This flag gates both swapping and unswapping.
	if(!getConfig().getBoolean("PlayerSneakDetectorOn")){
		return;
	}
	// Releasing sneak restores items without a permission check.
	if(!e.isSneaking()){
		checkunswap(e.getPlayer());
		return;
		
	}
	if(!e.getPlayer().hasPermission("QuickSwap.use")){
		return;
	}
	checkswap(e.getPlayer());
	
}

	// Swaps the held item with the first inventory item whose id is listed under the held item's id in the config
	private void checkswap(Player p) {
		ItemStack holding = p.getItemInHand();
	for(String key : getConfig().getKeys(false)){
		// Non-numeric keys, such as the PlayerSneakDetectorOn flag, are skipped.
		if (isInteger(key) == false)continue;
		int keyint = Integer.parseInt(key);
		if(keyint != holding.getTypeId())continue;
		ListIterator<ItemStack> inv = p.getInventory().iterator();
		while(inv.hasNext()){
			ItemStack items = inv.next();
			if(items == null) continue;
			for (String id : this.getConfig().getStringList(key)){
				if(items.getTypeId() != Integer.parseInt(id))continue;
				// Records the slot just read: after next() returns slot 5, nextIndex() is 6.
				data.put(p, inv.nextIndex() - 1);
				inv.set(holding);
				
				p.setItemInHand(items);
				
				return;
			}
		}
	}
}
		

	public void checkunswap(Player p) {
		if(!data.containsKey(p)){
			return;
		}
	
		ItemStack holding = p.getItemInHand();
		// Puts the stored item back in hand before the saved slot is overwritten with it.
		p.setItemInHand(p.getInventory().getItem(data.get(p)));
		p.getInventory().setItem(data.get(p), holding);
		data.remove(p);
	}



public static boolean isInteger(String input)
{
   try
   {
      Integer.parseInt( input );
      return true;
   }
   catch( NumberFormatException e)
   {
	   return false;
   }
}

}
