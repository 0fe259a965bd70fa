// Stand-in for the Google Mobile Ads SDK, which no registry serves in a matching version: the SDK's executors.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class zzbzo {
    /** Runs each task on the main thread. */
    public static final Executor zze = command -> new Handler(Looper.getMainLooper()).post(command);
}
