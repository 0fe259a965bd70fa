/*
 * Static holder for an in-memory cached root section and the preference file and key names. It
 * also holds a coroutine scope that runs persistence work on the IO dispatcher.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import unnamed.CodeUtils;
import unnamed.FontLoader;
import unnamed.LazyUtils;

public final class HomeRootPersistenceHelperKt {
    /**
     * volatile so a write made on one thread is seen by reads on another.
     */
    static volatile int cachedLastRootSection;
    static final CoroutineScope persistenceScope;
    private static final String KEY_LAST_ROOT_SECTION = "last_root_section";
    private static final String PREF_HOME_ROOT = "home_root_state";

    static {
        // Background scope used for persisting the last selected root section
        persistenceScope = LazyUtils.createScope(FontLoader.combineContexts(CodeUtils.createEmptyBuilder(), Dispatchers.getIO()));
    }
}
