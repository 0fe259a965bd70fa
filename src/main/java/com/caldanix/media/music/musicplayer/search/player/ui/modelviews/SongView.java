/*
 * Binds one song row and routes the user's actions on it to a listener. bindView fills the
 * holder's views from the song and the editable and isCurrentTrack flags, and stores this model in
 * the holder. The holder's static handlers read that stored model and its listener at the moment
 * of the event, so a recycled holder reports the model last bound to it. Row identity comes from
 * the song alone, while content equality also covers the flags and the shown text.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.modelviews;

import android.text.format.DateUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.recyclerview.legacy.BaseViewHolder;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import unnamed.ClickRouter;
import unnamed.LongClickHandler;
import unnamed.Song2;
import unnamed.TouchDispatcher;

/**
 * One song row: title, artist and album, duration, an overflow button and, where the list can be
 * reordered, a drag handle. The song that is playing is shown in bold. Clicks, long clicks, the
 * overflow button and a touch on the handle go to the click listener.
 */
public class SongView extends BaseSelectableViewModel<SongView.ViewHolder> {

    /** Told of what the user does with a row. */
    public interface ClickListener {
        void onSongClick(int position, SongView songView);

        boolean onSongLongClick(int position, SongView songView);

        void onSongOverflowClick(View view, int position, Song2 song);

        void onStartDrag(ViewHolder holder);
    }

    /**
     * The only field used by equals and hashCode, so it fixes the row's identity.
     */
    public final Song2 song;
    /**
     * When null, every handler below returns without doing anything.
     */
    public ClickListener listener;
    /**
     * Read only at bind time, so a change shows once the row is bound again.
     */
    public boolean editable;
    public boolean isCurrentTrack;

    public SongView(Song2 song) {
        this.song = song;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.list_item_song;
    }

    @Override
    public int getViewType() {
        // The same for every instance, so all song rows share one view type.
        return 30;
    }

    @Override
    public ViewHolder createViewHolder(ViewGroup parent) {
        return new ViewHolder(createView(parent));
    }

    @Override
    public void bindView(ViewHolder holder) {
        super.bindView(holder);
        // Rebinding a recycled holder moves its handlers to this model.
        holder.songView = this;
        holder.lineOne.setText(song.title);
        holder.lineTwo.setText(song.artistName + " - " + song.albumName);
        // Integer division drops the leftover milliseconds, e.g. 185999 ms gives 185 s, shown as
        // "03:05".
        holder.lineThree.setText(DateUtils.formatElapsedTime(song.durationMs / 1000));
        holder.lineOne.setTypeface(null, isCurrentTrack ? android.graphics.Typeface.BOLD : android.graphics.Typeface.NORMAL);
        // GONE also frees the handle's space in the layout.
        holder.dragHandle.setVisibility(editable ? View.VISIBLE : View.GONE);
    }

    /** Equal when showing the same song, so a list update keeps the row. */
    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The exact class must match, so a subclass instance is never equal to a SongView.
        if (other == null || getClass() != other.getClass()) return false;
        return song.equals(((SongView) other).song);
    }

    @Override
    public int hashCode() {
        return song.hashCode();
    }

    /** Also differs when the playing mark, the handle or the shown text changed. */
    @Override
    public boolean areContentsEqual(Object other) {
        if (!super.areContentsEqual(other)) return false;
        SongView that = (SongView) other;
        // Example: the same song that has just started playing differs only in isCurrentTrack, so
        // this returns false and the row is bound again in bold.
        return isCurrentTrack == that.isCurrentTrack && editable == that.editable
                && java.util.Objects.equals(song.title, that.song.title)
                && java.util.Objects.equals(song.artistName, that.song.artistName)
                && java.util.Objects.equals(song.albumName, that.song.albumName)
                && song.durationMs == that.song.durationMs;
    }

    public static class ViewHolder extends BaseViewHolder<SongView> {
        public final TextView lineOne;
        public final TextView lineTwo;
        public final TextView lineThree;
        public final View overflowButton;
        public final ImageView dragHandle;
        public SongView songView;

        public ViewHolder(View itemView) {
            super(itemView);
            lineOne = itemView.findViewById(R.id.line_one);
            lineTwo = itemView.findViewById(R.id.line_two);
            lineThree = itemView.findViewById(R.id.line_three);
            overflowButton = itemView.findViewById(R.id.btn_overflow);
            dragHandle = itemView.findViewById(R.id.drag_handle);
            // The row and the overflow button get the same kind of click listener; handleClick
            // tells them apart by comparing the clicked view with overflowButton.
            itemView.setOnClickListener(new ClickRouter(27, this));
            itemView.setOnLongClickListener(new LongClickHandler(1, this));
            overflowButton.setOnClickListener(new ClickRouter(27, this));
            dragHandle.setOnTouchListener(new TouchDispatcher(3, this));
        }

        /** A click on the row or on its overflow button. */
        public static void handleClick(ViewHolder holder, View view) {
            SongView songView = holder.songView;
            // NO_POSITION while the holder has no adapter position, e.g. during a removal; the
            // event is then dropped.
            int position = holder.getBindingAdapterPosition();
            if (songView == null || songView.listener == null || position == RecyclerView.NO_POSITION) {
                return;
            }
            // Compared by identity against this holder's own button.
            if (view == holder.overflowButton) {
                songView.listener.onSongOverflowClick(view, position, songView.song);
            } else {
                songView.listener.onSongClick(position, songView);
            }
        }

        public static boolean handleLongClick(ViewHolder holder, View view) {
            SongView songView = holder.songView;
            int position = holder.getBindingAdapterPosition();
            if (songView == null || songView.listener == null || position == RecyclerView.NO_POSITION) {
                return false;
            }
            // The listener's answer is returned unchanged; false when the event was dropped above.
            return songView.listener.onSongLongClick(position, songView);
        }

        /** A finger down on the drag handle starts a drag. */
        public static boolean handleTouch(ViewHolder holder, View view, MotionEvent event) {
            SongView songView = holder.songView;
            // Only the first touch starts a drag; move and up events do nothing here, and a holder
            // with no model or no listener ignores every event.
            if (event.getActionMasked() == MotionEvent.ACTION_DOWN && songView != null && songView.listener != null) {
                songView.listener.onStartDrag(holder);
            }
            // Returns false for every event, including the one that starts the drag.
            return false;
        }

        @Override
        public String toString() {
            return "SongView.ViewHolder";
        }
    }
}
