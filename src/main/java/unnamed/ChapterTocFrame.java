/*
 * Holds one table-of-contents frame with the frame id "CTOC": an element id, top-level and ordered
 * flags, the ids of its child elements and its nested frames. Equality compares all five fields,
 * with arrays compared by content.
 */
package unnamed;

import java.util.Arrays;

public final class ChapterTocFrame extends NamedEmptyMedia {
    public final String elementId;
    public final boolean topLevel;
    public final boolean ordered;
    public final String[] childElementIds;
    public final NamedEmptyMedia[] subFrames;

    public ChapterTocFrame(String elementId, boolean topLevel, boolean ordered, String[] childElementIds, NamedEmptyMedia[] subFrames) {
        super("CTOC");
        this.elementId = elementId;
        this.topLevel = topLevel;
        this.ordered = ordered;
        this.childElementIds = childElementIds;
        this.subFrames = subFrames;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> cls = obj.getClass();
            Class<?> cls2 = ChapterTocFrame.class;
            // The class must match exactly, so an instance of any other class never equals this
            // frame.
            if (cls2 == cls) {
                ChapterTocFrame chapterTocFrame = (ChapterTocFrame) obj;
                if (this.topLevel == chapterTocFrame.topLevel && this.ordered == chapterTocFrame.ordered) {
                    // elementId is dereferenced here and in hashCode, so a frame with a null
                    // elementId throws instead of comparing.
                    if (this.elementId.equals(chapterTocFrame.elementId)
                            && Arrays.equals(this.childElementIds, chapterTocFrame.childElementIds)
                            && Arrays.equals(this.subFrames, chapterTocFrame.subFrames)) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Example: topLevel true and ordered false give (1 + 527) * 31 = 16368, then (16368 + 0) *
        // 31 = 507408, plus the elementId hash. The arrays are left out, so frames that differ
        // only in child ids or subframes share a hash, which still agrees with equals.
        int i = ((((this.topLevel ? 1 : 0) + 527) * 31) + (this.ordered ? 1 : 0)) * 31;
        return i + this.elementId.hashCode();
    }
}
