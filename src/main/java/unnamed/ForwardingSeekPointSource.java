package unnamed;

/**
 * Seek map that answers from another seek map; subclasses change some of its answers.
 */
public class ForwardingSeekPointSource implements SeekMap {
    public final SeekMap seekMap;

    public ForwardingSeekPointSource(SeekMap seekMap) {
        this.seekMap = seekMap;
    }

    @Override
    public boolean isSeekable() {
        return seekMap.isSeekable();
    }

    @Override
    public long getDurationUs() {
        return seekMap.getDurationUs();
    }

    @Override
    public ParamPair getSeekPoints(long timeUs) {
        return seekMap.getSeekPoints(timeUs);
    }
}
