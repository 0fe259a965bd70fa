// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
// It is the SDK's copy of the media library's parsable byte array, so each member hands on to media3's ParsableByteArray.
package com.google.android.gms.internal.ads;

import androidx.media3.common.util.ParsableByteArray;

public class zzek {
    private final ParsableByteArray bytes;

    public zzek(byte[] p0, int p1) {
        this.bytes = new ParsableByteArray(p0, p1);
    }

    public zzek(int p0) {
        this.bytes = new ParsableByteArray(p0);
    }

    public zzek() {
        this.bytes = new ParsableByteArray();
    }

    /** Grows the array to at least p0 bytes, keeping its content. */
    public void zzE(int p0) {
        this.bytes.ensureCapacity(p0);
    }

    public void zzG(byte[] p0, int p1, int p2) {
        this.bytes.readBytes(p0, p1, p2);
    }

    /** Resets the position to 0 and the limit to p0. */
    public void zzH(int p0) {
        this.bytes.reset(p0);
    }

    public void zzI(byte[] p0, int p1) {
        this.bytes.reset(p0, p1);
    }

    public void zzJ(int p0) {
        this.bytes.setLimit(p0);
    }

    public void zzK(int p0) {
        this.bytes.setPosition(p0);
    }

    public byte[] zzM() {
        return this.bytes.getData();
    }

    public int zzb() {
        return this.bytes.bytesLeft();
    }

    public int zzd() {
        return this.bytes.getPosition();
    }

    public int zze() {
        return this.bytes.limit();
    }

    public int zzm() {
        return this.bytes.readUnsignedByte();
    }

    public int zzq() {
        return this.bytes.readUnsignedShort();
    }

    public long zzr() {
        return this.bytes.readLittleEndianLong();
    }

    /** Reads and skips a little-endian unsigned int. */
    public void zzs() {
        this.bytes.readLittleEndianUnsignedInt();
    }

    /** Reads an unsigned big-endian int. */
    public long zzu() {
        return this.bytes.readUnsignedInt();
    }

    public int zzf() {
        return this.bytes.peekUnsignedByte();
    }

    public int zzg() {
        return this.bytes.readInt();
    }

    public void zzL(int p0) {
        this.bytes.skipBytes(p0);
    }

    public int zzo() {
        return this.bytes.readUnsignedInt24();
    }

    /** Reads an unsigned int that must fit an int. */
    public int zzp() {
        return this.bytes.readUnsignedIntToInt();
    }

    /** Reads an unsigned long that must fit a long. */
    public long zzv() {
        return this.bytes.readUnsignedLongToLong();
    }

    /** Reads p0 bytes as a string ending at the first NUL byte. */
    public String zzz(int p0) {
        return this.bytes.readNullTerminatedString(p0);
    }
}
