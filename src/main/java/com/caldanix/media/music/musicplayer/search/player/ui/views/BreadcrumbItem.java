/*
 * A text view for one breadcrumb that also carries the path string it stands for, so a click
 * handler can read the path back from the view.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class BreadcrumbItem extends AppCompatTextView {

    /**
     * Null until setItemPath is called; the constructors never set it.
     */
    private String mItemPath;

    public BreadcrumbItem(Context context) {
        super(context);
    }
    public String getItemPath() {
        return mItemPath;
    }
    public void setItemPath(String mItemPath) {
        this.mItemPath = mItemPath;
    }
    public BreadcrumbItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
    public BreadcrumbItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
