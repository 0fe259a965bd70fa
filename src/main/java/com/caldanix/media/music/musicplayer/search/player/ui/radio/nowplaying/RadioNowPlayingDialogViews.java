/*
 * Looks up every widget of the now-playing dialog once and keeps it in a public final field, so
 * other code reads the views directly instead of repeating id lookups. A caller inflates the
 * layout, passes its root to from(), and gets back a holder whose fields are all non-null. A
 * missing id throws at that moment rather than on first use later. The private constructor only
 * copies its arguments, so from() is the only way to build an instance.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.Objects;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

/**
 * The references are fixed once built; the views they point to stay mutable and remain children of
 * the inflated root.
 */
public final class RadioNowPlayingDialogViews {
    /**
     * Artwork area: the logo image, the hero and content containers, the two fallback images and
     * the artwork menu button.
     */
    @NonNull public final ImageView logoView;
    @NonNull public final View heroView;
    @NonNull public final View contentView;
    @NonNull public final ImageView fallbackLogoView;
    @NonNull public final ImageView fallbackIconView;
    @NonNull public final ImageButton artworkMenuButton;
    /**
     * Text block: the card container plus the station name, song and meta text views.
     */
    @NonNull public final View cardView;
    @NonNull public final TextView stationNameView;
    @NonNull public final TextView songView;
    @NonNull public final TextView metaView;
    /**
     * Transport row. playPauseButton and playPauseLoadingView are distinct views found by separate
     * ids.
     */
    @NonNull public final View transportRow;
    @NonNull public final ImageButton previousButton;
    @NonNull public final ImageButton playPauseButton;
    @NonNull public final ProgressBar playPauseLoadingView;
    @NonNull public final ImageButton nextButton;
    @NonNull public final ImageButton effectCycleButton;
    @NonNull public final ImageButton recordingRepeatButton;
    /**
     * The seek row is held only as a plain View; none of its children are looked up here.
     */
    @NonNull public final View seekRow;
    /**
     * Action cards follow one pattern of card, icon and label, read from ids ending in _card,
     * _icon and _label. Adding a card means adding three fields, three constructor parameters and
     * three lookups, all in matching order.
     */
    @NonNull public final View favoriteCard;
    @NonNull public final ImageView favoriteIcon;
    @NonNull public final TextView favoriteLabel;
    @NonNull public final View lyricsCard;
    @NonNull public final ImageView lyricsIcon;
    @NonNull public final TextView lyricsLabel;
    @NonNull public final View playlistCard;
    @NonNull public final ImageView playlistIcon;
    @NonNull public final TextView playlistLabel;
    @NonNull public final View recordCard;
    @NonNull public final ImageView recordIcon;
    @NonNull public final TextView recordLabel;
    /**
     * Equalizer and sleep are single buttons with no separate label views.
     */
    @NonNull public final ImageButton equalizerButton;
    @NonNull public final ImageButton sleepButton;
    /**
     * Share uses the same card, icon and label pattern as the cards above.
     */
    @NonNull public final View shareCard;
    @NonNull public final ImageView shareIcon;
    @NonNull public final TextView shareLabel;
    /**
     * Queue peek: the container plus its title text, position text and arrow image.
     */
    @NonNull public final View queuePeek;
    @NonNull public final TextView queuePeekTitle;
    @NonNull public final TextView queuePeekPosition;
    @NonNull public final ImageView queuePeekArrow;

    /**
     * Parameter order must match the argument order in from(). Many adjacent parameters share a
     * type, so swapping two of the same type still compiles and silently wires the wrong view.
     */
    private RadioNowPlayingDialogViews(
        @NonNull ImageView logoView,
        @NonNull View heroView,
        @NonNull View contentView,
        @NonNull ImageView fallbackLogoView,
        @NonNull ImageView fallbackIconView,
        @NonNull ImageButton artworkMenuButton,
        @NonNull View cardView,
        @NonNull TextView stationNameView,
        @NonNull TextView songView,
        @NonNull TextView metaView,
        @NonNull View transportRow,
        @NonNull ImageButton previousButton,
        @NonNull ImageButton playPauseButton,
        @NonNull ProgressBar playPauseLoadingView,
        @NonNull ImageButton nextButton,
        @NonNull ImageButton effectCycleButton,
        @NonNull ImageButton recordingRepeatButton,
        @NonNull View seekRow,
        @NonNull View favoriteCard,
        @NonNull ImageView favoriteIcon,
        @NonNull TextView favoriteLabel,
        @NonNull View lyricsCard,
        @NonNull ImageView lyricsIcon,
        @NonNull TextView lyricsLabel,
        @NonNull View playlistCard,
        @NonNull ImageView playlistIcon,
        @NonNull TextView playlistLabel,
        @NonNull View recordCard,
        @NonNull ImageView recordIcon,
        @NonNull TextView recordLabel,
        @NonNull ImageButton equalizerButton,
        @NonNull ImageButton sleepButton,
        @NonNull View shareCard,
        @NonNull ImageView shareIcon,
        @NonNull TextView shareLabel,
        @NonNull View queuePeek,
        @NonNull TextView queuePeekTitle,
        @NonNull TextView queuePeekPosition,
        @NonNull ImageView queuePeekArrow
    ) {
        // This only assigns and makes no checks; nullness has already been enforced in from()
        // before this runs.
        this.logoView = logoView;
        this.heroView = heroView;
        this.contentView = contentView;
        this.fallbackLogoView = fallbackLogoView;
        this.fallbackIconView = fallbackIconView;
        this.artworkMenuButton = artworkMenuButton;
        this.cardView = cardView;
        this.stationNameView = stationNameView;
        this.songView = songView;
        this.metaView = metaView;
        this.transportRow = transportRow;
        this.previousButton = previousButton;
        this.playPauseButton = playPauseButton;
        this.playPauseLoadingView = playPauseLoadingView;
        this.nextButton = nextButton;
        this.effectCycleButton = effectCycleButton;
        this.recordingRepeatButton = recordingRepeatButton;
        this.seekRow = seekRow;
        this.favoriteCard = favoriteCard;
        this.favoriteIcon = favoriteIcon;
        this.favoriteLabel = favoriteLabel;
        this.lyricsCard = lyricsCard;
        this.lyricsIcon = lyricsIcon;
        this.lyricsLabel = lyricsLabel;
        this.playlistCard = playlistCard;
        this.playlistIcon = playlistIcon;
        this.playlistLabel = playlistLabel;
        this.recordCard = recordCard;
        this.recordIcon = recordIcon;
        this.recordLabel = recordLabel;
        this.equalizerButton = equalizerButton;
        this.sleepButton = sleepButton;
        this.shareCard = shareCard;
        this.shareIcon = shareIcon;
        this.shareLabel = shareLabel;
        this.queuePeek = queuePeek;
        this.queuePeekTitle = queuePeekTitle;
        this.queuePeekPosition = queuePeekPosition;
        this.queuePeekArrow = queuePeekArrow;
    }

    /**
     * Each findViewById call infers its type from the constructor parameter in the same position.
     * An id that points at a different widget class fails here with ClassCastException, and a
     * missing id fails with NullPointerException from requireNonNull.
     */
    @NonNull
    public static RadioNowPlayingDialogViews from(@NonNull View root) {
        // A null root fails here, before any lookup is made.
        Objects.requireNonNull(root);
        // Arguments are evaluated left to right, so the first missing id in this list is the one
        // that gets reported.
        return new RadioNowPlayingDialogViews(
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_logo)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_hero)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_content)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_fallback_logo)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_fallback_icon)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_artwork_menu)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_card)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_station_name)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_song)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_meta)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_transport_row)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_previous)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_play_pause)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_play_pause_loading)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_next)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_effect_cycle)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_recording_repeat)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_seek_row)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_favorite_card)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_favorite_icon)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_favorite_label)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_lyrics_card)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_lyrics_icon)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_lyrics_label)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_playlist_card)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_playlist_icon)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_playlist_label)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_record_card)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_record_icon)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_record_label)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_equalizer)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_sleep)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_share_card)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_share_icon)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_action_share_label)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_queue_peek)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_queue_title)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_queue_position)),
            Objects.requireNonNull(root.findViewById(R.id.radio_now_playing_queue_arrow))
        );
    }
}
