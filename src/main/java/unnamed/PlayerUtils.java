/*
 * Static helpers for a music and radio player. The code turns a playback intent plus local-music
 * UI state into play commands, and binds a radio station row's text, colours, icons, accessibility
 * labels, equalizer and background. It saves and restores last-playback and navigation data in
 * SharedPreferences, where saveLastPlayback writes the keys that readLastNavigation reads back. It
 * also holds low-level utilities: sorted-key search, lookup in a newline-separated sorted byte
 * table, permission and app-op checks, saved-state restoration, public-key pin hashing, task
 * racing and FLAC seek-table parsing. The static fields are final, and the instance methods throw
 * AbstractMethodError unless a subclass overrides them; a few return defaults instead.
 */
package unnamed;

import androidx.lifecycle.SavedStateHandle;
import java.util.Collections;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import android.app.AppOpsManager;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.graphics.Typeface;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.InputEvent;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;
import com.google.android.gms.internal.ads.zzgax;
import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.util.Objects;

import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import androidx.media3.extractor.FlacStreamMetadata.SeekTable;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class PlayerUtils {
    public static final SentinelValue UNINITIALIZED_MARKER = new SentinelValue("UNINITIALIZED", 2, false);
    public static final SentinelValue NULL_MARKER = new SentinelValue("NULL", 2, false);
    /**
     * Executor that raceTasks passes to both continueWithTask calls, so the race handler runs on
     * whatever thread this executor supplies.
     */
    public static final ConfiguredExecutor DIRECT_EXECUTOR = new ConfiguredExecutor(2);

    // Resolves a playback action into the resulting state and play commands
    public static ActionResult resolvePlayback(LocalMusicUiState state, PlayAction intent) {
        // These getClass calls act as null checks: a null state or intent throws
        // NullPointerException before any branch runs.
        state.getClass();
        intent.getClass();
        // Each branch resolves the intent's target to a song list. An empty result returns the
        // unchanged state with no commands and mask 6. Otherwise it returns the state passed
        // through clearSourceIfNone, one command and mask 4.
        if (intent instanceof PlayEvent) {
            MediaTarget target = ((PlayEvent) intent).target;
            target.getClass();
            LocalMusicResolvedPlay result;
            KeySetProvider category = state.content;
            // With no content loaded, nothing can be resolved, so the call ends in the no-op
            // result below.
            if (category == null) {
                result = null;
            } else if ((target instanceof KeyedItem) && (((KeyedItem) target).key instanceof SongId)) {
                List songIds = AppUtils3.listSongIds(state.content);
                long songId = ((SongId) ((KeyedItem) target).key).id;
                int index = songIds.indexOf(new LocalSongId(songId));
                // If the song is not in the listing, indexOf returns -1, and the target is
                // resolved on its own and started at index 0.
                if (index >= 0) {
                    result = new LocalMusicResolvedPlay(songIds, index);
                }
                else {
                    List albumSongs = AppUtils3.resolveTargetItems(state, target);
                    // An empty resolution is mapped to null so that it falls into the no-op result
                    // rather than queuing an empty list.
                    List linkedHashSet = albumSongs.isEmpty() ? null : albumSongs;
                    result = linkedHashSet != null ? new LocalMusicResolvedPlay(linkedHashSet, 0) : null;
                }
            } else {
                List songList = AppUtils3.resolveTargetItems(state, target);
                result = songList.isEmpty() ? null : new LocalMusicResolvedPlay(songList, 0);
            }

            if (result == null) {
                return new ActionResult(state,null,null, 6);
            }
            // Plain play queues the resolved list with both PlayCommand flags false.
            return new ActionResult(
                    clearSourceIfNone(state, target),
                    ListFactory.singleton(new PlayCommand(result.songIds, result.startIndex, false, false)),
                    null, 4
            );
        } else if (intent instanceof PlayEffect) {
            MediaTarget target = ((PlayEffect) intent).target;
            List songs = AppUtils3.resolveTargetItems(state, target);
            if (songs.isEmpty()) {
                return new ActionResult(state,null,null,6);
            }
            // The two flags are opposites. For the ALBUMS category target they are (false, true);
            // for any other target they are (true, false).
            boolean isCategoryTarget = target.equals(new CategoryKey(MediaCategory.ALBUMS));
            return new ActionResult(
                    clearSourceIfNone(state, target),
                    ListFactory.singleton(new PlayCommand(songs, 0, !isCategoryTarget, isCategoryTarget)),
                    null, 4
            );
        } else if (intent instanceof AlbumShuffleAction) {
            MediaTarget target = ((AlbumShuffleAction) intent).target;
            List songList = AppUtils3.resolveTargetItems(state, target);
            if (songList.isEmpty()) {
                return new ActionResult(state,null,null,6);
            }
            // The album-shuffle branch always sets the flags to (false, true), whatever the target
            // is.
            return new ActionResult(
                    clearSourceIfNone(state ,target),
                    ListFactory.singleton(new PlayCommand(songList, 0, false, true)),
                    null, 4
            );
        } else if (intent instanceof SetRingtoneEffect) {
            // This branch emits a PlayNextAction carrying the resolved songs instead of a
            // PlayCommand.
            MediaTarget target = ((SetRingtoneEffect) intent).target;
            List songs = AppUtils3.resolveTargetItems(state, target);
            if (songs.isEmpty()) {
                return new ActionResult(state,null, null, 6);
            }
            return new ActionResult(
                    clearSourceIfNone(state, target),
                    ListFactory.singleton(new PlayNextAction(songs)),
                    null,
                    4
            );
        } else if (intent instanceof DetailsEffect) {
            // This branch emits an EvictPageAction carrying the resolved songs.
            MediaTarget target = ((DetailsEffect) intent).target;
            List songs = AppUtils3.resolveTargetItems(state, target);
            if (songs.isEmpty()) {
                return new ActionResult(state,null,null,6);
            }
            return new ActionResult(
                    clearSourceIfNone(state, target),
                    ListFactory.singleton(new EvictPageAction(songs)),
                    null, 4
            );
        } else {
            // Any other intent type is reported through Preconditions2 with the intent's Kotlin
            // simple class name and the unsupported-intent text.
            Preconditions2.throwIllegalStateWithValue(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(intent.getClass()).getSimpleName(), "Unsupported playback intent: ");
        }
        return null;
    }

    // Binary search over the sorted keys; returns the matching index or the insertion point.
    public static final int binarySearchIndex(SortedIntTable ks, int i) {
        // Precondition: sortedKeys is ascending and has at least entries.length elements, because
        // the search bounds come from entries, not from keys.
        int[] keys = ks.sortedKeys;
        // The search is for key i + 1, not i. With keys [2, 5, 9], i = 4 finds 5 at index 1, while
        // i = 5 misses 6 and yields insertion point 2.
        i += 1;
        int length = ks.entries.length;
        int high = length - 1;
        int low = 0;
        int binarySearch;
        while (true) {
            if (low > high) {
                binarySearch = -low - 1;
                break;
            }
            // Here + binds tighter than >>>, so this is (low + high) >>> 1. The unsigned shift
            // keeps the midpoint non-negative even if the sum overflows.
            binarySearch = low + high >>> 1;
            int value = keys[binarySearch];
            if (value < i) {
                low = binarySearch + 1;
                continue;
            }
            // Neither smaller nor larger means equal, so binarySearch already holds the match
            // index.
            if (value <= i) {
                break;
            }
            high = binarySearch - 1;
        }
        // On a miss binarySearch is -low - 1, and ~ turns it back into low, the insertion point.
        if (binarySearch >= 0) {
            return binarySearch;
        } else {
            return ~binarySearch;
        }
    }

    /**
     * Wraps completion in a continuation picked by its context: EmptyContextContinuation for the
     * empty context, otherwise ThrowOnFailureContinuation bound to that context. After checking
     * that block takes two arguments, it calls block directly and returns its result unchanged.
     */
    public static Object invokeWithContinuation(Function2 block, Object receiver, Continuation completion) {
        block.getClass();
        Continuation continuation;
        CoroutineContext context = completion.getContext();
        if (context == EmptyContext.INSTANCE) {
            continuation = new EmptyContextContinuation(completion);
        } else {
            continuation = new ThrowOnFailureContinuation(completion, context);
        }
        RadioStreamUtils.checkFunctionArity(2, block);
        return block.invoke(receiver, continuation);
    }

    /**
     * Only the NoneTarget clears anything; any other target returns the same state instance.
     */
    public static LocalMusicUiState clearSourceIfNone(LocalMusicUiState state, MediaTarget target) {
        if (PlaybackUtils.objectsEqual(target, NoneTarget.INSTANCE)) {
            // Under Kotlin's copy$default convention, a set mask bit keeps the receiver's value.
            // 4194175 is 2^22 − 1 with bit 7 cleared, so only the eighth argument, the empty set,
            // replaces a field; the nulls, falses and zeros passed for the other parameters are
            // ignored.
            return LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, Collections.emptySet(), 0L, 0L, false, false, 0L, false, null, null, 0L, null, 0L, null, 0L,     4194175);
        }
        return state;
    }

    /**
     * Binary search in a table of '\n'-terminated lines sorted by unsigned byte value. It looks
     * for the line equal to labels[labelIndex..] joined with '.'. It returns that line decoded as
     * UTF-8, or null when no line matches.
     */
    public static String findLineInSortedTable(byte[] table, byte[][] labels, int labelIndex) {
        byte b;
        int labelByte;

        int length = table.length;
        int low = 0;
        loop0:
        while (low < length) {
            // The byte midpoint usually falls inside a line, so it backs up to the previous
            // newline; reaching -1 means the first line, starting at 0.
            int mid = (low + length) / 2;
            while (mid > -1 && table[mid] != '\n') {
                mid--;
            }
            int lineStart = mid + 1;
            int lineEndOffset = 1;
            // The scan starts one byte in and stops at the terminating '\n'. Every line, the last
            // included, must end with '\n', or the scan runs off the array.
            while (true) {
                b = table[lineStart + lineEndOffset];
                if (b == '\n') {
                    break;
                }
                lineEndOffset++;
            }
            // This is simply lineEndOffset, the line's length without its newline.
            int lineLength = (lineStart + lineEndOffset) - lineStart;
            boolean expectDot = false;
            int label = labelIndex;
            int lineOffset = 0;
            int labelOffset = 0;
            while (true) {
                // Between two labels the expected byte is '.', byte 46, before the next label's
                // first byte.
                if (expectDot) {
                    labelByte = 46;
                    expectDot = false;
                } else {
                    byte labelValue = labels[label][labelOffset];
                    byte[] labelByteTable = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                    // Masking with 255 compares bytes as unsigned values, which is the order the
                    // table is sorted in.
                    labelByte = labelValue & 255;
                }
                byte lineByte = table[lineStart + lineOffset];
                byte[] lineByteTable = okhttp3.internal.Util.EMPTY_BYTE_ARRAY;
                int difference = labelByte - (lineByte & 255);
                if (difference == 0) {
                    lineOffset++;
                    labelOffset++;
                    if (lineOffset == lineLength) {
                        break;
                    }
                    if (labels[label].length == labelOffset) {
                        if (label == labels.length - 1) {
                            break;
                        }
                        label++;
                        expectDot = true;
                        // The -1 makes the next label start at 0 after the '.' iteration
                        // increments labelOffset.
                        labelOffset = -1;
                    } else {
                        continue;
                    }
                } else {
                    // A smaller label byte means the wanted line sorts earlier, so the upper bound
                    // drops to this line's start. A larger byte moves low past this line's
                    // newline.
                    if (difference < 0) {
                        length = mid;
                        continue loop0;
                    }
                    low = lineStart + lineEndOffset + 1;
                    continue loop0;
                }
            }
            // The loop left because one side ran out. The lengths left on each side decide the
            // case: a label that is shorter sorts earlier, a longer one later, and equal lengths
            // mean a match. For example, labels ["a", "b"] against line "a.b" consume all three
            // bytes, leaving 0 and 0, so "a.b" is returned.
            int lineRemaining = lineLength - lineOffset;
            int labelRemaining = labels[label].length - labelOffset;
            int labelCount = labels.length;
            for (int next = label + 1; next < labelCount; next++) {
                labelRemaining += labels[next].length;
            }
            if (labelRemaining < lineRemaining) {
                length = mid;
            } else {
                if (labelRemaining <= lineRemaining) {
                    Charset charset = StandardCharsets.UTF_8;
                    charset.getClass();
                    return new String(table, lineStart, lineLength, charset);
                }
                low = lineStart + lineEndOffset + 1;
            }
        }
        return null;
    }


    public static final void bindStationTile(Context context,
                                             Station station,
                                             TextView primaryText,
                                             TextView secondaryText,
                                             ImageView primaryAction,
                                             ImageView secondaryAction,
                                             NowPlayingEqualizerView equalizer,
                                             View progressIndicator,
                                             String lhsLabel,
                                             boolean applySelectionBackground,
                                             RowOptions opts) {
        // Null checks on the required views; station, lhsLabel and opts are not checked here.
        context.getClass();
        primaryText.getClass();
        secondaryText.getClass();
        primaryAction.getClass();
        secondaryAction.getClass();
        equalizer.getClass();
        progressIndicator.getClass();
        int secondaryIconResult = opts.secondaryIcon;
        int primaryIconResult = opts.primaryIcon;
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        int accentColor = palette.accent;
        // The now-playing state is read only for the current station, so any other station gets 0.
        // State 2 counts as playing and 1 as loading.
        int state = RadioPlaybackUtils.isCurrentStation(station) ? NowPlayingState.getState(context) : 0;
        boolean isPlaying = state == 2;
        boolean isLoading = state == 1;
        boolean isStationChoose = RadioPlaybackUtils.isCurrentStation(station);
        // Playing and loading are possible only for the current station, so this is true exactly
        // when the station is the current one. A current but idle station still shows the
        // equalizer, without animating it.
        boolean shouldShowEqualizer = isPlaying || isLoading || isStationChoose;
        // The row root is taken to be primaryText's grandparent, and the cast fails if that parent
        // is not a View.
        ViewParent parent = primaryText.getParent().getParent();
        parent.getClass();
        View rowRoot = (View) parent;
        int baseBackground = ColorUtils.withAlpha(palette.background, 255);
        // The accent is blended into the opaque background at weight 0.24 for a selected row and
        // 0.14 for the current station; other rows keep the plain background.
        int rowTint = applySelectionBackground
                ? ColorUtils.blend(baseBackground, 0.24F, accentColor)
                : shouldShowEqualizer ? ColorUtils.blend(baseBackground, 0.14F, accentColor) : baseBackground;
        // Text colours are adjusted against the final row tint, at ratio 4.5 for primary text and
        // 2.8 for accent text. The tint must therefore be computed before them.
        int startTextColor = PlaybackUiHelper.ensureContrast(context, PlaybackUiHelper.getPrimaryTextColor(context), rowTint, 4.5);
        int supportingTextColor = AppUtils.getContrastingColor(context, rowTint, PlaybackUiHelper.getSecondaryOnBackground(context));
        int accentTextColor = PlaybackUiHelper.ensureContrast(context, accentColor, rowTint, 2.8);

        String stationName = station.name;
        if (stationName == null) {
            stationName = "Station";
        }

        String title = stationName;
        // A non-empty lhsLabel is combined in front of the station name, for example to number the
        // rows.
        if (!TextUtils.isEmpty(lhsLabel)) {
            title = MessageFormatter.combine(lhsLabel, title);
        }

        // The name used in accessibility descriptions falls back to the not-available string
        // rather than "Station".
        String siStationName = station.name;
        if (TextUtils.isEmpty(siStationName)) {
            siStationName = context.getString(R.string.radio_station_tile_subtitle_na);
        }

        primaryText.setText(title);
        primaryText.setTextColor((shouldShowEqualizer || applySelectionBackground) ? accentTextColor : startTextColor);
        primaryText.setTextSize(TypedValue.COMPLEX_UNIT_SP, shouldShowEqualizer ? 15.0F : 14.0F);

        String currentSongLabel = trimToEmpty(station.lc);

        String stationSubTitle1 = MediaUtils3.normalizeTitle(station.ctqueryString);
        String stationSubTitle2 = trimToEmpty(station.ctqueryString);
        String rawGenreName = trimToEmpty(station.genre);

        // The origin text is trimmed, and any "__dbg_source__=" marker and everything after it are
        // cut off before the text is trimmed again.
        String cst = station.cst;
        String origin;
        if (cst == null) {
            origin = "";
        } else {
            origin = StringUtils.trim(cst).toString();
            // Drop a trailing debug source marker from the origin text
            int debugMarker = StringUtils.indexOf(origin, "__dbg_source__=", 0, false, 6);
            if (debugMarker >= 0) {
                origin = StringUtils.trim(origin.substring(0, debugMarker)).toString();
            }
        }
        String originLabel = trimToEmpty(origin);

        // A numeric bitrate of 0 or less is blanked but still counts as numeric. Text that does
        // not parse is kept as written, except the literal "0 kbps" or "0".
        String bitrateValue = trimToEmpty(station.brbitrate);
        boolean bitrateIsNumeric = false;
        if (bitrateValue.length() != 0 ) {
            try{
                if (Integer.parseInt(bitrateValue) <= 0) {
                    bitrateValue = "";
                }
                bitrateIsNumeric = true;
            }
            catch (NumberFormatException ex){
                if(bitrateValue.equalsIgnoreCase("0 kbps") || bitrateValue.equals("0")) {
                    bitrateValue = "";
                }
            }
        }
        else {
            bitrateValue = "";
        }
        // For example, "128" becomes "128 kbps", "128k" stays "128k" and "0" becomes an empty
        // string.
        String bitrateStagViewString = bitrateValue.length() == 0 ? "" : bitrateIsNumeric ? bitrateValue + " kbps" : bitrateValue;

        String subtitle;
        String listeners = currentSongLabel;
        // A non-empty station.lc is shown as a listener count, with the bitrate appended, for
        // example "Listeners: 42  •  128 kbps".
        if (listeners.length() > 0) {
            String listenerLabel = "Listeners: ".concat(listeners);
            if (bitrateStagViewString.length() != 0) {
                subtitle = AppUtils2.concat(listenerLabel, "  •  ", bitrateStagViewString);
            } else {
                subtitle = listenerLabel;
            }
        } else {
            // Without a listener count, the subtitle is the first non-empty value of: normalized
            // ctqueryString, trimmed ctqueryString, genre, origin, bitrate label, and the
            // not-available string.
            if (stationSubTitle1.length() == 0) {
                stationSubTitle1 = stationSubTitle2.length() == 0 ? rawGenreName : stationSubTitle2;
            }
            subtitle = stationSubTitle1;
            if (stationSubTitle1.length() == 0) {
                subtitle = originLabel;
            }
            if (subtitle.length() == 0) {
                subtitle = bitrateStagViewString;
            }
            if (subtitle.length() == 0) {
                subtitle = context.getString(R.string.radio_station_tile_subtitle_na);
                subtitle.getClass();
            }
            // The bitrate is appended after a bullet unless the subtitle is already the bitrate
            // label, which avoids "128 kbps  •  128 kbps".
            if (bitrateStagViewString.length() > 0 && !TextUtils.equals(subtitle, bitrateStagViewString)) {
                subtitle = AppUtils2.concat(subtitle, "  •  ", bitrateStagViewString);
            }
        }

        secondaryText.setText(subtitle);
        secondaryText.setTextColor((shouldShowEqualizer || applySelectionBackground) ? accentTextColor : supportingTextColor);
        secondaryText.setVisibility(View.VISIBLE);

        primaryAction.setImageResource(primaryIconResult);
        // With tintFavoriteIcon set, a filled star takes the accent, an empty star the supporting
        // colour, and any other icon the primary text colour. Without it, every icon takes the
        // supporting colour.
        primaryAction.setColorFilter(opts.tintFavoriteIcon
                ? (primaryIconResult == R.drawable.ic_star_on ? accentColor : (primaryIconResult == R.drawable.ic_star_off ? supportingTextColor : startTextColor))
                : supportingTextColor);

        String safeTitle = siStationName == null ? "" : siStationName;
        String primaryContentDescription;
        // The accessibility description follows the icon resource, so changing opts.primaryIcon
        // also changes what screen readers announce.
        if (primaryIconResult == R.drawable.ic_star_on) {
            primaryContentDescription = context.getString(R.string.a11y_remove_station_from_favorites, safeTitle);
        } else if (primaryIconResult == R.drawable.ic_star_off) {
            primaryContentDescription = context.getString(R.string.a11y_add_station_to_favorites, safeTitle);
        } else if (primaryIconResult == R.drawable.ic_minus_circle_24dp) {
            primaryContentDescription = context.getString(R.string.a11y_remove_station_from_playlist, safeTitle);
        } else if (primaryIconResult == R.drawable.ic_queue_music_24dp || primaryIconResult == R.drawable.ic_view_list_24dp) {
            primaryContentDescription = context.getString(R.string.a11y_open_station_collection, safeTitle);
        } else {
            primaryContentDescription = context.getString(R.string.a11y_station_primary_action, safeTitle);
        }
        primaryAction.setContentDescription(primaryContentDescription);
        primaryAction.setVisibility(View.VISIBLE);
        // Only the filled-star icon marks the primary action as active.
        AppUtils.setActiveState(primaryAction, primaryIconResult == R.drawable.ic_star_on);

        // When the secondary action is hidden, its description is cleared as well, so a GONE view
        // carries no stale label.
        if (opts.showSecondaryAction) {
            secondaryAction.setImageResource(secondaryIconResult);
            secondaryAction.setColorFilter(supportingTextColor);
            String secondaryContentDescription;

            String playlistUpdater = siStationName == null ? "" : siStationName;
            if (secondaryIconResult == R.drawable.ic_playlist_add_24dp) {
                secondaryContentDescription = context.getString(R.string.a11y_add_station_to_playlist, playlistUpdater);
            } else if (secondaryIconResult == R.drawable.ic_star_on) {
                secondaryContentDescription = context.getString(R.string.a11y_remove_station_from_favorites, playlistUpdater);
            } else if (secondaryIconResult == R.drawable.ic_star_off) {
                secondaryContentDescription = context.getString(R.string.a11y_add_station_to_favorites, playlistUpdater);
            } else if (secondaryIconResult == 2131231134) { // drawable resource id
                secondaryContentDescription = context.getString(R.string.a11y_playlist_options_for, playlistUpdater);
            } else {
                secondaryContentDescription = context.getString(R.string.a11y_station_secondary_action, playlistUpdater);
            }
            secondaryAction.setContentDescription(secondaryContentDescription);
            secondaryAction.setVisibility(View.VISIBLE);
            AppUtils.setActiveState(secondaryAction, false);
        } else {
            secondaryAction.setContentDescription(null);
            secondaryAction.setVisibility(View.GONE);
            AppUtils.setActiveState(secondaryAction, false);
        }

        equalizer.setBarColor(accentColor);
        equalizer.setVisibility(shouldShowEqualizer ? View.VISIBLE : View.GONE);
        // The equalizer animates only while playing or loading; for an idle current station it
        // stays visible but still.
        equalizer.setAnimating(isPlaying || isLoading);
        AppUtils.setActiveState(equalizer, shouldShowEqualizer);

        // The spinner shows only in the loading state, tinted to the accent when the view is a
        // ProgressBar.
        progressIndicator.setVisibility(isLoading ? View.VISIBLE : View.GONE);
        if (progressIndicator instanceof ProgressBar) {
            ((ProgressBar) progressIndicator).setIndeterminateTintList(ColorStateList.valueOf(accentColor));
        }
        AppUtils.setActiveState(progressIndicator, isLoading);

        rowRoot.setBackground(RadioStationUtils.createRowBackground(rowTint, context));
        RadioStationUtils.styleRow(rowRoot, context);

        boolean softCardStyle;
        // The soft card style applies only with an image background and when the stored card
        // style matches exactly. It removes the default 2dp elevation, which is converted to
        // pixels through the display density.
        if (!StationPlaybackUtils.loadThemeSettings(context).theme.hasImageBackground()) {
            softCardStyle = false;
        } else {
            SettingsManager.getInstance().getClass();
            softCardStyle = PlaybackUtils.objectsEqual(SettingsManager.getCardStyle(), "image_card_style_soft");
        }
        WeakHashMap viewMap = ViewCompatHelper.viewMap;
        // Without the soft card style, the row gets 2dp of elevation converted to pixels; at
        // density 3.0 that is 6px.
        ViewCompatHelper.setElevation(rowRoot, softCardStyle ? 0.0F : context.getResources().getDisplayMetrics().density * 2.0F);

        // The divider is optional in the row layout; when present, it takes a colour blended from
        // the tint and the supporting text colour.
        View dividerView = rowRoot.findViewById(R.id.section_row_divider);
        if (dividerView != null) {
            int dividerColor = ColorUtils.blend(rowTint, 0.18F, supportingTextColor);
            dividerView.setBackgroundColor(dividerColor);
            dividerView.setVisibility(View.VISIBLE);
        }
    }

    // Checks a permission and its app op; returns 0 when granted, -1 when denied, -2 when the op is not allowed.
    public static int checkPermissionAndOp(Context context, String permission) {
        int myPid = android.os.Process.myPid();
        int myUid = android.os.Process.myUid();
        String packageName = context.getPackageName();
        // checkPermission returns -1 for a denied permission, which ends the check with -1 without
        // consulting app ops.
        if (context.checkPermission(permission, myPid, myUid) != -1) {
            // Permissions with no matching app op count as granted once the runtime check passes.
            String op = AppOpsManager.permissionToOp(permission);
            if (op != null) {
                // Without a package name, the first package registered for this uid is used; a uid
                // with no packages counts as denied.
                if (packageName == null) {
                    String[] packagesForUid = context.getPackageManager().getPackagesForUid(myUid);
                    if (packagesForUid == null || packagesForUid.length <= 0) {
                        return -1;
                    }
                    packageName = packagesForUid[0];
                }
                int currentUid = android.os.Process.myUid();
                String currentPackage = context.getPackageName();
                int mode;
                // On Android Q and newer, the self-check path calls checkOpNoThrow for the calling
                // uid, and if that is allowed, again for this uid under the op package name. A
                // missing AppOpsManager yields mode 1, which is not allowed.
                if (currentUid == myUid && Objects.equals(currentPackage, packageName)) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        AppOpsManager appOps = context.getSystemService(AppOpsManager.class);
                        int callingUid = Binder.getCallingUid();
                        if (appOps == null) {
                            mode = 1;
                        } else {
                            mode = appOps.checkOpNoThrow(op, callingUid, packageName);
                        }
                        if (mode == 0) {
                            String opPackage = AndroidCompat.getOpPackageName(context);
                            mode = appOps != null ? appOps.checkOpNoThrow(op, myUid, opPackage) : 1;
                        }
                    } else {
                        mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                    }
                } else {
                    mode = context.getSystemService(AppOpsManager.class).noteProxyOpNoThrow(op, packageName);
                }
                // AppOpsManager's MODE_ALLOWED is 0, so any other mode, including ignored or
                // errored, returns -2.
                if (mode != 0) {
                    return -2;
                }
            }
            return 0;
        }
        return -1;
    }

    // Trims a value, mapping null to an empty string.
    public static String trimToEmpty(String str) {
        // Null input gives an empty string, and non-null input is trimmed through StringUtils.
        String trimmedString = str != null ? StringUtils.trim(str).toString() : null;
        return trimmedString == null ? "" : trimmedString;
    }

    /**
     * Generic erasure makes the cast to T unchecked, so any Throwable, checked ones included, is
     * thrown as-is without a throws clause. The RuntimeException return type lets callers write
     * throw in front of the call.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
    /**
     * Closes stmt in the manner its runtime type needs; a null stmt does nothing.
     */
    public static final void closeResource(SqlStatement stmt, Throwable error) {
        try {
            if (stmt != null) {
                // When an earlier error is pending, the resource is closed through AppUtils2. Any
                // close failure is attached to that error as suppressed, so the original error is
                // not lost.
                if (error != null) {
                    try {
                        AppUtils2.closeResource(stmt);
                    } catch (Throwable closeError) {
                        LazyUtils.addSuppressed(error, closeError);
                    }
                } else if (stmt instanceof AutoCloseable) {
                    ((AutoCloseable) stmt).close();
                } else if (stmt instanceof ExecutorService) {
                    ExecutorUtils.shutdownAndAwait((ExecutorService) stmt);
                } else if (stmt instanceof TypedArray) {
                    ((TypedArray) stmt).recycle();
                } else if (stmt instanceof MediaMetadataRetriever) {
                    ((MediaMetadataRetriever) stmt).release();
                } else if ((Object) stmt instanceof MediaDrm) {
                    ((MediaDrm) (Object) stmt).release();
                } else if (stmt instanceof DrmManagerClient) {
                    ((DrmManagerClient) stmt).release();
                } else if (stmt instanceof ContentProviderClient) {
                    ((ContentProviderClient) stmt).release();
                } else {
                    // A type with no known close method is rejected with IllegalArgumentException.
                    Preconditions2.throwIllegalArgument();
                }
            }
        } catch (Throwable thrown) {
            // Every failure, checked or not, leaves the method unchanged and unwrapped.
            throw PlayerUtils.rethrowUnchecked(thrown);
        }
    }

    /**
     * Only IOException from close is swallowed; a null source is ignored and other exceptions
     * propagate.
     */
    public static void closeQuietly(DataSource dataSource) {
        try {
            if (dataSource != null) {
                dataSource.close();
            }
        } catch (IOException e) {
        }
    }


    /**
     * A restored bundle takes precedence over bundle2, the defaults. With neither bundle, an empty
     * SavedStateHandle is returned.
     */
    public static SavedStateHandle mergeBundleState(Bundle bundle, Bundle bundle2) {
        SavedStateHandle bundleState;
        if (bundle != null) {
            ClassLoader classLoader = SavedStateHandle.class.getClassLoader();
            classLoader.getClass();

            // The class loader must be set before reading the lists so that parcelable values can
            // be unmarshalled.
            bundle.setClassLoader(classLoader);
            ArrayList keys = bundle.getParcelableArrayList("keys");
            ArrayList values = bundle.getParcelableArrayList("values");
            // The lists are parallel, so entry i of "keys" pairs with entry i of "values".
            // Mismatched sizes, for example 2 keys and 1 value, are warned about, and the method
            // returns null rather than a handle.
            if (keys == null || values == null || keys.size() != values.size()) {
                CoroutineErrors.warn("Invalid bundle passed as restored state");
                bundleState = null;
            } else {
                Map<String, Object> linkedHashMap = new LinkedHashMap<>();
                int size = keys.size();
                for (int i = 0; i < size; i++) {
                    Object key = keys.get(i);
                    // A null key throws NullPointerException here instead of being stored.
                    key.getClass();

                    linkedHashMap.put((String) key, values.get(i));
                }
                bundleState = new SavedStateHandle(linkedHashMap);
            }
            return bundleState;
        } else if (bundle2 == null) {
            return new SavedStateHandle();
        } else {
            Set<String> keySet = bundle2.keySet();
            Map<String, Object> hashMap = new HashMap<>();
            for (String key : keySet) {
                key.getClass();
                // Default arguments are copied key by key into a HashMap, so their order is not
                // kept, unlike the LinkedHashMap used for restored state.
                hashMap.put(key, bundle2.get(key));
            }
            return new SavedStateHandle(hashMap);
        }
    }

    public static Continuation getIntercepted(Continuation continuation) {
        continuation.getClass();
        // Only ContinuationImpl can supply an intercepted form; for any other continuation, or a
        // null result, the original continuation is returned.
        ContinuationImpl impl = continuation instanceof ContinuationImpl ? (ContinuationImpl) continuation : null;
        if (impl != null) {
            Continuation intercepted = impl.intercepted();
            if (intercepted != null) {
                return intercepted;
            }
        }
        return continuation;
    }

    public static final void saveOriginSource(SharedPreferences sharedPreferences, String key, String originSource, String originGenre, String originSubGenre) {
        // The three values are stored under prefixes joined to key, so each key keeps its own
        // origin. apply commits them together in the background.
        sharedPreferences.edit().putString("origin_source_".concat(key), originSource).putString("origin_genre_".concat(key), originGenre).putString("origin_sub_genre_".concat(key), originSubGenre).apply();
    }

    public static final void saveLastPlayback(SharedPreferences preferences, LastPlaybackState a) {
        // All fields go through one editor and one apply, so they are written as a single batch;
        // readLastNavigation reads the navigation and source-type keys back.
        preferences.edit()
                .putString("lastStationId", a.stationId)
                .putString("lastSourceType", a.sourceType)
                .putString("lastGenreId", a.genreId)
                .putString("lastSubGenreId", a.subGenreId)
                .putString("lastNavigationTargetType", a.navigationTargetType)
                .putString("lastNavigationTargetKey", a.navigationTargetKey)
                .putString("lastNavigationTitle", a.navigationTitle)
                .putString("lastNavigationSubtitle", a.navigationSubtitle)
                .putString("lastNavigationFilterId", a.navigationFilterId)
                .putString("lastNavigationEmptyMessage", a.navigationEmptyMessage)
                .putInt("lastIndex", a.index)
                .putBoolean("wasPlaying", a.wasPlaying)
                .apply();
    }

    public static String getPublicKeyPin(X509Certificate certificate) throws NoSuchAlgorithmException {
        okio.ByteString empty = okio.ByteString.EMPTY;
        // getEncoded gives the key's X.509 SubjectPublicKeyInfo bytes, which is what the pin
        // hashes.
        byte[] encoded = certificate.getPublicKey().getEncoded();
        encoded.getClass();
        int length = encoded.length;
        AppUtils3.checkOffsetAndCount(encoded.length, 0L, length);
        byte[] copy = java.util.Arrays.copyOf(encoded, length);
        okio.ByteString publicKey = okio.ByteString.of(copy);
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(copy, 0, publicKey.size());
        byte[] hash = digest.digest();
        // The result is "sha256/" plus the Base64 SHA-256 of the key, the format okhttp
        // certificate pins use.
        return "sha256/" + okio.ByteString.of(java.util.Objects.requireNonNull(hash)).base64();
    }

    public static Task raceTasks(Task task, Task task1) {
        // The returned task belongs to a completion source bound to this token. The handler gets
        // the completion source, the token source and a flag starting at false, so both tasks
        // report through the same shared state.
        CancellationTokenSource cancellationTokenSource = new CancellationTokenSource();
        TaskCompletionSource completionSource = new TaskCompletionSource(cancellationTokenSource.getToken());
        AtomicBoolean aBoolean = new AtomicBoolean(false);
        RaceCallback handler = new RaceCallback(completionSource,aBoolean,cancellationTokenSource,1);
        ConfiguredExecutor executor = PlayerUtils.DIRECT_EXECUTOR;
        // Both tasks register the same handler instance on the same executor, so the outcome of
        // the returned task is whatever that handler sets on completionSource.
        task.continueWithTask(executor, handler);
        task1.continueWithTask(executor, handler);
        return completionSource.getTask();
    }

    public static final LastNavigationState readLastNavigation(SharedPreferences sharedPreferences) {
        String filterId;
        String emptyMessage;
        // Each key defaults to an empty string, and a null read is also mapped to an empty string,
        // so the result never holds null strings. The station, genre, index and playing flag that
        // saveLastPlayback stores are not read here.
        String sourceType = sharedPreferences.getString("lastSourceType", "");
        if (sourceType == null) {
            sourceType = "";
        }
        String targetType = sharedPreferences.getString("lastNavigationTargetType", "");
        if (targetType == null) {
            targetType = "";
        }
        String targetKey = sharedPreferences.getString("lastNavigationTargetKey", "");
        if (targetKey == null) {
            targetKey = "";
        }
        String title = sharedPreferences.getString("lastNavigationTitle", "");
        if (title == null) {
            title = "";
        }
        String subtitle = sharedPreferences.getString("lastNavigationSubtitle", "");
        if (subtitle == null) {
            subtitle = "";
        }
        String storedFilterId = sharedPreferences.getString("lastNavigationFilterId", "");
        if (storedFilterId == null) {
            filterId = "";
        } else {
            filterId = storedFilterId;
        }
        String storedEmptyMessage = sharedPreferences.getString("lastNavigationEmptyMessage", "");
        if (storedEmptyMessage == null) {
            emptyMessage = "";
        } else {
            emptyMessage = storedEmptyMessage;
        }
        return new LastNavigationState(sourceType, targetType, targetKey, title, subtitle, filterId, emptyMessage);
    }

    public static SeekTable parseSeekTable(ParsableByteArray p) {
        // Following the FLAC metadata block header, this skips the 1-byte block type and reads the
        // 24-bit block length.
        p.skipBytes(1);
        int tableSize = p.readUnsignedInt24();
        long position = (long)p.position + tableSize;
        // Each seek point takes 18 bytes: two 8-byte values and 2 skipped bytes. A 54-byte table
        // gives 3 points.
        int entryCount = tableSize / 18;
        long[] offsets = new long[entryCount];
        long[] times = new long[entryCount];
        for (int index = 0; index < entryCount; index++) {
            long offset = p.readLong();
            // A first value of -1 is the FLAC placeholder point. The arrays are cut to the points
            // read so far: if the second point is a placeholder, both arrays keep length 1.
            if (offset == -1) {
                offsets = Arrays.copyOf(offsets, index);
                times = Arrays.copyOf(times, index);
                break;
            }
            offsets[index] = offset;
            times[index] = p.readLong();
            p.skipBytes(2);
        }
        // Skips to the end of the block whether or not the loop stopped early. For example, a
        // 20-byte table reads one point and skips the remaining 2 bytes.
        p.skipBytes((int) (position - p.position));
        return new SeekTable(offsets, times);
    }
        // The methods of the roles merged into this class: each subclass overrides those of its own role
        // (MeasurementApi the measurement calls); the others throw, as the unimplemented abstract method
        // did.
        public void setOwner(WaiterNode node, Thread thread) { throw new AbstractMethodError(); }

        public Object handleUri(Uri uri, Continuation completion) { throw new AbstractMethodError(); }

        public Object handleInputEvent(Uri uri,InputEvent event, Continuation completion) { throw new AbstractMethodError(); }

        public Object awaitResult(Continuation completion) { throw new AbstractMethodError(); }

        public boolean compareAndSetStorage(zzgax owner, WaiterNode expect, WaiterNode update) { throw new AbstractMethodError(); }

        public boolean compareAndSetValue(zzgax owner, Object expect, Object update) { throw new AbstractMethodError(); }

        public boolean compareAndSetNode(zzgax owner, RunnableExecutorPair expect, RunnableExecutorPair update) { throw new AbstractMethodError(); }
            public void swapStorage(WaiterNode oldNode, WaiterNode newNode) { throw new AbstractMethodError(); }

        public WaiterNode createStorage(zzgax owner) { throw new AbstractMethodError(); }

        public RunnableExecutorPair createTaskQueue(zzgax owner) { throw new AbstractMethodError(); }


        /**
         * Returns 0 instead of throwing, so subclasses that do not use this role still get a
         * usable default.
         */
        public int getDefaultState() {
            return 0;
        }
        public void applyTypeface(Typeface typeface, boolean bold) { throw new AbstractMethodError(); }

        public int getHorizontalOffset(int xpos, View view) { throw new AbstractMethodError(); }

        public int getVerticalOffset(int xpos, View view) { throw new AbstractMethodError(); }

    /**
     * Returns 0 by default, so a subclass overrides it only when it needs an offset.
     */
    public int getSwipeOffset(View view) {
        return 0;
    }
        public boolean canHandleView(int pointerId, View view) { throw new AbstractMethodError(); }

        /**
         * Does nothing by default, unlike the neighbouring callbacks, so subclasses can ignore
         * attachment.
         */
        public void onViewAttached(int ypos, View view) {
        }

        public void onViewReleased(View releasedChild, float xvel, float yvel) { throw new AbstractMethodError(); }

        public void onViewPositionChanged(View changedView, int oldPos, int newPos) { throw new AbstractMethodError(); }

        public void onDragStateChanged(int oldState) { throw new AbstractMethodError(); }

        public void onStateChanged(int oldState) { throw new AbstractMethodError(); }

    /** 0 when the permission is granted, -1 when not. */
    public static int checkPermissionOp(Context context, String permission) {
        return AndroidCompat.checkPermissionGranted(context, permission);
    }

    /** The continuation as its dispatcher intercepts it. */
    public static kotlin.coroutines.Continuation intercepted(kotlin.coroutines.Continuation continuation) {
        // Kotlin's library form of what getIntercepted does by hand: the ContinuationImpl's
        // intercepted continuation, or the original one.
        return kotlin.coroutines.intrinsics.IntrinsicsKt.intercepted(continuation);
    }
}
