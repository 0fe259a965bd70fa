/*
 * Runnable that carries a receiver, two arguments and two flags, and when run dispatches on kind.
 * Kind 0 forwards the flags, a Context and a Uri to MainActivity.runBackupMerge. Kind 2 updates a
 * RadioPlaybackService2 queue context from an EpisodeInfo and starts station playback at the
 * episode index. The default branch forwards to SettingsFragment.handleBackupUri.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;
import android.util.SparseBooleanArray;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.MainActivity;
import com.caldanix.media.music.musicplayer.search.player.ui.settings.SettingsParentFragment;
import com.privelor.jukebox.RadioPlaybackService2;

import java.util.ArrayList;

public final class MultiActionRunnable implements Runnable {
    public final int kind;
    public final Object receiver;
    public final Object firstArg;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Object secondArg;

    /**
     * Kind is supplied by the caller, and run() casts the receiver without checks. The receiver's
     * type must therefore match the branch that this kind selects.
     */
    public MultiActionRunnable(Object obj, boolean z, Context context, Uri uri, boolean z2, int i) {
        this.kind = i;
        this.receiver = obj;
        this.firstFlag = z;
        this.firstArg = context;
        this.secondArg = uri;
        this.secondFlag = z2;
    }

    /**
     * Fixes kind 1 and stores the command handler, timed entries, prepare/play flags and request
     * in the shared slots.
     */
    public MultiActionRunnable(SessionCommandHandler commandHandler, TimedEntries timedEntries, boolean prepare,
            boolean play, ControllerRequest request) {
        this.kind = 1;
        this.receiver = commandHandler;
        this.firstArg = timedEntries;
        this.firstFlag = prepare;
        this.secondFlag = play;
        this.secondArg = request;
    }

    /**
     * Fixes kind 2. The string becomes the last argument of updateQueueContext, and the two flags
     * go to startStationPlayback.
     */
    public MultiActionRunnable(MultiHandler multiHandler, EpisodeInfo episodeInfo, String str, boolean z,
            boolean z2) {
        this.kind = 2;
        this.receiver = multiHandler;
        this.firstArg = episodeInfo;
        this.secondArg = str;
        this.firstFlag = z;
        this.secondFlag = z2;
    }

    @Override
    public final void run() {
        int i = this.kind;
        boolean z = this.firstFlag;
        boolean z2 = this.secondFlag;
        Object obj = this.secondArg;
        Object obj2 = this.firstArg;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                ((MainActivity) obj3).runBackupMerge(z, (Context) obj2, (Uri) obj, z2);
                return;
            case 2: {
                MultiHandler multiHandler2 = (MultiHandler) obj3;
                EpisodeInfo episodeInfo = (EpisodeInfo) obj2;
                String str6 = (String) obj;
                // The handler's first and second slots are both cast to ActionCallback2, and each
                // supplies its own service.
                ActionCallback2 actionCallback2 = (ActionCallback2) multiHandler2.first;
                ActionCallback2 playbackCallback = (ActionCallback2) multiHandler2.second;
                String str = episodeInfo.title;
                String str2 = episodeInfo.podcastId;
                String str3 = episodeInfo.podcastTitle;
                String str4 = episodeInfo.author;
                String str5 = episodeInfo.artworkUrl;
                RadioPlaybackService2 service = actionCallback2.service;
                // The episode list is wrapped in a new ArrayList before it is passed on. The
                // podcast id fills two argument slots, next to the "podcast_episode" and
                // "podcast_detail" tags.
                service.updateQueueContext(new ArrayList(episodeInfo.episodes), episodeInfo.index, str, "podcast_episode", str2, "podcast_detail", str2, str3, str4, str5, str6);
                // The queue context is updated before playback starts, and both calls use the same
                // episodeInfo.index.
                playbackCallback.service.startStationPlayback(z, episodeInfo.index, z2, false);
                return;
            }
            default:
                SettingsParentFragment.SettingsFragment.handleBackupUri((SettingsParentFragment.SettingsFragment) obj3, z, (Context) obj2, (Uri) obj, z2);
                return;
        }
    }
}
