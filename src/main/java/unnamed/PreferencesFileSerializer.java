package unnamed;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The PreferencesFileSerializer contract that PodcastDomainMapper implements: the empty
 * preferences, and reading and writing them as the datastore preferences proto.
 */
public interface PreferencesFileSerializer {
    Object getDefaultValue();

    Object readFrom(FileInputStream fileInputStream);

    void writeTo(Object preferences, OutputStream sink) throws IOException;
}
