package unnamed;

/**
 * The base that AbstractMeasurementList and GeneratedList extend: only the members they use.
 */
public abstract class BaseList {
    public BaseList(boolean p0) {
    }

    public BaseList() {
    }
}
