/*
 * Paints the Now Playing dialog in one pass from colours chosen by the caller: backgrounds for the
 * root and its sections, a top-to-bottom gradient, text colours, a card background, and tints for
 * the buttons and the buffering spinner. The optional header, footer, gradient layer, card and
 * spinner are skipped when null. The buttons are handed to
 * RadioNowPlayingDialogLayout.tintIconButton as they are. The root and the three text views are
 * required.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import unnamed.ColorUtils;
import unnamed.PlaybackUiHelper;
import unnamed.RadioStationUtils;

public final class RadioNowPlayingDialogSurfaceStylePresenter {

    public static final RadioNowPlayingDialogSurfaceStylePresenter INSTANCE = new RadioNowPlayingDialogSurfaceStylePresenter();

    private RadioNowPlayingDialogSurfaceStylePresenter() {}

    public static final void apply(
            @NonNull Context context,
            @NonNull View root,
            @Nullable View header,
            @Nullable View footer,
            @Nullable View gradientLayer,
            @NonNull TextView titleText,
            @NonNull TextView subtitleText,
            @NonNull TextView stateText,
            @Nullable View mediaCard,
            @Nullable ImageButton favoriteButton,
            @Nullable ImageButton bufferingActionButton,
            @Nullable ProgressBar bufferingProgress,
            @Nullable ImageButton previousButton,
            @Nullable ImageButton playButton,
            @Nullable ImageButton nextButton,
            @Nullable ImageButton recordButton,
            int surfaceColor,
            int surfaceSeedColor,
            int primaryContentColor,
            int secondaryContentColor,
            int accentColor
    ) {
        root.setBackgroundColor(surfaceColor);
        if (header != null) {
            header.setBackgroundColor(surfaceColor);
        }
        if (footer != null) {
            footer.setBackgroundColor(surfaceColor);
        }
        if (gradientLayer != null) {
            // The top stop blends the seed colour with the accent at 0.18, and the middle stop
            // blends it with the surface at 0.35. The last stop is the surface itself, so the
            // gradient ends on the same colour as the root and footer backgrounds.
            int topGradient = ColorUtils.blend(surfaceSeedColor, 0.18f, accentColor);
            int bodyGradient = ColorUtils.blend(surfaceSeedColor, 0.35f, surfaceColor);
            gradientLayer.setBackground(new GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    new int[]{
                            topGradient,
                            bodyGradient,
                            surfaceColor
                    }
            ));
        }

        // Title and subtitle share the primary colour, while the state line uses the secondary
        // one.
        titleText.setTextColor(primaryContentColor);
        subtitleText.setTextColor(primaryContentColor);
        stateText.setTextColor(secondaryContentColor);
        // With isStationCacheEnabled true, the card colour comes from getAmoledTintedCard with the
        // accent. Otherwise it is the surface at alpha 225, passed through ensureOpaqueColor.
        int cardColor = PlaybackUiHelper.isStationCacheEnabled(context)
                ? PlaybackUiHelper.getAmoledTintedCard(accentColor, context)
                : PlaybackUiHelper.ensureOpaqueColor(
                ColorUtils.withAlpha(
                        surfaceColor,
                        225
                ),
                context
        );
        if (mediaCard != null) {
            mediaCard.setBackground(RadioStationUtils.createCardDrawable(cardColor, context));
        }
        RadioNowPlayingDialogLayout.tintIconButton(context, favoriteButton, primaryContentColor);
        // Only the buffering controls take the accent; the other buttons use the primary content
        // colour.
        RadioNowPlayingDialogLayout.tintIconButton(context, bufferingActionButton, accentColor);
        if (bufferingProgress != null && bufferingProgress.getIndeterminateDrawable() != null) {
            // mutate() gives this ProgressBar its own drawable state, so the tint does not carry
            // over to other views that share the same drawable resource.
            Drawable progressDrawable = bufferingProgress.getIndeterminateDrawable().mutate();
            progressDrawable.setTint(accentColor);
            bufferingProgress.setIndeterminateDrawable(progressDrawable);
        }
        RadioNowPlayingDialogLayout.tintIconButton(context, previousButton, primaryContentColor);
        RadioNowPlayingDialogLayout.tintIconButton(context, playButton, primaryContentColor);
        RadioNowPlayingDialogLayout.tintIconButton(context, nextButton, primaryContentColor);
        RadioNowPlayingDialogLayout.tintIconButton(context, recordButton, primaryContentColor);
    }
}
