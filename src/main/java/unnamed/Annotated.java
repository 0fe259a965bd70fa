/*
 * Exposes an element's annotations through one accessor returning a raw, untyped list.
 */
package unnamed;

import java.util.List;

public interface Annotated
{
    List getAnnotations();
}
