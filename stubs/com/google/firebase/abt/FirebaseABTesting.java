// Stand-in for Firebase A/B Testing, which no registry serves in a matching version: holds the
// experiments the remote config reports.
package com.google.firebase.abt;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class FirebaseABTesting {
    private final List<Map<String, String>> experiments = new ArrayList<>();

    /** Replaces the experiments with the given ones. */
    public synchronized void replaceAllExperiments(List<Map<String, String>> replacementExperiments) throws AbtException {
        if (replacementExperiments == null) {
            throw new IllegalArgumentException("The replacementExperiments list is null.");
        }
        experiments.clear();
        experiments.addAll(replacementExperiments);
    }
}
