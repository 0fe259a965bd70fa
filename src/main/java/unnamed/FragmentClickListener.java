/*
 * Click listener that acts on a fixed action code. Code 0 makes the fragment consume a back press,
 * and any other code looks up the child fragment held in radio_genre_station_container.
 */
package unnamed;

import android.view.View;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class FragmentClickListener implements View.OnClickListener {

	public final int action;
	public final RadioGenreStationFragment fragment;

	public FragmentClickListener(RadioGenreStationFragment radioGenreStationFragment, int action) {
		this.action = action;
		this.fragment = radioGenreStationFragment;
	}

	@Override
	public final void onClick(View view) {
		int i = this.action;
		RadioGenreStationFragment radioGenreStationFragment = this.fragment;
		// action is set once in the constructor, so a given listener instance always takes the
		// same branch.
		switch (i) {
			case 0:
				radioGenreStationFragment.consumeBackPress();
				break;
			default:
				radioGenreStationFragment.getChildFragmentManager().findFragmentById(R.id.radio_genre_station_container);
				break;
		}
	}
}
