/*
 * One-argument function whose behaviour is chosen by mode, with each mode applying position to a
 * different input type: a UI state, a station source config, a DAO or a fragment argument Bundle.
 */
package unnamed;

import android.os.Bundle;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBase;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MultiMapper implements OneArgFunction {
    
	public final int mode;
    
	public final int position;

    public MultiMapper(int position, int mode) {
		this.mode = mode;
        this.position = position;
    }

	@Override
    public final Object invoke(Object o) {
		
		Object result = null;
		
		switch (mode) {
		
		// Returns a new state built by Browse3RadioTransientUiState.copy from the given state,
		// with position as one of its arguments.
		case 0: {
			final Browse3RadioTransientUiState state = (Browse3RadioTransientUiState)o;
			return Browse3RadioTransientUiState.copy(state,
					0,
					0,
					null,
					null,
					null,
					null,
					null,
					this.position,
					0,
					false,
					null,
					null,
					null,
					null,
					null,
					false,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					null,
					false,
					false,
					null,
					null,
					0L,
					0L,
					null,
					null,
					false,
					0,
					-1025,
					255
			);
		}
		case 1: {
			final StationSourceConfig config = (StationSourceConfig)o;
			// For position 3 the key is "genre_3_sub"; the same key is used to fetch the genres
			// and is passed into every station query built from them.
			final String key = "genre_" + this.position + "_sub";
			final Iterable genres = (Iterable)config.dialogs.getGenres(key);
			// The list is presized from collectionSizeOrDefault, with 10 passed as the fallback,
			// and the queries keep the order in which the genres iterate.
			final Collection queries = new ArrayList(CollectionUtils2.collectionSizeOrDefault(genres, 10));
			final Iterator iterator = genres.iterator();

			while(iterator.hasNext()) {
				queries.add(AppHelpers.toStationQuery((GenreNode)iterator.next(),
						config.sourceType,
						key)
				);
			}

			return (List)queries;
		}
		case 2: {
			final MediaQueryDao dao = (MediaQueryDao)o;
			return dao.queryCountByType(this.position);
		}
		// Only this branch leaves a value in result; the other branches return directly.
		default: {
			// The embedded single-tab arguments, pinned to the tab at position.
			final Bundle args = (Bundle)o;
			args.putBoolean(RadioFragmentBase.ARG_EMBEDDED_SINGLE_TAB, true);
			args.putInt(RadioFragmentBase.ARG_PINNED_LOGICAL_TAB, this.position);
			result = kotlin.Unit.INSTANCE;
		}
		}
		return result;
	}
}
