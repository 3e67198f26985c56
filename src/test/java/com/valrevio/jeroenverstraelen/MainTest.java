/*
 * Drives the plugin end to end through the Server class's console. Each test writes or deletes
 * plugins/OrePolice/Config.yml, builds a fresh Server, feeds it lines such as join, break, time
 * and player commands, and then checks the printed output or Logger's static lists. start resets
 * the config file and the server. console plays lines and returns what was printed since the
 * previous call. Bukkit holds a single static server, so after each start, getOnlinePlayers reads
 * only the players of the newest server.
 */
package com.valrevio.jeroenverstraelen;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.entity.Player;
import org.junit.Test;

//Each test starts a new stand-in server, which loads the plugin from plugin.yml, and types console lines.
public class MainTest {

	/**
	 * Relative to the working directory; the Server builds the data folder as plugins plus the
	 * name in plugin.yml, so this path assumes that name is OrePolice.
	 */
	File config = new File("plugins/OrePolice/Config.yml");
	ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	//Starts with the given Config.yml, or with none when null.
	String start(String yml, String... lines) throws Exception
	{
		// Deleting first lets a null yml mean no file at all, so enabling starts with no config.
		config.delete();
		if (yml != null)
		{
			// The data folder may not exist yet on a first run.
			config.getParentFile().mkdirs();
			Files.write(config.toPath(), yml.getBytes());
		}
		// Constructing the server enables the plugin at once, so the config file must already be
		// in place here.
		server = new Server(new PrintStream(out, true));
		return console(lines);
	}

	String console(String... lines) throws Exception
	{
		for (String line : lines) server.console(line);
		// Reading and then clearing the buffer makes each call return only its own output; for
		// start, that output includes the enable messages.
		String s = out.toString("UTF-8");
		out.reset();
		return s;
	}

	@Test
	public void enableWritesDefaultsAndObeysAnEditedConfig() throws Exception
	{
		assertTrue(start(null).contains("Enabled. [OrePolice]"));
		String yml = new String(Files.readAllBytes(config.toPath()));
		// With no file, enabling writes the defaults: height 40, Log false, ores 14, 15, 21, 73
		// and 56.
		assertTrue(yml.contains("MaxHeightForSearch: 40") && yml.contains("Log: false") && yml.contains("oresToLog: [14, 15, 21, 73, 56]"));
		// en1 is at y 64 and en2 at y 75, so only the edited limit of 80 lets en2 be found, which
		// proves the file is read back.
		String found = start("MaxHeightForSearch: 80\nLog: false\noresToLog: [14]\n", "join en1 0 64 0", "join en2 0 75 0", "en1 /OrP search");
		assertTrue(found.contains("[1] en2"));
	}

	@Test
	public void logsOnlyListedOresAndOnlyWithLogOn() throws Exception
	{
		// Log is on and only 14 and 56 are listed, so breaking 14 at time 500 is recorded and
		// breaking 1 is not.
		start("MaxHeightForSearch: 40\nLog: true\noresToLog: [14, 56]\n", "join lg1 0 10 0", "time 500", "break lg1 14", "break lg1 1");
		Player p = Bukkit.getOnlinePlayers()[0];
		// Logger's lists run in parallel, indexed by the player's position in players.
		int id = Logger.players.indexOf(p);
		assertEquals(Arrays.asList(14), Logger.foundOres.get(id));
		assertEquals(Arrays.asList(500), Logger.time.get(id));
		// Defaults are back with Log false, so breaking ore 14 adds no record.
		start(null, "join lg2 0 10 0", "break lg2 14");
		assertFalse(Logger.players.contains(Bukkit.getOnlinePlayers()[0]));
	}

	@Test
	public void quitDropsTheRecord() throws Exception
	{
		start("MaxHeightForSearch: 40\nLog: true\noresToLog: [14]\n", "join qt1 0 10 0", "break qt1 14");
		Player p = Bukkit.getOnlinePlayers()[0];
		assertTrue(Logger.players.contains(p));
		// quit removes the player from the server and fires PlayerQuitEvent.
		console("quit qt1");
		assertFalse(Logger.players.contains(p));
	}

	@Test
	public void searchListsOtherPlayersAtOrBelowTheHeight() throws Exception
	{
		// The limit of 40 takes se2 at y 40 and leaves out se3 at y 41; the searcher se1 is never
		// listed.
		String s = start(null, "join se1 0 40 0", "join se2 0 40 0", "join se3 0 41 0", "se1 /OrP search");
		assertTrue(s.contains("[1] se2"));
		assertFalse(s.contains("se3") || s.contains("] se1"));
	}

	@Test
	public void investigateHidesTeleportsAndShowsRecentOres() throws Exception
	{
		String s = start("MaxHeightForSearch: 40\nLog: true\noresToLog: [14, 56]\n", "join in1 0 64 0", "in1 /OrP investigate");
		assertTrue(s.contains("You have no suspects to investigate.") && s.contains("Use /OrP search"));
		// in2 breaks diamond at time 1000 and gold at 30000, yet only the gold appears. Before in1
		// has the Orp permission, in1 is hidden from in2 but not from the op in3; after that, it
		// is hidden from both.
		s = console("join in2 5 10 5", "join in3 0 64 1", "op in3", "time 1000", "break in2 56", "time 30000", "break in2 14",
				"in1 /OrP search", "in1 /OrP investigate", "who");
		assertTrue(s.contains("Entering investigate mode...") && s.contains("Current time: 30000") && s.contains("[30000] GOLD_ORE"));
		assertFalse(s.contains("DIAMOND_ORE"));
		assertTrue(s.contains("in1 5 10 5 hidden from [in2]"));
		s = console("perm in1 Orp", "in1 /OrP end", "in1 /OrP investigate", "who");
		assertTrue(s.contains("in1 5 10 5 hidden from [in2, in3]"));
	}

	@Test
	public void nextGoesThroughTheSuspectsAndWrapsAroundThenEndReturnsToTheStart() throws Exception
	{
		// nx2 and nx3 are the suspects in join order. investigate goes to nx2, and next goes to
		// nx3.
		String s = start(null, "join nx1 0 64 0", "join nx2 1 10 1", "join nx3 2 20 2", "nx1 /OrP next");
		assertTrue(s.contains("You are not yet in investigate mode.") && s.contains("Use /OrP investigate"));
		s = console("nx1 /OrP search", "nx1 /OrP investigate", "nx1 /OrP next", "who");
		assertTrue(s.contains("nx1 2 20 2"));
		s = console("nx1 /OrP next", "who");
		// Past the last suspect, next wraps back to nx2.
		assertTrue(s.contains("Investigated all suspects, returning back to the first suspect.") && s.contains("nx1 1 10 1"));
		// end returns nx1 to where investigate began.
		assertTrue(console("nx1 /OrP end", "who").contains("nx1 0 64 0"));
	}

	@Test
	public void endReturnsToTheStartVisible() throws Exception
	{
		String s = start(null, "join ed1 0 64 0", "join ed2 1 10 1", "ed1 /OrP end");
		assertTrue(s.contains("You are not in investigation mode."));
		s = console("ed1 /OrP search", "ed1 /OrP investigate", "ed1 /OrP end", "who");
		// end also makes ed1 visible again, so its hidden-from set is empty.
		assertTrue(s.contains("ed1 0 64 0 hidden from []"));
	}

	@Test
	public void helpListsTheCommandsAndTheConsoleGetsTheUsage() throws Exception
	{
		String s = start(null, "join hp1 0 64 0", "hp1 /OrP", "hp1 /orp fly");
		// The bare /OrP and the unknown /orp fly both print the help, so the end line appears
		// twice; the lowercase label still matches.
		assertEquals(2, s.split("/OrP end ~ End the investigation.").length - 1);
		assertTrue(s.contains("/OrP search ~") && s.contains("/OrP investigate ~") && s.contains("/OrP next ~"));
		// The console is refused, so the server prints the usage line from plugin.yml.
		assertEquals("/OrP <search|investigate|next|end>", console("/OrP search").trim());
	}
}
