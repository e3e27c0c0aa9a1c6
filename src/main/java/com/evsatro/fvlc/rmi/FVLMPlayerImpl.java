/*
 * Runs VLM broadcasts, keyed by the client, on the JVLC shared with the player. startStream spawns
 * a VLCLogScanner thread to record the source port VLC opened; getSourcePort and stopStream read
 * and release that record.
 */
package com.evsatro.fvlc.rmi;

import com.evsatro.fvlc.util.VLCLogScanner;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;

import org.videolan.jvlc.JVLC;
import org.videolan.jvlc.VLM;

public class FVLMPlayerImpl extends UnicastRemoteObject implements FVLMPlayer {

	private boolean isInitialized = false;

	private VLM vlm;
	private VLCLogScanner scanner;

	public FVLMPlayerImpl() throws RemoteException {
		super();
	}
	
	public synchronized void init(JVLC jvlc) {
		vlm = new VLM(jvlc);
		scanner = new VLCLogScanner(jvlc);
		notifyAll();
		isInitialized = true;
	}
	
	@Override
	public int getSourcePort(String key) throws RemoteException {
		waitForInitialize();
		return scanner.getSourcePort(key);
	}
	

	@Override
	public String startStream(String key, String mrl, String server, int port) throws RemoteException {
		waitForInitialize();
		String url = "udp://@:"+port;
		String sout = String.format("#std{mux=ts,access=udp,dst=%s:%s}", server, port);
		vlm.addBroadcast(key, mrl, sout, null, true, false);
		vlm.playMedia(key);
		
		// The thread starts while this monitor is held; wait releases it so the synchronized run
		// can proceed, returning on run's notifyAll or after 3 seconds.
		synchronized (scanner) {
			scanner.setKey(key);
			new Thread(scanner).start();
			try {
				scanner.wait(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		return url;
	}

	@Override
	public void stopStream(String key) throws RemoteException {
		waitForInitialize();
		vlm.stopMedia(key);
		vlm.deleteMedia(key);
		scanner.removeSourcePort(key);
	}

	@Override
	public void toggleStream(String key, boolean pause) throws RemoteException {
		waitForInitialize();
		// Pausing stops the broadcast; resuming plays it again.
		if(pause) vlm.stopMedia(key);
		else vlm.playMedia(key);
	}

	@Override
	public void seekStream(String key, float pos) throws RemoteException {
		waitForInitialize();
		vlm.seekMedia(key, pos);
	}

	private synchronized void waitForInitialize() {
		if(!isInitialized) {
			try {
				wait();
			}catch (InterruptedException e) {
				e.printStackTrace();
			}
		}
	}

}
