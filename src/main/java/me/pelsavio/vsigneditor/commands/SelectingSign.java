/*
 * Selects the sign a player is looking at, within 10 blocks, and stores it in the plugin's shared
 * selectedSign map under the player's name. A new selection replaces any earlier one, and the edit
 * command reads this entry later.
 */
package me.pelsavio.vsigneditor.commands;

import java.util.HashSet;

import me.pelsavio.vsigneditor.main.vSignEditorCore;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class SelectingSign implements CommandExecutor {
	
	private vSignEditorCore main;
	private String tag;
	
	public SelectingSign(vSignEditorCore plugin) {
		this.main = plugin;
		this.tag = plugin.getTag();
	}

	private void sendMessageWithTagAndColor(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', tag + message));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("vsigneditor-select")) {
			if (!(sender instanceof Player)) {
				sendMessageWithTagAndColor(sender, "&cYou must be a player to use this command!");
				return true;
			} else {
				Player p = (Player) sender;
				
				if (!p.hasPermission("vsigneditor.select")) {
					sendMessageWithTagAndColor(p, "&cYou don't have permission to select a sign to edit.");
					return true;
				}
				
				// A null transparency set makes only air see-through, and 10 is the maximum
				// distance in blocks; anything other than a sign state is rejected here.
				if (!(p.getTargetBlock((HashSet<Byte>) null, 10).getState() instanceof Sign)) {
					sendMessageWithTagAndColor(p, "&cYou're currently not aimming at a sign to select!");
					return true;
				} else {
					// The target block is looked up again and its state cast; the stored Sign is a
					// snapshot of the block state at the moment of selection.
					Sign sign = (Sign) p.getTargetBlock((HashSet<Byte>) null, 10).getState();
					main.selectedSign.put(p.getName(), sign);
					sendMessageWithTagAndColor(p, "&aYou've selected the sign successfully!");
					// Prints the sign's block coordinates as an x,y,z vector.
					sendMessageWithTagAndColor(p, "&2Coords: &a" + sign.getLocation().toVector());
				}
				
			}
		}
		return true;
	}

}
