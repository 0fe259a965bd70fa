// Stand-in for Cloud Firestore's component registrar (not served): registers the Firestore component
// (unnamed.FirestoreRegistry) with each FirebaseApp; the manifest's ComponentDiscoveryService names it.
package com.google.firebase.firestore;

import android.content.Context;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.Dependency;

import java.util.Collections;
import java.util.List;

import unnamed.FirestoreRegistry;

public class FirestoreRegistrar implements ComponentRegistrar {
    @Override
    public List<Component<?>> getComponents() {
        return Collections.singletonList(Component.builder(FirestoreRegistry.class)
                .add(Dependency.required(FirebaseApp.class))
                .add(Dependency.required(Context.class))
                .factory(container -> new FirestoreRegistry(container.get(Context.class), container.get(FirebaseApp.class)))
                .build());
    }
}
