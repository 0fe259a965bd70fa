package unnamed;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Keeps the custom keys of each crash session as JSON files under root: "keys" for the app's
 * keys and "internal-keys" for the library's own.
 */
public final class MetadataStore {
    public final File root;

    public MetadataStore(File root) {
        this.root = root;
    }

    /** The file a session's keys are kept in. */
    public final File keysFile(String sessionId, boolean isInternal) {
        return new File(new File(root, sessionId), isInternal ? "internal-keys" : "keys");
    }

    /** Replaces the session's keys with attributes; a failed write is dropped. */
    public final void writeAttributes(String sessionId, Map attributes, boolean isInternal) {
        File file = keysFile(sessionId, isInternal);
        file.getParentFile().mkdirs();
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            writer.write(new JSONObject(attributes).toString());
        } catch (IOException e) {
            file.delete();
        }
    }
}
