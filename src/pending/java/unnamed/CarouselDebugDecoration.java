/*
 * Item decoration that draws debug lines over a carousel RecyclerView. For each keyline in its
 * list it sets the stroke width from a dimension resource, sets the color through ColorMixer, and
 * draws one line whose ends come from the layout manager's b field. It draws only on parents whose
 * layout manager is a CarouselLayoutManager, since that cast is made for every keyline.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.carousel.CarouselLayoutManager;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class CarouselDebugDecoration extends RecyclerItemDecoration {
    /**
     * One Paint is reused for every line; its stroke and color are reset before drawing.
     */
    public final Paint paint = new Paint();
    /**
     * A read-only view of a new ArrayList, so the loop below iterates only what that list holds.
     */
    public final List keylines = Collections.unmodifiableList(new ArrayList());

    public CarouselDebugDecoration() {
        this.paint.setStrokeWidth(5.0F);
        this.paint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerViewState state) {
        super.onDrawOver(canvas, parent, state);
        // This resource width replaces the 5.0 stroke set in the constructor.
        float width = parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width);
        this.paint.setStrokeWidth(width);
        Iterator iterator = keylines.iterator();
        while (iterator.hasNext()) {
            CarouselKeyline keyline = (CarouselKeyline) iterator.next();
            // A null keyline throws NullPointerException here.
            keyline.getClass();
            int color = ColorMixer.blend(-65281, 0.0F, -16776961);
            this.paint.setColor(color);
            // Depending on e(), draws at x = 0 from b.o() to b.k(), or otherwise at y = 0 from
            // b.l() to b.m().
            if (((CarouselLayoutManager) parent.getLayoutManager()).e()) {
                float top = ((CarouselLayoutManager) parent.getLayoutManager()).b.o();
                float bottom = ((CarouselLayoutManager) parent.getLayoutManager()).b.k();
                canvas.drawLine(0, top, 0, bottom, paint);
            } else {
                float left = ((CarouselLayoutManager) parent.getLayoutManager()).b.l();
                float right = ((CarouselLayoutManager) parent.getLayoutManager()).b.m();
                canvas.drawLine(left, 0, right, 0, paint);
            }
        }
    }
}
