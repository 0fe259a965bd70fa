/*
 * Image view measured with its height spec passed for both dimensions, so its width follows the
 * height constraint.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareHeightImageView extends AppCompatImageView {

    public SquareHeightImageView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int i, int i1) {

        super.onMeasure(i1, i1);
    }
}
