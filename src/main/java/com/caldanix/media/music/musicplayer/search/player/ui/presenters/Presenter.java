/*
 * Holds a single view reference that subclasses read through getView; it is null while unbound.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.presenters;

public class Presenter<V> {
    private V view;

    public void bindView(V view) {
        if(this.view == view) return;

        if (this.view != null) {
            this.view = null;
        }

        this.view = view;
    }

    /**
     * Clears the view whatever argument is passed.
     */
    public void unbindView(V view) {
        this.view = null;
    }

    public final V getView() {
        return this.view;
    }

    public final void setView(V view) {
        this.view = view;
    }
}
