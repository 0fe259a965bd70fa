package unnamed;

/**
 * A source-specific loader. canHandle screens sources, and load builds one at a given width and
 * height.
 */
public interface Decoder {

    boolean canHandle(Object source);

    DecodedResource load(Object source, int width, int height, o04 options);
}
