/*
 * Shows a star that is on or off according to isFavorite. onFinishInflate looks up the image and
 * both star drawables, then applies the current value; setIsFavorite and toggle keep the image and
 * the flag in step.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class FavoriteActionBarView extends FrameLayout {

    public ImageView imageView;

    private Drawable normalDrawable;

    private Drawable selectedDrawable;

    /**
     * Writing this field directly changes no image; setIsFavorite updates both.
     */
    public boolean isFavorite;

    public FavoriteActionBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        this.imageView = (ImageView)this.findViewById(R.id.imageView);
        this.normalDrawable = this.getContext().getDrawable(R.drawable.ic_star_off);
        this.selectedDrawable = this.getContext().getDrawable(R.drawable.ic_star_on);
        this.setIsFavorite(this.isFavorite);
    }

    public final void setIsFavorite(boolean value) {
        this.isFavorite = value;
        // Before inflation finishes the value is only stored, and onFinishInflate applies it.
        if(this.imageView != null) {
            this.imageView.setImageDrawable(this.isFavorite ? this.selectedDrawable : this.normalDrawable);
        }
    }

    public final void toggle() {
        this.setIsFavorite(!this.isFavorite);
    }
}
