package unnamed;

import android.net.Uri;
import java.io.IOException;
import java.io.InputStream;

/**
 * The ResultParser contract that MutableStateHolder and TypedHolder call: only those members.
 */
public interface ResultParser {
    Object parse(Uri p0, InputStream p1) throws IOException;
}
