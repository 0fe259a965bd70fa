package unnamed;

import java.util.List;

/**
 * Describes the shape of a serialized type: its name, kind and elements.
 */
public interface SerialDescriptor {
    String getSerialName();

    DrawableToBitmapConverter getKind();

    boolean isNullable();

    boolean isInline();

    int getElementsCount();

    String getElementName(int index);

    int getElementIndex(String name);

    List getAnnotations();

    List getElementAnnotations(int index);

    SerialDescriptor getElementDescriptor(int index);

    boolean isElementOptional(int index);
}
