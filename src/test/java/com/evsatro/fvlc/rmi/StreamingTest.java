/*
 * Drives the FVLMPlayer from the shared server over RMI with two UDP streams of a generated MP3 to
 * local sockets, checking each stream's source port, pause and resume, seek and stop by whether
 * MPEG-TS datagrams arrive.
 */
package com.evsatro.fvlc.rmi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.evsatro.fvlc.TestServer;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketTimeoutException;
import java.nio.ByteBuffer;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.Test;

public class StreamingTest {

	// Silent MPEG-1 Layer III frames, about 26 seconds
	private static String mp3() throws Exception {
		Path file = TestServer.tempFile(".mp3");
		ByteBuffer frames = ByteBuffer.allocate(417 * 1000);
		while(frames.hasRemaining()) frames.putInt(0xFFFB9000).position(frames.position() + 413);
		Files.write(file, frames.array());
		return file.toString();
	}

	// The next datagram, an MPEG-TS one, or null where none comes within the timeout
	private static DatagramPacket receive(DatagramSocket socket, int timeout) throws Exception {
		DatagramPacket packet = new DatagramPacket(new byte[2048], 2048);
		socket.setSoTimeout(timeout);
		try {
			socket.receive(packet);
		} catch (SocketTimeoutException e) {
			return null;
		}
		// 0x47 is the MPEG-TS sync byte that opens each transport packet.
		assertEquals(0x47, packet.getData()[0]);
		return packet;
	}

	private static void assertSilent(DatagramSocket socket) throws Exception {
		Thread.sleep(300);
		while(receive(socket, 200) != null);
		assertNull(receive(socket, 1000));
	}

	@Test
	public void streamsOverUdpWithItsSourcePort() throws Exception {
		FVLMPlayer streamer = (FVLMPlayer) TestServer.registry().lookup("FVLMPlayer");
		String mrl = mp3();
		try(DatagramSocket a = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0));
				DatagramSocket b = new DatagramSocket(new InetSocketAddress("127.0.0.1", 0))) {
			assertEquals("udp://@:" + a.getLocalPort(), streamer.startStream("a", mrl, "127.0.0.1", a.getLocalPort()));
			// The datagram's source port must equal what the server reports for that stream; an
			// unknown name gives -1, and so does a stopped stream below.
			assertEquals(streamer.getSourcePort("a"), receive(a, 3000).getPort());
			streamer.startStream("b", mrl, "127.0.0.1", b.getLocalPort());
			assertEquals(streamer.getSourcePort("b"), receive(b, 3000).getPort());
			assertEquals(-1, streamer.getSourcePort("unknown"));

			streamer.toggleStream("a", true);
			assertSilent(a);
			streamer.toggleStream("a", false);
			assertNotNull(receive(a, 3000));
			streamer.seekStream("a", 50f);
			Thread.sleep(500);
			assertNotNull(receive(a, 3000));

			streamer.stopStream("a");
			assertSilent(a);
			assertEquals(-1, streamer.getSourcePort("a"));
			streamer.stopStream("b");
		}
	}

}
