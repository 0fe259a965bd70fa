/*
 * Image view measured with its width spec passed for both dimensions, so its height follows the
 * width constraint.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public final class SquareImageView extends AppCompatImageView {

    public SquareImageView(Context context, AttributeSet attributeSet) {

        super(context, attributeSet);
    }

    @Override
    public void onMeasure(int i, int i1) {

        super.onMeasure(i, i);
    }
}
