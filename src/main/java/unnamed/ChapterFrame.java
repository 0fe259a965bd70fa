/*
 * Immutable chapter frame tagged CHAP, holding an id, start and end offsets, start and end times
 * in milliseconds and nested sub-frames, all compared by value.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterFrame extends NamedEmptyMedia
{
    public final String chapterId;
    public final int startOffset;
    public final int endOffset;
    public final long startTimeMs;
    public final long endTimeMs;
    public final NamedEmptyMedia[] subFrames;
    
    public ChapterFrame(final String chapterId, final int startOffset, final int endOffset, final long startTimeMs, final long endTimeMs, final NamedEmptyMedia[] subFrames) {
        // The tag passed up is a constant, so every ChapterFrame carries the same one.
        super("CHAP");
        this.chapterId = chapterId;
        this.startOffset = startOffset;
        this.endOffset = endOffset;
        this.startTimeMs = startTimeMs;
        this.endTimeMs = endTimeMs;
        this.subFrames = subFrames;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so no other NamedEmptyMedia type ever compares equal
        // to a chapter frame.
        if (o == null || ChapterFrame.class != o.getClass()) {
            return false;
        }
        final ChapterFrame chapterFrame = (ChapterFrame)o;
        return this.startOffset == chapterFrame.startOffset && this.endOffset == chapterFrame.endOffset && this.startTimeMs == chapterFrame.startTimeMs && this.endTimeMs == chapterFrame.endTimeMs && this.chapterId.equals(chapterFrame.chapterId) && Arrays.equals(this.subFrames, chapterFrame.subFrames);
    }
    
    @Override
    public final int hashCode() {
        // subFrames are left out of the hash, and the int cast keeps only the low 32 bits of each
        // long time; equal frames still hash alike because every hashed field is also compared in
        // equals.
        return ((((527 + this.startOffset) * 31 + this.endOffset) * 31 + (int)this.startTimeMs) * 31 + (int)this.endTimeMs) * 31 + this.chapterId.hashCode();
    }
}
