/*
 * Routes a string to one of two static fragment operations chosen by a fixed selector set at
 * construction.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;
import com.caldanix.media.music.musicplayer.search.player.ui.radio.playback.RadioStringAction;

public final class RadioStringCallback implements RadioStringAction {
	public final int selector;
	public final RadioFragmentBaseLegacy fragment;

	public RadioStringCallback(RadioFragmentBaseLegacy radiofragmentbaselegacy, int i) {
		super();
		selector = i;
		fragment = radiofragmentbaselegacy;
	}

	public final void run(String s) {
		int i = selector;
		RadioFragmentBaseLegacy radiofragmentbaselegacy = fragment;
		// Selector 0 applies the string to the fragment; any other value, including negatives,
		// submits it instead.
		switch(i) {
			case 0:
				RadioFragmentBaseLegacy.applyRadioString(radiofragmentbaselegacy, s);
				return;
			default:
				RadioFragmentBaseLegacy.submitRadioString(radiofragmentbaselegacy, s);
				return;
		}
	}
}
