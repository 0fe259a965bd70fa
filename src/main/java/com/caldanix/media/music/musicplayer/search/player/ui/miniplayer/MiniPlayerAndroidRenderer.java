/*
 * Draws a MiniPlayerUiState onto the views of a FragmentMiniPlayerBinding and keeps the last drawn
 * state, so artwork work runs only when it matters. render takes one of two paths. When hidden, it
 * blanks the text and puts the play/pause control back to its resting look. When visible, it fills
 * the text, the primary and queue controls, and the sleep timer. The artwork effect runs only when
 * the player was not visible before, the source changed, or the artwork key differs from the last
 * render. renderTheme recolours the same views and re-applies the sleep timer from the stored
 * state.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.miniplayer;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.AppUtils;
import unnamed.Delays;
import unnamed.FragmentMiniPlayerBinding;
import unnamed.PlaybackUtils;
import unnamed.StringUtils;

public final class MiniPlayerAndroidRenderer {

    /**
     * Last state passed to render. It starts as EMPTY. render reads it to detect transitions and
     * renderTheme reads its sleep timer label. reset puts it back to EMPTY.
     */
    private MiniPlayerUiState renderedState;
    private final MiniPlayerArtworkEffect artworkEffect;
    private final FragmentMiniPlayerBinding binding;

    public MiniPlayerAndroidRenderer(FragmentMiniPlayerBinding fragmentMiniPlayerBinding, MiniPlayerArtworkEffect artworkEffect) {
        this.binding = fragmentMiniPlayerBinding;
        this.artworkEffect = artworkEffect;
        this.renderedState = MiniPlayerUiState.EMPTY;
    }

    /**
     * Disabled controls stay in place but drop to 45% opacity, so skip buttons never change the
     * layout.
     */
    private void renderEnabled(View view, boolean enabled) {
        view.setEnabled(enabled);
        view.setAlpha(enabled ? 1.0f : 0.45f);
    }

    /**
     * Clears text and content descriptions so no old track details stay attached to the hidden
     * views. The play/pause control is restored to visible, enabled and opaque because
     * renderPrimaryControl leaves it at alpha 0 while loading. Artwork is cleared only on the
     * visible-to-hidden transition, so repeated hidden renders do not call the effect again.
     */
    private void renderHidden(boolean wasVisible) {
        this.binding.root.setContentDescription(null);
        this.binding.titleText.setText("");
        this.binding.subtitleText.setText("");
        renderSleepTimer("");
        this.binding.secondaryStrip.setVisibility(View.GONE);
        this.binding.secondaryStrip.setContentDescription(null);
        this.binding.secondaryIcon.setVisibility(View.GONE);
        this.binding.loadingIndicator.setVisibility(View.GONE);
        this.binding.playPauseView.setVisibility(View.VISIBLE);
        this.binding.playPauseView.setEnabled(true);
        this.binding.playPauseView.setAlpha(1.0f);
        if (wasVisible) {
            this.artworkEffect.render(MiniPlayerUiState.EMPTY);
        }
    }

    /**
     * While loading, the spinner shows and the play/pause control becomes invisible but keeps its
     * space, disabled and at alpha 0. Its content description is left as it was.
     */
    private void renderPrimaryControl(MiniPlayerUiState state) {
        this.binding.loadingIndicator.setVisibility(toVisibility(state.isLoading()));
        PlayPauseView playPauseView = this.binding.playPauseView;
        playPauseView.setVisibility(MiniPlayerAndroidRendererKt.miniPlayerPrimaryControlVisibility(state.isLoading()));
        playPauseView.setEnabled(!state.isLoading());
        playPauseView.setAlpha(state.isLoading() ? 0.0f : 1.0f);
        // PlayPauseView keeps its own toggle state, so it is flipped only when isPlay() equals
        // isPlaying(). For example, if the state is playing and isPlay() is true, one toggle
        // leaves isPlay() false, and a second identical render does nothing.
        if (!state.isLoading()) {
            if (state.isPlaying() && playPauseView.isPlay()) {
                playPauseView.toggle();
            }
            if (!state.isPlaying() && !playPauseView.isPlay()) {
                playPauseView.toggle();
            }
            // The description names the action a tap would take: pause while playing, play
            // otherwise.
            playPauseView.setContentDescription(playPauseView.getContext().getString(state.isPlaying() ? R.string.btn_pause : R.string.btn_play));
        }
    }

    private void renderQueueControls(MiniPlayerUiState state) {
        renderEnabled(this.binding.previousButton, state.getCanSkipPrevious());
        renderEnabled(this.binding.nextButton, state.getCanSkipNext());
    }

    /**
     * An empty or null label hides the view and drops its icon. Otherwise the icon is tinted with
     * the view's current text colour at this moment, which is why renderTheme calls this again
     * after changing that colour.
     */
    private void renderSleepTimer(String label) {
        TextView textView = this.binding.sleepTimerText;
        if (StringUtils.isEmpty(label)) {
            textView.setText("");
            textView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null);
            textView.setVisibility(View.GONE);
            return;
        }
        textView.setText(label);
        Drawable drawable = Delays.getDrawable(R.drawable.ic_sleep_24dp, textView.getContext());
        textView.setCompoundDrawablesRelativeWithIntrinsicBounds(drawable != null ? tinted(drawable, textView.getCurrentTextColor()) : null, null, null, null);
        // Converts 4dp to pixels and truncates, e.g. density 2.625 gives 10.5, which becomes 10
        // px.
        textView.setCompoundDrawablePadding((int) (4 * textView.getResources().getDisplayMetrics().density));
        textView.setVisibility(View.VISIBLE);
    }

    /**
     * mutate gives this drawable its own state, so the tint does not spread to other drawables
     * loaded from the same resource.
     */
    private Drawable tinted(Drawable drawable, int color) {
        Drawable mutate = drawable.mutate();
        mutate.setTint(color);
        return mutate;
    }

    /**
     * 0 and 8 are View.VISIBLE and View.GONE, so a hidden view also gives up its layout space.
     */
    private int toVisibility(boolean visible) {
        return visible ? 0 : 8;
    }

    public final void render(MiniPlayerUiState miniPlayerUiState) {
        // Previous visibility is read before renderedState is overwritten below. It decides
        // whether the artwork must be redrawn.
        boolean visible = this.renderedState.getVisible();
        this.binding.root.setVisibility(toVisibility(miniPlayerUiState.getVisible()));
        this.binding.surface.setVisibility(toVisibility(miniPlayerUiState.getVisible()));
        if (!miniPlayerUiState.getVisible()) {
            renderHidden(visible);
            // Storing the hidden state means the next visible render sees "was not visible" and
            // redraws artwork.
            this.renderedState = miniPlayerUiState;
            return;
        }
        this.binding.titleText.setText(miniPlayerUiState.getTitle());
        this.binding.subtitleText.setText(miniPlayerUiState.getSubtitle());
        // An empty description is stored as null rather than as a blank string.
        this.binding.root.setContentDescription(StringUtils.isEmpty(miniPlayerUiState.getContentDescription()) ? null : miniPlayerUiState.getContentDescription());
        renderPrimaryControl(miniPlayerUiState);
        renderQueueControls(miniPlayerUiState);
        renderSleepTimer(miniPlayerUiState.getSleepTimerLabel());
        this.binding.secondaryStrip.setVisibility(View.GONE);
        this.binding.secondaryStrip.setContentDescription(null);
        this.binding.secondaryIcon.setVisibility(View.GONE);
        // For example, when already visible with the same source and an equal artwork key, only
        // text or play state changed, so the artwork effect is skipped.
        if (!visible || this.renderedState.getSource() != miniPlayerUiState.getSource() || !PlaybackUtils.objectsEqual(this.renderedState.getArtworkKey(), miniPlayerUiState.getArtworkKey())) {
            this.artworkEffect.render(miniPlayerUiState);
        }
        this.renderedState = miniPlayerUiState;
    }

    /**
     * The ad container is recoloured only while it is currently visible. The loading glow follows
     * the indicator's current visibility, so the result depends on whether render ran first.
     */
    public final void renderTheme(MiniPlayerAndroidTheme theme) {
        this.binding.root.setBackgroundColor(theme.getRootBackgroundColor());
        this.binding.surface.setBackground(theme.getSurfaceBackground());
        if (this.binding.adContainer.getVisibility() == View.VISIBLE) {
            this.binding.adContainer.setBackground(theme.getAdBackground());
        }
        this.binding.titleText.setTextColor(theme.getTitleColor());
        this.binding.subtitleText.setTextColor(theme.getSubtitleColor());
        this.binding.sleepTimerText.setTextColor(theme.getSubtitleColor());
        this.binding.secondaryTitleText.setTextColor(theme.getTitleColor());
        this.binding.leadingIcon.setColorFilter(theme.getControlIconColor());
        this.binding.secondaryIcon.setColorFilter(theme.getControlIconColor());
        this.binding.previousButton.setColorFilter(theme.getControlIconColor());
        this.binding.nextButton.setColorFilter(theme.getControlIconColor());
        this.binding.playPauseView.invalidateColors(theme.getAccentColor());
        AppUtils.applyAccentGlow(this.binding.playPauseView, true);
        AppUtils.applyAccentGlow(this.binding.loadingIndicator, this.binding.loadingIndicator.getVisibility() == View.VISIBLE);
        View view = this.binding.secondaryStrip;
        // The strip background is rebuilt on each call with a 16dp corner radius and a 1-pixel
        // stroke.
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadius(16 * this.binding.root.getResources().getDisplayMetrics().density);
        gradientDrawable.setColor(theme.getSecondaryStripSurfaceColor());
        gradientDrawable.setStroke(1, theme.getSecondaryStripStrokeColor());
        view.setBackground(gradientDrawable);
        // Re-applies the stored label so the sleep icon picks up the text colour set above.
        renderSleepTimer(this.renderedState.getSleepTimerLabel());
    }

    public final void reset() {
        this.renderedState = MiniPlayerUiState.EMPTY;
    }
}
