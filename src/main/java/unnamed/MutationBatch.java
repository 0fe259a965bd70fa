/*
 * Groups the mutations written together under one batch id and one local write time.
 * applyToLocalDocument passes a document through every matching base mutation and then every
 * matching mutation. getKeys reports the keys touched by the main mutations. equals, hashCode and
 * toString cover all four fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public final class MutationBatch {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final ArrayList baseMutations;
    public final List mutations;

    public MutationBatch(int batchId, Timestamp localWriteTime, ArrayList baseMutations, List mutations) {
        // Rejects an empty mutations list through MutationFactory.check; baseMutations is not
        // checked and may be empty.
        MutationFactory.check(!mutations.isEmpty(), "Cannot create an empty mutation batch");
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    public final Document applyToLocalDocument(DocumentInfo documentInfo, Document document) {
        // Base mutations run before the main mutations, and each step receives the document
        // returned by the step before, so the order of both loops decides the result. Entries for
        // other keys are skipped, and the input document is returned as is when nothing matches.
        for (int i = 0; i < this.baseMutations.size(); i++) {
            MutationEntry entry = (MutationEntry) this.baseMutations.get(i);
            if (entry.key.equals(documentInfo.key)) {
                document = entry.applyTo(documentInfo, document, this.localWriteTime);
            }
        }

        for (int i = 0; i < this.mutations.size(); i++) {
            MutationEntry entry = (MutationEntry) this.mutations.get(i);
            if (entry.key.equals(documentInfo.key)) {
                document = entry.applyTo(documentInfo, document, this.localWriteTime);
            }
        }

        return document;
    }

    public final HashSet getKeys() {
        // Only the main mutations contribute keys, and base mutation keys are left out; a key
        // shared by several mutations appears once.
        HashSet keys = new HashSet();
        for (Object mutation : this.mutations) {
            keys.add(((MutationEntry) mutation).key);
        }

        return keys;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }

        if (other == null || MutationBatch.class != other.getClass()) {
            return false;
        }

        MutationBatch batch = (MutationBatch) other;
        return this.batchId == batch.batchId
                && this.localWriteTime.equals(batch.localWriteTime)
                && this.baseMutations.equals(batch.baseMutations)
                && this.mutations.equals(batch.mutations);
    }

    @Override
    public final int hashCode() {
        return this.mutations.hashCode() + (this.baseMutations.hashCode() + (this.localWriteTime.hashCode() + this.batchId * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        builder = builder.append("MutationBatch(batchId=").append(this.batchId).append(", localWriteTime=").append(this.localWriteTime).append(", baseMutations=").append(this.baseMutations).append(", mutations=");
        builder.append(this.mutations).append(")");
        return builder.toString();
    }
}
