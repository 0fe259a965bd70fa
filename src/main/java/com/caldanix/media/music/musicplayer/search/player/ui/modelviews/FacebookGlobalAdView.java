/*
 * Holds an ad id, the owning fragment and an optional click listener, outside any list model
 * hierarchy. Clicks go to onItemClick, which passes them to the listener only when one has been
 * set.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public class FacebookGlobalAdView {

    private String adId;
    private AdClickListener listener;
    private int type;
    BaseFragment baseFragment;
    private int titleResId = R.string.shuffle_all;

    public FacebookGlobalAdView(BaseFragment baseFragment, ViewGroup parent1, ViewGroup parent2, String fbId){
        this.baseFragment = baseFragment;
        this.adId = fbId;
    }

    /**
     * Does nothing while no listener has been set.
     */
    public void onItemClick() {
        if (listener != null)
            listener.onAdItemClick();
    }

    public interface AdClickListener{
        void onAdItemClick();
    }

    public void setClickListener(AdClickListener listener){
        this.listener = listener;
    }

    public void setTitleResId(int titleResId) {
        this.titleResId = titleResId;
    }

}
