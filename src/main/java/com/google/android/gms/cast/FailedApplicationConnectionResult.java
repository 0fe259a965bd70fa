/*
 * Result for an application connection that did not succeed. Only the status carries information.
 * Metadata, application status and session id are all null, and getWasLaunched is false.
 */
package com.google.android.gms.cast;

import com.google.android.gms.common.api.Status;

public final class FailedApplicationConnectionResult implements Cast.ApplicationConnectionResult {
    public final Status i;

    public FailedApplicationConnectionResult(zzo owner, Status status) {
        this.i = status;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final ApplicationMetadata getApplicationMetadata() {
        return null;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final String getApplicationStatus() {
        return null;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final String getSessionId() {
        return null;
    }

    @Override // com.google.android.gms.common.api.Result
    public final Status getStatus() {
        return this.i;
    }

    @Override // com.google.android.gms.cast.Cast.ApplicationConnectionResult
    public final boolean getWasLaunched() {
        return false;
    }
}
