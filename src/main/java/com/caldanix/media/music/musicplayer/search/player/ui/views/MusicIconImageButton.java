package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class MusicIconImageButton extends AppCompatImageButton {

    public MusicIconImageButton(Context context) {
        this(context, null);
    }

    public MusicIconImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public MusicIconImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Focusable and long-clickable regardless of what the style says.
        setFocusable(true);
        setLongClickable(true);

        // A mutated drawable is not shared with other Drawable instances.
        Drawable drawable = getDrawable();
        // The layout or style may leave the image unset, in which case there is nothing to mutate.
        if (drawable != null) {
            setImageDrawable(drawable.mutate());
        }
    }

}
