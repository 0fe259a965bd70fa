package unnamed;

/**
 * Receives a result code with its optional detail (a Throwable for the failure codes).
 */
public interface ResultSetter {
    void setResult(int code, Object detail);
}
