// Stand-in for Firebase A/B Testing, which no registry serves in a matching version: the error of an experiment update.
package com.google.firebase.abt;

public class AbtException extends Exception {
    public AbtException(String message) {
        super(message);
    }
}
