// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc;

import uk.co.caprica.vlcj.log.LogLevel;

public enum LoggerVerbosityLevel {

	INFO(LogLevel.NOTICE);

	final LogLevel level;

	LoggerVerbosityLevel(LogLevel level) {
		this.level = level;
	}

}
