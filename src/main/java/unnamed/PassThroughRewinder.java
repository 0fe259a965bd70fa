package unnamed;

import com.bumptech.glide.load.data.DataRewinder;

/**
 * Hands back the model it was given unchanged, for data that needs no rewinding.
 */
public final class PassThroughRewinder implements DataRewinder {
    public final Object data;

    public PassThroughRewinder(Object data) {
        this.data = data;
    }

    @Override
    public Object rewindAndGet() {
        return data;
    }

    @Override
    public void cleanup() {
    }
}
