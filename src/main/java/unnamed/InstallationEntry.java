package unnamed;

/**
 * A Firebase installation as the token and id listeners read it: its id, its auth token, how long the token lasts and when it was issued (seconds), and the registration status.
 */
public class InstallationEntry {
    public String installationId;

    public String authToken;

    public long expiresIn;

    public long issuedAt;

    public int status;
}
