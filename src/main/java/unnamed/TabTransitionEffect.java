/*
 * updateIndicator is called with a progress fraction between two tab titles and only rewrites the
 * indicator's left and right edges, keeping its current top and bottom. Edge positions come from
 * tabIndicatorRect for each title and are truncated to ints.
 */
package unnamed;

import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.google.android.material.tabs.TabLayout;

/**
 * Moves the tab indicator between two tabs: {@link #type} 0 slides it, any other value fades it.
 */
public final class TabTransitionEffect extends StationRanker {
    public final int type;

    public TabTransitionEffect(int type) {
        super(8);
        this.type = type;
    }

    @Override
    public final void updateIndicator(
            TabLayout tabLayout, View startTitle, View endTitle, float fraction, Drawable indicator) {
        switch (type) {
            case 0: {
                RectF start = StationRanker.tabIndicatorRect(tabLayout, startTitle);
                RectF end = StationRanker.tabIndicatorRect(tabLayout, endTitle);
                float leftFraction;
                float rightFraction;
                // The edge on the side of travel uses sine and leads while the trailing edge uses
                // one minus cosine and lags, so the indicator stretches then shrinks; at fraction
                // 0.5 the leading edge is about 71% of the way and the trailing one about 29%.
                if (start.left < end.left) {
                    // Moving right, left accelerates, right decelerates.
                    leftFraction = (float) (1 - Math.cos(fraction * Math.PI / 2));
                    rightFraction = (float) Math.sin(fraction * Math.PI / 2);
                } else {
                    // Moving left, left decelerates, right accelerates.
                    leftFraction = (float) Math.sin(fraction * Math.PI / 2);
                    rightFraction = (float) (1 - Math.cos(fraction * Math.PI / 2));
                }

                indicator.setBounds(
                        InterpolationUtils.lerpInt((int) start.left, leftFraction, (int) end.left),
                        indicator.getBounds().top,
                        InterpolationUtils.lerpInt((int) start.right, rightFraction, (int) end.right),
                        indicator.getBounds().bottom);
                break;
            }
            default: {
                // Below fraction 0.5 the indicator sits under the start title with alpha from the
                // 1-to-0 range; from 0.5 on it sits under the end title with the 0-to-1 range, so
                // the jump happens where both ranges meet at 0.
                RectF rect = StationRanker.tabIndicatorRect(tabLayout, fraction < 0.5f ? startTitle : endTitle);
                float alphaFraction = fraction < 0.5f
                        ? InterpolationUtils.clampedLerp(1, 0, 0, 0.5f, fraction)
                        : InterpolationUtils.clampedLerp(0, 1, 0.5f, 1, fraction);
                indicator.setBounds(
                        (int) rect.left,
                        indicator.getBounds().top,
                        (int) rect.right,
                        indicator.getBounds().bottom);
                // The alpha fraction is scaled to 0 to 255 and truncated, so 0.5 gives 127.
                indicator.setAlpha((int) (alphaFraction * 255));
                break;
            }
        }
    }
}
