/*
 * Drives the FVLCPlayer from the shared server over RMI on silent WAV files it writes: play, pause
 * and resume, seek, volume and stop, then a longer file.
 */
package com.evsatro.fvlc.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.evsatro.fvlc.TestServer;

import java.io.ByteArrayInputStream;
import java.nio.file.Path;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

import org.junit.Test;

public class PlaybackTest {

	// Silence of that many seconds, 8 kHz, 8 bit, mono
	private static String wav(int seconds) throws Exception {
		Path file = TestServer.tempFile(".wav");
		// There is one byte per sample at 8000 samples a second, so 10 seconds is 80000 bytes, all
		// zero, which is silence for signed PCM.
		byte[] samples = new byte[8000 * seconds];
		AudioFormat format = new AudioFormat(8000, 8, 1, true, false);
		AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(samples), format, samples.length),
				AudioFileFormat.Type.WAVE, file.toFile());
		return file.toString();
	}

	private static void waitPlaying(FVLCPlayer player, boolean playing) throws Exception {
		// This polls up to 50 times, 100 ms apart, so the state has about 5 seconds to change
		// before the assertion.
		for(int i = 0; i < 50 && player.isPlaying() != playing; i++) Thread.sleep(100);
		assertEquals(playing, player.isPlaying());
	}

	@Test
	public void playsPausesSeeksAndStops() throws Exception {
		FVLCPlayer player = (FVLCPlayer) TestServer.registry().lookup("FVLCPlayer");
		player.play(wav(10));
		waitPlaying(player, true);
		// This primes the cached position, so the next call compares against where playback was
		// 500 ms earlier.
		player.cachePosition();
		Thread.sleep(500);
		assertTrue(player.cachePosition());
		assertTrue(player.getPosition() > 0);

		player.togglePause();
		Thread.sleep(300);
		float paused = player.getPosition();
		player.cachePosition();
		Thread.sleep(500);
		assertFalse(player.cachePosition());
		assertEquals(paused, player.getPosition(), 0);
		player.togglePause();
		Thread.sleep(500);
		assertTrue(player.getPosition() > paused);

		player.seek(0.5f);
		Thread.sleep(300);
		assertEquals(0.5f, player.getPosition(), 0.1f);
		player.setVolume(30);

		player.stop();
		waitPlaying(player, false);
		// A second file, four times as long, moves four times slower
		player.play(wav(40));
		waitPlaying(player, true);
		Thread.sleep(1000);
		// After about 1 second, 40 seconds of audio is near 1/40 = 0.025 of its length; a 10
		// second file would be near 0.1, above the 0.08 bound.
		assertTrue(player.getPosition() > 0 && player.getPosition() < 0.08f);
		player.stop();
	}

}
