package unnamed;

/**
 * The values of AdPlayerImpl that AudioFocusController reads.
 */
public class AdPlayerImpl {
    public AudioFocusController audioFocusController;

    public int volume;
}
