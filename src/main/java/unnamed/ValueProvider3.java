package unnamed;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

/**
 * What the local browse screen's parts read from the screen: kind 0 its controller (kept across
 * configuration changes), kind 1 the controller's current state.
 */
public final class ValueProvider3 implements Function0 {
    public final LocalMusicFragment fragment;
    public final int kind;

    public ValueProvider3(LocalMusicFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        if (kind == 0) {
            return new ViewModelProvider(fragment).get(LocalMusicController.class);
        }
        return fragment.getViewModel().store.state.getValue();
    }
}
