package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/** The "Playlist" part of the playlist breadcrumb: drawn in color, it leads back to the playlist list. */
public final class PlaylistHeaderClickSpan extends ClickableSpan {
    public final RadioPlaylistFragment fragment;
    public final int color;

    public PlaylistHeaderClickSpan(RadioPlaylistFragment fragment, int color) {
        this.fragment = fragment;
        this.color = color;
    }

    @Override
    public void onClick(View widget) {
        fragment.navigateUp();
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(color);
    }
}
