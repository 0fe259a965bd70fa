/*
 * Writes debug log lines about the toolbar's tint. logTintState writes one summary line with the
 * target color, the overflow icon and every menu item. It then walks the toolbar's child views and
 * writes one line per view, including text color, drawables and image tint. The helpers turn
 * drawables into short strings that carry an identity hash, so lines from different stages can be
 * matched to the same drawable object.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar;

import android.graphics.drawable.Drawable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.IOException;

import unnamed.AppUtils2;
import unnamed.ListFactory;
import unnamed.Logger2;
import unnamed.RadioDatabaseAction;

public final class RadioToolbarDebugLogger {
    public static final RadioToolbarDebugLogger INSTANCE = new RadioToolbarDebugLogger();

    private RadioToolbarDebugLogger() {
    }

    /**
     * A null toolbar logs nothing, but tag and stage must still be non-null. The target is printed
     * as unsigned hex, so 0xFF000000 prints as "ff000000". Menu items are joined with "; ", each
     * as id:title:icon:actionView=ClassName, where the class name is "null" when there is no
     * action view.
     */
    public static final void logTintState(String tag, Toolbar toolbar, Menu menu, String stage, int i) throws IOException {
        tag.getClass();
        stage.getClass();
        if (toolbar == null) {
            return;
        }
        StringBuilder sb = AppUtils2.newBuilderThree("TOOLBAR_TINT stage=", stage, " target=");
        sb.append(Integer.toHexString(i));
        sb.append(" overflow=");
        sb.append(INSTANCE.describeDrawable(toolbar.getOverflowIcon()));
        if (menu != null) {
            sb.append(" menu=[");
            int size = menu.size();
            for (int i2 = 0; i2 < size; i2++) {
                MenuItem item = menu.getItem(i2);
                if (i2 > 0) {
                    sb.append("; ");
                }
                sb.append(item.getItemId());
                sb.append(":");
                sb.append(item.getTitle());
                sb.append(":");
                sb.append(INSTANCE.describeDrawable(item.getIcon()));
                sb.append(":actionView=");
                View actionView = item.getActionView();
                sb.append(actionView != null ? actionView.getClass().getSimpleName() : "null");
            }
            sb.append("]");
        }
        AppLog.d(tag, sb.toString());
        // The walk starts at depth 0 with the toolbar itself.
        INSTANCE.logToolbarChildTree(tag, toolbar, stage, 0);
    }

    /**
     * Depths 0 through 3 are logged, which is four levels, and deeper children are skipped. A view
     * that is both a TextView and an ImageView would get both sets of fields. Null children end
     * their branch.
     */
    private final void logToolbarChildTree(String tag, View view, String stage, int i) throws IOException {
        if (view != null && i <= 3) {
            StringBuilder sbNewBuilderWithInt = AppUtils2.newBuilderWithInt(i, "TOOLBAR_CHILD stage=", stage, " depth=", " class=");
            sbNewBuilderWithInt.append(view.getClass().getSimpleName());
            sbNewBuilderWithInt.append(" id=");
            sbNewBuilderWithInt.append(view.getId());
            sbNewBuilderWithInt.append(" desc=");
            sbNewBuilderWithInt.append(view.getContentDescription());
            if (view instanceof TextView) {
                sbNewBuilderWithInt.append(" text=");
                TextView textView = (TextView) view;
                sbNewBuilderWithInt.append(textView.getText());
                sbNewBuilderWithInt.append(" textColor=");
                sbNewBuilderWithInt.append(Integer.toHexString(textView.getCurrentTextColor()));
                sbNewBuilderWithInt.append(" compound=");
                sbNewBuilderWithInt.append(describeDrawables(textView.getCompoundDrawablesRelative()));
            }
            if (view instanceof ImageView) {
                sbNewBuilderWithInt.append(" drawable=");
                ImageView imageView = (ImageView) view;
                sbNewBuilderWithInt.append(describeDrawable(imageView.getDrawable()));
                sbNewBuilderWithInt.append(" tint=");
                sbNewBuilderWithInt.append(imageView.getImageTintList());
            }
            AppLog.d(tag, sbNewBuilderWithInt.toString());
            if (view instanceof ViewGroup) {
                ViewGroup viewGroup = (ViewGroup) view;
                int childCount = viewGroup.getChildCount();
                for (int i2 = 0; i2 < childCount; i2++) {
                    logToolbarChildTree(tag, viewGroup.getChildAt(i2), stage, i + 1);
                }
            }
        }
    }

    /**
     * The format is SimpleName@identityHashHex#stateful=bool, followed by the alpha under the
     * "#alpha=" label, added by Logger2.appendAndBuild. A null drawable gives the string "null".
     */
    private final String describeDrawable(Drawable drawable) {
        if (drawable == null) {
            return "null";
        }
        String simpleName = drawable.getClass().getSimpleName();
        String hexString = Integer.toHexString(System.identityHashCode(drawable));
        boolean zIsStateful = drawable.isStateful();
        StringBuilder sb = new StringBuilder();
        sb.append(simpleName);
        sb.append("@");
        sb.append(hexString);
        sb.append("#stateful=");
        sb.append(zIsStateful);
        return Logger2.appendAndBuild(drawable.getAlpha(), "#alpha=", sb);
    }

    /**
     * Public access to describeDrawable, with the result returned as a CharSequence.
     */
    public static CharSequence describeDrawableAsText(Drawable drawable) {
        return INSTANCE.describeDrawable(drawable);
    }

    /**
     * A null array gives "null". Otherwise each entry is joined by ListFactory.joinToString with
     * the given arguments.
     */
    private final String describeDrawables(Drawable[] drawables) throws IOException {
        if (drawables == null) {
            return "null";
        }
        return ListFactory.joinToString(drawables, null, new RadioDatabaseAction(21), 25);
    }
}
