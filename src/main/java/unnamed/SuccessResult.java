package unnamed;

/**
 * The result of work that finished, with its output data.
 */
public final class SuccessResult {
    public final SerializableData outputData;

    public SuccessResult(SerializableData outputData) {
        this.outputData = outputData;
    }

    @Override
    public final String toString() {
        return "Success {mOutputData=" + outputData + "}";
    }
}
