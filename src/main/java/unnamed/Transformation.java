/*
 * Contract for mapping one object to another, with equality declared explicitly.
 */
package unnamed;

public interface Transformation {

    Object apply(Object input);

    @Override
    boolean equals(Object other);
}
