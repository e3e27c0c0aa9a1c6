/*
 * Checks Main's start-up: both players bound in the shared server, the messages for bad arguments
 * captured from its output, and exit code 1 when VLC fails to load, which runs in a child JVM
 * because an exit there would end the test JVM.
 */
package com.evsatro.fvlc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Paths;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class MainTest {

	@Test
	public void startBindsBothPlayers() throws Exception {
		assertEquals(Set.of("FVLCPlayer", "FVLMPlayer"), Set.of(TestServer.registry().list()));
	}

	@Test
	public void rejectsMissingArgumentsAndBadPorts() {
		assertEquals("Usage : jvlc.jar [VLC library path], [Java RMI Port (Optional)]", run());
		assertEquals("Port number must be between 1 to 65535.", run("vlc", "0"));
		assertEquals("Port number must be between 1 to 65535.", run("vlc", "70000"));
		assertEquals("Port must be a number.", run("vlc", "abc"));
	}

	@Test
	public void exitsWhenVLCFailsToLoad() throws Exception {
		// A relative VLC folder fails to load after both players are bound
		Process main = new ProcessBuilder(Paths.get(System.getProperty("java.home"), "bin", "java").toString(), "-Djava.rmi.server.hostname=127.0.0.1",
				"-cp", System.getProperty("java.class.path"), Main.class.getName(), "vlc", String.valueOf(TestServer.freePort())).start();
		boolean exited = main.waitFor(30, TimeUnit.SECONDS);
		// This kills the child if it hung, so no server outlives the test; exited is checked first
		// because exitValue throws while the process still runs.
		main.destroyForcibly();
		assertTrue(exited);
		assertEquals(1, main.exitValue());
	}

	// What Main prints on its standard output and error
	private static String run(String... args) {
		PrintStream out = System.out, err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed));
		// This runs after setOut, so System.out is already the buffer and error text lands beside
		// normal output.
		System.setErr(System.out);
		try {
			Main.main(args);
		} finally {
			System.setOut(out);
			System.setErr(err);
		}
		// trim drops the line break that println appends, so the expected strings need none.
		return printed.toString().trim();
	}

}
