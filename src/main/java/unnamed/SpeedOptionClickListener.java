package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.privelor.jukebox.RadioPlaybackService2;

/**
 * One row of the playback speed popup (DispatchingClickListener 9 on the podcast episode screen, kind 0, and 12 on
 * the podcast player, kind 1): a click applies its speed, shows the speed the service took on the screen's speed
 * button and closes the popup.
 */
public final class SpeedOptionClickListener implements View.OnClickListener {
    public final Context context;
    public final float speed;
    public final PopupWindow popupWindow;
    public final Object fragment;
    public final int kind;

    public SpeedOptionClickListener(Context context, float speed, PopupWindow popupWindow, Object fragment, int kind) {
        this.context = context;
        this.speed = speed;
        this.popupWindow = popupWindow;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        float applied = RadioPlaybackService2.Companion.baseSetActivePodcastPlaybackSpeed(context, speed);
        if (kind == 0) {
            TextView speedButton = ((PodcastEpisodeFragment) fragment).speedButton;
            if (speedButton != null) {
                speedButton.setText(PodcastEpisodeFragment.formatSpeed(applied));
            }
        } else {
            TextView speedText = ((PodcastPlayerFragment) fragment).speedText;
            if (speedText != null) {
                speedText.setText(PodcastPlayerFragment.formatSpeed(applied));
            }
        }
        popupWindow.dismiss();
    }
}
