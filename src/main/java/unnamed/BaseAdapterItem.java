package unnamed;

import com.google.protobuf.ByteString;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.concurrent.ThreadsKt;

/**
 * The base several small classes share, each overriding the members of its own kind: an index
 * value writer (bytes, numbers, strings and the max marker, in an order that sorts) and a lock
 * over an atomic state. It also holds shared statics: named background tasks and the Vorbis
 * comment reader.
 */
public abstract class BaseAdapterItem {

    // Index value writer

    public void writeBytes(ByteString bytes) {
        throw new UnsupportedOperationException();
    }

    public void writeDouble(double value) {
        throw new UnsupportedOperationException();
    }

    public void writeMaxMarker() {
        throw new UnsupportedOperationException();
    }

    public void writeLong(long value) {
        throw new UnsupportedOperationException();
    }

    public void writeString(String value) {
        throw new UnsupportedOperationException();
    }

    // Lock

    /** Takes the lock for owner; false when it is held. */
    public boolean tryAcquire(LockOwner lock) {
        throw new UnsupportedOperationException();
    }

    public void release(LockOwner lock) {
        throw new UnsupportedOperationException();
    }

    // Named background tasks

    /** Runs task on a new thread of that name. */
    public static Thread launchTask(String name, ZeroArgAction task) {
        return ThreadsKt.thread(true, false, null, name, -1, task);
    }

    /** Runs task on a new thread of that name. */
    public static Thread runNamedTask(String name, ZeroArgAction task) {
        return launchTask(name, task);
    }

    // Radio play requests

    /**
     * The queue source of a station played from the radio browse list (MoodPlayController.playStation): it is handed
     * nine values of the screen; the last three are its selection's navigation config queue source type, genre id and
     * sub-genre id (the queue_source_type, queue_genre_id and queue_subgenre_id it was opened with), which make the
     * queue source. No code tells how the first six would change it, so they are not read.
     */
    public static MoodFilters buildFilters(Object playbackState, Object queueState, BrowseEntry sourceKey, Object recentState, Object repeatState, Object shuffleState, Object lastPlayed, Object favorites, Object history) {
        return new MoodFilters((String) lastPlayed, (String) favorites, (String) history);
    }

    // Library song rows

    /**
     * A song row's artwork: the media store art of its album (albumId), art chosen for the song
     * alone (key), else for its album (fallbackKey), loaded through the song (source); revision is
     * the cache revision.
     */
    public static Artwork songExtras(Long albumId, long revision, String key, String fallbackKey, SongLink source) {
        return new Artwork(albumId, key, fallbackKey, source, Collections.emptyList(), Collections.emptyList(), revision);
    }

    /** The key art chosen for the song alone is saved under: the artwork chooser's song request's key. */
    public static String songPrimaryText(Song song) {
        return CodeUtils.toDownloadRequest(song).getArtworkKey();
    }

    /** The key art chosen for the song's album is saved under. */
    public static String songSecondaryText(Song song) {
        return song.albumKey();
    }

    // Vorbis comments

    /** A Vorbis comment header: the vendor, the "KEY=value" comments and its length in bytes. */
    public static final class CommentHeader {
        public final String vendor;
        public final String[] comments;
        public final int length;

        public CommentHeader(String vendor, String[] comments, int length) {
            this.vendor = vendor;
            this.comments = comments;
            this.length = length;
        }
    }

    /** One Vorbis comment as a metadata entry. */
    public static final class VorbisComment implements MetadataFrame {
        public final String key;
        public final String value;

        public VorbisComment(String key, String value) {
            this.key = key;
            this.value = value;
        }

        @Override
        public String toString() {
            return "VC: " + key + "=" + value;
        }
    }

    /**
     * Reads a comment header at the array's position: the vendor and each comment, every one
     * prefixed by its little-endian length; hasMetadataHeader skips the packet type and "vorbis",
     * and hasFramingBit reads the closing framing byte, which must have bit 0 set.
     */
    public static CommentHeader readVorbisCommentHeader(ParsableByteArray data, boolean hasMetadataHeader,
            boolean hasFramingBit) {
        int length = 0;
        if (hasMetadataHeader) {
            data.skipBytes(7);
            length = 7;
        }
        String vendor = readString(data);
        length += 4 + vendor.length();
        long count = data.readLittleEndianUnsignedInt();
        length += 4;
        String[] comments = new String[(int) count];
        for (int i = 0; i < count; i++) {
            comments[i] = readString(data);
            length += 4 + comments[i].length();
        }
        if (hasFramingBit) {
            if ((data.readUnsignedByte() & 1) == 0) {
                throw new IllegalStateException("framing bit expected to be set");
            }
            length++;
        }
        return new CommentHeader(vendor, comments, length);
    }

    private static String readString(ParsableByteArray data) {
        int size = (int) data.readLittleEndianUnsignedInt();
        byte[] bytes = new byte[size];
        data.readBytes(bytes, 0, size);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /** The "KEY=value" comments as metadata entries; null when none is well formed. */
    public static DecodedMetadata parseVorbisComments(List comments) {
        ArrayList<MetadataFrame> entries = new ArrayList<>();
        for (Object comment : comments) {
            String[] keyAndValue = ((String) comment).split("=", 2);
            if (keyAndValue.length == 2) {
                entries.add(new VorbisComment(keyAndValue[0], keyAndValue[1]));
            }
        }
        return entries.isEmpty() ? null : new DecodedMetadata(entries.toArray(new MetadataFrame[0]));
    }
}
