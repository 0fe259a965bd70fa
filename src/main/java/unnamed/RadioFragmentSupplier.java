/*
 * Lazy accessor over a legacy radio fragment. Each instance is bound to one fragment and one kind,
 * and every get() calls the matching static RadioFragmentBaseLegacy accessor afresh, with no
 * caching here. Kinds 0 to 26 each select a distinct accessor, and every other kind resolves the
 * insets controller. The result comes back as a plain Object, so callers must cast it to whatever
 * the chosen accessor yields.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragmentBaseLegacy;

import java.util.function.Supplier;

public final class RadioFragmentSupplier implements Supplier {
    public final RadioFragmentBaseLegacy fragment;
    public final int kind;

    /**
     * Argument order is fragment then kind, the reverse of the kind-then-target order that
     * ConsumerDispatcher takes.
     */
    public RadioFragmentSupplier(RadioFragmentBaseLegacy radioFragmentBaseLegacy, int i) {
        this.kind = i;
        this.fragment = radioFragmentBaseLegacy;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        RadioFragmentBaseLegacy radioFragmentBaseLegacy = this.fragment;
        // Kind never changes after construction, so one instance always yields the same accessor;
        // for example, kind 9 always calls resolveStationAdapter.
        switch (this.kind) {
            case 0:
                return RadioFragmentBaseLegacy.isPlaybackActive(radioFragmentBaseLegacy);
            case 1:
                return RadioFragmentBaseLegacy.getPlaybackActivity(radioFragmentBaseLegacy);
            case 2:
                return RadioFragmentBaseLegacy.resolvePagerViewPager(radioFragmentBaseLegacy);
            case 3:
                return RadioFragmentBaseLegacy.resolveHostContext(radioFragmentBaseLegacy);
            case 4:
                // Kinds 4 to 8, 13, 19 and 20 all call get...PlaybackService accessors that differ
                // only in their prefix. Picking the wrong number among them still compiles,
                // because every branch returns Object.
                return RadioFragmentBaseLegacy.getNavigationPlaybackService(radioFragmentBaseLegacy);
            case 5:
                return RadioFragmentBaseLegacy.getSettingsPlaybackService(radioFragmentBaseLegacy);
            case 6:
                return RadioFragmentBaseLegacy.getQueuePlaybackService(radioFragmentBaseLegacy);
            case 7:
                return RadioFragmentBaseLegacy.getUiCallbackPlaybackService(radioFragmentBaseLegacy);
            case 8:
                return RadioFragmentBaseLegacy.getSearchPlaybackService(radioFragmentBaseLegacy);
            case 9:
                return RadioFragmentBaseLegacy.resolveStationAdapter(radioFragmentBaseLegacy);
            case 10:
                return RadioFragmentBaseLegacy.resolveMiniPlayerService(radioFragmentBaseLegacy);
            case 11:
                return RadioFragmentBaseLegacy.resolveStationRepository(radioFragmentBaseLegacy);
            case 12:
                return RadioFragmentBaseLegacy.resolveFavoritesRepository(radioFragmentBaseLegacy);
            case 13:
                return RadioFragmentBaseLegacy.getLifecyclePlaybackService(radioFragmentBaseLegacy);
            case 14:
                return RadioFragmentBaseLegacy.resolveContentResolver(radioFragmentBaseLegacy);
            case 15:
                return RadioFragmentBaseLegacy.resolveAccentColor(radioFragmentBaseLegacy);
            case 16:
                // A caller expecting a flag from kinds 0, 16, 17 or 22 to 24 must still cast the
                // returned Object.
                return RadioFragmentBaseLegacy.isExpandedLayout(radioFragmentBaseLegacy);
            case 17:
                return RadioFragmentBaseLegacy.isLandscapeOrientation(radioFragmentBaseLegacy);
            case 18:
                return RadioFragmentBaseLegacy.resolveImageLoader(radioFragmentBaseLegacy);
            case 19:
                return RadioFragmentBaseLegacy.getMetadataPlaybackService(radioFragmentBaseLegacy);
            case 20:
                return RadioFragmentBaseLegacy.getEqualizerPlaybackService(radioFragmentBaseLegacy);
            case 21:
                return RadioFragmentBaseLegacy.resolveEventTracker(radioFragmentBaseLegacy);
            case 22:
                return RadioFragmentBaseLegacy.isFirstStart(radioFragmentBaseLegacy);
            case 23:
                return RadioFragmentBaseLegacy.isDarkTheme(radioFragmentBaseLegacy);
            case 24:
                return RadioFragmentBaseLegacy.isFullscreenMode(radioFragmentBaseLegacy);
            case 25:
                return RadioFragmentBaseLegacy.resolveLifecycleScope(radioFragmentBaseLegacy);
            case 26:
                return RadioFragmentBaseLegacy.resolveNavigator(radioFragmentBaseLegacy);
            // The default covers kind 27 and every value outside 0 to 26, negatives included, so
            // an out-of-range kind yields the insets controller instead of failing.
            default:
                return RadioFragmentBaseLegacy.resolveInsetsController(radioFragmentBaseLegacy);
        }
    }
}
