package com.caldanix.media.music.musicplayer.search.player.ui.radio.pager;

import kotlin.Function;
import android.content.Context;

import unnamed.BoundFunctionReference;
import unnamed.HasFunctionDelegate;
import unnamed.PlaybackUtils;

/**
 * Exposes the loader's hasLibraryContent to callers that expect a Resolver.
 */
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
        return new BoundFunctionReference(1, 0, RadioLibraryContentAvailabilityLoader.class, loader, "hasLibraryContent", "hasLibraryContent(Landroid/content/Context;)Z");
    }

    /**
     * Equality compares function delegates, not identity. hashCode uses the same delegate, so
     * equal adapters hash alike.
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
