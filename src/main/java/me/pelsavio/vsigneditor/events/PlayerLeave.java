/*
 * Removes a quitting player's entry from the shared selectedSign map, so a selection lasts only
 * for the session and names of absent players don't linger.
 */
package me.pelsavio.vsigneditor.events;

import me.pelsavio.vsigneditor.main.vSignEditorCore;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class PlayerLeave implements Listener {
	
	private vSignEditorCore main;
	
	public PlayerLeave(vSignEditorCore plugin) {
		this.main = plugin;
	}
	
	@EventHandler
	public void onPlayerLeave(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		if (main.selectedSign.containsKey(p.getName())) {
			main.selectedSign.remove(p.getName());
			return;
		}
	}

}
