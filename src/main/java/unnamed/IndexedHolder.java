/*
 * Plain mutable holder pairing a SubchannelOwner with an int array of indices.
 */
package unnamed;

public final class IndexedHolder {
        public SubchannelOwner owner;
        public int[] indices;


        public IndexedHolder() {
        }
    }
