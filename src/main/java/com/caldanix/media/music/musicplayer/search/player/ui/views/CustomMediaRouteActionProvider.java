package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.app.Activity;
import android.content.Context;

import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.mediarouter.media.MediaRouteSelector;

/**
 * The Cast menu item's action provider: its button is a CustomMediaRouteButton that knows the
 * activity whose route dialogs it restyles.
 */
public class CustomMediaRouteActionProvider extends MediaRouteActionProvider {
    private Activity activity;

    public CustomMediaRouteActionProvider(Context context) {
        super(context);
    }

    /** The activity the button's dialogs belong to, handed on to a button already made. */
    public void setActivity(Activity activity) {
        this.activity = activity;
        MediaRouteButton button = getMediaRouteButton();
        if (button instanceof CustomMediaRouteButton) {
            ((CustomMediaRouteButton) button).setActivity(activity);
        }
    }

    @Override
    public CustomMediaRouteButton onCreateMediaRouteButton() {
        CustomMediaRouteButton button = new CustomMediaRouteButton(getContext());
        button.setActivity(this.activity);
        return button;
    }

    /** The routes the button offers: the Cast context's merged selector. */
    public void setCastRouteSelector(MediaRouteSelector selector) {
        setRouteSelector(selector);
    }
}
