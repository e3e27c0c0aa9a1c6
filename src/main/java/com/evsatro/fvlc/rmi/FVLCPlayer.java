/*
 * Remote control of one local VLC player: play a media location, pause, seek, set volume, poll
 * state, or shut the host process down.
 */
package com.evsatro.fvlc.rmi;

import java.rmi.Remote;
import java.rmi.RemoteException;

public interface FVLCPlayer extends Remote {

	void play(String mediaLocation) throws RemoteException;

	void stop() throws RemoteException;

	void togglePause() throws RemoteException;

	void seek(float pos) throws RemoteException;

	void setVolume(int volume) throws RemoteException;

	boolean isPlaying() throws RemoteException;

	float getPosition() throws RemoteException;

	boolean cachePosition() throws RemoteException;

	void exit() throws RemoteException;

}
