/*
 * Decodes one SCTE-35 splice information section from a metadata buffer into at most one splice
 * command frame. A BitReader walks the fixed header to get the 33-bit PTS adjustment, the section
 * length and the command type. A ParsableByteArray over the same bytes, advanced past that header,
 * reads the command body. A TimestampAdjuster kept across calls converts splice times and is
 * rebuilt whenever the request's subsample offset changes. Command types the code does not handle
 * give an empty result.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Mpeg2SectionParser extends PlaybackHelper {
    public TimestampAdjuster timestampAdjuster;

    public final ParsableByteArray byteReader = new ParsableByteArray();
    public final BitReader bitReader = new BitReader();

    @Override
    public final DecodedMetadata decodeBuffer(BufferRequest request, ByteBuffer buffer) {
        // The adjuster is rebuilt when absent or when its offset no longer equals this request's
        // subsampleOffsetUs. It is seeded with timeUs and then given timeUs minus the offset, and
        // later adjustTsTimestamp calls use that base.
        if (timestampAdjuster == null || request.subsampleOffsetUs != timestampAdjuster.getTimestampOffsetUs()) {
            timestampAdjuster = new TimestampAdjuster(request.timeUs);
            timestampAdjuster.adjustSampleTimestamp(request.timeUs - request.subsampleOffsetUs);
        }
        // Both readers wrap the buffer's backing array with limit as the end, so the buffer must
        // be array-backed.
        byte[] array = buffer.array();
        int limit = buffer.limit();
        ParsableByteArray byteArray = this.byteReader;
        byteArray.reset(limit, array);
        BitReader bitReader = this.bitReader;
        bitReader.reset(limit, array);
        // Skips the 39 header bits that come before the PTS adjustment.
        bitReader.skipBits(39);
        // Rebuilds the 33-bit PTS adjustment from its top bit and the low 32 bits. The 0xFFFFFFFFL
        // mask stops a high bit in the low word from sign-extending: top bit 1 and low word
        // 0x80000000 give 0x180000000.
        long ptsAdjustment = ((long) bitReader.readBits(1) << 32) | (bitReader.readBits(32) & 0xFFFFFFFFL);
        bitReader.skipBits(20);
        // After 20 more skipped bits, the 12-bit command length is read; only the type 255 branch
        // uses it.
        int sectionLength = bitReader.readBits(12);
        int commandType = bitReader.readBits(8);
        // 39 + 33 + 20 + 12 + 8 = 112 bits, or 14 bytes, so this puts the byte reader where the
        // bit reader has just stopped: the start of the command body.
        byteArray.skipBytes(14);
        Scte35SpliceCommand command = null;
        // Type 0 has no body and becomes a null command.
        if (commandType == 0) {
            command = new NullSpliceCommand();
        } else if (commandType != 255) {
            if (commandType != 4) {
                if (commandType != 5) {
                    // Type 6 reads one splice time and keeps it both raw and passed through the
                    // adjuster.
                    if (commandType == 6) {
                        TimestampAdjuster timestampAdjuster = this.timestampAdjuster;
                        long spliceTime = SpliceTimeCommand.parseSpliceTime(ptsAdjustment, byteArray);
                        command = new SpliceTimeCommand(spliceTime, timestampAdjuster.adjustTsTimestamp(spliceTime), 1);
                    }
                } else {
                    long spliceTime;
                    List list;
                    TimestampAdjuster timestampAdjuster2 = this.timestampAdjuster;
                    // Type 5 skips the 32-bit event id first; a set top bit in the next byte marks
                    // a cancelled event, which has no further fields.
                    byteArray.readUnsignedInt();
                    boolean cancelIndicator = (byteArray.readUnsignedByte() & 128) != 0;
                    List emptyList = Collections.EMPTY_LIST;
                    if (cancelIndicator) {
                        // Long.MIN_VALUE + 1 serves as the unset-time marker; a cancelled event
                        // gets it with an empty component list.
                        spliceTime = -9223372036854775807L;
                        list = emptyList;
                    } else {
                        // Flag bits: 0x40 program-level splice, 0x20 duration present, 0x10
                        // immediate.
                        int flags = byteArray.readUnsignedByte();
                        boolean programSplice = (flags & 64) != 0;
                        boolean hasDuration = (flags & 32) != 0;
                        boolean immediate = (flags & 16) != 0;
                        // A program-level time is parsed only when the splice is not immediate;
                        // otherwise it stays unset.
                        long programTime = (!programSplice || immediate) ? -9223372036854775807L : SpliceTimeCommand.parseSpliceTime(ptsAdjustment, byteArray);
                        // Component-level splices read a count byte, then for each component one
                        // skipped byte and, unless immediate, its own splice time; a count of 0
                        // gives an empty list.
                        if (!programSplice) {
                            int componentCount = byteArray.readUnsignedByte();
                            List components = new ArrayList(componentCount);
                            int component = 0;
                            while (component < componentCount) {
                                byteArray.readUnsignedByte();
                                long componentTime = !immediate ? SpliceTimeCommand.parseSpliceTime(ptsAdjustment, byteArray) : -9223372036854775807L;
                                Object shared = WorkSpec3.shared;
                                timestampAdjuster2.adjustTsTimestamp(componentTime);
                                components.add(new WorkSpec3(5));
                                component++;
                            }
                            list = components;
                        } else {
                            list = emptyList;
                        }
                        // When present, the duration takes one byte plus a 32-bit word, both
                        // skipped.
                        if (hasDuration) {
                            byteArray.readUnsignedByte();
                            byteArray.readUnsignedInt();
                        }
                        // The closing 16-bit and two 8-bit fields are skipped so the reader stays
                        // aligned.
                        byteArray.readUnsignedShort();
                        byteArray.readUnsignedByte();
                        byteArray.readUnsignedByte();
                        spliceTime = programTime;
                    }
                    // The command keeps the component list plus the program time raw and adjusted;
                    // the unset marker is passed through the adjuster as well.
                    command = new InsertSpliceCommand(list, spliceTime, timestampAdjuster2.adjustTsTimestamp(spliceTime));
                }
            } else {
                // Type 4 holds a count byte and that many events, laid out with the same cancel,
                // flag and component fields as type 5. Its 32-bit times are skipped rather than
                // parsed.
                int eventCount = byteArray.readUnsignedByte();
                ArrayList events = new ArrayList(eventCount);
                for (int event = 0; event < eventCount; event++) {
                    byteArray.readUnsignedInt();
                    boolean cancelIndicator = (byteArray.readUnsignedByte() & 128) != 0;
                    List components = new ArrayList();
                    if (!cancelIndicator) {
                        int flags = byteArray.readUnsignedByte();
                        boolean programSplice = (flags & 64) != 0;
                        boolean hasDuration = (flags & 32) != 0;
                        if (programSplice) {
                            byteArray.readUnsignedInt();
                        }
                        if (!programSplice) {
                            int componentCount = byteArray.readUnsignedByte();
                            ArrayList componentList = new ArrayList(componentCount);
                            for (int component = 0; component < componentCount; component++) {
                                byteArray.readUnsignedByte();
                                byteArray.readUnsignedInt();
                                componentList.add(new DatabaseHolder(6));
                            }
                            components = componentList;
                        }
                        if (hasDuration) {
                            byteArray.readUnsignedByte();
                            byteArray.readUnsignedInt();
                        }
                        byteArray.readUnsignedShort();
                        byteArray.readUnsignedByte();
                        byteArray.readUnsignedByte();
                    }
                    // Each event gets an unmodifiable view of its component list, which is empty
                    // when the event is cancelled or program-level.
                    ProductQueryBuilder productQueryBuilder = new ProductQueryBuilder(0);
                    productQueryBuilder.components = Collections.unmodifiableList(components);
                    events.add(productQueryBuilder);
                }
                command = new UnmodifiableItemList(events);
            }
        } else {
            // Type 255 reads a 32-bit identifier, then sectionLength - 4 bytes of private data;
            // for example, a length of 12 copies 8 bytes. A length below 4 makes the array size
            // negative and throws.
            long identifier = byteArray.readUnsignedInt();
            int dataLength = sectionLength - 4;
            byte[] data = new byte[dataLength];
            byteArray.readBytes(data, 0, dataLength);
            command = new SpliceTimeCommand(identifier, ptsAdjustment, 0);
        }
        // Any type other than 0, 4, 5, 6 and 255 leaves command null and gives metadata with no
        // frames.
        return command == null ? new DecodedMetadata(new MetadataFrame[0]) : new DecodedMetadata(new MetadataFrame[]{command});
    }
}
