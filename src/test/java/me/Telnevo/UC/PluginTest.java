/*
 * Drives the whole plug-in through the console. Each test feeds scripted lines (joins, moves,
 * commands, block places, explosions, damage) and compares the exact text printed for chosen
 * lines, or reads the saved config.yml back. freshServer deletes the plugins and world folders
 * before every test, so the config is rewritten from the bundled default and each player's first
 * join counts as a first join. run builds a new Console per call, so state carries from one run to
 * the next only through those files on disk.
 */
package me.Telnevo.UC;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import server.Console;

/** Each test starts the console, which loads main from plugin.yml, and reads what every input line prints. */
class PluginTest {

	/**
	 * The plug-in folder name comes from the name in plugin.yml, since JavaPlugin builds
	 * plugins/<name>/config.yml relative to the working directory.
	 */
	private static final File CONFIG = new File("plugins/UltimateCommands/config.yml");
	/**
	 * What a joining player is sent while protection notices are on; §e is the code
	 * ChatColor.YELLOW prints.
	 */
	private static final String NOTICE = "§eGriefing Protection by UltimateCommands\n";

	@BeforeEach
	void freshServer() throws IOException {
		// Removing both folders makes saveDefaultConfig copy a fresh config and drops the players'
		// .dat files, so no test sees another test's homes, warps or joins.
		for (String dir : new String[] {"plugins", "world"}) {
			if (Files.exists(Path.of(dir))) {
				try (Stream<Path> files = Files.walk(Path.of(dir))) {
					// Reverse order sorts each path after everything inside it, so files are
					// deleted before their folders, and File.delete, which cannot remove a
					// non-empty folder, succeeds.
					files.sorted(Comparator.reverseOrder()).map(Path::toFile).forEach(File::delete);
				}
			}
		}
	}

	/** What the console prints for each line. */
	private static String[] run(String... lines) throws Exception {
		String[] printed = new String[lines.length];
		PrintStream console = System.out;
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// Autoflush means each println reaches the buffer at once, from the plug-in and the
		// console alike.
		System.setOut(new PrintStream(out, true, StandardCharsets.UTF_8));
		try {
			// A new Console reloads the plug-in from plugin.yml and starts with no players.
			Console server = new Console();
			for (int i = 0; i < lines.length; i++) {
				// Clearing before each line leaves in printed[i] only what that line produced; an
				// empty string means it printed nothing.
				out.reset();
				server.handle(lines[i]);
				printed[i] = out.toString(StandardCharsets.UTF_8);
			}
		} finally {
			// Restored even if building the console throws, so JUnit's own output is not captured.
			System.setOut(console);
		}
		return printed;
	}

	@Test
	void sethomeSavesTheBlockPosition() throws Exception {
		String[] out = run("join Steve op", "move Steve 10.7 70 -5.2", "Steve /sethome base");
		assertEquals("[Steve] Your home is set.\n", out[2]);
		FileConfiguration saved = FileConfiguration.load(CONFIG);
		assertEquals("world", saved.getString("Home.Steve.base.World"));
		assertEquals(10, saved.getInt("Home.Steve.base.X"));
		assertEquals(70, saved.getInt("Home.Steve.base.Y"));
		// -5.2 gives -6, not -5: the home stores block coordinates, and getBlockZ floors toward
		// minus infinity; 10.7 likewise gives 10.
		assertEquals(-6, saved.getInt("Home.Steve.base.Z"));
	}

	@Test
	void setspawnSavesThePositionAndYaw() throws Exception {
		String[] out = run("join Steve op", "move Steve 3.5 65 4.5 90", "Steve /setspawn");
		assertEquals("[Steve] §aThe spawn is set.\n", out[2]);
		FileConfiguration saved = FileConfiguration.load(CONFIG);
		// Unlike homes, the spawn keeps the exact doubles 3.5 and 4.5 and the yaw 90.
		assertEquals(3.5, saved.getDouble("Join.Spawn.x"));
		assertEquals(4.5, saved.getDouble("Join.Spawn.z"));
		assertEquals(90, saved.getDouble("Join.Spawn.Yaw"));
	}

	@Test
	void spawnTeleportsToTheConfiguredSpawn() throws Exception {
		String[] out = run("join Steve op", "move Steve 100 70 100", "Steve /spawn");
		// With no /setspawn in this run, the target 0, 64, 0 comes from the default config; the
		// move to 100, 70, 100 shows the teleport really happens.
		assertEquals("* Steve teleported to world 0.0 64.0 0.0 yaw 0.0\n[Steve] §9Welcome to the spawn.\n", out[2]);
	}

	@Test
	void setwarpSavesTheBlockPosition() throws Exception {
		String[] out = run("join Steve op", "move Steve 5.5 70 5.5", "Steve /setwarp mine");
		assertEquals("[Steve] The warp is set.\n", out[2]);
		FileConfiguration saved = FileConfiguration.load(CONFIG);
		assertEquals("world", saved.getString("Warp.mine.World"));
		assertEquals(5, saved.getInt("Warp.mine.X"));
	}

	@Test
	void warpTeleportsToTheSavedWarp() throws Exception {
		// The player is moved back to 0, 64, 0 before /warp so the teleport line shows the saved
		// 5, 70, 5 and not the current spot.
		String[] out = run("join Steve op", "move Steve 5 70 5", "Steve /setwarp mine", "move Steve 0 64 0",
				"Steve /warp mine", "Steve /warp nowhere");
		assertEquals("* Steve teleported to world 5.0 70.0 5.0 yaw 0.0\n[Steve] Teleported to the warp.\n", out[4]);
		assertEquals("[Steve] There is no such warp.\n", out[5]);
	}

	@Test
	void tpMovesTheFirstPlayerToTheSecond() throws Exception {
		// Names are matched by prefix through Bukkit.getPlayer, so Bo finds Bob; the sender may
		// also name themself, and the last reply echoes Bo as typed, not the full name.
		String[] out = run("join Steve op", "join Alex", "join Bob", "move Bob 7 8 9", "Steve /tp Alex Bob",
				"Steve /tp Steve Alex", "move Steve 1 2 3", "Steve /tp Bob Steve", "Steve /tp Alex Bo");
		assertEquals("* Alex teleported to world 7.0 8.0 9.0 yaw 0.0\n[Bob] Alex was teleported to you.\n"
				+ "[Alex] You were teleported to Bob.\n", out[4]);
		assertEquals("* Steve teleported to world 7.0 8.0 9.0 yaw 0.0\n[Alex] Steve was teleported to you.\n"
				+ "[Steve] You were teleported to Alex.\n", out[5]);
		assertEquals("* Bob teleported to world 1.0 2.0 3.0 yaw 0.0\n[Steve] Bob was teleported to you.\n"
				+ "[Bob] You were teleported to Steve.\n", out[7]);
		assertEquals("* Alex teleported to world 1.0 2.0 3.0 yaw 0.0\n[Bob] Alex was teleported to you.\n"
				+ "[Alex] You were teleported to Bo.\n", out[8]);
	}

	@Test
	void tpaAsksTheSecondPlayer() throws Exception {
		String[] out = run("join Steve op", "join Alex op", "Alex /tpa Alex Steve");
		// The reply opens with the first argument, echoed back to the sender, before the request
		// reaches Steve.
		assertEquals("[Alex] Alex\n[Steve] §9Alex asks you to teleport to them. Type /tpaccept to accept.\n"
				+ "[Alex] §9Your teleport request is sent.\n", out[2]);
	}

	@Test
	void tpacceptTeleportsToTheAskingPlayer() throws Exception {
		// The early /tpaccept with no request prints nothing. After Alex asks Steve and Bob asks
		// Alex, Steve's accept moves Steve to Alex at 4, 5, 6, so the accept uses the request
		// aimed at the accepting player, not the latest one.
		String[] out = run("join Steve op", "join Alex op", "join Bob op", "move Alex 4 5 6", "Steve /tpaccept",
				"Alex /tpa Alex Steve", "Bob /tpa Bob Alex", "Steve /tpaccept");
		assertEquals("", out[4]);
		assertEquals("* Steve teleported to world 4.0 5.0 6.0 yaw 0.0\n[Alex] Your teleport request was accepted.\n",
				out[7]);
	}

	@Test
	void tpallBringsEveryoneToTheSender() throws Exception {
		String[] out = run("join Steve op", "join Alex", "move Steve 2 3 4", "Steve /tpall");
		// The sender is teleported onto themself too; players come in join order because Server
		// keeps them in a LinkedHashMap.
		assertEquals("* Steve teleported to world 2.0 3.0 4.0 yaw 0.0\n[Steve] Steve was teleported to you.\n"
				+ "* Alex teleported to world 2.0 3.0 4.0 yaw 0.0\n[Steve] Alex was teleported to you.\n", out[3]);
	}

	@Test
	void tphereBringsThePlayerToTheSender() throws Exception {
		String[] out = run("join Steve op", "join Alex", "move Steve 2 3 4", "Steve /tphere Alex");
		assertEquals("* Alex teleported to world 2.0 3.0 4.0 yaw 0.0\n[Alex] Teleport to Steve done.\n"
				+ "[Steve] Teleport to Steve done.\n", out[3]);
	}

	@Test
	void timeSetsDayOrNightAndTellsEveryone() throws Exception {
		String[] out = run("join Steve op", "join Alex", "Steve /time night", "Steve /time day");
		// Night sets 13000 and day sets 0; the broadcast line is followed by one copy per online
		// player in join order.
		assertEquals("* world time 13000\n[broadcast] Steve made it night.\n[Steve] Steve made it night.\n"
				+ "[Alex] Steve made it night.\n", out[2]);
		assertEquals("* world time 0\n[broadcast] Steve made it day.\n[Steve] Steve made it day.\n"
				+ "[Alex] Steve made it day.\n", out[3]);
	}

	@Test
	void weatherSetsStormOrSun() throws Exception {
		String[] out = run("join Steve op", "Steve /weather storm", "Steve /weather sun");
		// Storm sets thundering to false before turning the storm on, while sun sets them the
		// other way round.
		assertEquals("* world thundering false\n* world storm true\n[broadcast] A storm is coming.\n"
				+ "[Steve] A storm is coming.\n", out[1]);
		assertEquals("* world storm false\n* world thundering false\n[broadcast] The sun is shining.\n"
				+ "[Steve] The sun is shining.\n", out[2]);
	}

	@Test
	void joinColoursOpsAndSendsOnlyFirstJoinsToTheSpawn() throws Exception {
		// Steve, an op, gets creative mode, the §c name and the default spawn. Alex, not an op,
		// gets §f and the spawn Steve set at 5, 70, 5 with yaw 90. Alex's second join has no
		// teleport because his .dat file now exists.
		String[] out = run("join Steve op", "move Steve 5 70 5 90", "Steve /setspawn", "join Alex", "join Alex");
		assertEquals("* Steve game mode CREATIVE\n* Steve teleported to world 0.0 64.0 0.0 yaw 0.0\n[Steve] " + NOTICE
				+ "§cSteve §ejoined the server.\n", out[0]);
		assertEquals("* Alex teleported to world 5.0 70.0 5.0 yaw 90.0\n[Alex] " + NOTICE
				+ "§fAlex §ejoined the server.\n", out[3]);
		assertEquals("[Alex] " + NOTICE + "§fAlex §ejoined the server.\n", out[4]);
	}

	@Test
	void blacklistedBlocksAreNotPlaced() throws Exception {
		String[] out = run("join Steve", "place Steve 46", "place Steve 1");
		// Going by these results, block id 46 is on the default blacklist and 1 is not; the
		// warning goes to the player and the place event is cancelled.
		assertEquals("[Steve] This block is on the blacklist.\n* block 46 not placed: cancelled\n", out[1]);
		assertEquals("* block 1 placed\n", out[2]);
	}

	@Test
	void explosionsBreakNoBlocks() throws Exception {
		String[] out = run("join Steve", "explode Steve tnt");
		// The whole explosion is cancelled, not just stripped of its three blocks.
		assertEquals("* tnt explodes beside Steve: explosion cancelled\n", out[1]);
	}

	@Test
	void explosionsDoNotDamagePlayers() throws Exception {
		String[] out = run("join Steve", "damage Steve creeper 4", "damage Steve tnt 4", "damage Steve zombie 3");
		// Only creeper and tnt damage is cancelled; the zombie's 3 goes through and prints as 3.0
		// because the damage is a double.
		assertEquals("* Steve takes no damage from creeper: cancelled\n", out[1]);
		assertEquals("* Steve takes no damage from tnt: cancelled\n", out[2]);
		assertEquals("* Steve takes 3.0 damage from zombie\n", out[3]);
	}

	@Test
	void switchedOffActionsAndJoinExtrasLeaveTheServerAlone() throws Exception {
		// An empty run only loads the plug-in, which writes the default config.yml so it can be
		// edited before the next run reloads it.
		run();
		FileConfiguration config = FileConfiguration.load(CONFIG);
		config.set("Action.Explosion", true);
		config.set("Action.HealByExplode", false);
		config.set("Action.BlockBlacklist", false);
		config.set("Join.OpColor", false);
		config.set("Join.ProtectMessage", false);
		// The next run reads these values afresh, since its Console loads a new plug-in object.
		config.save(CONFIG.getPath());
		String[] out = run("join Steve op", "place Steve 46", "explode Steve creeper", "damage Steve creeper 4");
		// With these options the op's name is white, no notice is sent, and the creative game mode
		// line is gone too; the join line itself has no player prefix because the console prints
		// it.
		assertEquals("* Steve teleported to world 0.0 64.0 0.0 yaw 0.0\n§fSteve §ejoined the server.\n", out[0]);
		assertEquals("* block 46 placed\n", out[1]);
		assertEquals("* creeper explodes beside Steve: 3 blocks destroyed\n", out[2]);
		assertEquals("* Steve takes 4.0 damage from creeper\n", out[3]);
	}

	@Test
	void commandsWithTooManyArgumentsOnlySayTheyAreTooMany() throws Exception {
		// Each command gets one more argument than it accepts; the config stays on disk across the
		// loop, since freshServer runs once per test.
		String[] commands = {"/sethome a b", "/setspawn a", "/spawn a", "/setwarp a b", "/warp a b", "/tp a b c",
				"/tpa a b c", "/tpall a b", "/tphere a b", "/time a b", "/weather a b"};
		for (String command : commands) {
			assertEquals("[Steve] Too many arguments!\n", run("join Steve op", "Steve " + command)[1], command);
		}
	}

	@Test
	void commandsWithoutTheirArgumentOnlySayTheyAreTooFew() throws Exception {
		for (String command : new String[] {"/time", "/weather", "/tphere", "/tpa Alex", "/tp Alex"}) {
			// Index 2 is the command's own output after the two joins; /tpa and /tp need two
			// names, so one is too few.
			assertEquals("[Steve] Too few arguments!\n", run("join Steve op", "join Alex", "Steve " + command)[2], command);
		}
	}

	@Test
	void commandsNamingAnOfflinePlayerSaySo() throws Exception {
		// Bob never joins, so the reply is the same whether he is the player to move or the
		// target.
		for (String command : new String[] {"/tphere Bob", "/tp Alex Bob", "/tp Bob Alex", "/tpa Bob Alex"}) {
			assertEquals("[Steve] That player is not online.\n", run("join Steve op", "join Alex", "Steve " + command)[2],
					command);
		}
	}

	@Test
	void commandsTypedAtTheServerConsoleSayTheyNeedAPlayer() throws Exception {
		// With no player name the line goes to the console sender, which prints with a [console]
		// prefix.
		String[] commands = {"/sethome a", "/setspawn", "/spawn", "/setwarp a", "/warp a", "/tp a b", "/tpa a b",
				"/tpaccept", "/tpall", "/tphere a", "/time day", "/weather sun"};
		for (String command : commands) {
			assertEquals("[console] Only players can use this command.\n", run(command)[0], command);
		}
	}

	@Test
	void commandsWithoutANameAskForIt() throws Exception {
		// Home and warp commands given no name reply with a prompt instead of saving.
		String[] out = run("join Steve op", "Steve /sethome", "Steve /setwarp", "Steve /warp");
		assertEquals("[Steve] Set Home Name\n", out[1]);
		assertEquals("[Steve] Set Warp Name\n", out[2]);
		assertEquals("[Steve] Name the warp: /warp <name>\n", out[3]);
	}

	@Test
	void playersWithoutPermissionChangeNothing() throws Exception {
		String[] commands = {"/sethome base", "/setspawn", "/spawn", "/setwarp mine", "/warp mine", "/tp Bob Steve",
				"/tpa Bob Steve", "/tpaccept", "/tpall", "/tphere Steve", "/time night", "/weather storm"};
		for (String command : commands) {
			// Bob is not an op and Player.hasPermission is true only for ops, so every command
			// must print nothing.
			assertEquals("", run("join Steve op", "join Bob", "Bob " + command)[2], command);
		}
		// No Home section may appear, so the denied /sethome saved nothing.
		assertEquals(null, FileConfiguration.load(CONFIG).getString("Home"));
	}
}
