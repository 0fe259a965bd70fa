package unnamed;

import java.util.List;

/**
 * A call made on the Firestore client once it has started: kind 1 writes the mutations and gives
 * the write's task.
 */
public final class MutationCall {
    public final List mutations;
    public final int kind;

    public MutationCall(List mutations, int kind) {
        this.mutations = mutations;
        this.kind = kind;
    }

    public Object apply(ClientCore client) {
        return client.write(mutations);
    }
}
