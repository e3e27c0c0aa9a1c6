// Stand-in for the JVLC library, which no registry serves: hands on to vlcj and the system's libvlc.
package org.videolan.jvlc;

public class MediaDescriptor {

	final JVLC jvlc;
	String mrl;

	public MediaDescriptor(JVLC jvlc, String mrl) {
		this.jvlc = jvlc;
		this.mrl = mrl;
	}

	public void setMedia(String mrl) {
		this.mrl = mrl;
	}

}
