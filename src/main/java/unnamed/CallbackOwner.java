/*
 * Bundles ten zero-argument actions into one holder, each fixed once in the constructor and never
 * reassigned. The sixth slot, between callback4 and callback6, holds the supplier rather than a
 * numbered callback.
 */
package unnamed;

/**
 * The callbacks a CallbackRunnable2 runs by kind, and the supplier of the notification helper.
 */
public final class CallbackOwner {
    public final ZeroArgAction callback0;
    public final ZeroArgAction callback1;
    public final ZeroArgAction callback2;
    public final ZeroArgAction callback3;
    public final ZeroArgAction callback4;
    public final ZeroArgAction supplier;
    public final ZeroArgAction callback6;
    public final ZeroArgAction callback7;
    public final ZeroArgAction callback8;
    public final ZeroArgAction callback9;

    /**
     * Arguments map to fields strictly by position. All ten share the ZeroArgAction type, so a
     * shifted argument still compiles but swaps two actions. Nulls are stored as given, without
     * checks.
     */
    public CallbackOwner(ZeroArgAction callback0, ZeroArgAction callback1, ZeroArgAction callback2, ZeroArgAction callback3,
            ZeroArgAction callback4, ZeroArgAction supplier, ZeroArgAction callback6, ZeroArgAction callback7,
            ZeroArgAction callback8, ZeroArgAction callback9) {
        this.callback0 = callback0;
        this.callback1 = callback1;
        this.callback2 = callback2;
        this.callback3 = callback3;
        this.callback4 = callback4;
        this.supplier = supplier;
        this.callback6 = callback6;
        this.callback7 = callback7;
        this.callback8 = callback8;
        this.callback9 = callback9;
    }
}
