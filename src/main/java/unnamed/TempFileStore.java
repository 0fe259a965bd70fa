package unnamed;

import java.util.logging.Logger;

/**
 * The temporary files' store of CueTimeline type 2: the logger it reports files it could not
 * delete to.
 */
public final class TempFileStore {
    private static final Logger logger = Logger.getLogger(TempFileStore.class.getName());

    private TempFileStore() {
    }

    public static Logger getLogger() {
        return logger;
    }
}
