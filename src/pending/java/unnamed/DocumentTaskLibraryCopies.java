/*
 * Decodes one document from the byte payload through the owner's q member, stamps it with a
 * Timestamp of generation seconds and count nanos, and can store it in the owner's s member. It
 * then adds the document to the shared output map when the filter admits it. The constructor fixes
 * kind to 1, and run treats every kind the same way, so this is the only path.
 */
package unnamed;

import com.google.protobuf.InvalidProtocolBufferException;
import com.google.firebase.Timestamp;

import java.io.Serializable;
import java.util.HashMap;

/**
 * DocumentTask's library-copy kind that nothing in the program builds, unchanged and out of the build: 1, Firestore's
 * remote document read (parses one document, caches it and adds it to the results), over shrunk Firestore names no
 * served library holds.
 */
public final class DocumentTaskLibraryCopies implements Runnable {
    public final int kind;
    public final int count;
    public final boolean flag;
    public final int generation;
    public final Serializable key;
    public final Object output;
    public final Object owner;
    public final Object payload;
    public final Object filter;

    public DocumentTaskLibraryCopies(yw6 documentCache, byte[] bytes, int generation, int count, boolean flag, String cacheKey, l02 documentFilter, HashMap results) {
        this.kind = 1;
        this.owner = documentCache;
        this.payload = bytes;
        this.generation = generation;
        this.count = count;
        this.flag = flag;
        this.key = cacheKey;
        this.filter = documentFilter;
        this.output = results;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.kind) {
            default:
                yw6 documentCache = (yw6) this.owner;
                int count = this.count;
                boolean flag = this.flag;
                js3 document;
                try {
                    if (false) {
                        throw (InvalidProtocolBufferException) null;
                    }
                    document = ((p32) documentCache.q).j(fa3.z((byte[]) this.payload));
                    // E.g. generation 5 and count 7 give 5 s plus 7 ns; Timestamp rejects a count
                    // outside 0 to 999,999,999.
                    document.d = new a26(new Timestamp(this.generation, count));
                } catch (InvalidProtocolBufferException e) {
                    j01.i("MaybeDocument failed to parse: %s", e);
                    throw null;
                }
                if (flag) {
                    ka1 cache = (ka1) documentCache.s;
                    cache.getClass();
                    // putIfAbsent keeps the first entry for a given key, generation and count, so
                    // reading the same document again leaves the cached value as it was.
                    cache.a.putIfAbsent(new op5((String) this.key, this.generation, count), np5.a(document));
                }
                l02 documentFilter = (l02) this.filter;
                // A null filter admits every document. Locking the map lets tasks that share it
                // add entries without losing writes, and a later document with the same a key
                // replaces an earlier one.
                if (documentFilter == null || ((Boolean) documentFilter.apply(document)).booleanValue()) synchronized (this.output) {
                    ((HashMap) this.output).put(document.a, document);
                }
        }
    }
}
