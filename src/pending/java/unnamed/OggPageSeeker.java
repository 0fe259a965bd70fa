/*
 * Finds seek positions in an Ogg stream by reading page headers into the shared OggPageHeader in
 * pageReader, driven by seekState. States 0 and 1 find the last page to learn lastGranule; state 2
 * bisects the byte range between lowerBound and upperBound, interpolating by granule; state 3
 * walks forward page by page to the last page at or before targetGranule; state 4 is idle.
 * seekToTime or seekToTimestamp sets the target and enters state 2. readFromInput over DataReader
 * and readFromSeekable over zzacl run the same logic.
 */
package unnamed;

import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzaco;
import com.google.android.gms.internal.ads.zzadi;
import com.google.android.gms.internal.ads.zzdi;

import java.io.EOFException;
import java.io.IOException;

public final class OggPageSeeker implements PageSeeker, ValueProvider4 {
    public final Object source;
    public final long startPosition;
    public final long endPosition;
    public int seekState;
    public long lastGranule;
    public final Object pageReader;
    /**
     * Where the first read started; the end scan returns it so reading resumes there.
     */
    public long firstPagePosition;
    public long targetGranule;
    /**
     * Byte range still searched in state 2, with lowerGranule and upperGranule the granules known
     * at its ends.
     */
    public long lowerBound;
    public long upperBound;
    public long lowerGranule;
    public long upperGranule;

    /**
     * Requires 0 <= startPosition < endPosition. When length equals endPosition - startPosition,
     * or seekTableValid is true, lastGranule is taken as given and the seeker starts idle in state
     * 4; otherwise it starts in state 0 to find lastGranule itself.
     */
    public OggPageSeeker(OggPayloadReader source, long startPosition, long endPosition, long length, long lastGranule, boolean seekTableValid, boolean ignored) {
        zzdi.zzd(startPosition >= 0 && endPosition > startPosition);
        this.source = source;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        if (length != endPosition - startPosition && !seekTableValid) {
            this.seekState = 0;
        } else {
            this.lastGranule = lastGranule;
            seekState = 4;
        }
        pageReader = new OggPageHeader(1);
    }

    /**
     * Returns a byte position to read from next, -1 when there is nothing to seek, or
     * -(lowerGranule + 2) once the page for a target is found.
     */
    @Override
    public long readFromInput(DataReader input) throws ParserException, EOFException {
        OggPageHeader reader = (OggPageHeader) this.pageReader;
        int state = this.seekState;
        long end = this.endPosition;
        // First call: remember the start and switch to 1; if the point 65307 bytes before the end
        // lies past the start it is returned so the next read begins there, otherwise the scan
        // below starts from here.
        if (state == 0) {
            long start = input.getPosition();
            firstPagePosition = start;
            this.seekState = 1;
            long candidate = end - 65307L;
            if (candidate > start) {
                return candidate;
            }
        } else if (state == 1) {
            // go straight to the scan for the last page
        } else if (state == 2) {
            long result;
            // Equal bounds mean the range is used up, so bisection ends and the page-by-page walk
            // takes over.
            if (this.lowerBound == this.upperBound) {
                result = -1L;
            } else {
                long position = input.getPosition();
                // If no page header appears before upperBound the search jumps back to lowerBound;
                // if that is already the current position, the range holds no page and parsing
                // fails.
                if (!reader.skipToPageHeader(input, this.upperBound)) {
                    result = this.lowerBound;
                    if (result == position) {
                        ParseErrors.throwIoException("No ogg page can be found.");
                        return 0L;
                    }
                } else {
                    reader.populate(input, false);
                    // The header was only peeked, so rewinding leaves position at this page's
                    // start.
                    input.resetPeekPosition();
                    long target = this.targetGranule;
                    long granule = reader.granulePosition;
                    long diff = target - granule;
                    int pageSize = reader.headerSize + reader.payloadSize;
                    // A page at or before the target by less than 72000 granules is close enough:
                    // target 240000 and page granule 200000 give diff 40000, so the bisection
                    // stops.
                    if (0L <= diff && diff < 72000L) {
                        result = -1L;
                    } else {
                        // A page past the target becomes the new upper end at its start; a page
                        // before it moves the lower end past its body.
                        if (diff < 0L) {
                            this.upperBound = position;
                            upperGranule = granule;
                        } else {
                            this.lowerBound = input.getPosition() + pageSize;
                            lowerGranule = reader.granulePosition;
                        }
                        long upper = this.upperBound;
                        long lower = this.lowerBound;
                        // A range under 100000 bytes is collapsed onto lowerBound and finished by
                        // walking pages from there.
                        if (upper - lower < 100000L) {
                            this.upperBound = lower;
                            result = lower;
                        } else {
                            long multiplier;
                        if (diff <= 0) {
                            multiplier = 2;
                        } else {
                            multiplier = 1;
                        }
                        // Example: position 200000, pageSize 4000, granule 100000, target 240000,
                        // range 0..1000000 with granules 0..480000. diff 140000 moves lowerBound
                        // to 204000; gap 796000 keeps bisecting; guess 196000 plus 140000 * 796000
                        // / 380000 = 293263 gives 489263, inside 204000..999999. A negative diff
                        // backs the guess off two page sizes instead of one.
                        long guess = input.getPosition() - (long) pageSize * (long) multiplier;
                            long upperNow = this.upperBound;
                            long lowerNow = this.lowerBound;
                        result = AudioChannels.constrain(guess + diff * (upperNow - lowerNow) / (upperGranule - lowerGranule), lowerNow, upperNow - 1L);
                        }
                    }
                }
            }
            if (result != -1L) {
                return result;
            }
            // The state 3 walk runs inline in this same call.
            this.seekState = 3;
            while (true) {
                reader.skipToPageHeader(input, -1L);
                reader.populate(input, false);
                // Each page at or before the target is skipped and becomes the new lower end; the
                // first page past it rewinds the peek and returns -(lowerGranule + 2), for example
                // -100002 when lowerGranule is 100000.
                if (reader.granulePosition <= this.targetGranule) {
                    int pageSize = reader.headerSize + reader.payloadSize;
                    input.skipFully(pageSize);
                    this.lowerBound = input.getPosition();
                    lowerGranule = reader.granulePosition;
                } else {
                    input.resetPeekPosition();
                    this.seekState = 4;
                    return -(lowerGranule + 2L);
                }
            }
        } else if (state == 3) {
            while (true) {
                reader.skipToPageHeader(input, -1L);
                reader.populate(input, false);
                if (reader.granulePosition <= this.targetGranule) {
                    int pageSize = reader.headerSize + reader.payloadSize;
                    input.skipFully(pageSize);
                    this.lowerBound = input.getPosition();
                    lowerGranule = reader.granulePosition;
                } else {
                    input.resetPeekPosition();
                    this.seekState = 4;
                    return -(lowerGranule + 2L);
                }
            }
        } else if (state == 4) {
            // Idle: there is no further position to offer.
            return -1L;
        } else {
            // Any other state value is rejected here.
            StateChecks.fail();
            return 0L;
        }

        // state 1 or fall-through to scanning for last page
        reader.headerType = 0;
        // Along with headerType above, the header fields are cleared so the end-of-stream bit test
        // below starts from zero.
        reader.granulePosition = 0L;
        reader.segmentCount = 0;
        reader.headerSize = 0;
        reader.payloadSize = 0;
        if (reader.skipToPageHeader(input, -1L)) {
            reader.populate(input, false);
            int pageSize = reader.headerSize + reader.payloadSize;
            input.skipFully(pageSize);
            long granule = reader.granulePosition;
            // Pages are walked until one has header-type bit 4 set, the end position is reached or
            // a header won't parse; the granule kept is that of the last page fully skipped.
            while ((reader.headerType & 4) != 4) {
                if (!reader.skipToPageHeader(input, -1L)) break;
                if (input.getPosition() >= end) break;
                if (!reader.populate(input, true)) break;
                pageSize = reader.headerSize + reader.payloadSize;
                try {
                    input.skipFully(pageSize);
                } catch (Exception e) {
                    // a truncated last page ends the scan
                    if (!(e instanceof EOFException)) {
                        throw e;
                    }
                    break;
                }
                granule = reader.granulePosition;
            }
            // The found granule becomes lastGranule, the seeker goes idle, and the first page
            // position is returned so reading goes back there.
            this.lastGranule = granule;
            this.seekState = 4;
            return firstPagePosition;
        }
        // Finding no page header at all after the start is a failure.
        CoroutineErrors.fail();
        return 0L;
    }

    /**
     * Same state machine as readFromInput, calling zzf, zzj and zzo where readFromInput calls
     * getPosition, resetPeekPosition and skipFully; any state other than 0 to 3 returns -1 here
     * instead of failing.
     */
    @Override
    public long readFromSeekable(zzacl seekable) throws IOException {
        OggPageHeader reader = (OggPageHeader) this.pageReader;
        int state = this.seekState;
        long end = this.endPosition;
        if (state == 0) {
            long start = seekable.zzf();
            firstPagePosition = start;
            this.seekState = 1;
            long candidate = end - 65307L;
            if (candidate > start) {
                return candidate;
            }
        } else if (state == 1) {
            // go straight to the scan for the last page
        } else if (state == 2) {
            long result;
            if (this.lowerBound == this.upperBound) {
                result = -1L;
            } else {
                long position = seekable.zzf();
                if (!reader.skipToPageHeader(seekable, this.upperBound)) {
                    result = this.lowerBound;
                    if (result == position) {
                        ParseErrors.throwIoException("No ogg page can be found.");
                        return 0L;
                    }
                } else {
                    reader.populate(seekable, false);
                    seekable.zzj();
                    long target = this.targetGranule;
                    long granule = reader.granulePosition;
                    long diff = target - granule;
                    int pageSize = reader.headerSize + reader.payloadSize;
                    if (diff >= 0L && diff < 72000L) {
                        result = -1L;
                    } else {
                        if (diff < 0L) {
                            this.upperBound = position;
                            upperGranule = granule;
                        } else {
                            this.lowerBound = seekable.zzf() + pageSize;
                            lowerGranule = reader.granulePosition;
                        }
                        long upper = this.upperBound;
                        long lower = this.lowerBound;
                        long gap = upper - lower;
                        if (gap < 100000L) {
                            this.upperBound = lower;
                            result = lower;
                        } else {
                            int size = pageSize;
                            long offset = (diff <= 0L) ? 2L : 1L;
                            long guess = seekable.zzf() - (long) size * offset;
                            long candidate = diff * gap / (upperGranule - lowerGranule) + guess;
                            // The same clamp to lower..upper - 1 that readFromInput does with
                            // AudioChannels.constrain.
                            result = Math.max(lower, Math.min(candidate, upper + -1L));
                        }
                    }
                }
            }
            if (result != -1L) {
                return result;
            }
            this.seekState = 3;
            while (true) {
                reader.skipToPageHeader(seekable, -1L);
                reader.populate(seekable, false);
                if (reader.granulePosition <= this.targetGranule) {
                    int pageSize = reader.headerSize + reader.payloadSize;
                    ((zzaby) seekable).zzo(pageSize, false);
                    this.lowerBound = seekable.zzf();
                    lowerGranule = reader.granulePosition;
                } else {
                    seekable.zzj();
                    this.seekState = 4;
                    return -(lowerGranule + 2L);
                }
            }
        } else if (state == 3) {
            while (true) {
                reader.skipToPageHeader(seekable, -1L);
                reader.populate(seekable, false);
                if (reader.granulePosition <= this.targetGranule) {
                    int pageSize = reader.headerSize + reader.payloadSize;
                    ((zzaby) seekable).zzo(pageSize, false);
                    this.lowerBound = seekable.zzf();
                    lowerGranule = reader.granulePosition;
                } else {
                    seekable.zzj();
                    this.seekState = 4;
                    return -(lowerGranule + 2L);
                }
            }
        } else {
            return -1L;
        }

        // state 1 or fall-through
        reader.headerType = 0;
        reader.granulePosition = 0L;
        reader.segmentCount = 0;
        reader.headerSize = 0;
        reader.payloadSize = 0;
        if (reader.skipToPageHeader(seekable, -1L)) {
            reader.populate(seekable, false);
            int pageSize = reader.headerSize + reader.payloadSize;
            ((zzaby) seekable).zzo(pageSize, false);
            long granule = reader.granulePosition;
            while ((reader.headerType & 4) != 4) {
                if (!reader.skipToPageHeader(seekable, -1L)) break;
                if (seekable.zzf() >= end) break;
                if (!reader.populate(seekable, true)) break;
                pageSize = reader.headerSize + reader.payloadSize;
                // Instead of catching EOFException, the end walk stops when zzaco.zze returns
                // false for the page skip.
                if (!zzaco.zze(seekable, pageSize)) break;
                granule = reader.granulePosition;
            }
            this.lastGranule = granule;
            this.seekState = 4;
            return firstPagePosition;
        }
        CoroutineErrors.fail();
        return 0L;
    }

    /**
     * A seek map is offered only once lastGranule is known to be non-zero; null otherwise.
     */
    @Override
    public SeekIndex createSeekMap() {
        if (this.lastGranule != 0L) {
            return new SeekTableMap(this);
        }
        return null;
    }

    /**
     * Clamps the target to 0..lastGranule - 1, resets the range to the whole stream with granules
     * 0 and lastGranule, and enters state 2; lastGranule 480000 and a request of 500000 target
     * 479999.
     */
    @Override
    public void seekToTime(long granule) {
        targetGranule = AudioChannels.constrain(granule, 0L, this.lastGranule - 1L);
        this.seekState = 2;
        lowerBound = this.startPosition;
        upperBound = this.endPosition;
        lowerGranule = 0L;
        upperGranule = this.lastGranule;
    }

    /**
     * Same rule as createSeekMap, returning the zzadi-typed map.
     */
    @Override
    public zzadi createSeekMapDirect() {
        if (lastGranule != 0L) {
            return new GmsSeekTableMap(this);
        }
        return null;
    }
    /**
     * Same reset as seekToTime written with Math.min and Math.max; with lastGranule 0 any request
     * targets max(0, min(g, -1)) = 0.
     */
    @Override
    public void seekToTimestamp(long granule) {
        targetGranule = Math.max(0L, Math.min(granule, lastGranule + -1L));
        seekState = 2;
        lowerBound = startPosition;
        upperBound = endPosition;
        lowerGranule = 0;
        upperGranule = lastGranule;
    }

    /**
     * Same setup as the seven-argument constructor, except that the page header is built with
     * argument 0 and the check goes through CodeUtils.checkStateBoolean.
     */
    public OggPageSeeker(OggPayloadReader source, long startPosition, long endPosition, long length, long lastGranule, boolean seekTableValid) {
        CodeUtils.checkStateBoolean(startPosition >= 0 && endPosition > startPosition);
        this.source = source;
        this.startPosition = startPosition;
        this.endPosition = endPosition;
        if (length != endPosition - startPosition && !seekTableValid) {
            this.seekState = 0;
        } else {
            this.lastGranule = lastGranule;
            this.seekState = 4;
        }
        this.pageReader = new OggPageHeader(0);
    }


}
