// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc;

public class LoggerMessage {

	private final String message;
	private final String type;
	private final String name;

	// file: the source file that logged, as "access_output/udp.c", named as VLC names its plugin files
	LoggerMessage(String message, String type, String file) {
		this.message = message;
		this.type = type;
		this.name = file.replaceFirst("\\.c$", "").replace('/', '_');
	}

	public String getMessage() {
		return message;
	}

	public String getType() {
		return type;
	}

	public String getName() {
		return name;
	}

}
