/*
 * Image button that is focusable and long-clickable. Its constructors fall back to the platform
 * image button style, and the constructor replaces any image set from attributes with a mutated
 * drawable.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

public class PlaylistImageButton extends AppCompatImageButton {

    public PlaylistImageButton(Context context) {
        this(context, null);
    }

    public PlaylistImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.imageButtonStyle);
    }

    public PlaylistImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setFocusable(true);
        setLongClickable(true);
        Drawable imageDrawable = getDrawable();
        if (imageDrawable != null) {
            // mutate stops this drawable from sharing state with others loaded from the same
            // resource, so tint or alpha changes stay on this button.
            setImageDrawable(imageDrawable.mutate());
        }
    }
}
