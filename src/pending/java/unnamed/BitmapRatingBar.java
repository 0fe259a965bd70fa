/*
 * RatingBar whose measured width follows a tile bitmap held by DeferredImageHelper, which loads
 * the styled drawables at construction. After the normal measure, if a tile exists, the width
 * becomes the tile width times the star count, resolved against the parent's width spec, while the
 * height is kept.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RatingBar;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class BitmapRatingBar extends RatingBar {
    public final DeferredImageHelper helper;

    public BitmapRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, R.attr.ratingBarStyle);
        ThemeColorUtils.checkAttrs(this, this.getContext());
        this.helper = new DeferredImageHelper(this);
        this.helper.loadStyledDrawables(attrs, R.attr.ratingBarStyle);
    }

    @Override
    public final synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        Bitmap tile = (Bitmap) this.helper.sampleTile;
        if (tile != null) {
            int width = tile.getWidth();
            int desiredWidth = width * this.getNumStars();
            // For example, a 24-pixel tile and 5 stars request 120; an AT_MOST spec of 100 caps it
            // and sets the too-small state bit.
            int resolvedWidth = View.resolveSizeAndState(desiredWidth, widthMeasureSpec, 0);
            int height = this.getMeasuredHeight();
            this.setMeasuredDimension(resolvedWidth, height);
        }
    }
}
