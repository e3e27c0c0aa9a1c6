/*
 * Implements remote playback on one JVLC instance, one media descriptor and one media player, all
 * created together in init. Every remote method except exit first blocks in waitForInitialize, so
 * calls that reach the registry before init never touch null fields. play reuses the single
 * descriptor, swapping its media before restarting the player.
 */
package com.evsatro.fvlc.rmi;

import com.evsatro.fvlc.util.VLCUtil;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.videolan.jvlc.Audio;
import org.videolan.jvlc.JVLC;
import org.videolan.jvlc.LoggerVerbosityLevel;
import org.videolan.jvlc.MediaDescriptor;
import org.videolan.jvlc.MediaPlayer;
import org.videolan.jvlc.event.MediaPlayerListener;

public class FVLCPlayerImpl extends UnicastRemoteObject implements FVLCPlayer {

	/**
	 * Guarded by this object's monitor; written by init and read by waitForInitialize.
	 */
	private boolean isInitialized = false;

	private JVLC jvlc;
	private Audio audio;
	private MediaPlayer player;
	private MediaDescriptor descriptor;

	public FVLCPlayerImpl() throws RemoteException {
		super();
	}

	public synchronized void init(String vlcPath) throws RemoteException, UnsatisfiedLinkError {
		jvlc = new JVLC(VLCUtil.getVLCInitArguments(vlcPath));
		jvlc.setLogVerbosity(LoggerVerbosityLevel.INFO);
		descriptor = new MediaDescriptor(jvlc, null);
		player = new MediaPlayer(descriptor);
		player.addListener(new FMediaPlayerListener());
		audio = jvlc.getAudio();
		// Notifying before setting the flag still works: both run under the same lock, so woken
		// waiters resume only after init returns with the flag true.
		notifyAll();
		isInitialized = true;
	}

	public JVLC getVLC() {
		return jvlc;
	}

	@Override
	public void play(String mediaLocation) throws RemoteException {
		waitForInitialize();
		try {
			descriptor.setMedia(mediaLocation);
			player.setMediaDescriptor(descriptor);
			player.play();
		} catch (Exception e) {
			// Any library failure reaches the client as a RemoteException naming the media.
			throw new RemoteException("Cannot play " + mediaLocation, e);
		}
	}

	@Override
	public void stop() throws RemoteException {
		waitForInitialize();
		player.stop();
	}

	@Override
	public void togglePause() throws RemoteException {
		waitForInitialize();
		player.pause();
	}

	@Override
	public void seek(float pos) throws RemoteException {
		waitForInitialize();
		player.setPosition(pos);
	}

	@Override
	public void setVolume(int volume) throws RemoteException {
		waitForInitialize();
		audio.setVolume(volume);
	}

	@Override
	public boolean isPlaying() throws RemoteException {
		waitForInitialize();
		return player.isPlaying();
	}

	@Override
	public float getPosition() throws RemoteException {
		waitForInitialize();
		return player.getPosition();
	}

	@Override
	public boolean cachePosition() throws RemoteException {
		waitForInitialize();
		return player.cachePosition();
	}

	@Override
	public void exit() throws RemoteException {
		// Ends the whole JVM, taking down the registry and the streaming object too.
		System.exit(0);
	}

	/**
	 * Blocks the caller on this object's monitor until init calls notifyAll, and returns at once
	 * after init; an interrupt is printed and the method returns anyway.
	 */
	private synchronized void waitForInitialize() {
		if(!isInitialized) {
			try {
				wait();
			}catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Registered on the player in init; every callback is empty, so player events arrive but are
	 * ignored.
	 */
	private class FMediaPlayerListener implements MediaPlayerListener {

		@Override
		public void endReached(MediaPlayer mediaPlayer) {

		}

		@Override
		public void errorOccurred(MediaPlayer mediaPlayer) {

		}

		@Override
		public void paused(MediaPlayer mediaPlayer) {

		}

		@Override
		public void playing(MediaPlayer mediaPlayer) {

		}

		@Override
		public void positionChanged(MediaPlayer mediaPlayer) {

		}

		@Override
		public void stopped(MediaPlayer mediaPlayer) {

		}

		@Override
		public void timeChanged(MediaPlayer mediaPlayer, long time) {

		}

	}


}
