/*
 * Reacts to mood-chip and subfilter selections by calling injected functions in a fixed order.
 * Each handler reads the current source entry, asks an injected resolver what the selection means,
 * and then applies the result by calling the refresh, notify and logging callbacks. Mood-chip
 * analytics events are built as bundles and passed to analyticsLogger. logEvent receives the entry
 * and a reason tag as the last step of every path.
 */
package unnamed;

import android.os.Bundle;
import android.os.SystemClock;

import java.util.Locale;
import kotlin.jvm.functions.Function1;

/**
 * Handles mood-chip interactions (mood selection and subfilter selection for the currently-displayed source).
 */
public final class MoodChipController {
	public final ZeroArgMethodReference sourceKeyProvider;
	public final BrowseFragmentAccessor browseState;
	public final ZeroArgMethodReference searchActiveProvider;
	public final PlayerStateDispatcher resolveMoodSelection;
	public final SwitchingFunction resolveSubfilter;
	public final SwitchingFunction subfilterSelector;
	public final SwitchingFunction sourceChangedListener;
	public final BrowseFragmentAccessor clearMoodSelection;
	public final ZeroArgMethodReference refreshSubfilters;
	public final SwitchingFunction logEvent;
	public final BrowseFragmentAccessor onSubfilterChanged;
	public final BrowseFragmentAccessor onFilterReset;
	public final RadioActionHandler setRefreshing;
	public final Function1 applySubfilterLabel;
	public final RadioActionHandler analyticsLogger;

	public MoodChipController(
		ZeroArgMethodReference sourceKeyProvider,
		BrowseFragmentAccessor browseState,
		ZeroArgMethodReference searchActiveProvider,
		PlayerStateDispatcher resolveMoodSelection,
		SwitchingFunction resolveSubfilter,
		SwitchingFunction subfilterSelector,
		SwitchingFunction sourceChangedListener,
		BrowseFragmentAccessor clearMoodSelection,
		ZeroArgMethodReference refreshSubfilters,
		SwitchingFunction logEvent,
		BrowseFragmentAccessor onSubfilterChanged,
		BrowseFragmentAccessor onFilterReset,
		RadioActionHandler setRefreshing,
		Function1 applySubfilterLabel,
		RadioActionHandler analyticsLogger
	) {
		this.sourceKeyProvider = sourceKeyProvider;
		this.browseState = browseState;
		this.searchActiveProvider = searchActiveProvider;
		this.resolveMoodSelection = resolveMoodSelection;
		this.resolveSubfilter = resolveSubfilter;
		this.subfilterSelector = subfilterSelector;
		this.sourceChangedListener = sourceChangedListener;
		this.clearMoodSelection = clearMoodSelection;
		this.refreshSubfilters = refreshSubfilters;
		this.logEvent = logEvent;
		this.onSubfilterChanged = onSubfilterChanged;
		this.onFilterReset = onFilterReset;
		this.setRefreshing = setRefreshing;
		this.applySubfilterLabel = applySubfilterLabel;
		this.analyticsLogger = analyticsLogger;
	}

	public final void handleMoodChipSelection(DownloadSource mood) {
		mood.getClass();
		// The entry is read once and reused for every callback below, so all of them see the same
		// source.
		BrowseEntry cacheKey = (BrowseEntry) sourceKeyProvider.invoke();
		String sourceKey = cacheKey.sourceKey;
		// Monotonic time since boot in milliseconds, passed to the resolver along with the mood
		// and the entry.
		Long now = SystemClock.elapsedRealtime();
		CategoryChange result = (CategoryChange) resolveMoodSelection.invoke(mood, cacheKey, now);

		// Refreshing is switched off before either analytics branch runs.
		setRefreshing.invoke(Boolean.FALSE);

		// A null mood in the result means the chip ended up cleared. The event then records the
		// previously active mood, or an empty string when there was none.
		if (result.mood == null) {
			DownloadSource previousMood = result.previousMood;
			sourceKey.getClass();
			Bundle bundle = new Bundle();
			String mood2 = previousMood != null ? previousMood.value : null;
			if (mood2 == null) {
				mood2 = "";
			}

			bundle.putString("mood", mood2);
			bundle.putString("source_key", sourceKey);
			RadioActionHandler logger = this.analyticsLogger;
			logger.invoke(new AnalyticsEvent("radio_mood_chip_clear", bundle));
		} else {
			CategoryKind sourceType = browseState.fragment.getSourceType();
			boolean searchActive = (Boolean) searchActiveProvider.invoke();
			sourceType.getClass();
			sourceKey.getClass();
			Bundle bundle = new Bundle();
			bundle.putString("mood", result.mood.value);
			String sourceTypeName = sourceType.name();
			sourceTypeName = sourceTypeName.toLowerCase(Locale.US);
			sourceTypeName.getClass();
			bundle.putString("source_type", sourceTypeName);
			bundle.putString("source_key", sourceKey);
			bundle.putBoolean("search_active", searchActive);
			RadioActionHandler logger = analyticsLogger;
			logger.invoke(new AnalyticsEvent("radio_mood_chip_selected", bundle));
			// The source-changed listener is notified only when the resolver reports the mood as
			// selected.
			if (result.selected) {
				sourceChangedListener.invoke(cacheKey, Boolean.TRUE);
			}
		}

		// These five calls run in this order whether the chip was cleared or selected.
		clearMoodSelection.invoke();
		refreshSubfilters.invoke();
		onSubfilterChanged.invoke();
		onFilterReset.invoke();
		logEvent.invoke(cacheKey, "mood");
	}

	public final void handleSubfilterSelection(String subfilter) {
		subfilter.getClass();
		BrowseEntry cacheKey = (BrowseEntry) sourceKeyProvider.invoke();
		SubFilterSelectionResult result = (SubFilterSelectionResult) resolveSubfilter.invoke(subfilter, cacheKey);
		// An unchanged result returns early. It logs only the subfilter-unchanged tag and skips
		// saving, refreshing and applying the label.
		if (!result.changed) {
			this.logEvent.invoke(cacheKey, "subfilter-unchanged");
			return;
		}

		if (result.save) {
			this.subfilterSelector.invoke(result.subfilterValue, cacheKey);
		}

		if (result.notifySource) {
			this.sourceChangedListener.invoke(cacheKey, Boolean.TRUE);
		}

		if (result.refreshSubfilters) {
			this.refreshSubfilters.invoke();
		}

		// The same onSubfilterChanged callback serves both flags below, so it runs twice when
		// selectionChanged and filtersChanged are both set.
		BrowseFragmentAccessor refresh = this.onSubfilterChanged;
		if (result.selectionChanged) {
			refresh.invoke();
		}

		if (result.filtersChanged) {
			refresh.invoke();
		}

		if (result.resetFilters) {
			this.onFilterReset.invoke();
		}

		if (result.stopRefreshing) {
			this.setRefreshing.invoke(Boolean.FALSE);
		}

		String label = result.label;
		// The label is applied only when the resolver supplies one.
		if (label != null) {
			this.applySubfilterLabel.invoke(label);
		}

		// Every changed selection ends by logging the subfilter tag, after all of the flag-driven
		// calls.
		this.logEvent.invoke(cacheKey, "subfilter");
	}
}
