package unnamed;

/**
 * The values of InstallationEntry that TokenTaskListener reads.
 */
public class InstallationEntry {
    public String authToken;

    public Object expiresIn;

    public Object issuedAt;

    public int status;
}
