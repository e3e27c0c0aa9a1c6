// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc;

import org.videolan.jvlc.event.MediaPlayerListener;

import uk.co.caprica.vlcj.player.base.MediaPlayerEventAdapter;

/**
 * Wraps one vlcj player, created from the descriptor's JVLC and registered with its Audio so
 * volume changes reach it; controls and status calls pass straight through, and listeners receive
 * this wrapper rather than the vlcj player.
 */
public class MediaPlayer {

	private final uk.co.caprica.vlcj.player.base.MediaPlayer player;
	private float cachedPosition;

	public MediaPlayer(MediaDescriptor descriptor) {
		player = descriptor.jvlc.mediaPlayers().newMediaPlayer();
		descriptor.jvlc.getAudio().players.add(player);
		if(descriptor.mrl != null) {
			setMediaDescriptor(descriptor);
		}
	}

	public void setMediaDescriptor(MediaDescriptor descriptor) {
		player.media().prepare(descriptor.mrl);
	}

	public void play() {
		player.controls().play();
	}

	public void stop() {
		player.controls().stop();
	}

	// Toggles pause
	public void pause() {
		player.controls().pause();
	}

	public void setPosition(float position) {
		player.controls().setPosition(position);
	}

	public float getPosition() {
		return player.status().position();
	}

	public boolean isPlaying() {
		return player.status().isPlaying();
	}

	// True where the position differs from the one that the previous call cached
	public synchronized boolean cachePosition() {
		float position = getPosition();
		boolean moved = position != cachedPosition;
		cachedPosition = position;
		return moved;
	}

	public void addListener(MediaPlayerListener listener) {
		player.events().addMediaPlayerEventListener(new MediaPlayerEventAdapter() {

			@Override
			public void finished(uk.co.caprica.vlcj.player.base.MediaPlayer mediaPlayer) {
				listener.endReached(MediaPlayer.this);
			}

			@Override
			public void error(uk.co.caprica.vlcj.player.base.MediaPlayer mediaPlayer) {
				listener.errorOccurred(MediaPlayer.this);
			}

			@Override
			public void paused(uk.co.caprica.vlcj.player.base.MediaPlayer mediaPlayer) {
				listener.paused(MediaPlayer.this);
			}

			@Override
			public void playing(uk.co.caprica.vlcj.player.base.MediaPlayer mediaPlayer) {
				listener.playing(MediaPlayer.this);
			}

			@Override
			public void positionChanged(uk.co.caprica.vlcj.player.base.MediaPlayer mediaPlayer, float position) {
				listener.positionChanged(MediaPlayer.this);
			}

			@Override
			public void stopped(uk.co.caprica.vlcj.player.base.MediaPlayer mediaPlayer) {
				listener.stopped(MediaPlayer.this);
			}

			@Override
			public void timeChanged(uk.co.caprica.vlcj.player.base.MediaPlayer mediaPlayer, long time) {
				listener.timeChanged(MediaPlayer.this, time);
			}

		});
	}

}
