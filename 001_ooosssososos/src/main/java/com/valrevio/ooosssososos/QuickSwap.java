/*
 * Swaps a player's held item with a configured inventory item when they start sneaking, and swaps
 * it back when they stop. Each integer config key is a held type id that maps to a list of
 * replacement ids. checkswap stores the slot it took the item from in data, and checkunswap uses
 * that slot to reverse the swap and clears the entry.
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

public class QuickSwap extends JavaPlugin implements Listener{
	
	/**
	 * Holds the inventory slot of each player's pending swap; the weak keys let an entry drop once
	 * its Player is unreferenced.
	 */
	public static WeakHashMap<Player,Integer>data=new WeakHashMap();
	
	public void onEnable(){
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(this, this);
	}
	
	@EventHandler
	public void onSneak(PlayerToggleSneakEvent e){
		if(!getConfig().getBoolean("PlayerSneakDetectorOn")){
			return;
		}
		// This runs before the permission check, so a pending swap is undone even without
		// permission.
		if(!e.isSneaking()){
			checkunswap(e.getPlayer());
			return;
		}
		if(!e.getPlayer().hasPermission("QuickSwap.use")){
			return;
		}
		checkswap(e.getPlayer());
	}

	private void checkswap(Player p) {
		ItemStack itemInHand = p.getItemInHand();
		for(String key:getConfig().getKeys(false)){
			if(isInteger(key)){
				if(Integer.parseInt(key)==itemInHand.getTypeId()){
					ListIterator<ItemStack> e = p.getInventory().iterator();
					while(e.hasNext()){
						ItemStack temp=e.next();
						for(String id: getConfig().getStringList(key)){
							if(temp!=null){
								if(temp.getTypeId()==Integer.parseInt(id)){
									// After next() returns slot 4, nextIndex() is 5, so this
									// records slot 4.
									data.put(p,e.nextIndex()-1);
									e.set(itemInHand);
									p.setItemInHand(temp);
									// only one swap per sneak
									return;
								}
							}
						}
					}
				}
			}
		}
	}

	public void checkunswap(Player p) {
		if(data.containsKey(p)){
			ItemStack temp=p.getItemInHand();
			p.setItemInHand(p.getInventory().getItem(data.get(p)));
			p.getInventory().setItem(data.get(p), temp);
			data.remove(p);
		}
	}
	
	public static boolean isInteger(String s) {
	    try { 
	        Integer.parseInt(s); 
	    } catch(NumberFormatException e) { 
	        return false; 
	    }
	    return true;
	}
}
