/*
 * Walks the samples of one track fragment and writes each sample's encryption data to the output.
 * sampleIndex points at the current sample, and when encrypted is set, runIndex and sampleInRun
 * track the position inside runTable.runLengths. advanceSample() has to be called once per sample
 * to keep these counters in step. getSampleFlags() and writeSampleData() both read the current
 * index and runTable, and reset() puts all of this state back at the start.
 */
package unnamed;

public final class SampleWriter2 {
    public final ActionWrapper listener;
    public final ActionRegistry output;
    public final ParsableByteArray writeBuffer;
    public final ParsableByteArray headerBuffer;
    public wg6 trackFragment;
    public SampleHolder sampleHolder;
    public boolean encrypted;
    public int sampleIndex;
    public final RunTable runTable;
    public final ParsableByteArray nalBuffer;
    public int pendingFlags;
    public int sampleInRun;
    public int runIndex;

    public SampleWriter2(ActionRegistry actionRegistry, wg6 trackFragment, SampleHolder sampleHolder, ActionWrapper actionWrapper) {
        this.output = actionRegistry;
        this.trackFragment = trackFragment;
        this.sampleHolder = sampleHolder;
        this.listener = actionWrapper;
        this.runTable = new RunTable(0);
        this.writeBuffer = new ParsableByteArray();
        this.headerBuffer = new ParsableByteArray(1);
        this.nalBuffer = new ParsableByteArray();
        this.trackFragment = trackFragment;
        this.sampleHolder = sampleHolder;
        // The format is handed to the output once at construction, before the state is reset.
        actionRegistry.format(actionWrapper);
        this.reset();
    }

    public final int getSampleFlags() {
        EncryptionInfo encryptionInfo;
        boolean isEncrypted = this.encrypted;
        int n2 = 1;
        // Without encryption the flags come from the fragment's per-sample table; with encryption
        // the value is 1 when runTable marks the sample encrypted and 0 otherwise.
        if (!isEncrypted) {
            n2 = this.trackFragment.flags[this.sampleIndex];
        } else if (!this.runTable.sampleEncrypted[this.sampleIndex]) {
            n2 = 0;
        }
        // Bit 0x40000000 is added whenever getEncryptionInfo() finds usable encryption info.
        if ((encryptionInfo = this.getEncryptionInfo()) != null) {
            return n2 | 0x40000000;
        }
        return n2;
    }

    public final EncryptionInfo getEncryptionInfo() {
        if (this.encrypted) {
            RunTable runTable = this.runTable;
            SampleHolder holder = (SampleHolder) runTable.holder;
            String deviceInfo = DeviceInfo.summary;
            int descriptionIndex = holder.descriptionIndex;
            // An encryption info set on runTable takes precedence over the track entry chosen by
            // the holder's descriptionIndex; either one is returned only when its valid flag is
            // set.
            EncryptionInfo encryptionInfo = (EncryptionInfo) runTable.encryptionInfo;
            if (encryptionInfo == null) {
                encryptionInfo = this.trackFragment.track.encryptionInfos[descriptionIndex];
            }
            if (encryptionInfo != null && encryptionInfo.valid) {
                return encryptionInfo;
            }
        }
        return null;
    }

    /**
     * sampleIndex always advances, and without encryption the result is always false. True means
     * the next sample is still in the same run; with runLengths {3}, the third call moves runIndex
     * to 1, resets sampleInRun and returns false.
     */
    public final boolean advanceSample() {
        ++this.sampleIndex;
        if (!this.encrypted) {
            return false;
        }
        ++this.sampleInRun;
        int[] nArray = this.runTable.runLengths;
        int n = this.runIndex;
        if (this.sampleInRun == nArray[n]) {
            this.runIndex = n + 1;
            this.sampleInRun = 0;
            return false;
        }
        return true;
    }

    /**
     * Returns the number of bytes written, or 0 when there is no usable encryption info; a
     * non-zero n2 forces a subsample map even when runTable has none.
     */
    public final int writeSampleData(int n, int n2) {
        EncryptionInfo encryptionInfo = this.getEncryptionInfo();
        if (encryptionInfo == null) {
            return 0;
        }
        int n5 = encryptionInfo.ivSize;
        ParsableByteArray ivBuffer;
        // A non-zero per-sample IV size reads the IV from runTable.subsampleData, the same buffer
        // the subsample map is read from later; otherwise the constant IV is copied into nalBuffer
        // and its length is used.
        if (n5 != 0) {
            ivBuffer = (ParsableByteArray) this.runTable.subsampleData;
        } else {
            byte[] iv = encryptionInfo.iv;
            String deviceInfo = DeviceInfo.summary;
            int length = iv.length;
            ivBuffer = this.nalBuffer;
            ivBuffer.reset(length, iv);
            n5 = iv.length;
        }
        int n7 = this.sampleIndex;
        int n4 = this.runTable.encryptionEnabled && this.runTable.subsampleEncrypted[n7] ? 1 : 0;
        int n6 = n4 == 0 && n2 == 0 ? 0 : 1;
        // The header byte has bit 0x80 set when a subsample map follows and the IV size in its low
        // bits; IV size 8 with a map gives 0x88.
        this.headerBuffer.data[0] = (byte)((n6 != 0 ? 0x80 : 0) | n5);
        this.headerBuffer.setPosition(0);
        this.output.sampleData(this.headerBuffer, 1, 1);
        this.output.sampleData(ivBuffer, n5, 1);
        if (n6 == 0) {
            // Only the header byte and the IV were written; IV size 8 returns 9.
            return n5 + 1;
        }
        if (n4 == 0) {
            // Builds a one-entry map. Bytes 0–1 hold the count 1, bytes 2–3 the clear byte count
            // (byte 3 = low 8 bits of n2), and bytes 4–7 hold n big-endian. For example, n2 5 and
            // n 1000 give 00 01 00 05 00 00 03 E8.
            this.writeBuffer.reset(8);
            byte[] data = this.writeBuffer.data;
            data[0] = 0;
            data[1] = 1;
            data[2] = 0;
            data[3] = (byte)(n2 & 0xFF);
            data[4] = (byte)(n >> 24 & 0xFF);
            data[5] = (byte)(n >> 16 & 0xFF);
            data[6] = (byte)(n >> 8 & 0xFF);
            data[7] = (byte)(n & 0xFF);
            this.output.sampleData(this.writeBuffer, 8, 1);
            return n5 + 1 + 8;
        }
        ParsableByteArray subsampleData = (ParsableByteArray) this.runTable.subsampleData;
        // Reads the subsample count, then steps back 2 bytes so the count is written with the
        // entries; the map is 2 + 6 × count bytes, which is 14 for two entries.
        int subsampleCount = subsampleData.readUnsignedShort();
        subsampleData.skipBytes(-2);
        int n8 = subsampleCount * 6 + 2;
        ParsableByteArray source;
        if (n2 != 0) {
            this.writeBuffer.reset(n8);
            byte[] byArray = this.writeBuffer.data;
            subsampleData.readBytes(byArray, 0, n8);
            // Copies the map and adds n2 to the first entry's 16-bit clear byte count; 10 clear
            // bytes plus n2 4 gives 14. Without n2 the map is written directly from runTable.
            int total = ((byArray[2] & 0xFF) << 8 | byArray[3] & 0xFF) + n2;
            byArray[2] = (byte)(total >> 8 & 0xFF);
            byArray[3] = (byte)(total & 0xFF);
            source = this.writeBuffer;
        } else {
            source = subsampleData;
        }
        this.output.sampleData(source, n8, 1);
        return n5 + 1 + n8;
    }

    /**
     * Clears the run-table state and all counters, and encrypted goes back to false.
     */
    public final void reset() {
        RunTable runTable = this.runTable;
        runTable.count = 0;
        runTable.offset = 0L;
        runTable.subsampleFlag = false;
        runTable.encryptionEnabled = false;
        runTable.pending = false;
        runTable.encryptionInfo = null;
        this.sampleIndex = 0;
        this.runIndex = 0;
        this.sampleInRun = 0;
        this.pendingFlags = 0;
        this.encrypted = false;
    }
}
