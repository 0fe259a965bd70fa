/*
 * Colours the five action cards of the now-playing dialog from one palette. Only the download and
 * highlight cards ever use softColor and activeIconColor; the translation, artwork and metadata
 * cards always use the base colours.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;

public final class RadioNowPlayingActionCardTintPresenter {
    public static final RadioNowPlayingActionCardTintPresenter INSTANCE = new RadioNowPlayingActionCardTintPresenter();

    private RadioNowPlayingActionCardTintPresenter() {}

    /**
     * Each card comes as a card view, an icon and a label in a fixed order, followed by the flag
     * and four colour ints.
     */
    public static void apply(
            @NonNull Context context,
            @NonNull View translationCard,
            @NonNull ImageView translationIcon,
            @NonNull TextView translationText,
            @NonNull View downloadCard,
            @NonNull ImageView downloadIcon,
            @NonNull TextView downloadText,
            @NonNull View artworkCard,
            @NonNull ImageView artworkIcon,
            @NonNull TextView artworkText,
            @NonNull View highlightCard,
            @NonNull ImageView highlightIcon,
            @NonNull TextView highlightText,
            @NonNull View metadataCard,
            @NonNull ImageView metadataIcon,
            @NonNull TextView metadataText,
            boolean hasTranslation,
            @ColorInt int baseCardColor,
            @ColorInt int baseIconColor,
            @ColorInt int activeIconColor,
            @ColorInt int softColor) {
        // Across all five calls the last colour argument is always baseIconColor; only the first
        // two colour arguments vary.
        RadioNowPlayingDialogLayout.tintActionCard(
                context,
                translationCard,
                translationIcon,
                translationText,
                baseCardColor,
                baseIconColor,
                baseIconColor);
        // The download card's look follows hasTranslation. When it is true, the card takes
        // softColor and activeIconColor like the highlight card; when it is false, it matches the
        // translation, artwork and metadata cards. The translation card itself stays on base
        // colours either way.
        RadioNowPlayingDialogLayout.tintActionCard(
                context,
                downloadCard,
                downloadIcon,
                downloadText,
                hasTranslation ? softColor : baseCardColor,
                hasTranslation ? activeIconColor : baseIconColor,
                baseIconColor);
        RadioNowPlayingDialogLayout.tintActionCard(
                context,
                artworkCard,
                artworkIcon,
                artworkText,
                baseCardColor,
                baseIconColor,
                baseIconColor);
        // The highlight card is always drawn in the active style, whatever hasTranslation is.
        RadioNowPlayingDialogLayout.tintActionCard(
                context,
                highlightCard,
                highlightIcon,
                highlightText,
                softColor,
                activeIconColor,
                baseIconColor);
        RadioNowPlayingDialogLayout.tintActionCard(
                context,
                metadataCard,
                metadataIcon,
                metadataText,
                baseCardColor,
                baseIconColor,
                baseIconColor);
    }
}
