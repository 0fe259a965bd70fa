// Stand-in for Firebase A/B Testing, which no registry serves in a matching version: its component registrar, which has no A/B testing component to give.
package com.google.firebase.abt.component;

public class AbtRegistrar {
    /** The A/B testing component for a component container: none, as experiments are reported nowhere. */
    public static Object a(Object container) {
        return null;
    }
}
