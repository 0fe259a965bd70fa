/*
 * Pairs a ClientDelegate with a mutable ready flag, false until set.
 */
package unnamed;

public final class ClientHolder {
    public final ClientDelegate delegate;
    public boolean ready;

    public ClientHolder(ClientDelegate delegate) {
        this.delegate = delegate;
    }
}
