package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

/**
 * Points a platform extractor or metadata retriever at an in-memory source (CodecHelper: a
 * ByteBuffer).
 */
public interface MediaSourceSetter {
    void setExtractorDataSource(MediaExtractor mediaExtractor, Object source) throws IOException;

    void setRetrieverDataSource(MediaMetadataRetriever mediaMetadataRetriever, Object source);
}
