// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class Audio {

	// libvlc 3 keeps the volume per player: these are the players that its JVLC made
	final List<uk.co.caprica.vlcj.player.base.MediaPlayer> players = new CopyOnWriteArrayList<>();

	public void setVolume(int volume) {
		for(uk.co.caprica.vlcj.player.base.MediaPlayer player : players) {
			player.audio().setVolume(volume);
		}
	}

}
