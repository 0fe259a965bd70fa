/*
 * Steps through samples one at a time, pairing an offset table with a table of chunk runs and
 * reporting each sample's offset and the current run value. Each constructor takes its tables from
 * a different reader type, zzek or p44, and matches one advance method: the zzek form goes with
 * advanceSampleCompat and the p44 form with advanceSample. The tables are stored as Object and
 * cast back in those methods, so calling the wrong method throws ClassCastException.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzaco;
import com.google.android.gms.internal.ads.zzbo;
import com.google.android.gms.internal.ads.zzek;

public final class ChunkIterator {
    public final boolean useLongOffsets;
    public final Object offsetTable;
    public final Object chunkTable;
    public final int sampleCount;
    
    public long sampleOffset;
    public int remainingChunks;
    public int chunkIndex;
    public int nextChunkStart;
    public int sampleIndex;

    public ChunkIterator(zzek stcTAtom, zzek stztAtom, boolean assignZeroSampleCounts) throws zzbo {
        this.chunkTable = stcTAtom;
        this.offsetTable = stztAtom;
        this.useLongOffsets = assignZeroSampleCounts;
        stztAtom.zzK(12);
        this.sampleCount = stztAtom.zzp();
        stcTAtom.zzK(12);
        this.remainingChunks = stcTAtom.zzp();
        zzaco.zzb(stcTAtom.zzg() == 1, "first_chunk must be 1");
        // Starting at -1 makes the first advance land on sample 0, and because nextChunkStart is
        // still 0 then, that call also reads the first run.
        this.sampleIndex = -1;
    }

    public ChunkIterator(p44 stcTAtom, p44 stztAtom, boolean assignZeroSampleCounts) throws ParserException {
        this.chunkTable = stcTAtom;
        this.offsetTable = stztAtom;
        this.useLongOffsets = assignZeroSampleCounts;
        stztAtom.N(12);
        this.sampleCount = stztAtom.E();
        stcTAtom.N(12);
        this.remainingChunks = stcTAtom.E();
        ContainerChecks.checkInput("first_chunk must be 1", stcTAtom.m() == 1);
        this.sampleIndex = -1;
    }
    
    public boolean advanceSample() {

        p44 chunks = (p44)this.chunkTable;
        int index = ++this.sampleIndex;
        // Once sampleIndex reaches sampleCount the call returns false without touching either
        // table, and a count of 0 gives false on the first call.
        if (index == this.sampleCount) {
            return false;
        } else {
            p44 offsets = (p44)this.offsetTable;
            long offset;
            if (this.useLongOffsets) {
                offset = offsets.G();
            } else {
                offset = offsets.C();
            }

            this.sampleOffset = offset;
            // Crossed into a new chunk run: read its sample count and where the next run starts.
            if (this.sampleIndex == this.nextChunkStart) {
                this.chunkIndex = chunks.E();
                chunks.O(4);
                --this.remainingChunks;
                int next = -1;
                // With runs left, the next value from the chunk table minus one becomes the sample
                // index that starts the following run: a value of 5 gives 4. When none are left,
                // -1 is stored, which sampleIndex never equals from here on, so no more runs are
                // read.
                if (this.remainingChunks > 0) {
                    next = chunks.E() - 1;
                }

                this.nextChunkStart = next;
            }

            return true;
        }
    }


    public boolean advanceSampleCompat() {
        zzek chunks = (zzek)this.chunkTable;
        int index = ++this.sampleIndex;
        if (index == this.sampleCount) {
            return false;
        } else {
            zzek offsets = (zzek)this.offsetTable;
            long offset;
            if (this.useLongOffsets) {
                offset = offsets.zzv();
            } else {
                offset = offsets.zzu();
            }

            this.sampleOffset = offset;
            // The same run check as in advanceSample, done on the zzek readers.
            if (this.sampleIndex == this.nextChunkStart) {
                this.chunkIndex = chunks.zzp();
                chunks.zzL(4);
                --this.remainingChunks;
                int next = -1;
                if (this.remainingChunks > 0) {
                    next = chunks.zzp() - 1;
                }

                this.nextChunkStart = next;
            }

            return true;
        }
    }
}
