/*
 * When a block holding a sign is broken, each online player whose stored selection equals that
 * sign is told who broke it and has the selection removed. Those players must select a sign again
 * before editing.
 */
package me.pelsavio.vsigneditor.events;

import me.pelsavio.vsigneditor.main.vSignEditorCore;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;

public class PlayerDestroySign implements Listener {
	
	private vSignEditorCore main;
	private String tag;
	
	public PlayerDestroySign(vSignEditorCore plugin) {
		this.main = plugin;
		this.tag = plugin.getTag();
	}
	
	private void sendMessageWithTagAndColor(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', tag + message));
	}
	
	@EventHandler
	public void onPlayerDestroySign(BlockBreakEvent e) {
		Block block = e.getBlock();
		Player destroyer = e.getPlayer();
		if (block.getState() instanceof Sign) {
			Sign sign = (Sign) block.getState();
			// Every online player who selected this sign is notified and deselected
			for (Player online : Bukkit.getOnlinePlayers()) {
				// get returns null for players without a selection, and equals on null is false,
				// so they are skipped.
				if (sign.equals(main.selectedSign.get(online.getName()))) {
					sendMessageWithTagAndColor(online, "&c" + destroyer.getName() + "&4, has destroyed your selected sign.");
					main.selectedSign.remove(online.getName());
				}
			}
			return;
		}
	}

}
