package unnamed;

/** Hands a row holder to the adapter's drag listener (kind 20), when one is set. */
public final class AdapterCallback implements OneArgFunction {
    public final int kind;
    public final LocalMusicAdapter adapter;

    public AdapterCallback(int kind, LocalMusicAdapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object holder) {
        PodcastBrowseFunction listener = adapter.listener;
        if (listener != null) {
            listener.invoke(holder);
        }
        return kotlin.Unit.INSTANCE;
    }
}
