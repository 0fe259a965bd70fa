/*
 * LinearLayout subclass that adds no behavior of its own. Its four constructors pass straight
 * through to the matching LinearLayout constructors, so it can be created in code or inflated from
 * XML with or without a default style attribute or style resource.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.fragments;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public final class ForegroundLayout extends LinearLayout {

    public ForegroundLayout(Context context) {
        super(context);
    }

    public ForegroundLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ForegroundLayout(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ForegroundLayout(Context context,
                                       AttributeSet attrs,
                                       int defStyleAttr,
                                       int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

}
