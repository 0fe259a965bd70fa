/*
 * Adapts RadioLibraryContentAvailabilityLoader.hasLibraryContent to the loader's Resolver
 * interface so it can be passed to loadAsync. hasContent calls the static check directly, while
 * getFunctionDelegate describes the same method as a one-argument function reference bound to the
 * held loader. Equality and hashing are both based on that reference.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import kotlin.Function;
import android.content.Context;

import kotlin.jvm.internal.FunctionReferenceImpl;
import unnamed.HasFunctionDelegate;
import unnamed.PlaybackUtils;

final class LibraryContentResolverAdapter implements RadioLibraryContentAvailabilityLoader.Resolver, HasFunctionDelegate {
    final RadioLibraryContentAvailabilityLoader loader;

    public LibraryContentResolverAdapter(RadioLibraryContentAvailabilityLoader loader) {
        this.loader = loader;
    }

    @Override
    public final boolean hasContent(Context context) {
        return RadioLibraryContentAvailabilityLoader.hasLibraryContent(context);
    }

    @Override
    public final Function getFunctionDelegate() {
        // Arity 1 matches the single Context parameter, and the descriptor string is the JVM
        // signature of a method that takes a Context and returns a boolean.
        return new FunctionReferenceImpl(1, loader, RadioLibraryContentAvailabilityLoader.class, "hasLibraryContent", "hasLibraryContent(Landroid/content/Context;)Z", 0);
    }

    /**
     * Equal only to objects that are both a Resolver and a HasFunctionDelegate and whose function
     * references compare equal under PlaybackUtils.areEqual; hashCode is taken from the same
     * reference.
     */
    public final boolean equals(Object obj) {
        if (!(obj instanceof RadioLibraryContentAvailabilityLoader.Resolver) || !(obj instanceof HasFunctionDelegate)) {
            return false;
        }
        return PlaybackUtils.areEqual(getFunctionDelegate(), ((HasFunctionDelegate) obj).getFunctionDelegate());
    }

    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }
}
