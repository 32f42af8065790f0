/*
 * Handles the edit command, which replaces one of the four lines of the sign a player chose
 * earlier with the select command. The sign comes from the plugin's shared selectedSign map, keyed
 * by player name. The new text is the remaining arguments joined by spaces, with '&' colour codes
 * translated. The checks run in order: the sender is a player, has the permission, has a
 * selection, gave a line argument, gave a number from 1 to 4, and gave replacement text. Each
 * failed check sends a tagged message and stops.
 */
package me.pelsavio.vsigneditor.commands;

import me.pelsavio.vsigneditor.main.vSignEditorCore;

import org.bukkit.ChatColor;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class EditingSignText implements CommandExecutor {
	
	private vSignEditorCore main;
	/**
	 * Copied once in the constructor; the plugin builds this executor only after reading Tag from
	 * config, so it holds that configured value.
	 */
	private String tag;
	
	public EditingSignText(vSignEditorCore plugin) {
		this.main = plugin;
		this.tag = plugin.getTag();
	}

	/**
	 * The tag is prepended before translation, so '&' codes in both the tag and the message become
	 * colours.
	 */
	private void sendMessageWithTagAndColor(CommandSender sender, String message) {
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', tag + message));
	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("vsigneditor-edit")) {
			if (!(sender instanceof Player)) {
				sendMessageWithTagAndColor(sender, "&cYou must be a player to use this command!");
				return true;
			} else {
				Player p = (Player) sender;
				
				if (!p.hasPermission("vsigneditor.edit")) {
					sendMessageWithTagAndColor(p, "&cYou don't have permission to edit a sign.");
					return true;
				}
				
				// Without an entry here there is no sign to edit; the entry is added by the select
				// command and removed on quit or when the sign is broken.
				if (!main.selectedSign.containsKey(p.getName())) {
					sendMessageWithTagAndColor(p, "&cYou've not yet selected a sign to edit!");
					return true;
				}
				
				Sign sign = main.selectedSign.get(p.getName());
				
				if (args.length == 0) {
					sendMessageWithTagAndColor(p, "&cPlease specify what line you'd like to edit!");
					return true;
				} else {
					try {
						// Non-numeric input throws NumberFormatException, caught below; numbers
						// outside 1 to 4 fall through to the invalid-line branch.
						int line = Integer.parseInt(args[0]);
						if (line == 1) {
							if (args.length == 1) {
								sendMessageWithTagAndColor(p, "&cWhat would you like to replace this line with?");
								return true;
							} else {
								StringBuilder msg = new StringBuilder();
								// Joins every argument after the line number with a trailing
								// space, e.g. ["2", "Hello", "&aWorld"] builds "Hello &aWorld ".
								for (int i = 1; i < args.length; i++) {
									msg.append(args[i] + " ");
								}
								// Cuts the last character to drop the trailing space; with at
								// least one text argument msg is never empty, so the cut can't go
								// negative.
								String outCome = ChatColor.translateAlternateColorCodes('&', msg.toString().substring(0, msg.toString().length() - 1));
								sign.setLine(0, outCome);
								// setLine only changes the stored state snapshot; update writes it
								// back to the block in the world.
								sign.update();
								sendMessageWithTagAndColor(p, "&aLine 1: &2Successfully edited!");
								return true;
							}
						} else if (line == 2) {
							if (args.length == 1) {
								sendMessageWithTagAndColor(p, "&cWhat would you like to replace this line with?");
								return true;
							} else {
								StringBuilder msg = new StringBuilder();
								for (int i = 1; i < args.length; i++) {
									msg.append(args[i] + " ");
								}
								
								String outCome = ChatColor.translateAlternateColorCodes('&', msg.toString().substring(0, msg.toString().length() - 1));
								sign.setLine(1, outCome);
								sign.update();
								sendMessageWithTagAndColor(p, "&aLine 2: &2Successfully edited!");
								return true;
							}
						} else if (line == 3) {
							if (args.length == 1) {
								sendMessageWithTagAndColor(p, "&cWhat would you like to replace this line with?");
								return true;
							} else {
								StringBuilder msg = new StringBuilder();
								for (int i = 1; i < args.length; i++) {
									msg.append(args[i] + " ");
								}
								
								String outCome = ChatColor.translateAlternateColorCodes('&', msg.toString().substring(0, msg.toString().length() - 1));
								sign.setLine(2, outCome);
								sign.update();
								sendMessageWithTagAndColor(p, "&aLine 3: &2Successfully edited!");
								return true;
							}
						} else if (line == 4) {
							if (args.length == 1) {
								sendMessageWithTagAndColor(p, "&cWhat would you like to replace this line with?");
								return true;
							} else {
								StringBuilder msg = new StringBuilder();
								for (int i = 1; i < args.length; i++) {
									msg.append(args[i] + " ");
								}
								
								String outCome = ChatColor.translateAlternateColorCodes('&', msg.toString().substring(0, msg.toString().length() - 1));
								sign.setLine(3, outCome);
								sign.update();
								sendMessageWithTagAndColor(p, "&aLine 4: &2Successfully edited!");
								return true;
							}
						} else {
							sendMessageWithTagAndColor(p, "&cYou've entered an invalid line number!");
							sendMessageWithTagAndColor(p, "&cTry: &f[&a1, 2, 3 or 4&f]");
							return true;
						}
					} catch (NumberFormatException ex) {
						sendMessageWithTagAndColor(p, "&cInvalid argument type for argument &40&c!");
						return true;
					}
				}
			}
		}
		// Every path returns true, so Bukkit never shows the command's usage text.
		return true;
	}

}
