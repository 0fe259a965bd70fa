// Stand-in for Firebase A/B Testing, which no registry serves in a matching version: the public API, with only the members this app calls.
package com.google.firebase.abt.component;

public class AbtRegistrar {
}
