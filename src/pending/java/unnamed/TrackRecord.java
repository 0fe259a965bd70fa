package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One audio track of the media library, as read from a MediaStore row.
 */
public final class TrackRecord implements Parcelable {
    public static final Parcelable.Creator<TrackRecord> CREATOR = new Parcelable.Creator<TrackRecord>() {
        @Override
        public TrackRecord createFromParcel(Parcel source) {
            return new TrackRecord(source.readLong(), source.readString(), source.readString(), source.readString(),
                    source.readString(), (Long) source.readValue(Long.class.getClassLoader()), source.readString(),
                    (Long) source.readValue(Long.class.getClassLoader()), source.readString(), source.readString(),
                    source.readLong(), source.readInt(), source.readInt(), source.readLong(), source.readInt() != 0,
                    source.readString(), source.readString(), source.readInt(), source.readLong(), source.readLong());
        }

        @Override
        public TrackRecord[] newArray(int size) {
            return new TrackRecord[size];
        }
    };
    public final long id;
    /** The content URI of the row. */
    public final String uri;
    public final String path;
    public final String title;
    public final String displayName;
    public final Long artistId;
    public final String artist;
    public final Long albumId;
    public final String album;
    public final String albumArtist;
    public final long durationMs;
    public final int year;
    public final int trackNumber;
    public final long dateAdded;
    public final boolean isPodcast;
    /** The _data column as read, before the path is worked out. */
    public final String data;
    /** The 17th constructor value; its callers pass null. */
    public final String string17;
    /** The 18th constructor value; its callers pass 0. */
    public final int int18;
    /** The 19th constructor value; its callers pass 0. */
    public final long long19;
    public final long size;

    /**
     * A track known only by id, title, artist, duration and path.
     */
    public TrackRecord(long id, String title, String artist, long durationMs, String path) {
        this(id, null, path, title, null, null, artist, null, null, null, durationMs, 0, 0, 0L, false, path, null, 0, 0L, 0L);
    }

    public TrackRecord(long id, String uri, String path, String title, String displayName, Long artistId, String artist,
            Long albumId, String album, String albumArtist, long durationMs, int year, int trackNumber, long dateAdded,
            boolean isPodcast, String data, String string17, int int18, long long19, long size) {
        this.id = id;
        this.uri = uri;
        this.path = path;
        this.title = title;
        this.displayName = displayName;
        this.artistId = artistId;
        this.artist = artist;
        this.albumId = albumId;
        this.album = album;
        this.albumArtist = albumArtist;
        this.durationMs = durationMs;
        this.year = year;
        this.trackNumber = trackNumber;
        this.dateAdded = dateAdded;
        this.isPodcast = isPodcast;
        this.data = data;
        this.string17 = string17;
        this.int18 = int18;
        this.long19 = long19;
        this.size = size;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(uri);
        dest.writeString(path);
        dest.writeString(title);
        dest.writeString(displayName);
        dest.writeValue(artistId);
        dest.writeString(artist);
        dest.writeValue(albumId);
        dest.writeString(album);
        dest.writeString(albumArtist);
        dest.writeLong(durationMs);
        dest.writeInt(year);
        dest.writeInt(trackNumber);
        dest.writeLong(dateAdded);
        dest.writeInt(isPodcast ? 1 : 0);
        dest.writeString(data);
        dest.writeString(string17);
        dest.writeInt(int18);
        dest.writeLong(long19);
        dest.writeLong(size);
    }
}
