/*
 * Application that sets up shared services on start and forwards low-memory and termination
 * callbacks to MusicPlayerApplication's instance, skipping them when none exists. onCreate
 * initializes MusicPlayerApplication first, then gives BackgroundServices the application context
 * before queuing a StartupTask on its executor, and registers a process-lifecycle
 * VisibilityObserver. VisibilityTracker records visibility under string keys, fed by that observer
 * and by onTrimMemory.
 */
package com.caldanix.media.music.musicplayer.search.player;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import android.app.Application;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.AppServiceLocator;
import unnamed.BackgroundServices;
import unnamed.StartupKeys;
import unnamed.StartupTask;
import unnamed.VisibilityObserver;
import unnamed.VisibilityTracker;

// com.caldanix.media.music.musicplayer.search.player.MusicPlayerEntryApplication:
public class MusicPlayerEntryApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MusicPlayerApplication.initialize(this);
        // Reading the static field makes sure the class is initialized first.
        ConcurrentHashMap cache = BackgroundServices.cache;
        BackgroundServices.appContext = getApplicationContext();
        BackgroundServices.executor.execute(new StartupTask(2));
        AtomicBoolean atomicBoolean = VisibilityTracker.registered;
        // compareAndSet makes registration happen once per process; the initial visibility is true
        // when the process is already STARTED or RESUMED.
        if (atomicBoolean.compareAndSet(false, true)) {
            Lifecycle processRef = ProcessLifecycleOwner.get().getLifecycle();
            processRef.addObserver(new VisibilityObserver());
            VisibilityTracker.setVisible("process_initial", processRef.getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0);
        }
        // Reading this static field, like cache above, triggers its class's initialization; the
        // locator instance is created but not kept here.
        Set keys = StartupKeys.keys;
        AppServiceLocator.getInstance(this);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
        if (instance != null) {
            instance.onLowMemory();
        }
    }

    @Override
    public void onTerminate() {
        com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
        if (instance != null) {
            instance.onTerminate();
        }
        super.onTerminate();
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // 20 is TRIM_MEMORY_UI_HIDDEN; that level and the background levels above it mark the UI
        // hidden, while the lower running-pressure levels only read the field.
        if (level >= 20) {
            VisibilityTracker.setVisible("trim_memory_ui_hidden", false);
        } else {
            AtomicBoolean atomicBoolean = VisibilityTracker.registered;
        }
    }
}
