/*
 * Immutable holder for a single Boolean, stored unchecked, so possibly null.
 */
package unnamed;

public final class BooleanHolder {

    public final Boolean value;

    public BooleanHolder(Boolean sliderPlayer) {
        this.value = sliderPlayer;
    }
}
