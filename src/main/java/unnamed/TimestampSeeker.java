package unnamed;

import androidx.media3.extractor.BinarySearchSeeker;
import androidx.media3.extractor.ExtractorInput;

import java.io.IOException;

/**
 * Finds where a timestamp lies in a window of the input, for a binary search seek (media3's
 * BinarySearchSeeker.TimestampSeeker, which the library keeps to its own subclasses).
 */
public interface TimestampSeeker {
    /** Where targetTimestamp lies relative to the window that starts at the input's position. */
    BinarySearchSeeker.TimestampSearchResult searchForTimestamp(ExtractorInput input, long targetTimestamp) throws IOException;

    /** Called once the seek is done, to drop what the search held. */
    void onSeekFinished();
}
