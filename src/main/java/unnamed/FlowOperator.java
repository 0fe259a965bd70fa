/*
 * A channel-backed flow with two modes. One runs a suspending block that sends straight into the
 * producer scope. The other merges several flows by launching one collecting coroutine per flow,
 * all forwarding into the same channel. create rebuilds a copy with new buffer settings but keeps
 * the mode, and produceImpl gives the merge mode its own producer.
 */
package unnamed;

import kotlinx.coroutines.channels.BufferOverflow;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.channels.ProduceKt;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.ReceiveChannel;
import kotlinx.coroutines.flow.internal.ChannelFlow;
import kotlinx.coroutines.flow.internal.SendingCollector;

import kotlinx.coroutines.flow.Flow;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Mode set by kind. Kind 0 treats source as a Function2 block run against the collector.
 * Any other kind treats source as an Iterable of flows.
 */
public class FlowOperator extends ChannelFlow {
  public final int kind;
  public final Object source;

  public FlowOperator(Object source, CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow, int kind) {
    super(coroutineContext, capacity, bufferOverflow);
    this.kind = kind;
    this.source = source;
  }

  @Override
  protected Object collectTo(ProducerScope eventBus, Continuation continuation) {
    Object result;
    Object unit = Unit.INSTANCE;
    switch (kind) {
    case 0:
        result = ((Function2) source).invoke(eventBus, continuation);
        // The suspension marker is passed up so the caller can resume later. Any finished result
        // is replaced by Unit, because the block's own value is not used.
        return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : unit;
    default:
        break;
    }
    // All launched coroutines share this one SendingCollector. Values from every flow land in the
    // same channel, in whatever order they arrive.
    SendingCollector channelCollector = new SendingCollector(eventBus);
    for (Flow flow : (Iterable<Flow>) source) {
      // Each flow gets its own coroutine launched into eventBus. The loop does not wait for any of
      // them, so collectTo returns Unit right after starting them all.
      CoroutineLauncher.launch(eventBus, null, null, new PlaybackSuspendLambda(flow, channelCollector, null, 18), 3);
    }
    return unit;
  }

  @Override
  protected ChannelFlow create(CoroutineContext coroutineContext, int capacity, BufferOverflow bufferOverflow) {
    switch (kind) {
    case 0:
        return new FlowOperator((Function2) source, coroutineContext, capacity, bufferOverflow, 0);
    default:
        // Any non-zero kind is rebuilt as kind 1, so every copy in merge mode takes the custom
        // produceImpl path.
        return new FlowOperator((Iterable) source, coroutineContext, capacity, bufferOverflow, 1);
    }
  }

  @Override
  public ReceiveChannel produceImpl(CoroutineScope coroutineScope) {
    switch (kind) {
    case 1:
        // Kind 1 starts its own producer with BufferOverflow.SUSPEND rather than the stored
        // overflow setting, and hands this operator to the block.
        PlaybackSuspendLambda block = new PlaybackSuspendLambda(this, null, 16);
        return ProduceKt.produce(coroutineScope, context, capacity, BufferOverflow.SUSPEND, CoroutineStart.DEFAULT, null, block);
    default:
        return super.produceImpl(coroutineScope);
    }
  }

  @Override
  public String toString() {
    switch (kind) {
    // Only the block mode prefixes its text with the block it wraps.
    case 0:
        return new StringBuilder("block[").append(source).append("] -> ").append(super.toString()).toString();
    }
    return super.toString();
  }
}
