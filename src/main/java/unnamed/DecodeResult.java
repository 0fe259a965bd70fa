package unnamed;

import java.util.List;

/** The timed cue windows that a {@link BlockDecoder} decoded from one whole block. */
public final class DecodeResult {
    public final List windows;

    public DecodeResult(List windows) {
        this.windows = windows;
    }
}
