package unnamed;

import java.util.List;

/**
 * A static list shown as it is, not loaded in pages.
 */
public final class z14 extends a24 {
    public final List a;

    public z14(List data) {
        this.a = data;
    }
}
