/*
 * Reads one Ogg page header from an extractor input. populate peeks the 27-byte fixed header and
 * then the segment table, checks the capture pattern and stream revision, and fills the public
 * fields. skipToPageHeader advances the read position to the next capture pattern or up to a
 * limit. Each method has two overloads for two reader and buffer types, and the constructor's mode
 * decides which scratch buffer those overloads later cast to. An instance must therefore only be
 * used with the overloads that match its mode.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzaco;
import com.google.android.gms.internal.ads.zzbo;
import com.google.android.gms.internal.ads.zzdi;
import com.google.android.gms.internal.ads.zzek;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageHeader {
    /**
     * The fixed 27 bytes plus one byte per segment-table entry; for example, 30 for a page with
     * three segments.
     */
    public int headerSize;
    public int headerType;
    /**
     * The sum of all segment sizes; segments of 255, 255 and 10 give 520.
     */
    public int payloadSize;
    public final Object scratchBuffer;
    public int segmentCount;
    /**
     * One entry per lacing value. 255 slots cover the largest count that an unsigned byte can
     * give.
     */
    public final int[] segmentSizes;
    public long granulePosition;

    /**
     * Mode 1 backs the scratch buffer with zzek, for the zzacl overloads. Every other mode uses
     * ParsableByteArray, for the DataReader overloads. Calling the wrong overload fails at the
     * cast to the buffer type.
     */
    public OggPageHeader(int i) {
        switch (i) {
            case 1:
                segmentSizes = new int[255];
                this.scratchBuffer = new zzek(255);
                return;
            default:
                segmentSizes = new int[255];
                this.scratchBuffer = new ParsableByteArray(255);
                return;
        }
    }

    /**
     * Returns true only when a whole header was read, and a wrong capture pattern always gives
     * false. With z true, end of input and an unknown revision also give false. With z false, end
     * of input rethrows the EOFException and an unknown revision throws ParserException.
     */
    public boolean populate(DataReader dataReader, boolean z) throws ParserException, EOFException {
        // The fields are cleared first, so a call that fails early leaves zeros. A failure at the
        // segment table still leaves headerType, granulePosition, segmentCount and headerSize from
        // this page, with payloadSize at 0.
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.scratchBuffer;
        parsableByteArray.reset(27);
        byte[] bArr = parsableByteArray.data;
        boolean z2 = false;
        try {
            // Lets the compiler accept the EOFException handler below.
            if (false) {
                throw (EOFException) null;
            }
            z2 = dataReader.peekFully(bArr, 0, 27, z);
        } catch (EOFException e) {
            if (!z) {
                throw e;
            }
        }
        // 1332176723 is the "OggS" capture pattern.
        if (!z2 || parsableByteArray.readUnsignedInt() != 1332176723L) {
            return false;
        }
        if (parsableByteArray.readUnsignedByte() != 0) {
            if (!z) {
                throw ParserException.createForUnsupportedContainerFeature("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = parsableByteArray.readUnsignedByte();
        this.granulePosition = parsableByteArray.readLittleEndianLong();
        // The three 32-bit fields after the granule position are read past without being kept; in
        // the Ogg layout these are the stream serial number, the page sequence number and the
        // checksum.
        parsableByteArray.readLittleEndianUnsignedInt();
        parsableByteArray.readLittleEndianUnsignedInt();
        parsableByteArray.readLittleEndianUnsignedInt();
        int readUnsignedByte = parsableByteArray.readUnsignedByte();
        this.segmentCount = readUnsignedByte;
        this.headerSize = readUnsignedByte + 27;
        // The same buffer is reset and reused for the segment table, whose length is the count
        // just read, from 0 to 255.
        parsableByteArray.reset(readUnsignedByte);
        byte[] bArr2 = parsableByteArray.data;
        int i = this.segmentCount;
        boolean z3 = false;
        try {
            // Lets the compiler accept the EOFException handler below.
            if (false) {
                throw (EOFException) null;
            }
            z3 = dataReader.peekFully(bArr2, 0, i, z);
        } catch (EOFException e2) {
            if (!z) {
                throw e2;
            }
        }
        if (!z3) {
            return false;
        }
        // Stores each lacing value and adds it to payloadSize.
        for (int i2 = 0; i2 < this.segmentCount; i2++) {
            int readUnsignedByte2 = parsableByteArray.readUnsignedByte();
            segmentSizes[i2] = readUnsignedByte2;
            this.payloadSize += readUnsignedByte2;
        }
        return true;
    }

    /**
     * Requires the read and peek positions to match on entry; j is an absolute end position, or -1
     * for no limit. Each pass peeks four bytes. A capture pattern returns true with the peek
     * position reset; otherwise the reader moves forward one byte and tries again.
     */
    public boolean skipToPageHeader(DataReader dataReader, long j) {
        ParsableByteArray parsableByteArray = (ParsableByteArray) this.scratchBuffer;
        Checks.checkState(dataReader.getPosition() == dataReader.getPeekPosition());
        parsableByteArray.reset(4);
        while (true) {
            if (j != -1) {
                long position = dataReader.getPosition();
                // The search stops once position + 4 reaches the limit; with j = 100, the last
                // position tested is 95.
                if (position + 4 >= j) {
                    break;
                }
            }
            boolean z = false;
            try {
                // Lets the compiler accept the EOFException handler below.
                if (false) {
                    throw (EOFException) null;
                }
                z = dataReader.peekFully(parsableByteArray.data, 0, 4, true);
            } catch (EOFException e) {
            }
            if (!z) {
                break;
            }
            // setPosition(0) makes each pass read the four freshly peeked bytes from the start of
            // the buffer.
            parsableByteArray.setPosition(0);
            if (parsableByteArray.readUnsignedInt() == 1332176723L) {
                dataReader.resetPeekPosition();
                return true;
            }
            dataReader.skipFully(1);
        }
        // When no pattern is found, the remaining input is skipped one byte at a time, up to j, or
        // to the end when j is -1, and false is returned.
        while (true) {
            if ((j != -1 && dataReader.getPosition() >= j) || dataReader.skip(1) == -1) {
                break;
            }
        }
        return false;
    }

    /**
     * Follows the same steps with its own reader and buffer types: the 27-byte fixed header, the
     * revision check, the skipped fields, then the segment table. z again chooses between
     * returning false and throwing.
     */
    public boolean populate(zzacl input, boolean z) throws IOException {
        this.headerType = 0;
        this.granulePosition = 0L;
        this.segmentCount = 0;
        this.headerSize = 0;
        this.payloadSize = 0;
        zzek scratch = (zzek) this.scratchBuffer;
        scratch.zzH(27);
        if (!zzaco.zzc(input, scratch.zzM(), 0, 27, z) || scratch.zzu() != 1332176723) {
            return false;
        }
        if (scratch.zzm() != 0) {
            if (!z) {
                throw zzbo.zzc("unsupported bit stream revision");
            }
            return false;
        }
        this.headerType = scratch.zzm();
        this.granulePosition = scratch.zzr();
        scratch.zzs();
        scratch.zzs();
        scratch.zzs();
        int count = scratch.zzm();
        this.segmentCount = count;
        this.headerSize = count + 27;
        scratch.zzH(count);
        if (!zzaco.zzc(input, scratch.zzM(), 0, this.segmentCount, z)) {
            return false;
        }
        for (int i = 0; i < this.segmentCount; i++) {
            int segmentSize = scratch.zzm();
            segmentSizes[i] = segmentSize;
            this.payloadSize += segmentSize;
        }
        return true;
    }

    /**
     * Runs the same search as the DataReader overload, with the same limit rule and the same
     * byte-by-byte skip when no pattern is found.
     */
    public boolean skipToPageHeader(zzacl input, long j) throws IOException {
        zzek scratch = (zzek) this.scratchBuffer;
        zzdi.zzd(input.zzf() == input.zze());
        scratch.zzH(4);
        while (true) {
            if ((j == -1 || input.zzf() + 4 < j) && zzaco.zzc(input, scratch.zzM(), 0, 4, true)) {
                scratch.zzK(0);
                if (scratch.zzu() == 1332176723) {
                    input.zzj();
                    return true;
                }
                ((zzaby) input).zzo(1, false);
            } else {
                break;
            }
        }
        do {
            if (j != -1 && input.zzf() >= j) {
                return false;
            }
        } while (input.zzc(1) != -1);
        return false;
    }
}
