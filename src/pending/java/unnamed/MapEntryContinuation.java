/*
 * Suspended-call state for AudioProcessorChain.process. The L$ and I$ fields keep a map, an
 * iterator, a sink and two ints across suspensions, label records the resume point, and result
 * holds the value delivered on resume.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import java.util.Iterator;
import java.util.LinkedHashMap;

public final class MapEntryContinuation extends ContinuationImpl {
    public LinkedHashMap L$0;
    public Iterator L$1;
    public EntrySink L$2;
    public int I$0;
    public int I$1;
    public Object result;
    public int label;
    public final AudioProcessorChain this$0;

    public MapEntryContinuation(AudioProcessorChain audioProcessorChain, ContinuationImpl anyContinuation) {
        super(anyContinuation);
        this.this$0 = audioProcessorChain;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before process is re-entered with a null first argument and
        // this object.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.process(null, this);
    }
}
