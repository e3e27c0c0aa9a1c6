// Stand-in for the JVLC library: hands on to vlcj and libvlc.
package org.videolan.jvlc;

import com.sun.jna.Library;
import com.sun.jna.Native;

import uk.co.caprica.vlcj.binding.internal.libvlc_instance_t;

public class VLM {

	// vlcj has no VLM binding: the libvlc 3 functions that this class calls
	private interface LibVlcVlm extends Library {

		LibVlcVlm INSTANCE = Native.load("vlc", LibVlcVlm.class);

		int libvlc_vlm_add_broadcast(libvlc_instance_t instance, String name, String input, String output,
				int optionCount, String[] options, int enabled, int loop);

		int libvlc_vlm_play_media(libvlc_instance_t instance, String name);

		int libvlc_vlm_stop_media(libvlc_instance_t instance, String name);

		int libvlc_vlm_del_media(libvlc_instance_t instance, String name);

		int libvlc_vlm_seek_media(libvlc_instance_t instance, String name, float position);

	}

	private final libvlc_instance_t instance;

	public VLM(JVLC jvlc) {
		instance = jvlc.instance();
	}

	public void addBroadcast(String name, String input, String output, String[] options, boolean enabled, boolean loop) {
		LibVlcVlm.INSTANCE.libvlc_vlm_add_broadcast(instance, name, input, output,
				options == null ? 0 : options.length, options, enabled ? 1 : 0, loop ? 1 : 0);
	}

	public void playMedia(String name) {
		LibVlcVlm.INSTANCE.libvlc_vlm_play_media(instance, name);
	}

	public void stopMedia(String name) {
		LibVlcVlm.INSTANCE.libvlc_vlm_stop_media(instance, name);
	}

	public void deleteMedia(String name) {
		LibVlcVlm.INSTANCE.libvlc_vlm_del_media(instance, name);
	}

	// libvlc 3 takes the position as a fraction of the length
	public void seekMedia(String name, float percentage) {
		LibVlcVlm.INSTANCE.libvlc_vlm_seek_media(instance, name, percentage / 100);
	}

}
