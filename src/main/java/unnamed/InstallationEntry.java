package unnamed;

/**
 * A Firebase installation as the token listener reads it: its auth token, how long the token lasts and when it was issued (seconds), and the registration status.
 */
public class InstallationEntry {
    public String authToken;

    public long expiresIn;

    public long issuedAt;

    public int status;
}
