/*
 * Lets the RecyclerView take child focus as usual. It swallows an IllegalArgumentException from
 * that call when RecyclerViewFocusFailurePolicy classes it as a detached-descendant failure, and
 * records a warning with AppLog.w instead.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

public class FocusSafeRecyclerView extends RecyclerView {

    public static final String TAG = "FocusSafeRecyclerView";

    public FocusSafeRecyclerView(Context context) {
        this(context, null);
    }

    public FocusSafeRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FocusSafeRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        try {
            super.requestChildFocus(child, focused);
        } catch (IllegalArgumentException exception) {
            // Any other IllegalArgumentException is rethrown unchanged, so only the one recognised
            // case is swallowed.
            if (!RecyclerViewFocusFailurePolicy.INSTANCE.isDetachedDescendantFailure(exception)) {
                throw exception;
            }
            AppLog.w(TAG, "Ignored stale descendant focus request during RecyclerView update");
        }
    }
}
