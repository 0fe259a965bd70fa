package unnamed;

import java.lang.reflect.Constructor;

/**
 * Finds the constructor of an extension extractor for the extractor factory copy
 * (MultiRoleDelegate.newExtractor); ClassNotFoundException when the extension is not in the app.
 */
public interface ExtractorConstructorSupplier {
    Constructor getConstructor() throws Exception;
}
