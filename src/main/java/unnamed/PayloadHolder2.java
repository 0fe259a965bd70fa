package unnamed;

/**
 * What a retry policy is told of a failed load: the error (data) and how many times in a row the
 * load has failed (size).
 */
public final class PayloadHolder2 {
    public final Object data;
    public final int size;

    public PayloadHolder2(Object data, int size) {
        this.data = data;
        this.size = size;
    }
}
