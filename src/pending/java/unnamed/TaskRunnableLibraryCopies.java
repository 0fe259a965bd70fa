package unnamed;

import android.content.Context;
import android.media.metrics.LogSessionId;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.RemoteException;

/**
 * Kinds 0, 3, 4 and 7 (the default) of TaskRunnable: decompiled copies of served libraries' own
 * tasks that read their internals (media3's player metrics listener registration, session
 * notification update and dismissal, Crashlytics' event write). Nothing in the program builds them, so they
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
		case 4: {
			final MediaSessionServiceImpl service = (MediaSessionServiceImpl)this.tertiary;
			final boolean b = this.flag;
			final ControllerRequest controller = (ControllerRequest)this.primary;
			final Runnable runnable = (Runnable)this.secondary;
			final ControllerCallbackHandler handler = service.callbackHandler;
			int v = 0;
			sendDismissed:
			{
				// With flag false no dismissal is sent, but the runnable still runs and the
				// controller is still released below.
				if (b) {
					final CustomCommand sessionCommand = new CustomCommand("androidx.media3.session.NOTIFICATION_DISMISSED_EVENT_KEY", Bundle.EMPTY);
					try {
						final SequenceTracker tracker = handler.controllers.getSequenceTracker(controller);
						if (tracker != null) {
							// The sequence number comes from the tracker. Without a tracker a
							// connected controller is sent sequence 0.
							v = tracker.obtainSequence(MediaSessionServiceImpl.DEFAULT_RESULT).sequence;
						}
						else {
							if (!service.isConnected(controller)) {
								// a disconnected controller is not told about the dismissal
								AppHelpers.wrapOptional(new SessionError(-100));
								break sendDismissed;
							}
							AppHelpers.wrapOptional(new SessionError(0));
						}
						final ControllerCallback callback = controller.callback;
						if (callback != null) {
							callback.sendCustomCommand(v, sessionCommand);
						}
					}
					catch (final DeadObjectException ex) {
						// A dead binder drops the controller from the list, and the release after
						// the block still runs.
						handler.controllers.removeController(controller);
						AppHelpers.wrapOptional(new SessionError(-100));
					}
					catch (final RemoteException ex2) {
						AppLogger.warn("Exception in " + controller, ex2);
						AppHelpers.wrapOptional(new SessionError(-1));
					}
				}
			}
			// This runs after a send, a failed send or a skipped send alike, and always before the
			// controller is released.
			runnable.run();
			handler.controllers.releaseController(controller);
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
