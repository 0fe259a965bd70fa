package com.caldanix.media.music.musicplayer.search.player.ui.fragments

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatAutoCompleteTextView

/** The radio search field: a completing text field that can be emptied in one call. */
class ClearableAutoCompleteTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppCompatAutoCompleteTextView(context, attrs) {

    fun clear() {
        setText("")
    }
}
