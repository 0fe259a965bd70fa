// Stand-in for Google Analytics for Firebase (measurement), which no registry serves in a matching version: a task that
// its internals schedule and run, with only the members this app calls. Nothing is scheduled here, so there is nothing
// to cancel.
package com.google.android.gms.measurement.internal;

public abstract class ScheduledTask implements Runnable {
    public ScheduledTask(Object owner) {
    }

    public void cancel() {
    }
}
