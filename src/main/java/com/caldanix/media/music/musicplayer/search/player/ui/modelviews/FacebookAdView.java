/*
 * A list row model for an ad slot. It inflates list_item_facebook_ad and looks up the banner
 * container. Taps anywhere on the row go to the model, which passes them to an AdClickListener if
 * one has been set. The view holder finds the model only through the inherited viewModel field.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

import android.view.View;
import android.view.ViewGroup;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.BaseFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewHolder;
import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewModel;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public class FacebookAdView extends BaseViewModel<FacebookAdView.ViewHolder> {

    public static final int NATIVE_AD = 1;

    private String adId;
    private AdClickListener listener;
    private int type;
    BaseFragment baseFragment;
    private int titleResId = R.string.shuffle_all;

    public FacebookAdView(BaseFragment baseFragment, String fbId){
        this.baseFragment = baseFragment;
        this.adId = fbId;
    }


    public int getLayoutResId() {
        return R.layout.list_item_facebook_ad;
    }

    public int getViewType() {
        // This must stay distinct from every other row type's number so the list keeps separate
        // view pools. Loading rows use 29 and queue pager rows use 32.
        return 36;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(createView(parent));
    }

    /**
     * With no listener set, a tap is silently ignored.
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

    public static class ViewHolder extends BaseViewHolder<FacebookAdView> {

        ViewGroup parent;
        public ViewHolder(View itemView) {
            super(itemView);

            // The cast assumes the banner_container view in the layout is a ViewGroup.
            parent = (ViewGroup) itemView.findViewById(R.id.banner_container);

            // The listener is set once per holder and reads viewModel at tap time, so it follows
            // whichever model is bound now.
            itemView.setOnClickListener(view -> viewModel.onItemClick());
        }

        public String toString() {
            return "ShuffleView.ViewHolder";
        }
    }
}
