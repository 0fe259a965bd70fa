/*
 * Groups the host, service, mini navigation and dialog contexts in final fields. The controller's
 * constructor reads all four once and caches them, so replacing a part later needs a new state
 * context and a new controller.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.queue;

import org.jetbrains.annotations.NotNull;

public final class RadioQueueNavigationStateContext {
    private final RadioQueueNavigationHostContext host;
    private final RadioQueueNavigationServiceContext service;
    private final RadioQueueMiniNavigationStateContext mini;
    private final RadioQueueDialogStateContext dialog;

    public RadioQueueNavigationStateContext(
            @NotNull RadioQueueNavigationHostContext host,
            @NotNull RadioQueueNavigationServiceContext service,
            @NotNull RadioQueueMiniNavigationStateContext mini,
            @NotNull RadioQueueDialogStateContext dialog
    ) {
        this.host = host;
        this.service = service;
        this.mini = mini;
        this.dialog = dialog;
    }

    @NotNull
    public final RadioQueueNavigationHostContext getHost() {
        return this.host;
    }

    @NotNull
    public final RadioQueueNavigationServiceContext getService() {
        return this.service;
    }

    @NotNull
    public final RadioQueueMiniNavigationStateContext getMini() {
        return this.mini;
    }

    @NotNull
    public final RadioQueueDialogStateContext getDialog() {
        return this.dialog;
    }
}
