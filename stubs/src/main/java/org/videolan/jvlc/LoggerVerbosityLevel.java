// Stand-in for the JVLC library, which no registry serves: hands on to vlcj and the system's libvlc.
package org.videolan.jvlc;

import uk.co.caprica.vlcj.log.LogLevel;

public enum LoggerVerbosityLevel {

	INFO(LogLevel.NOTICE);

	final LogLevel level;

	LoggerVerbosityLevel(LogLevel level) {
		this.level = level;
	}

}
