// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class Logger implements Iterable<LoggerMessage> {

	private final List<LoggerMessage> messages = new ArrayList<>();
	private int handedOut;

	synchronized void add(LoggerMessage message) {
		messages.add(message);
	}

	// A copy, so that libvlc's log thread may add while it is read
	@Override
	public synchronized Iterator<LoggerMessage> iterator() {
		List<LoggerMessage> copy = new ArrayList<>(messages);
		handedOut = copy.size();
		return copy.iterator();
	}

	public synchronized int count() {
		return messages.size();
	}

	// Drops only what the last iterator handed out: what came since stays for the next read
	public synchronized void clear() {
		messages.subList(0, handedOut).clear();
		handedOut = 0;
	}

}
