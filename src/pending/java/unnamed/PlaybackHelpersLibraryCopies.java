package unnamed;

import java.util.Set;

/**
 * PlaybackHelpers' protobuf decoding copies (length-delimited, group and repeated message fields): decompiled copies of
 * the protobuf ArrayDecoders shaded into the Play services ads library, which call its package-private message schema
 * (j0.z). Nothing in the program calls them, so they stay out of the build, unchanged. With them stands
 * getStoredStationValue, a station record lookup that nothing calls, over a record store and a host type that no file
 * holds (RecordStore, StationRecordDefaults, com.privelor.jukebox.JukeboxHost).
 */
public final class PlaybackHelpersLibraryCopies {
    private PlaybackHelpersLibraryCopies() {
    }

    /**
     * Returns 0 for a blank id, a missing record, a negative stored value or any Throwable thrown
     * during the lookup.
     */
    public static final long getStoredStationValue(com.privelor.jukebox.JukeboxHost host, String stationId) {
        host.getClass();
        if (!StringUtils.isBlank(stationId)) {
            try {
                Set keys = StationRecordDefaults.KEYS;
                StationRecord record = RecordStore.from(host).findById(stationId);
                if (record != null) {
                    long value = record.storedValue;
                    if (value >= 0L) {
                        return value;
                    }
                }
            } catch (Throwable ignored) {
            }
        }
        return 0L;
    }

    /**
     * The length's first byte is read inline. Only a byte with the continuation bit goes through
     * readVarint32Slow.
     */
    public static int parseLengthDelimitedMessage(Object result, MessageSchema3 schema, byte[] buffer, int oldOffset, int limit, ParseRegisters localResult) throws zzgyn {
        int offset = oldOffset + 1;
        int messageLength = buffer[oldOffset];
        if (messageLength < 0) {
            offset = readVarint32Slow(messageLength, buffer, offset, localResult);
            messageLength = localResult.intValue;
        }
        int length = offset;
        // The message must end at or before limit, not merely inside the buffer. For example, with
        // limit 10 and the body starting at 3, messageLength may be at most 7.
        if (messageLength >= 0 && messageLength <= limit - length) {
            int length2 = length + messageLength;
            schema.mergeFrom(result, buffer, length, length2, localResult);
            localResult.objectValue = result;
            return length2;
        }
        throw zzgyn.f();
    }

    /**
     * The schema must actually be a j0; any other MessageSchema3 fails the cast.
     */
    public static int parseMessageField(Object result, MessageSchema3 schema, byte[] buffer, int oldOffset, int limit, int limit2, ParseRegisters data) {
        int length = ((com.google.android.gms.internal.ads.j0) schema).z(result, buffer, oldOffset, limit, limit2, data);
        data.objectValue = result;
        return length;
    }

    public static int parseGroupField(MessageSchema3 schema, byte[] buffer, int offset, int limit, int endDelimiter, ParseRegisters result) {
        Object group = schema.newInstance();
        int offset2 = parseMessageField(group, schema, buffer, offset, limit, endDelimiter, result);
        schema.makeImmutable(group);
        result.objectValue = group;
        return offset2;
    }

    /**
     * Reads consecutive length-prefixed messages that share one tag. Each is made immutable before
     * it is added to the list.
     */
    public static int parseRepeatedMessage(MessageSchema3 schema, int tag, byte[] buffer, int offset, int limit, zzgyk list, ParseRegisters registers) throws zzgyn {
        Object message = schema.newInstance();
        int position = parseLengthDelimitedMessage(message, schema, buffer, offset, limit, registers);
        schema.makeImmutable(message);
        registers.objectValue = message;
        list.add(message);
        // keep reading while the following field carries the same tag
        while (position < limit) {
            int nextPosition = readVarint32(buffer, position, registers);
            // On a different tag, the offset returned is the one before that tag, so the caller
            // reads the tag again itself.
            if (tag != registers.intValue) {
                break;
            }
            Object nextMessage = schema.newInstance();
            position = parseLengthDelimitedMessage(nextMessage, schema, buffer, nextPosition, limit, registers);
            schema.makeImmutable(nextMessage);
            registers.objectValue = nextMessage;
            list.add(nextMessage);
        }
        return position;
    }
}
