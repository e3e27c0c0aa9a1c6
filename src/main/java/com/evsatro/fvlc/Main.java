/*
 * Reads the VLC library path and an optional registry port, exports the playback and streaming
 * remote objects, then initializes both against the native VLC library.
 */
package com.evsatro.fvlc;

import com.evsatro.fvlc.rmi.FVLCPlayerImpl;
import com.evsatro.fvlc.rmi.FVLMPlayerImpl;

import java.rmi.registry.LocateRegistry;
import java.rmi.registry.Registry;

public class Main {

	public static void main(String[] args) {
		int port = Registry.REGISTRY_PORT;
		if (args == null || args.length < 1) {
			System.out.println("Usage : jvlc.jar [VLC library path], [Java RMI Port (Optional)]");
			return;
		}
		final String vlcPath = args[0];
		if (args.length > 1) {
			try {
				port = Integer.parseInt(args[1]);
				if (port < 1 || 65535 < port) {
					System.err.println("Port number must be between 1 to 65535.");
					return;
				}
			} catch (NumberFormatException e) {
				System.err.println("Port must be a number.");
				return;
			}
		}
		try {
			FVLCPlayerImpl playerImpl = new FVLCPlayerImpl();
			FVLMPlayerImpl streamImpl = new FVLMPlayerImpl();
			Registry registry = LocateRegistry.createRegistry(port);
			
			// Binding comes before init, so early remote calls block in each object's
			// waitForInitialize until init finishes.
			registry.bind("FVLCPlayer", playerImpl);
			registry.bind("FVLMPlayer", streamImpl);
			
			playerImpl.init(vlcPath);
			
			// Streaming reuses the player's JVLC instance, so it must follow the player's init.
			streamImpl.init(playerImpl.getVLC());
			
		} catch (Exception | UnsatisfiedLinkError e) {
			e.printStackTrace();
			System.err.println("An error occered. System exiting...");
			System.exit(1);
		}
	}

}
