package unnamed;

/**
 * The InstallationsClient contract that InstanceIdTokenTask and MediaSessionCallback call: only those members.
 */
public interface InstallationsClient {
}
