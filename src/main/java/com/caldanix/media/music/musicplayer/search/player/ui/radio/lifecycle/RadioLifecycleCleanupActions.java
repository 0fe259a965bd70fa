/*
 * Groups the host, UI and service cleanup action sets behind one object, so teardown code can take
 * a single argument and reach each set through its getter. None of the sets may be null, and each
 * reference stays fixed after construction.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.lifecycle;

public final class RadioLifecycleCleanupActions {
    private final RadioLifecycleHostCleanupActions host;
    private final RadioLifecycleUiCleanupActions ui;
    private final RadioLifecycleServiceCleanupActions services;

    public RadioLifecycleCleanupActions(
            RadioLifecycleHostCleanupActions host,
            RadioLifecycleUiCleanupActions ui,
            RadioLifecycleServiceCleanupActions services
    ) {
        // The constructor throws before any field is assigned, so a partly built holder is never
        // returned.
        if (host == null) throw new NullPointerException("host");
        if (ui == null) throw new NullPointerException("ui");
        if (services == null) throw new NullPointerException("services");
        this.host = host;
        this.ui = ui;
        this.services = services;
    }

    public RadioLifecycleHostCleanupActions getHost() { return host; }

    public RadioLifecycleServiceCleanupActions getServices() { return services; }

    public RadioLifecycleUiCleanupActions getUi() { return ui; }
}
