package unnamed;

import kotlin.Unit;

/**
 * One class serves the genre screen's one-argument setters; $id picks which. Any other id does
 * nothing and returns Unit.
 */
public final class ValueSetter implements OneArgFunction {
    public final RadioGenreFragment fragment;
    public final int $id;

    public ValueSetter(RadioGenreFragment fragment, int id) {
        this.$id = id;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        RadioGenreFragment fragment = this.fragment;
        switch (this.$id) {
            default:
                return Unit.INSTANCE;
        }
    }
}
