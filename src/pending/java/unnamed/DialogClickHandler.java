/*
 * A dialog button handler whose behaviour depends on kind. Kind 0 applies a track selection from a
 * TracksChooserDialogFragment to its RemoteMediaClient, and any other kind queues a picture
 * download through DownloadManager. The three Object fields are cast per kind, so the constructor
 * arguments must match the types that kind expects. Each completed path of the track case ends by
 * cancelling the fragment's dialog in s and clearing that field, whether or not tracks were sent.
 */
package unnamed;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Environment;

import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.cast.MediaTrack;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;
import com.google.android.gms.cast.framework.media.TracksChooserDialogFragment;
import com.google.android.gms.cast.framework.media.zzbk;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.ads.zzbrn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    public final Object first;
    public final int kind;
    public final Object owner;
    public final Object second;

    /**
     * The argument order is owner, first, second and then kind.
     */
    public DialogClickHandler(Object obj, Object obj2, Object obj3, int i) {
        this.kind = i;
        this.owner = obj;
        this.first = obj2;
        this.second = obj3;
    }

    @Override
    public final void onClick(DialogInterface dialog, int i) {
        switch (this.kind) {
            case 0:
                TracksChooserDialogFragment tracksChooserDialogFragment = (TracksChooserDialogFragment) this.owner;
                zzbk zzbkVar = (zzbk) this.first;
                zzbk zzbkVar2 = (zzbk) this.second;
                // When i is false, or the client has no media session, no tracks are sent and only
                // the dialog is dismissed.
                if (tracksChooserDialogFragment.i) {
                    // Preconditions.checkNotNull throws if t is null, and in that case the dialog
                    // is not cancelled.
                    RemoteMediaClient checkNotNull = Preconditions.checkNotNull(tracksChooserDialogFragment.t);
                    if (checkNotNull.hasMediaSession()) {
                        ArrayList arrayList = new ArrayList();
                        MediaTrack zza = zzbkVar.zza();
                        // The first selection is added only when its track exists and its id is
                        // not -1.
                        if (zza != null && zza.getId() != -1) {
                            arrayList.add(Long.valueOf(zza.getId()));
                        }
                        MediaTrack zza2 = zzbkVar2.zza();
                        // The second selection is added whenever its track is non-null.
                        if (zza2 != null) {
                            arrayList.add(Long.valueOf(zza2.getId()));
                        }
                        long[] jArr = tracksChooserDialogFragment.r;
                        // Ids from r are kept only if no track gathered from p or q has the same
                        // id.
                        if (jArr != null && jArr.length > 0) {
                            HashSet hashSet = new HashSet();
                            Iterator it = tracksChooserDialogFragment.q.iterator();
                            while (it.hasNext()) {
                                hashSet.add(((MediaTrack) it.next()).getId());
                            }
                            Iterator it2 = tracksChooserDialogFragment.p.iterator();
                            while (it2.hasNext()) {
                                hashSet.add(((MediaTrack) it2.next()).getId());
                            }
                            for (long longValue : jArr) {
                                Long valueOf = Long.valueOf(longValue);
                                if (!hashSet.contains(valueOf)) {
                                    arrayList.add(valueOf);
                                }
                            }
                        }
                        // For example, selections 9 and 2 with r = [4, 1], where p and q hold
                        // tracks 2, 4 and 9, give the list [9, 2, 1], which is then sorted to [1,
                        // 2, 9].
                        long[] jArr2 = new long[arrayList.size()];
                        for (int i2 = 0; i2 < arrayList.size(); i2++) {
                            jArr2[i2] = ((Long) arrayList.get(i2)).longValue();
                        }
                        Arrays.sort(jArr2);
                        checkNotNull.setActiveMediaTracks(jArr2);
                        Dialog dialog2 = tracksChooserDialogFragment.s;
                        if (dialog2 != null) {
                            dialog2.cancel();
                            // Nulling the field after cancel means the fragment no longer holds
                            // the dismissed dialog.
                            tracksChooserDialogFragment.s = null;
                            return;
                        }
                        return;
                    }
                    Dialog dialog3 = tracksChooserDialogFragment.s;
                    if (dialog3 != null) {
                        dialog3.cancel();
                        tracksChooserDialogFragment.s = null;
                        return;
                    }
                    return;
                }
                Dialog dialog4 = tracksChooserDialogFragment.s;
                if (dialog4 != null) {
                    dialog4.cancel();
                    tracksChooserDialogFragment.s = null;
                    return;
                }
                return;
            default:
                zzbrn zzbrn = (zzbrn) this.owner;
                // "download" is the DownloadManager system service name, looked up through
                // zzbrn.d.
                DownloadManager downloadManager = (DownloadManager) zzbrn.d.getSystemService("download");
                try {
                    String str = (String) this.first;
                    String str2 = (String) this.second;
                    // first is the source URL, and second is the file name inside the public
                    // Pictures directory.
                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(str));
                    // This call throws IllegalStateException when the external Pictures directory
                    // cannot be found or created, which the catch below turns into the "Could not
                    // store picture." message.
                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_PICTURES, str2);
                    zzu.zzp();
                    // Lets the media scanner index the saved picture.
                    request.allowScanningByMediaScanner();
                    // Visibility 1 is VISIBILITY_VISIBLE_NOTIFY_COMPLETED: the notification shows
                    // while downloading and stays after completion.
                    request.setNotificationVisibility(1);
                    downloadManager.enqueue(request);
                    return;
                } catch (IllegalStateException unused) {
                    // Only IllegalStateException is caught here; any other failure from building
                    // or enqueueing the request propagates out of onClick.
                    zzbrn.zzh("Could not store picture.");
                    return;
                }
        }
    }
}
