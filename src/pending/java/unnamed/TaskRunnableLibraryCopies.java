package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

/**
 * Kinds 0, 3 and 7 (the default) of TaskRunnable: decompiled copies of served libraries' own
 * tasks that read their internals (media3's player metrics listener registration, session
 * notification update, Crashlytics' event write). Nothing in the program builds them, so they
 * stay out of the build and keep their numbers.
 */
public final class TaskRunnableLibraryCopies implements Runnable{
	public final int kind;
	public final Object primary;
	public final boolean flag;
	public final Object secondary;
	public final Object tertiary;

	public TaskRunnableLibraryCopies(Object tertiary, Object primary, Object secondary, boolean flag, int kind) {
		this.kind = kind;
		this.tertiary = tertiary;
		this.primary = primary;
		this.secondary = secondary;
		this.flag = flag;
	}

	@Override
	public final void run() {
		switch (this.kind) {
		case 0: {
			final Context context = (Context)this.tertiary;
			final boolean z = this.flag;
			final PlayerImpl playerImpl = (PlayerImpl)this.primary;
			final MetricsSession metricsSession = (MetricsSession)this.secondary;
			MediaSessionCallbackHost wrappedLegacyServiceHelperForContext = MediaSessionCallbackHost.create(context);
			// When no helper can be created, nothing is registered and the session id is left as
			// it was; only a log line records it.
			if (wrappedLegacyServiceHelperForContext == null) {
				AppLogger.warn("MediaMetricsService unavailable.");
			} else {
				// The helper is added as an analytics listener only when flag is set, but the
				// session id is applied either way.
				if (z) {
					AnalyticsHub analyticsHub = playerImpl.analyticsHub;
					analyticsHub.getClass();
					analyticsHub.listeners.add(wrappedLegacyServiceHelperForContext);
				}
				LogSessionId logSessionId = wrappedLegacyServiceHelperForContext.getLogSessionId();
				synchronized (metricsSession) {
					ContentInfoHolder contentInfoHolder = metricsSession.sessionId;
					contentInfoHolder.getClass();
					contentInfoHolder.setSessionId(logSessionId);
				}
			}

			return;
		}
		case 3: {
			((BitmapCallbackHost)this.tertiary).deliverBitmap((BitmapRequestInfo)this.primary, (BitmapResult)this.secondary, this.flag);
			return;
		}
		// Handles kind 7 and any other value without its own case.
		default: {
			final EventStoreHolder holder = (EventStoreHolder)this.tertiary;
			final CrashEvent obj = (CrashEvent)this.primary;
			((FileEventStore)holder.store).writeEventAndTrim(obj, ((EventEnvelope)this.secondary).payload, this.flag);
			return;
		}
		}
	}
}
