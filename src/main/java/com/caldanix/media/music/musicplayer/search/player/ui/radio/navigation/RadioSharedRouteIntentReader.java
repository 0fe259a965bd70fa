package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

import android.app.Activity;
import android.content.Intent;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;

import unnamed.SharedStationData;

/**
 * Reads the shared station that MainActivity left in its intent for the radio screen, and removes
 * it once taken so it opens only once.
 */
public final class RadioSharedRouteIntentReader {
    private RadioSharedRouteIntentReader() {
    }

    /** The shared station of the activity's intent, or null; the payload is removed either way. */
    public static SharedStationData consumeTarget(Activity activity) {
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent == null) {
            return null;
        }
        String payload = intent.getStringExtra(MainActivity.EXTRA_PENDING_SHARED_RADIO_PAYLOAD);
        intent.removeExtra(MainActivity.EXTRA_PENDING_SHARED_RADIO_PAYLOAD);
        return SharedStationData.fromPayload(payload);
    }

    public static void clearTarget(Activity activity) {
        Intent intent = activity != null ? activity.getIntent() : null;
        if (intent != null) {
            intent.removeExtra(MainActivity.EXTRA_PENDING_SHARED_RADIO_PAYLOAD);
        }
    }
}
