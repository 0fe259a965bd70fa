/*
 * Bundles host, pager, provider and dialog inputs so navigation handling receives them as one
 * object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.navigation;

public final class RadioNavigationControllerContext {
    private final RadioNavigationDialogActions dialogActions;
    private final RadioNavigationHostContext host;
    private final RadioNavigationPagerContext pager;
    private final RadioNavigationProviders providers;

    public RadioNavigationControllerContext(RadioNavigationHostContext host, RadioNavigationPagerContext pager, RadioNavigationProviders providers, RadioNavigationDialogActions dialogActions) {
        this.host = host;
        this.pager = pager;
        this.providers = providers;
        this.dialogActions = dialogActions;
    }

    public final RadioNavigationDialogActions getDialogActions() {
        return this.dialogActions;
    }

    public final RadioNavigationHostContext getHost() {
        return this.host;
    }

    public final RadioNavigationPagerContext getPager() {
        return this.pager;
    }

    public final RadioNavigationProviders getProviders() {
        return this.providers;
    }
}
