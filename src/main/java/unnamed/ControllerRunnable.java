/*
 * Wraps one of six RadioChildTabsFragmentController calls as a Runnable, picked by an integer
 * fixed at construction, so the call can be handed off and run later. Each run makes exactly one
 * controller call and nothing else.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioChildTabsFragmentController;

    public final class ControllerRunnable implements Runnable {
        public final int action;
        public final RadioChildTabsFragmentController controller;


        public ControllerRunnable(RadioChildTabsFragmentController radioChildTabsFragmentController, int i) {
            this.action = i;
            this.controller = radioChildTabsFragmentController;
        }

        @Override
        public final void run() {
            int i = this.action;
            RadioChildTabsFragmentController radioChildTabsFragmentController = this.controller;
            // Codes 0 to 4 map in order to the playback, theme, bottom inset, current station and
            // library-availability calls. Any other value, including negatives and 5 or more,
            // falls to the default and boosts the pager touch slop. Example: action 3 runs
            // notifyCurrentStationChanged.
            switch (i) {
                case 0:
                    radioChildTabsFragmentController.notifyPlaybackChanged();
                    return;
                case 1:
                    radioChildTabsFragmentController.notifyThemeChanged();
                    return;
                case 2:
                    radioChildTabsFragmentController.notifyBottomInsetChanged();
                    return;
                case 3:
                    radioChildTabsFragmentController.notifyCurrentStationChanged();
                    return;
                case 4:
                    radioChildTabsFragmentController.refreshLibraryTabAvailabilityFromStorage();
                    return;
                default:
                    radioChildTabsFragmentController.boostPagerTouchSlop();
                    return;
            }
        }
    }
