// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: an internal type, with only the members this app calls.
// It is the SDK's copy of a listenable future that its subclasses (DelegatingFuture) forward in full.
package com.google.android.gms.internal.ads;

import com.google.common.util.concurrent.ListenableFuture;

public abstract class zzgca implements ListenableFuture {
}
