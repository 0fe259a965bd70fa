/*
 * Describes a callable member that can be invoked with positional or map-keyed arguments, and
 * exposes its signature, visibility and modifiers.
 */
package unnamed;

import java.util.List;
import java.util.Map;

public interface CallableMember extends Annotated {
    Object callBy(Map map);

    Object call(Object... objArr);

    List getParameters();

    TypeDescriptor getReturnType();

    List getTypeParameters();

    MemberVisibility getVisibility();

    boolean isAbstract();

    boolean isFinal();

    boolean isOpen();

    boolean isSuspend();
}
