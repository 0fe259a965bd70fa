/*
 * Rebuilds many different parcelable types from a Parcel through one Parcelable.Creator whose
 * behaviour is fixed by the int kind given at construction. createFromParcel switches on kind and
 * either hands the Parcel to the target type's own constructor or reads fields in place, and
 * newArray allocates an array of the same type for the same kind. Kinds 0 to 28 each name one
 * type; every other value, negative ones included, falls to the default branch and yields
 * ProgressParcel. Because a Parcel is read sequentially, each branch has to read values in exactly
 * the order and types they were written.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.media.MediaDescription;
import android.media.session.MediaSession;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.versionedparcelable.ParcelImpl;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Objects;

public final class ParcelCreator implements Parcelable.Creator {
    /**
     * Chosen once per instance; both methods must map a given kind to the same type, so a new kind
     * needs a matching case in each switch.
     */
    public final int kind;

    public ParcelCreator(int i) {
        this.kind = i;
    }

    @Override  // android.os.Parcelable$Creator
    public final Object createFromParcel(Parcel source) {
        int i = this.kind;
        switch (i) {
            case 0:
                // Kind 0 carries a single int.
                IntState intState = new IntState();
                intState.value = source.readInt();
                return intState;
            case 1:
                return new GenericParcelState(source);
            case 2:
                // The constructor consumes its share of the parcel first; the trailing byte then
                // becomes checked, where any non-zero value means true.
                ToggleSavedState savedState = new ToggleSavedState(source);
                savedState.checked = source.readByte() != 0;
                return savedState;
            case 3:
                return new SavedItem(source);
            case 4:
                return new SavedStation(source);
            case 5:
                NumericBadgeState badgeState = new NumericBadgeState(0);
                badgeState.alpha = 255;
                badgeState.number = -2;
                badgeState.maxCharacterCount = -2;
                badgeState.maxNumber = -2;
                badgeState.visible = Boolean.TRUE;
                // The badge follows a long fixed sequence: a resource id int, seven boxed
                // Integers, alpha, text, three count ints, two description strings, a plural
                // resource int, ten more boxed Integers, then visibility, locale, auto-adjust flag
                // and fixed edge.
                badgeState.badgeResId = source.readInt();
                // Boxed fields go through readSerializable and a cast, so each slot must hold an
                // Integer or null, which leaves the field null; any other serialized type throws
                // ClassCastException.
                badgeState.backgroundColor = (Integer) source.readSerializable();
                badgeState.badgeTextColor = (Integer) source.readSerializable();
                badgeState.textAppearanceResId = (Integer) source.readSerializable();
                badgeState.shapeAppearanceResId = (Integer) source.readSerializable();
                badgeState.shapeAppearanceOverlayResId = (Integer) source.readSerializable();
                badgeState.textShapeAppearanceResId = (Integer) source.readSerializable();
                badgeState.textShapeAppearanceOverlayResId = (Integer) source.readSerializable();
                badgeState.alpha = source.readInt();
                badgeState.text = source.readString();
                badgeState.number = source.readInt();
                badgeState.maxCharacterCount = source.readInt();
                badgeState.maxNumber = source.readInt();
                badgeState.textContentDescription = source.readString();
                badgeState.numberlessContentDescription = source.readString();
                badgeState.quantityContentDescriptionRes = source.readInt();
                badgeState.badgeGravity = (Integer) source.readSerializable();
                badgeState.horizontalOffsetWithoutText = (Integer) source.readSerializable();
                badgeState.verticalOffsetWithoutText = (Integer) source.readSerializable();
                badgeState.horizontalOffsetWithText = (Integer) source.readSerializable();
                badgeState.verticalOffsetWithText = (Integer) source.readSerializable();
                badgeState.additionalHorizontalOffset = (Integer) source.readSerializable();
                badgeState.additionalVerticalOffset = (Integer) source.readSerializable();
                badgeState.largeFontVerticalOffset = (Integer) source.readSerializable();
                badgeState.horizontalPadding = (Integer) source.readSerializable();
                badgeState.verticalPadding = (Integer) source.readSerializable();
                badgeState.visible = (Boolean) source.readSerializable();
                // The number locale is read as a serialized java.util.Locale.
                badgeState.numberLocale = (Locale) source.readSerializable();
                badgeState.autoAdjustToBounds = (Boolean) source.readSerializable();
                badgeState.fixedEdge = (Integer) source.readSerializable();
                return badgeState;
            case 6:
                return new PlaybackRecord(source);
            case 7:
                return new QueueRecord(source);
            case 8:
                return new NamedParcelable(source);
            case 9:
                SavedHistoryEntry record = new SavedHistoryEntry();
                // History entry: a query string followed by a count int.
                record.query = source.readString();
                record.count = source.readInt();
                return record;
            case 10:
                SavedState4 searchState = new SavedState4();
                // The lists start empty and query starts null, then every one is replaced by a
                // parcel read, in the order genres, artists, items, position, query, tags,
                // stations, history.
                searchState.query = null;
                searchState.tags = new ArrayList<>();
                searchState.stations = new ArrayList<>();
                searchState.genres = source.createStringArrayList();
                searchState.artists = source.createStringArrayList();
                // items is a typed array while stations and history are typed lists; each builds
                // its entries with the element type's CREATOR.
                searchState.items = source.createTypedArray(SavedItem.CREATOR);
                searchState.position = source.readInt();
                searchState.query = source.readString();
                searchState.tags = source.createStringArrayList();
                searchState.stations = source.createTypedArrayList(SavedStation.CREATOR);
                searchState.history = source.createTypedArrayList(SavedHistoryEntry.CREATOR);
                return searchState;
            case 11:
                return new SavedSearchState(source);
            case 12:
                Parcelable readParcelable = source.readParcelable(IntentSender.class.getClassLoader());
                // The intent sender is mandatory, so a null read throws NullPointerException here,
                // while the Intent that follows may be null.
                Objects.requireNonNull(readParcelable);
                // Java evaluates constructor arguments left to right, so the Intent and the two
                // ints are read in parcel order.
                return new IntentSenderParcel((IntentSender) readParcelable, (Intent) source.readParcelable(Intent.class.getClassLoader()), source.readInt(), source.readInt());
            case 13:
                SavedPlaybackMode modeState = new SavedPlaybackMode();
                modeState.mode = source.readInt();
                modeState.index = source.readInt();
                // The flag travels as an int; only exactly 1 reads as true.
                modeState.enabled = source.readInt() == 1;
                return modeState;
            case 14:
                return new SavedPlaylistState(source);
            case 15:
                SavedVolumeState volumeState = new SavedVolumeState(source);
                // readValue carries its own type tag, so volume may come back null; a non-Integer
                // value fails the cast.
                volumeState.volume = (Integer) source.readValue(SavedVolumeState.class.getClassLoader());
                return volumeState;
            case 16:
                return new SavedCastState(source);
            case 17:
                // Reads a platform MediaDescription and converts it to the compat class.
                return MediaDescriptionCompat.fromMediaDescription(MediaDescription.CREATOR.createFromParcel(source));
            case 18:
                return new SavedMediaItem(source);
            case 19:
                return new SavedSessionToken(source);
            case 20:
                // A null class loader makes readParcelable use the default one; the token is
                // required, so a missing one throws.
                MediaSession.Token token = (MediaSession.Token) source.readParcelable(null);
                return new SessionTokenHolder(Objects.requireNonNull(token), null);
            case 21:
                return new SavedLayoutState(source);
            case 22:
                SavedTrackState trackState = new SavedTrackState();
                trackState.position = source.readInt();
                // The position int comes first, then the track parcelable.
                trackState.track = (TrackRecord) source.readParcelable(SavedTrackState.class.getClassLoader());
                return trackState;
            case 23:
                SavedAlarmState alarmState = new SavedAlarmState(source);
                alarmState.alarmSetting = source.readInt();
                return alarmState;
            case 24:
                // Kinds 24 and 25 delegate entirely to the library creators.
                return ParcelImpl.CREATOR.createFromParcel(source);
            case 25:
                return PlaybackStateCompat.CREATOR.createFromParcel(source);
            case 26:
                return new PlaybackCustomAction(source);
            case 27:
                return new SavedViewState(source);
            case 28:
                return new SavedToolbarState(source);
            default:
                // Any unmatched kind reads an int then a float, again relying on left-to-right
                // argument evaluation.
                return new ProgressParcel(source.readInt(), source.readFloat());
        }
    }

    @Override  // android.os.Parcelable$Creator
    public final Object[] newArray(int size) {
        switch(this.kind) {
            case 0: {
                return new IntState[size];
            }
            case 1: {
                return new GenericParcelState[size];
            }
            case 2: {
                return new ToggleSavedState[size];
            }
            case 3: {
                return new SavedItem[size];
            }
            case 4: {
                return new SavedStation[size];
            }
            case 5: {
                return new NumericBadgeState[size];
            }
            case 6: {
                return new PlaybackRecord[size];
            }
            case 7: {
                return new QueueRecord[size];
            }
            case 8: {
                return new NamedParcelable[size];
            }
            case 9: {
                return new SavedHistoryEntry[size];
            }
            case 10: {
                return new SavedState4[size];
            }
            case 11: {
                return new SavedSearchState[size];
            }
            case 12: {
                return new IntentSenderParcel[size];
            }
            case 13: {
                return new SavedPlaybackMode[size];
            }
            case 14: {
                return new SavedPlaylistState[size];
            }
            case 15: {
                return new SavedVolumeState[size];
            }
            case 16: {
                return new SavedCastState[size];
            }
            case 17: {
                // Kind 17 uses the compat type because createFromParcel converts the platform
                // description.
                return new MediaDescriptionCompat[size];
            }
            case 18: {
                return new SavedMediaItem[size];
            }
            case 19: {
                return new SavedSessionToken[size];
            }
            case 20: {
                return new SessionTokenHolder[size];
            }
            case 21: {
                return new SavedLayoutState[size];
            }
            case 22: {
                return new SavedTrackState[size];
            }
            case 23: {
                return new SavedAlarmState[size];
            }
            case 24: {
                return new ParcelImpl[size];
            }
            case 25: {
                return new PlaybackStateCompat[size];
            }
            case 26: {
                return new PlaybackCustomAction[size];
            }
            case 27: {
                return new SavedViewState[size];
            }
            case 28: {
                return new SavedToolbarState[size];
            }
            default: {
                return new ProgressParcel[size];
            }
        }
    }
}
