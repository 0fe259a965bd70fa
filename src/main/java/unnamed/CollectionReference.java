/*
 * Pairs a collection path with a Firestore instance and adds documents to it. The constructor
 * rejects any path whose segment count is even. addDocument generates a random 20-character id and
 * appends it to the collection path to form a document path. It parses the map into set data and
 * wraps that in a single merge or overwrite mutation. The mutation runs through the instance's
 * client provider, and the returned task is chained through two continuations on a direct
 * executor, the second built with the new document handle. Equality and hashing use both the path
 * query and the Firestore instance.
 */
package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.firebase.firestore.FirebaseFirestore;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

public final class CollectionReference {
    public final PathQuery reference;
    public final FirebaseFirestore firestore;

    public CollectionReference(FilePath filepath, FirebaseFirestore firebaseFirestore) {
        Object defaults = PathQuery.DEFAULT;
        List emptyList = Collections.EMPTY_LIST;
        PathQuery query = new PathQuery(filepath);
        this.reference = query;
        this.firestore = firebaseFirestore;
        int size = filepath.segments.size();
        // Collections sit at odd depths: "users" has 1 segment and passes, while "users/abc" has 2
        // and throws with that count in the message.
        if (size % 2 != 1) {
            throw new IllegalArgumentException("Invalid collection reference. Collection references must have an odd number of segments, but " + filepath.canonicalString() + " has " + size);
        }
    }

    public final Task addDocument(HashMap map) {
        // Random 20-character document id
        SecureRandom secureRandom = FirestoreHelpers.random;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 20; i++) {
            // 62 is the alphabet's length, so every index is in range, and each of the 20
            // characters is drawn independently.
            sb.append("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789".charAt(secureRandom.nextInt(62)));
        }
        String sb2 = sb.toString();
        FilePath collectionPath = this.reference.path;
        SegmentedPath idPath = FilePath.parse(sb2);
        ArrayList segments = new ArrayList<>(collectionPath.segments);
        segments.addAll(idPath.segments);
        // The id's segments follow the collection's own, so "users" plus one id segment becomes a
        // two-segment document path.
        FilePath filePath = (FilePath) collectionPath.createPath(segments);
        FirebaseFirestore firebaseFirestore = this.firestore;
        int size = filePath.segments.size();
        // Document paths need an even segment count; an odd collection path plus one id segment
        // gives an even total.
        if (size % 2 != 0) {
            throw new IllegalArgumentException("Invalid document reference. Document references must have an even number of segments, but " + filePath.canonicalString() + " has " + size);
        }
        DocumentHandle document = new DocumentHandle(new DocumentId(filePath), firebaseFirestore);
        WriteOptions options = WriteOptions.defaults;
        MediaUtils3.checkNotNull(options, "Provided options must not be null.");
        FirebaseFirestore documentFirestore = document.firestore;
        ParsedSetData parsed;
        if (options.merge) {
            UserDataReader reader = documentFirestore.g;
            ColorResource accumulator = new ColorResource(2, 16);
            HashSet fieldSet = (HashSet) accumulator.fieldSet;
            ArrayList entries = (ArrayList) accumulator.entries;
            // The transforms collected in the accumulator's entries during parsing travel with the
            // data as an unmodifiable list.
            ParsedObject data = reader.parse(map, new ParseContext(3, accumulator, FieldPathSegments.EMPTY, false));
            parsed = new ParsedSetData(data, new FieldMask(fieldSet), Collections.unmodifiableList(entries));
        } else {
            UserDataReader reader = documentFirestore.g;
            ColorResource accumulator = new ColorResource(1, 16);
            ParsedObject data = reader.parse(map, new ParseContext(3, accumulator, FieldPathSegments.EMPTY, false));
            parsed = new ParsedSetData(data, null, Collections.unmodifiableList((ArrayList) accumulator.entries));
        }
        DocumentId key = document.key;
        WritePrecondition precondition = WritePrecondition.NONE;
        FieldMask mask = parsed.mask;
        ParsedObject value = parsed.data;
        List transforms = parsed.transforms;
        List mutations = Collections.singletonList(mask != null ? new MergeMutation(key, value, mask, precondition, transforms) : new OverwriteMutation(key, value, precondition, transforms));
        FirebaseFirestore clientFirestore = document.firestore;
        MutationCall call = new MutationCall(mutations, 1);
        ClientProvider provider = clientFirestore.i;
        Object result;
        // Starting the client and applying the mutation happen under the provider's lock, so the
        // client is read only after ensureStarted has run.
        synchronized (provider) {
            provider.ensureStarted();
            result = call.apply((ClientCore) provider.client);
        }
        Task executeMutations = (Task) result;
        ConfiguredExecutor configuredExecutor = PlayerUtils.DIRECT_EXECUTOR;
        // The write task's result first passes through the shared void continuation, then through
        // a callback built with the document, both on the direct executor.
        return executeMutations.continueWith(configuredExecutor, FirestoreHelpers.voidContinuation).continueWith(configuredExecutor, new IndexedCallback(5, document));
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CollectionReference)) {
            return false;
        }
        CollectionReference collectionReference = (CollectionReference) obj;
        return this.reference.equals(collectionReference.reference) && this.firestore.equals(collectionReference.firestore);
    }

    @Override
    public final int hashCode() {
        // The hash combines the same two fields that equals compares, so equal references share a
        // hash code.
        return this.firestore.hashCode() + (this.reference.hashCode() * 31);
    }
}
