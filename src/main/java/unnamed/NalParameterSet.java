package unnamed;

/**
 * The state of the last H.264 parameter set (SPS or PPS) that the payload reader took in.
 */
public final class NalParameterSet {
    public boolean valid = true;
    public boolean ready = true;
}
