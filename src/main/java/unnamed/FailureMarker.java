package unnamed;

public final class FailureMarker extends LoadEvent {
    public FailureMarker() {
    }

    @Override
    public final boolean equals(Object obj) {
        // Failures carry no output data here, so all FailureMarker instances are equal.
        return this == obj || (obj != null && FailureMarker.class == obj.getClass());
    }

    @Override
    public final int hashCode() {
        return FailureMarker.class.getName().hashCode();
    }

    @Override
    public final String toString() {
        return "Failure";
    }
}
