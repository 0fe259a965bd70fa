/*
 * Keeps a channel state in an AtomicReference that starts at AppComponent.INITIAL_STATE. newStream
 * picks a stream at once when the state has moved on; otherwise it queues a check on the channel
 * executor and, if the state is still initial, returns a PendingStreamEntry queued for
 * reprocessing, or a FailingStream after shutdown. updateState swaps the state, and the first move
 * away from the initial one makes each entry in the channel's pendingStreams retry its pick.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicReference;

public final class ManagedChannelRealChannel extends PlaybackHelpers {
  public final AppComponent channel;
  public final AtomicReference state;
  public final DelayedCallTransport delayedTransport;
  public final String authority;

  public ManagedChannelRealChannel(AppComponent appComponent, String authority) {
    this.channel = appComponent;
    this.state = new AtomicReference(AppComponent.INITIAL_STATE);
    this.delayedTransport = new DelayedCallTransport(this);
    CodeUtils.checkNotNull(authority, "authority");
    this.authority = authority;
  }

  @Override
  public final CallStream newStream(
      CallMethod method,
      CallSettings callOptions) {
    SynchronizationContext executor = channel.executor;
    final AtomicReference localState = this.state;
    CallStream localInitial;
    if (localState.get() != AppComponent.INITIAL_STATE) {
      localInitial = pickStream(method,  callOptions);
    } else {
      executor.execute(new StateCheckTask(this, 2));
      // Read again after the check task is handed to the executor, since the state may have
      // changed by then.
      if (localState.get() != AppComponent.INITIAL_STATE) {
        localInitial = pickStream(method, callOptions);
      } else {
        // Shutdown is checked only on the still-initial path; once the state has moved on, streams
        // are picked without this check.
        if (channel.isShutdown.get()) {
          return new FailingStream(2);
        } else {
          PendingContext pendingStream = PendingContext.create();
          PendingStreamEntry pendingEntry = new PendingStreamEntry(this, pendingStream, method, callOptions);
          executor.execute(new ReprocessTask(this, pendingEntry, 6));
          localInitial = pendingEntry;
        }
      }
    }
    return localInitial;
  }

  public final CallStream pickStream(CallMethod method,
      CallSettings callOptions) {
    PendingResultBase cfg = (PendingResultBase) this.state.get();
    // A null state falls back to delayedTransport with the options unchanged.
    if (cfg != null) {
      if (cfg instanceof ReadyState) {
        ReadyPicker picker = ((ReadyState) cfg).picker;
        // Config lookup order is method name, then service name, then the picker default. A match
        // is attached to the call options under CONFIG_KEY.
        ServiceConfig config = (ServiceConfig)picker.byMethod.get((String) method.methodName);
        if (config == null) {
          config = (ServiceConfig)picker.byService.get((String) method.serviceName);
        }

        ServiceConfig methodInfo = config != null ? config : picker.defaultConfig;
        if (methodInfo != null) {
          callOptions = callOptions.withOption(ServiceConfig.CONFIG_KEY, methodInfo);
        }

        return delayedTransport.newStream(method, callOptions);
      } else {
        // A non-null state that is not ReadyState wraps the call in RealPendingStream with the
        // channel's callExecutor.
        return new RealPendingStream(cfg, delayedTransport,
            channel.callExecutor, method, callOptions);
      }
    } else {
      return delayedTransport.newStream(method, callOptions);
    }
  }

  public final void updateState(PendingResultBase newState) {
    AtomicReference stateRef = this.state;
    PendingResultBase previousState = (PendingResultBase)stateRef.get();
    stateRef.set(newState);
    // Retries run only for the move out of INITIAL_STATE; later updates just replace the state,
    // and a null pendingStreams collection means nothing is retried.
    if (previousState == AppComponent.INITIAL_STATE) {
      Collection reprocessQueue = this.channel.pendingStreams;
      if (reprocessQueue != null) {
        Iterator iterator = reprocessQueue.iterator();

        while(iterator.hasNext()) {
          PendingStreamEntry entry = (PendingStreamEntry)iterator.next();
          entry.retryPick();
        }
      }
    }
  }
}
