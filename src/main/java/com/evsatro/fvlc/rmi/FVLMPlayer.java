/*
 * Remote control of named VLM broadcasts: each key identifies one UDP stream to start, pause,
 * seek, stop, or query.
 */
package com.evsatro.fvlc.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FVLMPlayer extends Remote {

	public int getSourcePort(String key) throws RemoteException;
	
	public String startStream(String key, String mrl, String server, int port) throws RemoteException;
	
	public void stopStream(String key) throws RemoteException;
	
	public void toggleStream(String key, boolean pause) throws RemoteException;
	
	public void seekStream(String key, float pos) throws RemoteException;
	
}
