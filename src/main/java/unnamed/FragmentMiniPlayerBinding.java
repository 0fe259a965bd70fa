/*
 * Keeps the views of one inflated mini player layout in final fields fixed by the constructor. The
 * first seventeen fields take the constructor parameters one to one. The eleven after them take no
 * parameters of their own but point at some of the same view objects under a second name. A change
 * made through either name therefore shows on the same view.
 */
package unnamed;

import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.RepeatingImageButton;
import com.caldanix.media.music.musicplayer.search.player.ui.views.SquareHeightImageView;

/**
 * The views of fragment_mini_player. MiniPlayerAndroidRenderer reads several of them under its
 * own names (surface, title and subtitle text, the control buttons), so those are kept too.
 */
public final class FragmentMiniPlayerBinding {
    public final LinearLayout root;
    public final TextView adLoadError;
    public final LinearLayout adViewParent;
    public final SquareHeightImageView miniArtwork;
    public final RepeatingImageButton miniNext;
    public final PlayPauseView playPause;
    public final ProgressBar miniPlayLoading;
    public final RepeatingImageButton miniPrev;
    public final ImageView secondaryIcon;
    public final ImageButton secondaryPlay;
    public final LinearLayout secondaryStrip;
    public final TextView secondaryText;
    public final TextView miniSubtitle;
    public final LinearLayout parentAdFacebook;
    public final ConstraintLayout parentView;
    public final TextView sleepTimerLabel;
    public final TextView trackName;

    /**
     * Each alias below is assigned from a parameter already stored above, for example surface from
     * parentView and titleText from trackName. Six fields have no second name: root, adLoadError,
     * miniArtwork, secondaryIcon, secondaryStrip and parentAdFacebook.
     */
    public final ConstraintLayout surface;
    public final LinearLayout adContainer;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView sleepTimerText;
    public final TextView secondaryTitleText;
    /**
     * Declared ImageButton to match its source, secondaryPlay; the strip's ImageView,
     * secondaryIcon, has no alias.
     */
    public final ImageButton leadingIcon;
    public final RepeatingImageButton previousButton;
    public final RepeatingImageButton nextButton;
    /**
     * The same PlayPauseView object as playPause, so setting its state through either field
     * affects one view.
     */
    public final PlayPauseView playPauseView;
    public final ProgressBar loadingIndicator;

    /**
     * No argument is checked, so a null view is stored as is, and where it is aliased both of its
     * fields are null.
     */
    public FragmentMiniPlayerBinding(LinearLayout root, TextView adLoadError, LinearLayout adViewParent,
            SquareHeightImageView miniArtwork, RepeatingImageButton miniNext, PlayPauseView playPause,
            ProgressBar miniPlayLoading, RepeatingImageButton miniPrev, ImageView secondaryIcon, ImageButton secondaryPlay,
            LinearLayout secondaryStrip, TextView secondaryText, TextView miniSubtitle, LinearLayout parentAdFacebook,
            ConstraintLayout parentView, TextView sleepTimerLabel, TextView trackName) {
        this.root = root;
        this.adLoadError = adLoadError;
        this.adViewParent = adViewParent;
        this.miniArtwork = miniArtwork;
        this.miniNext = miniNext;
        this.playPause = playPause;
        this.miniPlayLoading = miniPlayLoading;
        this.miniPrev = miniPrev;
        this.secondaryIcon = secondaryIcon;
        this.secondaryPlay = secondaryPlay;
        this.secondaryStrip = secondaryStrip;
        this.secondaryText = secondaryText;
        this.miniSubtitle = miniSubtitle;
        this.parentAdFacebook = parentAdFacebook;
        this.parentView = parentView;
        this.sleepTimerLabel = sleepTimerLabel;
        this.trackName = trackName;
        this.surface = parentView;
        this.adContainer = adViewParent;
        this.titleText = trackName;
        this.subtitleText = miniSubtitle;
        this.sleepTimerText = sleepTimerLabel;
        this.secondaryTitleText = secondaryText;
        // The secondary strip's play button, which takes the control icon colour.
        this.leadingIcon = secondaryPlay;
        this.previousButton = miniPrev;
        this.nextButton = miniNext;
        this.playPauseView = playPause;
        // Every field is final, so no alias can be re-pointed later and the two names for a view
        // cannot drift apart.
        this.loadingIndicator = miniPlayLoading;
    }
}
