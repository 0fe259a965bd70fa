package unnamed;

import java.io.File;

/**
 * The values of StartupResult that Preconditions2 reads.
 */
public class StartupResult {
    public File file;

    public String name;
}
