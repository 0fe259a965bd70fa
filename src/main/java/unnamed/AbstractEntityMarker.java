/*
 * Empty abstract base that implements EntityMarker and adds no members.
 */
package unnamed;

public abstract class AbstractEntityMarker implements EntityMarker {}
