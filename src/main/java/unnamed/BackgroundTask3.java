/*
 * Runs one of four jobs chosen by kind, reading its inputs from three untyped slots that each job
 * casts to the types it expects. The constructor arguments must therefore match the kind, or a
 * ClassCastException follows. Kind 2 builds a cached artist lookup, kind 1 acts on the text of an
 * edit field, kind 0 finds a recording for a station, and any other kind loads playlists and hands
 * them to the UI thread. Every branch except kind 2 returns Unit.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.view.View;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class BackgroundTask3 implements ZeroArgAction
{
    /**
     * Selects the branch in invoke; every value other than 0, 1 and 2 takes the playlist branch.
     */
    public final int kind;
    public final Object third;
    public final Object second;
    public final Object first;
    
    public BackgroundTask3(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
    
    @Override
    public final Object invoke() {
        final int i = this.kind;
        String trim = null;
        Object value = null;
        switch (i) {
            case 2: {
                final ContentRepository contentRepository = (ContentRepository)this.first;
                final String artistName = (String)this.second;
                final ArrayList list = (ArrayList)this.third;
                // The cache key embeds the artist name, so each artist gets its own entry, e.g.
                // "artist name=Foo limit=8". The cached lookup is wrapped with a duration of 90
                // and combined with the list from the third slot.
                return ContentRepository.combine(ContentRepository.withDuration(90, ContentRepository.cached(MessageFormatter.concat("artist name=", artistName, " limit=8"), new RepositoryTask(contentRepository, artistName, 1))), list);
            }
            case 1: {
                final KeyboardBackEditText keyboardBackEditText = (KeyboardBackEditText)this.first;
                final ZeroArgAction zeroArgAction = (ZeroArgAction)this.second;
                final ZeroArgAction zeroArgAction2 = (ZeroArgAction)this.third;
                final Editable text = keyboardBackEditText.getText();
                if (text != null) {
                    final String string = text.toString();
                    if (string != null) {
                        trim = StringUtils.trim(string).toString();
                        value = trim;
                    }
                }
                // A null Editable leaves value null; falling back to the empty string makes the
                // length test below fail instead of throwing.
                if (value == null) {
                    value = "";
                    trim = (String)value;
                }
                // The callback runs only for a visible field with at
                // least two trimmed characters that differ from zeroArgAction's value; " a " trims
                // to "a" and is ignored.
                if (keyboardBackEditText.getVisibility() == View.VISIBLE && ((String)value).length() >= 2 && !trim.equals(zeroArgAction.invoke())) {
                    zeroArgAction2.invoke();
                }
                // Focus is cleared whether or not the callback ran.
                keyboardBackEditText.clearFocus();
                return Unit.INSTANCE;
            }
            case 0: {
                final RecordingCutterLauncher recordingCutterLauncher = (RecordingCutterLauncher)this.first;
                final Station station = (Station)this.second;
                final OneArgFunction oneArgFunction = (OneArgFunction)this.third;
                // When this check is false, value stays null and the toast branch below runs.
                if ((boolean)recordingCutterLauncher.enabledCheck.invoke()) {
                    final Set countryCodes = RecordingManager.countryCodes;
                    final RecordingManager instance = AppHelpers.getInstance((Context)recordingCutterLauncher.contextProvider.invoke());
                    // The cache is invalidated first so that both lookups below read fresh data.
                    instance.invalidateCache();
                    final RecordingInfo byRecordingId = instance.findByRecordingId(station.getStationIdProperty());
                    if (byRecordingId == null) {
                        final String stationIdProperty = station.getStationIdProperty();
                        if (stationIdProperty != null) {
                            // A station id such as "recording_42" yields "42". A blank remainder,
                            // as for "recording_", counts as no id and skips the second lookup.
                            String recordingId = StringUtils.removePrefix(stationIdProperty, "recording_");
                            if (StringUtils.isBlank(recordingId)) {
                                recordingId = null;
                            }
                            if (recordingId != null) {
                                value = instance.findById(recordingId);
                            }
                        }
                    }
                    else {
                        value = byRecordingId;
                    }
                }
                // Covers every miss: check disabled, no station id, a blank id, or neither lookup
                // finding a recording.
                if (value == null) {
                    RadioStreamUtils.makeToastFromResource((Context)recordingCutterLauncher.contextProvider.invoke(), R.string.recording_not_available, 0).show();
                }
                else {
                    oneArgFunction.invoke((Object)value);
                }
                return Unit.INSTANCE;
            }
            default: {
                final RadioPlaylistRepo radioPlaylistRepo = (RadioPlaylistRepo)this.first;
                final Activity hostActivity = (FragmentActivity)this.second;
                final ValueSupplier2 valueSupplier2 = (ValueSupplier2)this.third;
                List playlists;
                try {
                    playlists = radioPlaylistRepo.getPlaylists();
                }
                catch (final Throwable e) {
                    // Any failure while reading playlists is swallowed and treated as an empty
                    // list rather than propagating.
                    playlists = EmptyList.INSTANCE;
                }
                // The result is posted to the activity's UI thread along with the repository and
                // the supplier, so this branch may itself run off the main thread.
                hostActivity.runOnUiThread((Runnable)new MetadataUpdateTask((Object)hostActivity, (Object)radioPlaylistRepo, (Object)playlists, (Object)valueSupplier2, 15));
                return Unit.INSTANCE;
            }
        }
    }
}
