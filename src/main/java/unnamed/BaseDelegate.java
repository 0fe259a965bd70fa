/*
 * Abstract subclass of AbstractDelegate that adds no members of its own.
 */
package unnamed;

public abstract class BaseDelegate extends AbstractDelegate {

}
