/*
 * IllegalArgumentException whose message is built from both int arguments by
 * AppUtils2.concatWithInts.
 */
package unnamed;

public final class UnpairedSurrogateException2 extends IllegalArgumentException {
    public UnpairedSurrogateException2(int i, int i2) {
        super(AppUtils2.concatWithInts(i, i2, "Unpaired surrogate at index ", ""));
    }
}
