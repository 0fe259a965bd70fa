/*
 * Immutable value holding a new clip's id, the file it will be written to and its title, with
 * equality and hashing over all three fields.
 */
package unnamed;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class RecordingClipDraft {

    public final String clipId;
    public final File outputFile;
    public final String clipTitle;

    public RecordingClipDraft(String clipId, File outputFile, String clipTitle) {
        super();
        this.clipId = clipId;
        this.outputFile = outputFile;
        this.clipTitle = clipTitle;

    }

    @Override
    public final String toString() {
        return "RecordingClipDraft(id=" + this.clipId + ", outputFile=" + this.outputFile + ", title=" + this.clipTitle + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is (id * 31 + file) * 31 + title over the fields' own hash codes; e.g. hashes
        // 1, 2 and 3 give (1*31+2)*31+3 = 1026.
        int result = this.clipId.hashCode();
        result = result * 31 + this.outputFile.hashCode();
        result = result * 31 + this.clipTitle.hashCode();
        return result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecordingClipDraft)) {
            return false;
        }
        RecordingClipDraft draft = (RecordingClipDraft) other;
        if (!this.clipId.equals(draft.clipId)) {
            return false;
        }
        if (!this.outputFile.equals(draft.outputFile)) {
            return false;
        }
        // areEqual compares the titles null-safely, so two null titles count as equal.
        return Intrinsics.areEqual(this.clipTitle, draft.clipTitle);
    }
}
