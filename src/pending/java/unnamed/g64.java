/*
 * Yields a dp2 for a j64 in one of two modes set by the constructor. Mode 0 holds a fixed dp2 and
 * returns it whatever host is given. Mode 1 delegates to another fp2 and, when its result has a
 * non-null first field, rebuilds the result with an f14 built from the h14.C attribute.
 */
package unnamed;

public final class g64 extends fp2 {
    public final Object delegate;
    public final int mode;

    public g64(dp2 result) {
        super();
        this.mode = 0;
        gd0.q(result, "result");
        this.delegate = result;
    }

    @Override
    public final dp2 a(j64 host) {
        int mode = this.mode;
        Object obj = this.delegate;
        switch (mode) {
            case 0:
                return (dp2) obj;
            default:
                dp2 result = ((fp2) obj).a(host);
                h40 subchannel = result.a;
                if (subchannel != null) {
                    // The original b field is kept; only the f14 wraps it together with the
                    // looked-up attribute.
                    a14 value = (a14) subchannel.x().a.get(h14.C);
                    result = dp2.b(subchannel, new f14(value, result.b));
                }
                return result;
        }
    }

    @Override
    public String toString() {
        switch (this.mode) {
            case 0:
                ui helper = new ui(g64.class.getSimpleName());
                helper.d((dp2) this.delegate, "result");
                return helper.toString();
            default:
                return super.toString();
        }
    }

    public g64(fp2 picker) {
        super();
        this.mode = 1;
        this.delegate = picker;
    }
}
