package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/** What the recovery of the current radio source (RadioActionHandler 24) reads and resets. */
public class RecoverTarget {
    /** A holder of the fragment one step of the recovery runs on. */
    public static final class Holder {
        public final Browse3RadioFragment fragment;

        public Holder(Browse3RadioFragment fragment) {
            this.fragment = fragment;
        }
    }

    public BrowseViewModel viewModel;
    public Holder primaryHolder;
    public Holder secondaryHolder;
    public Holder tertiaryHolder;
    public Browse3Presenter presenter;
    public Function0 canLoad;
    public Function0 canRefresh;
    public Function0 isBusy;
    public Function0 currentKeyProvider;
    public Function0 clearSnapshotAction;
    public Holder resetFragments;
    public Holder resetCache;
    public Holder resetPlayback;
    public Function1 logSink;
}
