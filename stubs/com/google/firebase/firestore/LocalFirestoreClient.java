// Stand-in for the Cloud Firestore backend, which can't be had: a document store kept in memory for one
// database. It applies each write as the server would (overwrite, merge of the masked fields, server
// timestamps set to the time it applies them) and completes the write's task once the documents are stored.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.Timestamp;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.ClientCore;
import unnamed.FieldPathSegments;
import unnamed.MergeMutation;
import unnamed.OverwriteMutation;

public final class LocalFirestoreClient implements ClientCore {
    public final String databaseId;
    /** The stored documents by path ("app_feedback/<id>"). */
    private final Map<String, Map<String, Object>> documents = new HashMap<>();

    public LocalFirestoreClient(String databaseId) {
        this.databaseId = databaseId;
    }

    @Override
    public synchronized Task write(List mutations) {
        Timestamp now = Timestamp.now();
        for (Object mutation : mutations) {
            String path;
            Map<String, Object> document;
            List transforms;
            if (mutation instanceof OverwriteMutation) {
                OverwriteMutation overwrite = (OverwriteMutation) mutation;
                path = overwrite.key.toString();
                document = new LinkedHashMap<>(overwrite.value.fields);
                transforms = overwrite.transforms;
            } else {
                MergeMutation merge = (MergeMutation) mutation;
                path = merge.key.toString();
                document = documents.containsKey(path) ? new LinkedHashMap<>(documents.get(path)) : new LinkedHashMap<>();
                for (Object field : merge.mask.paths) {
                    List<String> segments = ((FieldPathSegments) field).segments;
                    Object value = merge.value.fields;
                    for (String segment : segments) {
                        value = value instanceof Map ? ((Map) value).get(segment) : null;
                    }
                    put(document, segments, value);
                }
                transforms = merge.transforms;
            }
            for (Object field : transforms) {
                put(document, ((FieldPathSegments) field).segments, now);
            }
            documents.put(path, document);
        }
        return Tasks.forResult(null);
    }

    private static void put(Map<String, Object> document, List<String> segments, Object value) {
        Map<String, Object> parent = document;
        for (int i = 0; i < segments.size() - 1; i++) {
            Object child = parent.get(segments.get(i));
            Map<String, Object> copy = child instanceof Map ? new LinkedHashMap<>((Map) child) : new LinkedHashMap<>();
            parent.put(segments.get(i), copy);
            parent = copy;
        }
        parent.put(segments.get(segments.size() - 1), value);
    }
}
