/*
 * Prepares the process to load VLC from the given directory and returns the JVLC startup
 * arguments.
 */
package com.evsatro.fvlc.util;

import java.io.File;

public class VLCUtil {
	
	public static String[] getVLCInitArguments(String vlcPath) {
		System.setProperty("jna.library.path", vlcPath);
		if(System.getProperty("os.name").toLowerCase().contains("linux")) {
			// On Linux the core library is loaded explicitly from that directory.
			System.load(vlcPath + File.separator + "libvlccore.so.0");
		}
		return new String[] {"-vvv", "--plugin-path="+vlcPath, "plugins-cache=0", "security-policy=1"};
	}
	
}
