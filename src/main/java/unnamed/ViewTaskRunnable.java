package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import androidx.fragment.app.FragmentActivity;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * Shows a decoded theme background on its view (kind 1): only while the view's request tag still holds this
 * request's key, so a later load is not overwritten by an earlier one, and while the activity lives.
 */
public final class ViewTaskRunnable implements Consumer2 {
    public final FragmentActivity activity;
    public final View view;
    public final String requestKey;
    public final String image;
    public final int kind;

    public ViewTaskRunnable(FragmentActivity activity, View view, String requestKey, String image, int kind) {
        this.activity = activity;
        this.view = view;
        this.requestKey = requestKey;
        this.image = image;
        this.kind = kind;
    }

    @Override
    public void accept(Object value) {
        if (value == null || activity.isFinishing() || activity.isDestroyed()
                || !requestKey.equals(view.getTag(R.id.tag_background_request_key))) {
            return;
        }
        Bitmap bitmap = (Bitmap) value;
        if (view instanceof ImageView) {
            ((ImageView) view).setImageBitmap(bitmap);
            view.setAlpha(1f);
        } else {
            view.setBackground(new BitmapDrawable(activity.getResources(), bitmap));
        }
    }
}
