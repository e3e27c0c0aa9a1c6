/*
 * Finds the source port VLC reports for a new UDP broadcast by polling the JVLC log, keeping a
 * key-to-port map and a set of ports already handed out. Callers set the key, then run it on a
 * thread; run holds the monitor throughout and notifies waiters when done.
 */
package com.evsatro.fvlc.util;

import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;

import org.videolan.jvlc.JVLC;
import org.videolan.jvlc.Logger;
import org.videolan.jvlc.LoggerMessage;

public class VLCLogScanner implements Runnable {
	
	private static final String nameKey = "access_output_udp";
	private static final String typeKey = "access out";
	private static final String msgKey = "source:";
	
	/**
	 * Milliseconds of polling before run falls back to a guessed port.
	 */
	private static final long TIMEOUT = 5000;
	
	private final JVLC jvlc;
	private final Map<String, Integer> sourceMap;
	private String sourceKey;
	
	/**
	 * Ports already claimed, so a log line from an earlier stream is skipped.
	 */
	private final LinkedHashSet<Integer> usedPortSet = new LinkedHashSet<>();
	private int lastPort;
	
	public VLCLogScanner(JVLC jvlc) {
		this.jvlc = jvlc;
		sourceMap = new HashMap<>();
	}
	
	public void setKey(String key) {
		this.sourceKey = key;
	}
	
	public synchronized void removeSourcePort(String key) {
		usedPortSet.remove(sourceMap.get(key));
		sourceMap.remove(key);
	}
	
	public synchronized int getSourcePort(String key) {
		// Returns -1 for a key with no recorded port, such as one already removed.
		return sourceMap.get(key) != null ? sourceMap.get(key) : -1;
	}
	
	@Override
	public synchronized void run() {
		Calendar startTime = Calendar.getInstance();
		label:
		while(true) {
			Logger logger = jvlc.getLogger();
			Iterator<LoggerMessage> msgIterator = logger.iterator();
			while(msgIterator.hasNext()) {
				LoggerMessage msg = msgIterator.next();
				String content = msg.getMessage();
				if(msg.getName().equalsIgnoreCase(nameKey) && msg.getType().equalsIgnoreCase(typeKey)
						&& msg.getMessage().startsWith(msgKey)) {
					int port = Integer.parseInt(content.substring(content.indexOf("port")+4).trim());
					if(usedPortSet.contains(port)) continue;
					
					System.err.println(port);
					System.out.println(logger.count());
					
					logger.clear();
					
					sourceMap.put(sourceKey, port);
					usedPortSet.add(port);
					lastPort = port;

					break label;
				}
			}
			// Clearing after each pass stops the next pass rereading the same messages.
			logger.clear();
			if(System.currentTimeMillis() - startTime.getTimeInMillis() > TIMEOUT) {
				// No new source port showed up in the log; assume the next one after the last known port
				int port = lastPort + 1;
				sourceMap.put(sourceKey, port);
				usedPortSet.add(port);
				lastPort = port;
				logger.clear();
				break;
			}
		}
		notifyAll();
	}

}
