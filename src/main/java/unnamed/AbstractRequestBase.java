/*
 * Abstract subtype of RequestCore that adds no members of its own.
 */
package unnamed;

public abstract class AbstractRequestBase extends RequestCore {}
