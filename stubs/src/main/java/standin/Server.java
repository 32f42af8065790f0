/*
 * Keeps placed blocks and joined players in maps, and dispatches each console line either as a
 * slash command to the plugin or as a world action.
 */
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/** Stand-in for a Bukkit server: loads and enables the plugin, then runs one console action a line. */
public class Server {
	
	public final Logger logger = Logger.getLogger("Server");
	public final PluginManager pluginManager = new PluginManager();
	public final Map<String, Player> players = new LinkedHashMap<String, Player>();
	public final CommandSender console = new CommandSender("console");
	private final Map<String, Block> blocks = new HashMap<String, Block>();
	public final JavaPlugin plugin;
	
	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		plugin = JavaPlugin.load(pluginsFolder);
		plugin.onEnable();
	}
	
	/** The block at x, y, z: air where nothing was placed. */
	public Block getBlock(int... at) {
		Block block = blocks.get(Arrays.toString(at));
		return block != null ? block : new Block(this, at, "AIR");
	}
	
	private void setBlock(int[] at, String type) {
		blocks.put(Arrays.toString(at), new Block(this, at, type));
	}
	
	private static int[] ints(String[] words, int from) {
		return new int[] {Integer.parseInt(words[from]), Integer.parseInt(words[from + 1]), Integer.parseInt(words[from + 2])};
	}
	
	/** Runs one console action; false at stop. */
	public boolean run(String line) throws ReflectiveOperationException {
		String[] words = line.trim().split(" +");
		String action = words[0];
		if (words.length > 1 && words[1].startsWith("/")) {
			String label = words[1].substring(1);
			Command command = plugin.getCommand(label);
			CommandSender sender = action.equals("console") ? console : players.get(action);
			if (command == null || sender == null) {
				System.out.println("Unknown command or player");
			} else {
				command.execute(sender, label, Arrays.copyOfRange(words, 2, words.length));
			}
		} else if (action.equals("block")) {
			setBlock(ints(words, 1), words[4].toUpperCase());
		} else if (action.equals("join")) {
			players.put(words[1], new Player(this, words[1], ints(words, 2), ints(words, 5), Arrays.asList(words).subList(8, words.length)));
		} else if (action.equals("break")) {
			int[] at = ints(words, 2);
			pluginManager.callEvent(new BlockBreakEvent(getBlock(at), players.get(words[1])));
			// Unlike Bukkit, where a cancelled break leaves the block in place, the block here
			// always becomes air after the listeners run.
			setBlock(at, "AIR");
		} else if (action.equals("quit")) {
			pluginManager.callEvent(new PlayerQuitEvent(players.get(words[1])));
			players.remove(words[1]);
		} else if (action.equals("sign")) {
			Block block = getBlock(ints(words, 1));
			System.out.println(block.getState() instanceof Sign ? Arrays.toString(block.lines) : "No sign there");
		} else if (action.equals("stop")) {
			return false;
		} else {
			System.out.println("Unknown action");
		}
		return true;
	}
	
	public static void main(String[] args) throws Exception {
		Server server = new Server(new File("plugins"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null; line = in.readLine()) {
			try {
				if (!server.run(line)) {
					break;
				}
			} catch (Exception e) {
				System.out.println(e);
			}
		}
		server.plugin.onDisable();
	}

}
