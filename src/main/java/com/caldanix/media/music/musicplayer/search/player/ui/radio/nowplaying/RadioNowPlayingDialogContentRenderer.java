/*
 * Renders the Now Playing dialog's content from a RadioNowPlayingDialogUiState into the views held
 * by RadioNowPlayingDialogViews. The public bind null-checks its inputs and then runs three steps
 * in order. The first sets the primary text and transport state, the second sets the action chips'
 * icons, labels and accessibility descriptions, and the third sets up the queue preview card with
 * its position count and click handler. tintQueuePeek is a separate entry point that only
 * recolours the queue preview and does not rely on bind having run.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Objects;

import unnamed.MusicUtils;
import unnamed.RadioStationUtils;
import unnamed.StringUtils;

/**
 * Binds station/song text, transport state, action chips and the queue preview.
 */
public final class RadioNowPlayingDialogContentRenderer {
    public static final RadioNowPlayingDialogContentRenderer INSTANCE = new RadioNowPlayingDialogContentRenderer();

    private RadioNowPlayingDialogContentRenderer() {
    }

    public static void bind(
            Context context,
            RadioNowPlayingDialogViews views,
            RadioNowPlayingDialogUiState uiState,
            View.OnClickListener onOpenQueue
    ) {
        Objects.requireNonNull(context, "context");
        Objects.requireNonNull(views, "views");
        Objects.requireNonNull(uiState, "uiState");
        Objects.requireNonNull(onOpenQueue, "onOpenQueue");

        // Each step writes every field it touches on each call, including clearing text and
        // resetting visibility, so re-binding with a new UI state leaves nothing from the previous
        // one.
        bindPrimaryInfo(views, uiState);
        bindActions(context, views, uiState);
        bindQueuePeek(
                context,
                views.queuePeek,
                views.queuePeekTitle,
                views.queuePeekPosition,
                uiState.getQueuePosition(),
                uiState.getQueueLength(),
                onOpenQueue
        );
    }

    private static void bindPrimaryInfo(
            RadioNowPlayingDialogViews views,
            RadioNowPlayingDialogUiState uiState
    ) {
        views.stationNameView.setText(uiState.getStationName());
        // Emptiness is judged on the trimmed text, but the view receives the untrimmed string.
        // When the text is empty, the song line is hidden and its old text is cleared.
        if (StringUtils.trim(uiState.getNowPlayingText()).toString().length() == 0) {
            views.songView.setVisibility(View.GONE);
            views.songView.setText("");
        } else {
            views.songView.setVisibility(View.VISIBLE);
            views.songView.setText(uiState.getNowPlayingText());
        }
        // The meta line is always hidden and blanked here, whatever the UI state holds.
        views.metaView.setVisibility(View.GONE);
        views.metaView.setText("");

        RadioNowPlayingTransportRenderer.renderDialogPlayState(
                views.playPauseButton,
                views.playPauseLoadingView,
                uiState.getTransportState()
        );
    }

    private static void bindActions(
            Context context,
            RadioNowPlayingDialogViews views,
            RadioNowPlayingDialogUiState uiState
    ) {
        // The favourite flag drives both the icon (filled or bordered) and the card's content
        // description. The description uses the unfavourite string when the station is a favourite
        // and the favourite string when it is not.
        views.favoriteIcon.setImageResource(uiState.isFavorite()
                ? R.drawable.ic_favorite_24dp
                : R.drawable.ic_favorite_border_24dp);
        views.lyricsCard.setContentDescription(context.getString(R.string.lyrics));
        views.favoriteCard.setContentDescription(context.getString(
                uiState.isFavorite()
                        ? R.string.radio_details_unfavorite
                        : R.string.radio_details_favorite
        ));
        views.playlistCard.setContentDescription(context.getString(R.string.menu_playlist));
        views.recordCard.setContentDescription(context.getString(R.string.recording_action_record));
        views.equalizerButton.setContentDescription(context.getString(R.string.equalizer));
        views.sleepButton.setContentDescription(context.getString(R.string.sleep_timer));
        // The share card is hidden on every bind, yet its description and label are still filled
        // in, so the card carries the correct text.
        views.shareCard.setVisibility(View.GONE);
        views.shareCard.setContentDescription(context.getString(R.string.radio_details_share));
        views.lyricsLabel.setText(R.string.lyrics);
        views.favoriteLabel.setText(R.string.radio_details_fav_short);
        views.playlistLabel.setText(R.string.menu_playlist);
        views.recordLabel.setText(R.string.recording_action_record);
        views.shareLabel.setText(R.string.radio_details_share);
    }

    private static void bindQueuePeek(
            Context context,
            View queuePeek,
            TextView queuePeekTitle,
            TextView queuePeekPosition,
            int queuePosition,
            int queueLength,
            View.OnClickListener onOpenQueue
    ) {
        // The preview card is optional in the layout; without it nothing is bound, including the
        // queue click listener.
        if (queuePeek == null) {
            return;
        }
        // A queue length below 1 is raised to 1, so the count never shows a zero total. The
        // position is then passed to MusicUtils.coerceInInt with bounds 1 and that length. For
        // example, queueLength 0 with queuePosition 3 gives a length of 1 and bounds 1 to 1.
        int resolvedQueueLength = Math.max(1, queueLength);
        int resolvedQueuePosition = MusicUtils.coerceInInt(queuePosition, 1, resolvedQueueLength);
        queuePeek.setVisibility(View.VISIBLE);
        if (queuePeekTitle != null) {
            queuePeekTitle.setText(R.string.radio_now_playing_queue_title);
        }
        if (queuePeekPosition != null) {
            queuePeekPosition.setText(context.getString(
                    R.string.radio_now_playing_queue_count,
                    resolvedQueuePosition,
                    resolvedQueueLength
            ));
        }
        queuePeek.setOnClickListener(onOpenQueue);
    }

    public static void tintQueuePeek(
            Context context,
            @Nullable View queuePeek,
            @Nullable TextView queuePeekTitle,
            @Nullable TextView queuePeekPosition,
            @Nullable ImageView queuePeekIcon,
            int surfaceColor,
            int primaryColor,
            int secondaryColor
    ) {
        Objects.requireNonNull(context, "context");
        if (queuePeek != null) {
            queuePeek.setBackground(RadioStationUtils.createCardDrawable(surfaceColor, context));
        }
        if (queuePeekTitle != null) {
            queuePeekTitle.setTextColor(primaryColor);
        }
        if (queuePeekPosition != null) {
            queuePeekPosition.setTextColor(secondaryColor);
        }
        if (queuePeekIcon != null && queuePeekIcon.getDrawable() != null) {
            // mutate() gives this ImageView its own drawable state before tinting, so the tint
            // does not spread to other views sharing the same drawable resource. An icon with no
            // drawable is skipped.
            Drawable icon = queuePeekIcon.getDrawable().mutate();
            icon.setTint(primaryColor);
            queuePeekIcon.setImageDrawable(icon);
        }
    }
}
