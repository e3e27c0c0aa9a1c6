// Stand-in for the JVLC library: hands on to vlcj and libvlc.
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
