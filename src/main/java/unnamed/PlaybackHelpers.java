/*
 * Static helpers grouped in one abstract class: a protobuf wire-format reader, the radio and
 * podcast playback rules for autoplay, duration and seeking, a reducer for playlist intents,
 * RecyclerView scrollbar arithmetic, emoji font provider lookup, and small collection, file and
 * text utilities. The wire readers share one convention. Each takes a buffer and a start offset,
 * returns the offset just past what it consumed, and leaves the decoded value in a ParseRegisters
 * object. A caller therefore chains calls by feeding each returned offset into the next, and must
 * read the register before the next call overwrites it. parseUnknownField builds on the varint and
 * fixed-width readers and recurses for groups, while the three scrollbar methods share the same
 * empty-layout guards so that extent, offset and range agree.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.common.RadioBooleanProvider;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.core.provider.FontRequest;
import androidx.emoji2.text.FontRequestEmojiCompatConfig;
import androidx.media3.common.Player;

import kotlin.jvm.functions.Function2;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.os.Build;
import android.view.View;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.ads.zzgyk;
import com.google.android.gms.internal.ads.zzgyn;
import com.google.android.gms.internal.ads.zzhat;
import com.privelor.jukebox.model.Station;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * The abstract methods are left to subclasses; none of the static helpers below calls them or
 * needs an instance.
 */
public abstract class PlaybackHelpers {

    public abstract StreamHandle newStream(StreamSource source, StreamOptions options);

    public abstract void setNextWaiter(WaiterNode waiter, WaiterNode next);

    public abstract void setWaiterThread(WaiterNode waiter, Thread thread);

    public abstract boolean updateListeners(PendingFuture future, ListenerNode expected, ListenerNode update);

    public abstract boolean updateValue(PendingFuture future, Object expected, Object update);

    public abstract boolean updateWaiters(PendingFuture future, WaiterNode expected, WaiterNode update);

    public abstract ListenerNode takeListeners(PendingFuture future);

    public abstract WaiterNode takeWaiters(PendingFuture future);

    public static Boolean cachedFlag;

    public static final IdFunction smallCache = new IdFunction(25);

    /**
     * Walks the items until the predicate accepts one. index counts how many were rejected first,
     * but only whether the walk ended on a match (index not -1) is returned. The iterator is
     * obtained before the predicate null check, so a null items fails first.
     */
    public static boolean anyMatch(Iterable items, ItemPredicate predicate) {
        Iterator iterator = items.iterator();
        Checks.checkNotNull(predicate, "predicate");
        int index = 0;
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (predicate.apply(iterator.next())) {
                break;
            }
            index++;
        }
        return index != -1;
    }

    /**
     * Two passes, both from high index to low so each removal leaves the indices still to visit
     * unchanged. Entries above upperBound are dropped only when the predicate accepts them; then
     * every entry from upperBound - 1 down to lowerBound is dropped unconditionally, and the entry
     * at upperBound itself is never touched. Example: six items, lowerBound 1, upperBound 3:
     * indices 5 and 4 are tested, then indices 2 and 1 go, leaving old items 0 and 3 plus any
     * survivors of 4 and 5.
     */
    public static void removeOutsideRange(List items, ItemPredicate predicate, int lowerBound, int upperBound) {
        for (int i = items.size() - 1; i > upperBound; i--) {
            if (predicate.apply(items.get(i))) {
                items.remove(i);
            }
        }
        for (int i = upperBound - 1; i >= lowerBound; i--) {
            items.remove(i);
        }
    }

    /**
     * Little-endian: buffer[offset] is the lowest byte. Each byte is masked with 255 before
     * shifting so sign extension cannot fill the higher bytes with ones; four bytes must be
     * available from offset.
     */
    public static int readFixed32(byte[] buffer, int offset) {
        return (buffer[offset] & 255) | ((buffer[offset + 1] & 255) << 8) | ((buffer[offset + 2] & 255) << 16) | ((buffer[offset + 3] & 255) << 24);
    }

    /**
     * Continues a base-128 varint whose first byte, already read by the caller, had its high bit
     * set; offset points at the second byte. Each byte adds its low seven bits at the next
     * multiple of 7, and a non-negative byte (high bit clear) ends the number. Example: bytes 0xAC
     * 0x02 give 0x2C | (2 << 7) = 44 + 256 = 300, and the return is offset + 1.
     */
    public static int readVarint32Slow(int firstByte, byte[] buffer, int offset, ParseRegisters result) {
        int value = firstByte & 127;
        int pos2 = offset + 1;
        byte second = buffer[offset];
        // A terminating byte has its high bit clear, so it can be shifted in without masking.
        if (second >= 0) {
            result.intValue = value | (second << 7);
            return pos2;
        }
        int value2 = value | ((second & Byte.MAX_VALUE) << 7);
        int pos3 = pos2 + 1;
        byte third = buffer[pos2];
        if (third >= 0) {
            result.intValue = value2 | (third << 14);
            return pos3;
        }
        int value3 = value2 | ((third & Byte.MAX_VALUE) << 14);
        int pos4 = pos3 + 1;
        byte fourth = buffer[pos3];
        if (fourth >= 0) {
            result.intValue = value3 | (fourth << 21);
            return pos4;
        }
        int value4 = value3 | ((fourth & Byte.MAX_VALUE) << 21);
        int pos5 = pos4 + 1;
        byte fifth = buffer[pos4];
        if (fifth >= 0) {
            // The fifth byte is shifted by 28, so only its low four bits fit in the 32-bit int;
            // higher bits fall off.
            result.intValue = value4 | (fifth << 28);
            return pos5;
        }
        int value5 = value4 | ((fifth & Byte.MAX_VALUE) << 28);
        // skip the remaining continuation bytes of an oversized varint
        while (true) {
            int nextPos = pos5 + 1;
            byte next = buffer[pos5];
            if (next < 0) {
                pos5 = nextPos;
            } else {
                result.intValue = value5;
                return nextPos;
            }
        }
    }

    /**
     * Fast path for a one-byte varint (0 to 127); anything longer goes to readVarint32Slow with
     * the offset already past the first byte.
     */
    public static int readVarint32(byte[] buffer, int offset, ParseRegisters result) {
        int offset2 = offset + 1;
        byte first = buffer[offset];
        if (first >= 0) {
            result.intValue = first;
            return offset2;
        }
        return readVarint32Slow(first, buffer, offset2, result);
    }

    /**
     * Same base-128 encoding as readVarint32 but accumulated in a long. The byte is sign-extended
     * to long, so a value of 0 or more still means a single-byte varint. The loop keeps reading
     * while the last byte had its high bit set, adding 7 more bits per byte. Example: 0xAC 0x02
     * yields 300 and returns offset + 2.
     */
    public static int readVarint64(byte[] buffer, int offset, ParseRegisters result) {
        long first = buffer[offset];
        int offset2 = offset + 1;
        if (first >= 0L) {
            result.longValue = first;
            return offset2;
        }
        int offset3 = offset + 2;
        byte next = buffer[offset2];
        long value = first & 0x7fL | (long) (next & 0x7f) << 7;
        int shift = 7;
        while (next < 0) {
            next = buffer[offset3];
            shift += 7;
            value |= (long) (next & 0x7f) << shift;
            offset3++;
        }
        result.longValue = value;
        return offset3;
    }

    /**
     * Eight little-endian bytes, masked with 255L so each byte is widened to long before its
     * shift. The offset comes before the buffer here, the reverse of readFixed32.
     */
    public static long readFixed64(int offset, byte[] buffer) {
        return (buffer[offset] & 255L) | ((buffer[offset + 1] & 255L) << 8) | ((buffer[offset + 2] & 255L) << 16) | ((buffer[offset + 3] & 255L) << 24) | ((buffer[offset + 4] & 255L) << 32) | ((buffer[offset + 5] & 255L) << 40) | ((buffer[offset + 6] & 255L) << 48) | ((buffer[offset + 7] & 255L) << 56);
    }

    /**
     * Reads a varint length prefix, then that many bytes, checking the length against
     * buffer.length rather than a caller limit. A negative length (a prefix with bit 31 set after
     * decoding into an int) and a length past the buffer end each throw a zzgyn. A zero length
     * stores the shared zzgwm.zzb. Example: prefix 3 at offset 10 returns 11 + 3 = 14.
     */
    public static int readBytesField(byte[] buffer, int oldOffset, ParseRegisters result) throws zzgyn {
        int offset = readVarint32(buffer, oldOffset, result);
        int length = result.intValue;
        if (length < 0) {
            throw zzgyn.d();
        }
        int remaining = buffer.length - offset;
        if (length > remaining) {
            throw zzgyn.f();
        } else if (length == 0) {
            result.objectValue = zzgwm.zzb;
            return offset;
        } else {
            result.objectValue = zzgwm.zzv(buffer, offset, length);
            return offset + length;
        }
    }

    /**
     * Decodes one field whose tag has already been read, using the protobuf tag layout: the field
     * number sits above the low three bits and the wire type in them. Each accepted value is
     * passed to unknownFields.c together with the tag, and the offset past the field is returned.
     * Wire types 0 (varint), 1 (eight fixed bytes), 2 (length-delimited), 3 (group) and 5 (four
     * fixed bytes) are handled; field number 0 and wire types 4, 6 and 7 throw a zzgyn.
     */
    public static int parseUnknownField(int tag, byte[] buffer, int offset, int limit, zzhat unknownFields, ParseRegisters result) throws zzgyn {
        int fieldNumber = tag >>> 3;
        if (fieldNumber != 0) {
            int wireType = tag & 7;
            if (wireType == 0) {
                int offset2 = readVarint64(buffer, offset, result);
                unknownFields.c(tag, result.longValue);
                return offset2;
            } else if (wireType == 1) {
                unknownFields.c(tag, readFixed64(offset, buffer));
                return offset + 8;
            } else if (wireType == 2) {
                // Same length checks as readBytesField: a negative length and an overrun of
                // buffer.length each throw.
                int offset3 = readVarint32(buffer, offset, result);
                int length = result.intValue;
                if (length >= 0) {
                    int remaining = buffer.length - offset3;
                    if (length <= remaining) {
                        if (length == 0) {
                            unknownFields.c(tag, zzgwm.zzb);
                        } else {
                            unknownFields.c(tag, zzgwm.zzv(buffer, offset3, length));
                        }
                        return offset3 + length;
                    }
                    throw zzgyn.f();
                }
                throw zzgyn.d();
            } else if (wireType == 3) {
                // The matching end tag keeps the field number and sets wire type 4; for tag 11
                // (field 1, group start) it is (11 & -8) | 4 = 8 | 4 = 12.
                int endtag = (tag & -8) | 4;
                // Nested fields go into their own container, which is stored under the group's tag
                // once the end tag is found.
                zzhat subUnknownFields = new zzhat();
                int previousTag = 0;
                while (true) {
                    if (offset < limit) {
                        int offset4 = readVarint32(buffer, offset, result);
                        previousTag = result.intValue;
                        if (previousTag == endtag) {
                            offset = offset4;
                            break;
                        }
                        // Recursion handles groups inside groups; each level looks for its own end
                        // tag.
                        int offset5 = parseUnknownField(previousTag, buffer, offset4, limit, subUnknownFields, result);
                        offset = offset5;
                    } else {
                        break;
                    }
                }
                // Running out of input before the end tag, or a nested field reading past limit,
                // fails the whole group.
                if (offset > limit || previousTag != endtag) {
                    throw zzgyn.e();
                }
                unknownFields.c(tag, subUnknownFields);
                return offset;
            } else if (wireType == 5) {
                unknownFields.c(tag, readFixed32(buffer, offset));
                return offset + 4;
            } else {
                throw zzgyn.b();
            }
        } else {
            throw zzgyn.b();
        }
    }

    /**
     * Reads a run of repeated varint fields that share one tag. The first value starts at offset,
     * with its tag already consumed; after each value the next tag is peeked, and while it equals
     * tag the following value is appended too. On a different tag the offset before that tag is
     * returned, so the caller reads it again. The list must be an IntListBuffer, or the cast
     * throws ClassCastException.
     */
    public static int readPackedVarint32(int tag, byte[] buffer, int offset, int limit, zzgyk list, ParseRegisters registers) {
        IntListBuffer intList = (IntListBuffer) list;
        int position = readVarint32(buffer, offset, registers);
        intList.addInt(registers.intValue);
        while (position < limit) {
            int nextPosition = readVarint32(buffer, position, registers);
            if (tag != registers.intValue) {
                break;
            }
            position = readVarint32(buffer, nextPosition, registers);
            intList.addInt(registers.intValue);
        }
        return position;
    }

    public static final IdFunction largeCache = new IdFunction(26);

    /**
     * Runs the station hand-off steps in a fixed order and returns the autoplay decision. The
     * session id goes to the controller's onSessionId first, actionRunnable3 runs only when
     * descriptor is true, and the remaining runnables then run in argument order. A requested
     * autoplay survives only if resultHolder.get() returns true; otherwise it is turned off and
     * logged. mayReschedule and resultHolder2 feed only the log line, so they never change the
     * result.
     */
    public static final boolean handOffStationPlay(
            Station station,
            int playbackSessionId,
            boolean descriptor,
            boolean isPlaying,
            boolean mayReschedule,
            HandlerFactory handlerFactory,
            ActionRunnable3 actionRunnable3,
            TaskRunnable5 taskRunnable5,
            StepRunnable stepRunnable,
            ActionRunnable3 actionRunnable4,
            ActionRunnable3 actionRunnable5,
            ActionRunnable3 actionRunnable6,
            ActionRunnable3 actionRunnable7,
            RadioBooleanProvider resultHolder,
            ResultHolder resultHolder2
    ) {
        // A null station fails here with NullPointerException before any step runs.
        station.getClass();
        handlerFactory.controller.onSessionId.invoke(playbackSessionId);
        if (descriptor) {
            actionRunnable3.run();
        }
        taskRunnable5.run();
        stepRunnable.run();
        actionRunnable4.run();
        actionRunnable5.run();
        actionRunnable6.run();
        actionRunnable7.run();
        if (isPlaying && !resultHolder.get()) {
            isPlaying = false;
            MessageFormatter.logJoined("PLAY_STATION -> focus denied, prepare without autoplay stationId=", station.getStationIdProperty(), "RADIO_HANDOFF");
        }
        String str2 = station.getStationIdProperty();
        // hasAudioFocus in the log comes from resultHolder2, which is separate from the
        // resultHolder used for the decision above.
        boolean z = ((VolatileFlag) resultHolder2.value).flag;
        AppLog.d("RADIO_HANDOFF", "PLAY_STATION_FOCUS_RESULT -> stationId=" + str2 + ", hasAudioFocus=" + z + ", resolvedAutoPlay=" + isPlaying + ", playWhenReadyBeforeSet=" + mayReschedule);
        return isPlaying;
    }

    /**
     * Reducer for playlist actions. Each branch returns an ActionResult carrying either the
     * unchanged state or a copy, plus any effects; a rejected action returns the unchanged state
     * with no effect list. The picker is a round trip: QueueEffect starts a load tagged with a new
     * request id, and only a ResolvedPlaylistChoices or PlaylistChoicesFailed carrying that same
     * id is acted on, so answers to older requests are dropped.
     */
    public static ActionResult reducePlaylistIntent(LocalMusicUiState state, PlayAction action) {
        // A null state or action fails here with NullPointerException.
        state.getClass();
        MediaTarget playlistPickerTarget = state.playlistPickerTarget;
        boolean playlistMutationInProgress = state.playlistMutationInProgress;
        long playlistPickerRequestId = state.playlistPickerRequestId;
        action.getClass();
        if (action instanceof AddItemsToPlaylist) {
            List itemIds = ((AddItemsToPlaylist) action).itemIds;
            // While a playlist mutation is in progress, new adds are ignored, not queued.
            if (playlistMutationInProgress) {
                return new ActionResult(state, null, null, 6);
            }
            boolean isCreatePlaylistFlow = PlaybackUtils.objectsEqual(state.destination, new SectionKey(MediaCategory.PLAYLISTS));
            // The reference ids come from querying the state with PlaybackTargets.INSTANCE, held
            // as a set so each membership check is a hash lookup.
            Set extraIds = CollectionUtils.toSet((Iterable) AppUtils3.queryItems(state, PlaybackTargets.INSTANCE));
            // every selected id must already be among the loaded items
            boolean allListed = true;
            for (Object item : itemIds) {
                if (!extraIds.contains(new SongId(((LocalSongId) item).value))) {
                    allListed = false;
                    break;
                }
            }
            // An empty selection is accepted only in the playlists section; a non-empty one only
            // when the check above passed. Example: ids [a, b] with b not loaded leaves the state
            // unchanged.
            if (itemIds.isEmpty() ? !isCreatePlaylistFlow : !allListed) {
                return new ActionResult(state, null, null, 6);
            }
            // The create action carries an empty name and the selected ids as they came in.
            return new ActionResult(state, null, ListUtils.listOf(new CreatePlaylistAction("", itemIds)), 2);
        } else if (action instanceof QueueEffect) {
            MediaTarget target = ((QueueEffect) action).target;
            // Blocked while state.playlistPickerLoading is set, as well as during a mutation.
            if (playlistMutationInProgress || state.playlistPickerLoading) {
                return new ActionResult(state, null, null, 6);
            }
            List itemIds2 = AppUtils3.queryItems(state, target);
            // A target with no items opens nothing.
            if (itemIds2.isEmpty()) {
                return new ActionResult(state, null, null, 6);
            }
            // Example: with playlistPickerRequestId 4 the load is tagged 5, and nextRequestId is
            // also passed into the state copy, so later only a reply carrying 5 passes the id
            // checks.
            long nextRequestId = playlistPickerRequestId + 1;
            return new ActionResult(LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, null, 0L, 0L, false, false, nextRequestId, true, target, null, 0L, null, 0L, null, 0L, 4165631), ListUtils.listOf(new LoadPlaylistChoices(nextRequestId, itemIds2)), null, 4);
        } else if (action instanceof ResolvedPlaylistChoices) {
            ResolvedPlaylistChoices local = (ResolvedPlaylistChoices) action;
            // A reply for an older request leaves the state as it is.
            if (local.requestId != playlistPickerRequestId) {
                return new ActionResult(state, null, null, 6);
            }
            // The picker is shown only if the current target still resolves to the song ids the
            // choices were loaded for. If the selection changed meanwhile or there is no target,
            // the choices are dropped, but the state copy is still returned.
            List effects = PlaybackUtils.objectsEqual(playlistPickerTarget != null ? AppUtils3.queryItems(state, playlistPickerTarget) : null, local.songIds) ? ListUtils.listOf(new ShowAddToPlaylistPicker(local.songIds, local.choices)) : EmptyList.INSTANCE;
            return new ActionResult(LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, null, 0L, 0L, false, false, 0L, false, null, null, 0L, null, 0L, null, 0L, 4169727), null, effects, 2);
        } else if (action instanceof PlaylistChoicesFailed) {
            PlaylistChoicesFailed failed = (PlaylistChoicesFailed) action;
            if (failed.requestId != playlistPickerRequestId) {
                return new ActionResult(state, null, null, 6);
            }
            // A failure is reported only while a picker target exists; otherwise nothing changes.
            if (playlistPickerTarget == null) {
                return new ActionResult(state, null, null, 6);
            }
            return new ActionResult(LocalMusicUiState.copy$default(state, null, null, null, null, null, null, false, null, 0L, 0L, false, false, 0L, false, null, null, 0L, null, 0L, null, 0L, 4169727), null, ListUtils.listOf(new ShowMessage(new StaticText(failed.failure.message))), 2);
        } else {
            Errors.fail(action.getClass().getName(), "Unsupported playlist interaction intent: ");
            return null;
        }
    }


    /**
     * The duration stored for the recording that the radio player plays under stationId
     * ("recording_" plus its id); 0 for any other station or when it is unknown.
     */
    public static long readCachedDuration(Context context, String stationId) {
        RecordingInfo info = StationPlaybackUtils.startsWithRecordingPrefix(stationId)
                ? AppHelpers.getInstance(context).findByRecordingId(stationId) : null;
        return info != null ? Math.max(0L, info.durationMs) : 0L;
    }

    public static boolean isNullOrEmpty(String str) {
        return str == null || str.isEmpty();
    }

    /**
     * True only for ids that, after RoomTransactionRunner.normalize, start with "podcast_"
     * followed by a positive whole number; substring(8) drops exactly that eight-character prefix.
     * A suffix that parses to 0 or less, or does not parse at all, gives false.
     */
    public static final boolean isPodcastId(String stationId) {
        String normalized = RoomTransactionRunner.normalize(stationId);
        if (IntParser.startsWith(normalized, "podcast_", false)) {
            Number number = IntParser.toLongOrNull(normalized.substring(8));
            if (number != null && number.longValue() > 0L) {
                return true;
            }
        }
        return false;
    }

    /**
     * Picks the duration to show, in milliseconds, with this precedence. First comes a time parsed
     * from the station's title text when parseTitleTime is set. Then, for podcasts as judged by
     * oneArgFunction on stationId, the larger of knownDurationMs and a duration stored on the
     * station. Then the player's own duration, else 0. A null player returns 0 before any of these
     * is consulted, though oneArgFunction has already been called.
     */
    public static final long resolveDuration(ExoPlayer exoPlayer, Station station, boolean parseTitleTime, long knownDurationMs, String stationId, OneArgFunction oneArgFunction) {
        boolean isPodcast = (Boolean) oneArgFunction.invoke(stationId);
        if (exoPlayer == null) {
            return 0L;
        }
        long duration = exoPlayer.getDuration();
        if (parseTitleTime) {
            String streamTitle = station != null ? station.ctqueryString : null;
            long titleTimeMs = 0L;
            if (streamTitle != null && streamTitle.length() != 0) {
                // Title segments are separated by the bullet character.
                List segments = StringUtils.split(streamTitle, new String[]{"\u2022"}, 6);
                // the last segment holding a valid time wins
                segmentLoop:
                for (int i = segments.size() - 1; i >= 0; i--) {
                    String segmentValue = StringUtils.trim((String) segments.get(i)).toString();
                    Locale locale = Locale.US;
                    String segmentLower = AppUtils2.toLowerCaseLocale(locale, segmentValue, locale);
                    // Segments that are empty, contain gmt (checked on the lowercased copy) or
                    // contain a comma are not treated as durations.
                    if (segmentValue.length() == 0 || StringUtils.contains(segmentLower, "gmt", false) || StringUtils.contains(segmentValue, ",", false)) {
                        continue;
                    }
                    // The digit scan only gates parsing. The first digit found triggers one parse
                    // of the whole segment, and if that gives nothing the inner break moves on to
                    // the next earlier segment.
                    for (int index = 0; index < segmentValue.length(); index++) {
                        if (Character.isDigit(segmentValue.charAt(index))) {
                            long parsedMs;
                            List fields = StringUtils.split(StringUtils.trim(segmentValue).toString(), new String[]{":"}, 6);
                            // Two fields read as minutes:seconds, three as hours:minutes:seconds,
                            // and minutes and seconds must be 0 to 59. Example: "1:02:03" gives
                            // (2*60 + 1*3600 + 3) * 1000 = 3723000 ms, while "75:10" fails the
                            // minutes check and gives 0.
                            if (fields.size() >= 2 && fields.size() <= 3) {
                                try {
                                    long hours;
                                    long minutes;
                                    long seconds;
                                    if (fields.size() == 3) {
                                        hours = Long.parseLong(StringUtils.trim((String) fields.get(0)).toString());
                                        minutes = Long.parseLong(StringUtils.trim((String) fields.get(1)).toString());
                                        seconds = Long.parseLong(StringUtils.trim((String) fields.get(2)).toString());
                                    } else {
                                        minutes = Long.parseLong(StringUtils.trim((String) fields.get(0)).toString());
                                        seconds = Long.parseLong(StringUtils.trim((String) fields.get(1)).toString());
                                        hours = 0L;
                                    }
                                    if (minutes >= 0L && minutes < 60L && seconds >= 0L && seconds < 60L && hours >= 0L) {
                                        parsedMs = (minutes * 60L + hours * 3600L + seconds) * 1000L;
                                    } else {
                                        parsedMs = 0L;
                                    }
                                } catch (NumberFormatException ignored) {
                                    parsedMs = 0L;
                                }
                            } else {
                                parsedMs = 0L;
                            }
                            if (parsedMs > 0L) {
                                titleTimeMs = parsedMs;
                                break segmentLoop;
                            }
                            break;
                        }
                    }
                }
            }
            if (titleTimeMs > 0L) {
                return titleTimeMs;
            }
        }
        // Negative or unknown player durations, such as the value -9223372036854775807 that Media3
        // uses for an unset time, count as 0 from here on.
        if (duration <= 0L || duration == -9223372036854775807L) {
            duration = 0L;
        }
        if (isPodcast) {
            long value;
            if (station != null) {
                // The cst field wins when it parses to a positive number; a blank, unparsable or
                // negative value counts as 0 and sends the lookup to genre3.
                String cst = StationPlaybackUtils.trimOrEmpty(station.cst);
                Long parsedCst;
                if (cst.length() == 0 || (parsedCst = IntParser.toLongOrNull(cst)) == null || (value = parsedCst) < 0L) {
                    value = 0L;
                }
                if (value <= 0L) {
                    String g3 = StationPlaybackUtils.trimOrEmpty(station.genre3);
                    if (g3.length() != 0) {
                        // genre3 may carry the duration after a recording_duration_ms= marker;
                        // without the marker, the whole trimmed genre3 text is parsed. Example:
                        // "recording_duration_ms=90000" gives 90000.
                        int markerIndex = StringUtils.indexOf(g3, "recording_duration_ms=", 0, false, 6);
                        if (markerIndex >= 0) {
                            // 22 is the length of the marker
                            g3 = g3.substring(markerIndex + 22);
                        }
                        String durationText = StationPlaybackUtils.trimOrEmpty(g3);
                        Long aLong;
                        if (durationText.length() == 0 || (aLong = IntParser.toLongOrNull(durationText)) == null || (value = aLong) < 0L) {
                            value = 0L;
                        }
                    } else {
                        value = 0L;
                    }
                }
            } else {
                value = 0L;
            }
            // The stored value never lowers knownDurationMs, because max keeps the larger; the
            // player duration is used only when both are 0.
            long recordedDuration = Math.max(knownDurationMs, value);
            if (recordedDuration > 0L) {
                return recordedDuration;
            }
            if (duration > 0L) {
                return duration;
            }
        }
        return duration > 0L ? duration : 0L;
    }

    /**
     * Seeking is allowed only when there is a player, the station is a recording or a podcast,
     * durationMs is positive and Media3 reports the current media item as seekable. The log line
     * is written only when the first three hold and the item is not seekable; other refusals
     * return false without logging. str appears only in that log.
     */
    public static final boolean isSeekAllowed(
            ExoPlayer player,
            boolean isRecording,
            boolean isPodcast,
            long durationMs,
            String str
    ) {
        if (((player != null) && (isRecording || isPodcast)) && (durationMs > 0)) {
            boolean isSeekable = ((Player) player).isCurrentMediaItemSeekable();
            boolean allowed = isRecording || isPodcast;

            if (allowed && durationMs > 0 && isSeekable) {
                return true;
            }
            AppLog.d("RADIO_CONTEXT", "SEEK_DISABLED_NOT_SEEKABLE stationId=" + str + " privateRecording=" + isRecording + " podcast=" + isPodcast + " durationMs=" + durationMs);
        }

        return false;
    }

    /**
     * Shared by every empty result of toTaskArray; being zero-length, it cannot be altered.
     */
    public static final SerialDescriptor[] EMPTY_DESCRIPTORS = new SerialDescriptor[0];

    /**
     * A CachedNames descriptor hands back its own set from getSerialNames. Any other descriptor
     * gets a new HashSet of its element names, in which duplicate names collapse to one entry.
     */
    public static final Set toSet(SerialDescriptor descriptor) {
        descriptor.getClass();
        if (descriptor instanceof CachedNames) {
            return ((CachedNames) descriptor).getSerialNames();
        }
        HashSet set = new HashSet(descriptor.getElementsCount());
        int count = descriptor.getElementsCount();
        for (int i = 0; i < count; i++) {
            set.add(descriptor.getElementName(i));
        }
        return set;
    }

    /**
     * Wraps kotlinx.coroutines callbackFlow: the returned flow is cold, and builderAction runs
     * each time the flow is collected.
     */
    public static final kotlinx.coroutines.flow.Flow createChannel(Function2 builderAction) {
        return kotlinx.coroutines.flow.FlowKt.callbackFlow(builderAction);
    }

    /**
     * Null and empty lists both yield EMPTY_DESCRIPTORS rather than a new array. Otherwise the
     * elements are copied into a new SerialDescriptor array, and an element of another type makes
     * toArray throw ArrayStoreException.
     */
    public static final SerialDescriptor[] toTaskArray(List taskList) {
        List list = taskList == null || taskList.isEmpty() ? null : taskList;
        if (list == null) {
            return EMPTY_DESCRIPTORS;
        }
        SerialDescriptor[] array = (SerialDescriptor[]) list.toArray(new SerialDescriptor[0]);
        return array == null ? EMPTY_DESCRIPTORS : array;
    }

    /**
     * Scrollbar extent for the span of children from startView to endView. Without smooth
     * scrolling it is the number of adapter positions spanned, ends included: positions 3 and 7
     * give |3 - 7| + 1 = 5. With it, it is the pixel distance from startView's decorated start to
     * endView's decorated end, capped at the helper's total space. An empty layout, empty state or
     * missing view gives 0.
     */
    public static int countItemsBetween(
            RecyclerView.State state,
            OrientationHelper orientationHelper,
            View startView,
            View endView,
            RecyclerView.LayoutManager layoutManager,
            boolean smoothScrollbarEnabled
    ) {
        if ((layoutManager.getChildCount() == 0) ||
                (state.getItemCount() == 0) || (startView == null) || (endView == null)) {
            return 0;
        }
        if (!smoothScrollbarEnabled) {

            return (Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView))) + 1;
        }
        return Math.min(orientationHelper.getTotalSpace(), orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView));
    }

    /**
     * Scrollbar offset for the same span. The base count is the number of items before the first
     * visible one, or with fullSizeRequested the number after the last visible one (itemCount -
     * maxPosition - 1, never below 0); without smooth scrolling that count is returned as is. With
     * smooth scrolling it becomes pixels: the average decorated size per visible item times the
     * count, plus how far startView's decorated start lies before the start padding.
     */
    public static int computeScrollOffsetFraction(
            RecyclerView.State state,
            OrientationHelper orientationHelper,
            View startView,
            View endView,
            RecyclerView.LayoutManager layoutManager,
            boolean smoothScrollbarEnabled,
            boolean fullSizeRequested
    ) {
        if (layoutManager.getChildCount() == 0) return 0;
        if (state.getItemCount() == 0) return 0;
        if ((startView == null) || (endView == null)) return 0;
        int scaledCount = Math.min(layoutManager.getPosition(startView), layoutManager.getPosition(endView));
        int clampedCount = Math.max(layoutManager.getPosition(startView), layoutManager.getPosition(endView));

        if (fullSizeRequested) {
            clampedCount = Math.max(0, (state.getItemCount() - clampedCount) - 1);
        } else {
            clampedCount = Math.max(0, scaledCount);
        }
        if (!smoothScrollbarEnabled) {
            return clampedCount;
        }

        float rangeMax = Math.abs(orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView));
        // Example: positions 10 to 14 spanning 500 px give 100 px per item, so 10 items before
        // means 1000. If startView begins 30 px above a zero start padding, the result is 1000 +
        // 30 = 1030.
        float adjustmentRange = clampedCount * (rangeMax / ((Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView))) + 1));
        return Math.round(adjustmentRange + (orientationHelper.getStartAfterPadding() - orientationHelper.getDecoratedStart(startView)));
    }

    /**
     * Scrollbar range to pair with the offset and extent. Without smooth scrolling it is the item
     * count; otherwise it is the average decorated size of a visible item times the item count,
     * truncated to int. Example: five visible items spanning 500 px in a list of 50 give 100 * 50
     * = 5000.
     */
    public static int computeScrollRange(
            RecyclerView.State state,
            OrientationHelper orientationHelper,
            View startView,
            View endView,
            RecyclerView.LayoutManager layoutManager,
            boolean smoothScrollbarEnabled
    ) {
        if (layoutManager.getChildCount() == 0) return 0;
        if (state.getItemCount() == 0) return 0;
        if ((startView == null) || (endView == null)) return 0;
        if (!smoothScrollbarEnabled) return state.getItemCount();
        float itemHeight = orientationHelper.getDecoratedEnd(endView) - orientationHelper.getDecoratedStart(startView);
        float viewHeight = itemHeight / ((Math.abs(layoutManager.getPosition(startView) - layoutManager.getPosition(endView))) + 1);
        return (int) (viewHeight * state.getItemCount());
    }

    /**
     * Builds an EmojiCompat config backed by a downloadable-font provider. It finds a content
     * provider answering the LOAD_EMOJI_FONT intent, reads that package's signing certificates and
     * wraps them in a FontRequest for the emojicompat-emoji-font query. Returns null when no
     * qualifying provider exists or its package cannot be found.
     */
    public static FontRequestEmojiCompatConfig createEmojiProvider(Context context) {
        ObjectPool signatureSource;
        // From API 28 signatures come from PackageSignatureProvider, earlier from ObjectPool; both
        // are used only through getSignatures.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            signatureSource = new PackageSignatureProvider(10);
        } else {
            signatureSource = new ObjectPool(10);
        }
        PackageManager packageManager = context.getPackageManager();
        AppUtils4.checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        ProviderInfo providerInfo = null;
        // first provider that belongs to a system app
        for (Iterator<ResolveInfo> iterator = packageManager.queryIntentContentProviders(intent, 0).iterator(); ; ) {
            if (iterator.hasNext()) {
                ProviderInfo next = iterator.next().providerInfo;
                // Resolve entries without providerInfo are skipped.
                if (next == null) {
                    continue;
                }
                ApplicationInfo applicationInfo = next.applicationInfo;
                if (applicationInfo != null && (applicationInfo.flags & 1) == 1) {
                    providerInfo = next;
                    break;
                }
            } else {
                break;
            }
        }

        FontRequest fontRequest = null;
        if (providerInfo != null) {
            // If the package cannot be found at signature lookup, NameNotFoundException leaves
            // fontRequest null and the method returns null.
            try {
                ArrayList newList = new ArrayList();
                Signature[] signatures = signatureSource.getSignatures(packageManager, providerInfo.packageName);
                int length = signatures.length;

                for (int i = 0; i < length; i++) {
                    newList.add(signatures[i].toByteArray());
                }

                // FontRequest takes a list of certificate sets; all of the provider's signatures
                // form the one set here.
                List localInfo = Collections.singletonList(newList);
                fontRequest = new FontRequest(providerInfo.authority, providerInfo.packageName, "emojicompat-emoji-font", localInfo);
            } catch (PackageManager.NameNotFoundException ignored) {
            }
        }

        if (fontRequest != null) {
            return new FontRequestEmojiCompatConfig(context, fontRequest);
        }

        return null;
    }

    /**
     * Descends into directories depth-first and calls delete() on every non-directory it reaches.
     * A directory whose listFiles() returns null reports false; that false, or a false from any
     * child, makes the enclosing call return false, but the remaining siblings are still visited.
     */
    public static boolean deleteRecursively(File file) {
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles == null) {
                return false;
            }
            boolean success = true;
            for (File child : listFiles) {
                if (!deleteRecursively(child)) {
                    success = false;
                } else if (success) {
                    success = true;
                } else {
                    success = false;
                }
            }
            return success;
        } else {
            file.delete();
            return true;
        }
    }

    /**
     * Renders bytes as an escaped text literal. Double quote, single quote and backslash get a
     * backslash; bytes 7 to 13 use their letter escapes; other printable ASCII (32 to 126) is
     * copied as is; everything else becomes a backslash plus three octal digits.
     */
    public static String escapeBytes(ByteSequence bytes) {
        StringBuilder builder = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            byte value = bytes.byteAt(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                builder.append("\\a");
                                continue;
                            case 8:
                                builder.append("\\b");
                                continue;
                            case 9:
                                builder.append("\\t");
                                continue;
                            case 10:
                                builder.append("\\n");
                                continue;
                            case 11:
                                builder.append("\\v");
                                continue;
                            case 12:
                                builder.append("\\f");
                                continue;
                            case 13:
                                builder.append("\\r");
                                continue;
                            default:
                                // Bytes are signed, so those at 0x80 and above arrive negative.
                                // The shifts work on the sign-extended int, and the masks keep
                                // just the two, three and three bits each digit needs. Example:
                                // 0xFF (-1) gives 3, 7, 7, written as \377, and byte 0 gives \000.
                                if (value < 32 || value > 126) {
                                    // octal escape for non-printable bytes
                                    builder.append('\\');
                                    builder.append((char) (((value >>> 6) & 3) + 48));
                                    builder.append((char) (((value >>> 3) & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    // break leaves only the switch, so the loop then proceeds just
                                    // as after the continue in the other cases.
                                    break;
                                } else {
                                    builder.append((char) value);
                                    continue;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * defaultValue is used only for an empty collection; a null first element is returned as null.
     */
    public static Object firstOrDefault(AbstractCollection collection, Object defaultValue) {
        Iterator iterator = collection.iterator();
        if (iterator.hasNext()) {
            return iterator.next();
        }
        return defaultValue;
    }

    /**
     * Creates StoreOwner.instance on the first call and returns that same object afterwards; the
     * application passed to later calls is not used. A null application fails at getClass() even
     * when the instance already exists.
     */
    public static StoreOwner get(Application application) {
        application.getClass();
        if (StoreOwner.instance == null) {
            StoreOwner.instance = new StoreOwner(application);
        }
        StoreOwner owner = StoreOwner.instance;
        owner.getClass();
        return owner;
    }

    /**
     * Same result as get, for callers that use this name.
     */
    public static StoreOwner getInstance(Application application) {
        return get(application);
    }

    /**
     * Returns the last element, reading a List by index and walking any other Iterable to its end.
     * Empty input does not produce null: an empty List goes to ThrowUtils.noSuchElement(), and any
     * other empty Iterable throws NoSuchElementException from iterator.next().
     */
    public static Object lastOrNull(Iterable items) {
        if (items instanceof List) {
            List list = (List) items;
            if (!list.isEmpty()) {
                return list.get(list.size() - 1);
            }
            ThrowUtils.noSuchElement();
            return null;
        }
        Iterator iterator = items.iterator();
        Object next = iterator.next();
        while (iterator.hasNext()) {
            next = iterator.next();
        }
        return next;
    }

    /** Colours the dialog's buttons from the theme; the context is not needed for that. */
    public static void applyDialogColors(AppAlertDialog dialog, Context context) {
        AndroidCompat.applyDialogColors(dialog);
    }
}
