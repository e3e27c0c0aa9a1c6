// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc.event;

import org.videolan.jvlc.MediaPlayer;

public interface MediaPlayerListener {

	void endReached(MediaPlayer mediaPlayer);

	void errorOccurred(MediaPlayer mediaPlayer);

	void paused(MediaPlayer mediaPlayer);

	void playing(MediaPlayer mediaPlayer);

	void positionChanged(MediaPlayer mediaPlayer);

	void stopped(MediaPlayer mediaPlayer);

	void timeChanged(MediaPlayer mediaPlayer, long time);

}
