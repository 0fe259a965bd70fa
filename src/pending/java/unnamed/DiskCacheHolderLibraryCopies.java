package unnamed;

/**
 * The member of DiskCacheHolder that is a decompiled copy of the gRPC ManagedChannel's config selector (its source an
 * AppComponent: the channel's current event, shutdown flag, fallback result and executor, read from the library's
 * internals). Nothing in the program builds a DiskCacheHolder over such a channel (its one creator, ServiceContext,
 * hands it a supplier) and nothing calls selectResult; the served grpc library does this work itself. It stays out of
 * the build, unchanged.
 */
public final class DiskCacheHolderLibraryCopies {
    public Object source;

    /**
     * Returns fallbackResult when shut down, when no event exists yet (after scheduling work on
     * the executor), or when the selection converts to null.
     */
    public ConfigMemorySize selectResult(SelectRequest request) {
        // The event is read once, so later checks use this snapshot even if the field changes
        // meanwhile.
        SubchannelPicker connectionEvent = ((AppComponent) this.source).currentEvent;
        if (((AppComponent) this.source).shutdown.get()) {
            return ((AppComponent) this.source).fallbackResult;
        }
        if (connectionEvent == null) {
            ((AppComponent) this.source).executor.execute(new BottomSheetRunnableLibraryCopies(25, this));
            return ((AppComponent) this.source).fallbackResult;
        }
        Selection selection = connectionEvent.select(request);
        ConfigMemorySize result = ResultUtils.toResult(selection, Boolean.TRUE.equals(request.options.enabled));
        return result != null ? result : ((AppComponent) this.source).fallbackResult;
    }
}
