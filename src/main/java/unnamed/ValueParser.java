/*
 * Two unrelated one-argument functions chosen by kind. Kind 0 collects an integer column from a
 * SQL statement, and any other value returns a copy of a radio browse UI state.
 */
package unnamed;

public final class ValueParser implements OneArgFunction {
    public final int kind;

    public ValueParser(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object arg) {
        switch (kind) {
            case 0: {
                SqlStatement statement = (SqlStatement) arg;
                LongArrayBuilder values = new LongArrayBuilder();

                // Reads column 0 of every row while step reports another row, then hands the
                // builder to filterNonEmpty.
                while (statement.step()) {
                    values.add((int) statement.getLong(0));
                }

                return MusicUtils.filterNonEmpty(values);
            }

            default: {
                // The cast throws ClassCastException when an argument of another type reaches this
                // branch.
                Browse3RadioTransientUiState state = (Browse3RadioTransientUiState) arg;
                // copy keeps or replaces each field according to the two trailing masks.
                // Changing any argument also needs the matching mask bits.
                return Browse3RadioTransientUiState.copy(state, 0, 0, null, null, null, null, null, 0, 0, false, null, null, null, null, null,
                        false, null, null, null, null, null, null, null, null, null, null, false, false, null, null,
                        0L, 0L, null, null, false, 0, -98305, 255);
            }
        }
    }
}
