package com.telsalor.survival;

import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.UUID;
import java.util.regex.Pattern;

import org.bukkit.configuration.file.FileConfiguration;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;

import standin.StandInServer;

/**
 * Starts the plugin in the stand-in server, as its main does, with a data folder of its own.
 */
public abstract class PluginTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	/** Starts the server, types the console lines, stops it and gives back what it printed. */
	protected String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		StandInServer server = new StandInServer(folder.getRoot(), new PrintStream(out, true, "UTF-8"));
		server.start();
		for (String line : String.join("\n", lines).split("\n")) {
			server.line(line);
		}
		server.stop();
		return out.toString("UTF-8");
	}

	protected static void seen(String out, String... expected) {
		for (String line : expected) {
			assertTrue("not printed: " + line + "\n" + out, out.contains(line));
		}
	}

	protected static int count(String out, String text) {
		return out.split(Pattern.quote(text), -1).length - 1;
	}

	/** What config.yml in the data folder holds for the player. */
	protected Object saved(String player, String key) throws Exception {
		try (InputStream in = new FileInputStream(new File(folder.getRoot(), "plugins/AlphaSurvival/config.yml"))) {
			return FileConfiguration.load(in).get(UUID.nameUUIDFromBytes(("OfflinePlayer:" + player).getBytes(StandardCharsets.UTF_8)) + "." + key);
		}
	}

	/** A console line n times over, as one argument of run. */
	protected static String times(int n, String line) {
		return String.join("\n", Collections.nCopies(n, line));
	}
}
