/*
 * Decodes a version-1 configuration blob into immutable flags and small values by reading its
 * bytes as a bit stream in a fixed order. Many fields are read or skipped only to move past them.
 * Which bits exist depends on flags read earlier, chiefly isSingle, hasCrc, hasLongFlag, hasSbr
 * and objectType. The position after each branch therefore depends on the exact sequence of reads
 * above it.
 */
package unnamed;

import java.nio.ByteBuffer;

/**
 * Java requires every path through the constructor to assign each final field exactly once, so any
 * new branch must set all of them.
 */
public final class CodecConfig {
    public final boolean isSingle;
    public final int objectType;
    public final boolean hasLongFlag;
    public final boolean hasSbr;
    public final boolean hasStereoFlag;
    public final boolean hasPlaceholder;
    public final byte profileByte;
    public final byte levelByte;
    public final byte extraByte;
    public final boolean hasPs;
    public final int extensionChannels;
    public final boolean hasCrc;
    public final boolean hasLtp;
    public final boolean hasDependsFlag;
    public final boolean hasExtensionFlag;

    public CodecConfig(ConfigBuffer configBuffer) {
        Checks.checkArgument(configBuffer.version == 1);
        ByteBuffer byteBuffer = configBuffer.data;
        // The read-only view has its own position, so copying through it leaves byteBuffer's
        // position unchanged. bArr holds the bytes from position to limit.
        ByteBuffer data = byteBuffer.asReadOnlyBuffer();
        byte[] bArr = new byte[byteBuffer.remaining()];
        data.get(bArr);
        BitReader bitReader = new BitReader(bArr, bArr.length);
        // A 3-bit value, 0 to 7. The one-bit flag after it is skipped.
        this.objectType = bitReader.readBits(3);
        bitReader.skipBits(1);
        // When set, the path consumes only 5 more bits here. When clear, it takes the longer path
        // with optional blocks and a list of entries.
        this.isSingle = bitReader.readFlag();
        if (this.isSingle) {
            this.hasLongFlag = false;
            this.hasCrc = false;
            bitReader.readBits(5);
        } else {
            if (bitReader.readFlag()) {
                bitReader.skipBits(64);
                if (bitReader.readFlag()) {
                    int i = 0;
                    // i counts zero flags up to the first set one. For example, flags 0,0,1 give
                    // i=2, and 2 more bits are skipped.
                    while (!(bitReader.readFlag())) {
                        i++;
                    }
                    if (i < 32) {
                        bitReader.skipBits(i);
                    }
                }
                // hasCrc can be true only inside this optional block. When true, it adds 47 bits
                // here and one bit per entry below.
                this.hasCrc = bitReader.readFlag();
                if (this.hasCrc) {
                    bitReader.skipBits(47);
                }
            } else {
                this.hasCrc = false;
            }
            this.hasLongFlag = bitReader.readFlag();
            int readBits = bitReader.readBits(5);
            // The loop runs from 0 through readBits, so a 5-bit count of 0 to 31 yields 1 to 32
            // entries.
            for (int i2 = 0; i2 <= readBits; i2++) {
                bitReader.skipBits(12);
                // readFlag and skipBits(1) both advance one bit and the value is discarded, so the
                // first entry lines up with the others.
                if (i2 == 0) {
                    if (bitReader.readBits(5) > 7) {
                        bitReader.readFlag();
                    }
                } else if (bitReader.readBits(5) > 7) {
                    bitReader.skipBits(1);
                }
                if (this.hasCrc) {
                    bitReader.skipBits(1);
                }
                if (this.hasLongFlag) {
                    // A set flag adds 4 bits to this entry. Both branches below consume them the
                    // same way.
                    boolean readFlag = bitReader.readFlag();
                    if (readFlag) {
                        if (i2 == 0) {
                            bitReader.readBits(4);
                        } else {
                            bitReader.skipBits(4);
                        }
                    }
                }
            }
        }
        int readBits2 = bitReader.readBits(4);
        int readBits3 = bitReader.readBits(4);
        // Each 4-bit length L means L+1 bits follow, 1 to 16. For example, L=5 skips 6 bits.
        bitReader.skipBits(readBits2 + 1);
        bitReader.skipBits(readBits3 + 1);
        if (!this.isSingle) {
            this.hasSbr = bitReader.readFlag();
        } else {
            this.hasSbr = false;
        }
        // hasSbr can be true only on the non-single path. When true, it adds 7 bits.
        if (this.hasSbr) {
            bitReader.skipBits(4);
            bitReader.skipBits(3);
        }
        bitReader.skipBits(3);
        // The single path reads nothing here and fixes hasLtp and hasPs to true.
        if (this.isSingle) {
            this.extensionChannels = 0;
            this.hasLtp = true;
            this.hasPs = true;
        } else {
            bitReader.skipBits(4);
            // readFlag2 governs both the 2 bits skipped now and the 3-bit extensionChannels read
            // after hasLtp and hasPs.
            boolean readFlag2 = bitReader.readFlag();
            if (readFlag2) {
                bitReader.skipBits(2);
            }
            // A set first flag settles the value in 1 bit. Otherwise a second flag decides. hasPs
            // follows the same pattern, but only when hasLtp is true.
            if (bitReader.readFlag()) {
                this.hasLtp = true;
            } else {
                this.hasLtp = bitReader.readFlag();
            }
            if (this.hasLtp) {
                if (bitReader.readFlag()) {
                    this.hasPs = true;
                } else {
                    this.hasPs = bitReader.readFlag();
                }
            } else {
                this.hasPs = true;
            }
            if (readFlag2) {
                // This gives 1 to 8. Zero means the field was absent.
                this.extensionChannels = bitReader.readBits(3) + 1;
            } else {
                this.extensionChannels = 0;
            }
        }
        bitReader.skipBits(3);
        // This flag is always consumed but matters only when objectType is 2.
        boolean readFlag3 = bitReader.readFlag();
        if (this.objectType == 2 && readFlag3) {
            this.hasStereoFlag = bitReader.readFlag();
        } else {
            this.hasStereoFlag = false;
        }
        if (this.objectType != 1) {
            this.hasPlaceholder = bitReader.readFlag();
        } else {
            this.hasPlaceholder = false;
        }
        // When the bytes are absent they become 0,0,0, which differs from 1,13,0, so the longer
        // branch below runs.
        if (bitReader.readFlag()) {
            this.profileByte = (byte) bitReader.readBits(8);
            this.levelByte = (byte) bitReader.readBits(8);
            this.extraByte = (byte) bitReader.readBits(8);
        } else {
            this.profileByte = 0;
            this.levelByte = 0;
            this.extraByte = 0;
        }
        if (this.hasPlaceholder) {
            bitReader.skipBits(1);
            this.hasExtensionFlag = false;
            this.hasDependsFlag = false;
        } else {
            // Only this exact triple of bytes skips the one-bit flag and the extension flags.
            if (!(this.profileByte == 1 && this.levelByte == 13 && this.extraByte == 0)) {
                bitReader.skipBits(1);
                // hasStereoFlag can be set only when objectType is 2. So objectType 2 without that
                // flag, and types 3 to 7, reach the last branch.
                if (this.objectType == 0) {
                    this.hasExtensionFlag = true;
                    this.hasDependsFlag = true;
                } else if (this.objectType == 1) {
                    this.hasExtensionFlag = false;
                    this.hasDependsFlag = false;
                } else if (this.hasStereoFlag) {
                    this.hasExtensionFlag = bitReader.readFlag();
                    if (this.hasExtensionFlag) {
                        this.hasDependsFlag = bitReader.readFlag();
                    } else {
                        this.hasDependsFlag = false;
                    }
                } else {
                    this.hasExtensionFlag = true;
                    this.hasDependsFlag = false;
                }
                // The 2 extra bits appear only when both flags are true, for example always when
                // objectType is 0.
                if (this.hasExtensionFlag && this.hasDependsFlag) {
                    bitReader.readBits(2);
                }
            } else {
                this.hasExtensionFlag = false;
                this.hasDependsFlag = false;
            }
        }
        // Parsing ends by skipping the last one-bit flag.
        bitReader.skipBits(1);
    }
}
