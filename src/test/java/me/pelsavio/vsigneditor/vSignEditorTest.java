package me.pelsavio.vsigneditor;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import standin.Server;

/** Drives the plugin through the stand-in server as its console does; the first test holds the console's refusals. */
public class vSignEditorTest {
	
	private static final String TAG = "§f[§bvSignEditor§f]§r ";
	private static final String UNSELECTED = "§cYou've not yet selected a sign to edit!";
	/**
	 * The eye is at 0 64 0 and steps 0 0 1, so sight reaches the sign that start places at 0 64 3
	 * on the third step; the remaining words are the granted permissions.
	 */
	private static final String EDITOR = "0 64 0 0 0 1 vsigneditor.select vsigneditor.edit";
	
	@Rule
	public TemporaryFolder plugins = new TemporaryFolder();
	private Server server;
	
	@Before
	public void start() throws Exception {
		server = new Server(plugins.getRoot());
		run("block 0 64 3 SIGN", "join al " + EDITOR, "join bo " + EDITOR);
	}
	
	private void run(String... lines) throws Exception {
		for (String line : lines) {
			server.run(line);
		}
	}
	
	/** Runs the line and checks the messages its sender got, each after the tag. */
	private void assertSays(String line, String... messages) throws Exception {
		String name = line.split(" ")[0];
		CommandSender sender = name.equals("console") ? server.console : server.players.get(name);
		// Counting first means earlier output, such as replies to setup lines, is left out of the
		// comparison.
		int seen = sender.messages.size();
		server.run(line);
		for (int i = 0; i < messages.length; i++) {
			messages[i] = TAG + messages[i];
		}
		// The line doubles as the failure message.
		assertEquals(line, Arrays.asList(messages), sender.messages.subList(seen, sender.messages.size()));
	}
	
	@Test
	public void enableWritesDefaultTagAndRegistersBothCommands() throws Exception {
		File config = new File(plugins.getRoot(), "vSignEditor/config.yml");
		// Enabling with no config.yml writes the default tag, still in & codes.
		assertEquals("Tag: '&f[&bvSignEditor&f]&r '\n", new String(Files.readAllBytes(config.toPath()), "UTF-8"));
		assertSays("console /vsigneditor-select", "§cYou must be a player to use this command!");
		assertSays("console /vsigneditor-edit 1 x", "§cYou must be a player to use this command!");
	}
	
	@Test
	public void configTagIsKeptAndBeginsEveryMessage() throws Exception {
		// The first plugin is disabled before its file is overwritten, and the new server then
		// enables against the edited tag.
		server.plugin.onDisable();
		Files.write(new File(plugins.getRoot(), "vSignEditor/config.yml").toPath(), "Tag: '&e<Signs> '\n".getBytes("UTF-8"));
		server = new Server(plugins.getRoot());
		run("join al " + EDITOR, "al /vsigneditor-edit");
		// The full list is compared because al is new to this server.
		assertEquals(Arrays.asList("§e<Signs> " + UNSELECTED), server.players.get("al").messages);
	}
	
	@Test
	public void selectRecordsTheSignInSight() throws Exception {
		assertSays("al /vsigneditor-select", "§aYou've selected the sign successfully!", "§2Coords: §a0.0,64.0,3.0");
	}
	
	@Test
	public void editReplacesEachLineInTheBlock() throws Exception {
		run("al /vsigneditor-select");
		String[] expected = {"", "", "", ""};
		for (int line = 1; line <= 4; line++) {
			assertSays("al /vsigneditor-edit " + line + " &" + line + "Hello world", "§aLine " + line + ": §2Successfully edited!");
			expected[line - 1] = "§" + line + "Hello world";
			assertEquals(Arrays.asList(expected), Arrays.asList(server.getBlock(0, 64, 3).lines));
		}
	}
	
	@Test
	public void leavingDropsTheSelection() throws Exception {
		run("al /vsigneditor-select", "quit al", "join al " + EDITOR);
		assertSays("al /vsigneditor-edit 1 x", UNSELECTED);
	}
	
	@Test
	public void breakingTellsEverySelectorAndDropsTheirSelections() throws Exception {
		// cy holds no permissions and only breaks the block, and its name appears in the message.
		run("al /vsigneditor-select", "bo /vsigneditor-select", "join cy 0 0 0 0 0 0", "break cy 0 64 3");
		for (String name : new String[] {"al", "bo"}) {
			// Index 2 follows the two select replies that each selector got.
			assertEquals(TAG + "§ccy§4, has destroyed your selected sign.", server.players.get(name).messages.get(2));
			assertSays(name + " /vsigneditor-edit 1 x", UNSELECTED);
		}
	}
	
	@Test
	public void selectRefusals() throws Exception {
		// st sees stone at 0 65 2 before the sign behind it, far looks along -z at a sign eleven
		// steps away, and air looks along +x, where nothing is placed.
		run("block 0 65 2 STONE", "block 0 65 3 SIGN", "block 0 64 -11 SIGN", "join st 0 65 0 0 0 1 vsigneditor.select",
				"join far 0 64 0 0 0 -1 vsigneditor.select", "join air 0 64 0 1 0 0 vsigneditor.select", "join no 0 64 0 0 0 1");
		assertSays("no /vsigneditor-select", "§cYou don't have permission to select a sign to edit.");
		for (String name : new String[] {"air", "st", "far"}) {
			assertSays(name + " /vsigneditor-select", "§cYou're currently not aimming at a sign to select!");
		}
	}
	
	@Test
	public void editRefusals() throws Exception {
		// no holds only the select permission, so its edit is refused on permission whatever its
		// selection.
		run("join no 0 64 0 0 0 1 vsigneditor.select", "no /vsigneditor-select");
		assertSays("no /vsigneditor-edit 1 x", "§cYou don't have permission to edit a sign.");
		assertSays("al /vsigneditor-edit 1 x", UNSELECTED);
		run("al /vsigneditor-select");
		assertSays("al /vsigneditor-edit", "§cPlease specify what line you'd like to edit!");
		assertSays("al /vsigneditor-edit 3", "§cWhat would you like to replace this line with?");
		assertSays("al /vsigneditor-edit 5 x", "§cYou've entered an invalid line number!", "§cTry: §f[§a1, 2, 3 or 4§f]");
		// A line number that is not a number gets this reply, naming argument 0.
		assertSays("al /vsigneditor-edit one x", "§cInvalid argument type for argument §40§c!");
	}

}
