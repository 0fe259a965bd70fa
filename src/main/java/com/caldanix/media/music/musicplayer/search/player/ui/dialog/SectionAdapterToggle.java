/*
 * Wraps SectionAdapter.toggle as a one-argument function. The generic invoke unboxes a Number
 * position, calls toggle on the receiver adapter and returns Unit.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.dialog;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.OneArgFunction;

final class SectionAdapterToggle extends FunctionReferenceImpl implements OneArgFunction {
    public SectionAdapterToggle(Object receiver) {
        super(1, receiver, SectionAdapter.class, "toggle", "toggle(I)V", 0);
    }

    @Override // unnamed.OneArgFunction
    public Object invoke(Object obj) {
        // A non-Number argument throws ClassCastException here.
        invoke(((Number) obj).intValue());
        return kotlin.Unit.INSTANCE;
    }

    public final void invoke(int position) {
        ((SectionAdapter) this.receiver).toggle(position);
    }
}
