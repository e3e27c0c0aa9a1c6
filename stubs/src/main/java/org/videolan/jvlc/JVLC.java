// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc;

import uk.co.caprica.vlcj.binding.internal.libvlc_instance_t;
import uk.co.caprica.vlcj.factory.MediaPlayerFactory;
import uk.co.caprica.vlcj.log.LogLevel;
import uk.co.caprica.vlcj.log.NativeLog;

/**
 * Logs libvlc messages into the Logger and prints those at or above printLevel to standard error.
 */
public class JVLC extends MediaPlayerFactory {

	private final Logger logger = new Logger();
	private final Audio audio = new Audio();
	private final NativeLog log;
	private volatile LogLevel printLevel = LogLevel.DEBUG;

	public JVLC(String[] args) {
		super(args);
		log = application().newLog();
		log.setLevel(LogLevel.DEBUG);
		log.addLogListener((level, module, file, line, name, header, id, message) -> {
			logger.add(new LoggerMessage(message, name, file != null ? file : module));
			if(level.intValue() >= printLevel.intValue()) {
				System.err.println("[" + module + "] " + name + " " + level + ": " + message);
			}
		});
	}

	public void setLogVerbosity(LoggerVerbosityLevel level) {
		printLevel = level.level;
	}

	public Logger getLogger() {
		return logger;
	}

	public Audio getAudio() {
		return audio;
	}

	libvlc_instance_t instance() {
		return libvlcInstance;
	}

}
