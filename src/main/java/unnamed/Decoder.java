/*
 * Contract for loaders that say whether they accept a source and then load it at a given width and
 * height.
 */
package unnamed;

public interface Decoder {

    boolean canHandle(Object source);

    LoadData load(Object source, int width, int height, Options options);
}
