package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.coroutines.CoroutineContext;

/**
 * Kinds of MultiRoleDelegate moved aside unchanged: decompiled library copies that read shrunk private
 * members of their libraries (a coroutine job holder, kind 22; WorkManager's database kind 0; the
 * provider kinds 15 and the int-constructor default; gRPC's tracing stream listener; the DataStore (13),
 * Hilt (28) and default providers of get(); kind 12's value update). No code of the program builds these
 * kinds, so this file stays out of the build; MultiRoleDelegate's switches fall to their default.
 */
final class MultiRoleDelegateLibraryCopies implements zn1, ek6, ClientStreamListener, Provider {
    // The load-balancer policy kind's (kind 4) empty policy: read by no code.
    public static final StationFilter EMPTY_POLICY = new StationFilter(9);

    public final int kind;
    public Object slotQ;
    public Object slotP;

    public MultiRoleDelegateLibraryCopies(int kind) {
        this.kind = kind;
        switch (kind) {
            case 15:
                slotQ = StateFlowFusion.c(0, 2);
                return;
            default: {
                fb6 value = fb6.w;
                slotQ = e7.i();
                slotP = value;
                return;
            }
        }
    }

    public MultiRoleDelegateLibraryCopies(WorkDatabase_Impl database) {
        kind = 0;
        slotP = database;
        slotQ = new fa1(database, 0);
    }

    public MultiRoleDelegateLibraryCopies(i24 holder, fx6 target) {
        kind = 22;
        slotQ = holder;
        slotP = target;
    }

    @Override
    public void f() {
        ((fx6) slotP).w(Unit.INSTANCE);
    }

    @Override
    public void o() {
        ((i24) slotQ).c.w(Boolean.TRUE);
    }

    @Override
    public void processStreamClose(Status status, RpcProgress progress, Metadata trailers) {
        // The matching tracer counter is updated before the call is forwarded to the delegate in
        // slotP.
        yw6 tracer = ((bg2) slotQ).b.b;

        if (status.isOk()) {
            ((g53) tracer.r).a();
        } else {
            ((g53) tracer.s).a();
        }

        ((ClientStreamListener) slotP).processStreamClose(status, progress, trailers);
    }

    @Override
    public Object get() {
        switch (this.kind) {
            case 13: {
                Context context = (Context) ((u2) slotP).i;
                CoroutineContext scope = (CoroutineContext) ((Provider) slotQ).get();
                return nr1.a(dd0.C, new mf2(25, new c80(16)), oi0.a(scope), new mr1(context, 0));
            }
            case 28: {
                xp4 first = new xp4(11);
                zn4 second = new zn4(10);
                ir5 dependency = (ir5) ((Provider) slotP).get();
                Provider provider = (Provider) slotQ;
                return new fp5(first, second, cp.f, dependency, provider);
            }
            default: {
                fw5 first = (fw5) ((Provider) slotP).get();
                fw5 second = (fw5) ((up4) slotQ).get();
                return new cv5(first, second);
            }
        }
    }

    /**
     * Iterates a copy of the map. Any entry with a non-null key calls uk3.f() and returns before
     * slotQ is replaced, so new values are stored only when every key is null or the map is empty.
     */
    public void updateValues(ValueSnapshot values) {
        for (Iterator iterator = new HashMap<>((HashMap) slotP).entrySet().iterator(); iterator.hasNext();) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (entry.getKey() == null) {
                List keys = (List) entry.getValue();
                if (!MultiRoleDelegate.filterKeys(values, keys).equals(MultiRoleDelegate.filterKeys((ValueSnapshot) slotQ, keys))) {
                    throw null;
                }
                continue;
            }
            uk3.f();
            return;
        }
        slotQ = values;
    }
}
