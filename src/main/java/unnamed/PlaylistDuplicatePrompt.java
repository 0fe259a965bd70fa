package unnamed;

import android.content.Context;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Adds songs to a playlist once MultiTaskCallable 8 has counted its members (ViewTaskRunnable kind
 * 2). Each song the playlist already holds is asked about first ("... is already
 * in this playlist. Add it again?"); the "Apply to all" box takes the answer for every song still
 * to be asked. The new rows start at the member count.
 */
public final class PlaylistDuplicatePrompt implements Consumer2 {
    public final Context context;
    public final PlaylistRecord playlist;
    public final ArrayList songs;
    public final Runnable onComplete;

    public PlaylistDuplicatePrompt(Context context, PlaylistRecord playlist, ArrayList songs, Runnable onComplete) {
        this.context = context;
        this.playlist = playlist;
        this.songs = songs;
        this.onComplete = onComplete;
    }

    @Override
    public void accept(Object value) {
        PlaylistMatchResult result = (PlaylistMatchResult) value;
        ask(new ArrayList(songs), new ArrayList(result.matched), result.count);
    }

    private void ask(ArrayList toAdd, ArrayList pending, int playOrder) {
        if (pending.isEmpty()) {
            if (!toAdd.isEmpty()) {
                PlaylistSyncUtils.addSongsToPlaylist(context, playlist, toAdd, playOrder, onComplete);
            } else if (onComplete != null) {
                onComplete.run();
            }
            return;
        }
        TextView message = new TextView(context);
        CheckBox applyAll = new CheckBox(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (context.getResources().getDisplayMetrics().density * 20.0F + 0.5F);
        box.setPadding(padding, padding, padding, 0);
        box.addView(message);
        box.addView(applyAll);
        PlaylistSyncUtils.bindDuplicateWarning(context, pending, message, applyAll);
        new AlertDialogBuilder(context, 0)
                .setView(box)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> answer(toAdd, pending, playOrder, applyAll.isChecked(), true))
                .setNegativeButton(android.R.string.no, (dialog, which) -> answer(toAdd, pending, playOrder, applyAll.isChecked(), false))
                .setCancelable(false)
                .create()
                .show();
    }

    private void answer(ArrayList toAdd, ArrayList pending, int playOrder, boolean all, boolean add) {
        int count = all ? pending.size() : 1;
        for (int i = 0; i < count; i++) {
            Object song = pending.remove(0);
            if (!add) {
                toAdd.remove(song);
            }
        }
        ask(toAdd, pending, playOrder);
    }
}
