/*
 * A shared fixture that starts Main in this JVM once, on a free port with a temporary VLC folder,
 * and hands out its registry, free port numbers and temporary media files that are deleted at
 * exit.
 */
package com.evsatro.fvlc;

import java.net.ServerSocket;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class TestServer {

	private static Registry registry;

	// The server, started once through Main on a free port, with a VLC folder of its own
	public static synchronized Registry registry() throws Exception {
		// With synchronized and this null check, Main starts at most once per JVM; if it throws,
		// registry stays null and the next call tries again.
		if(registry == null) {
			System.setProperty("java.rmi.server.hostname", "127.0.0.1");
			Path vlc = Files.createTempDirectory("vlc");
			String arch = System.getProperty("os.arch").replace("amd64", "x86_64");
			// With os.arch amd64 this links to /usr/lib/x86_64-linux-gnu/libvlccore.so.9; other
			// os.arch values are used as they stand.
			Files.createSymbolicLink(vlc.resolve("libvlccore.so.0"), Paths.get("/usr/lib/" + arch + "-linux-gnu/libvlccore.so.9"));
			int port = freePort();
			Main.main(new String[] {vlc.toString(), String.valueOf(port)});
			registry = LocateRegistry.getRegistry("127.0.0.1", port);
		}
		return registry;
	}

	public static int freePort() throws Exception {
		try(ServerSocket socket = new ServerSocket(0)) {
			return socket.getLocalPort();
		}
	}

	public static Path tempFile(String suffix) throws Exception {
		Path file = Files.createTempFile("media", suffix);
		file.toFile().deleteOnExit();
		return file;
	}

}
