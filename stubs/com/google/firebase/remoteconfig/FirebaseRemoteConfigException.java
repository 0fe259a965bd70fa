// Stand-in for Firebase Remote Config, which no registry serves in a matching version: the public API, with only the members this app calls.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigException {
}
