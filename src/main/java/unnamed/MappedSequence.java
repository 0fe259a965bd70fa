package unnamed;

/**
 * The values of MappedSequence that LocalMusicTagEditor and LocalizedCategories read.
 */
public class MappedSequence {
    public Object source;

    public Transform transform;
}
