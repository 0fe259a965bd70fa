package unnamed;

/** One stream of an fmstream.org station row: its url, title and bitrate in kbit/s (null when unknown). */
public final class StreamCandidate {
    public final String url;
    public final String title;
    public final Integer bitrateKbps;

    public StreamCandidate(String url, String title, Integer bitrateKbps) {
        this.url = url;
        this.title = title;
        this.bitrateKbps = bitrateKbps;
    }
}
