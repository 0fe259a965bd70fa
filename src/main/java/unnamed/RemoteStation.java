package unnamed;

/**
 * A station as the radio-browser.info directory returns it (RadioStations.parseStations): its
 * uuid, name, resolved stream url, homepage, favicon, comma-separated tags and language codes,
 * place, language and the directory's counters. RadioBrowserProvider turns it into a RadioStation.
 */
public final class RemoteStation {
    public final String id;
    public final String name;
    public final String urlResolved;
    public final String homepageUrl;
    public final String imageUrl;
    public final String genresCsv;
    public final String country;
    public final String countryCode;
    public final String state;
    public final String language;
    public final String languagesCsv;
    public final Integer votes;
    public final String codec;
    public final Integer bitrate;
    public final Integer listeners;
    public final Integer clickCount;
    /** The directory's check flag: 1 when the stream last answered. */
    public final Integer hls;

    public RemoteStation(String id, String name, String urlResolved, String homepageUrl, String imageUrl,
            String genresCsv, String country, String countryCode, String state, String language,
            String languagesCsv, Integer votes, String codec, Integer bitrate, Integer listeners,
            Integer clickCount, Integer hls) {
        this.id = id;
        this.name = name;
        this.urlResolved = urlResolved;
        this.homepageUrl = homepageUrl;
        this.imageUrl = imageUrl;
        this.genresCsv = genresCsv;
        this.country = country;
        this.countryCode = countryCode;
        this.state = state;
        this.language = language;
        this.languagesCsv = languagesCsv;
        this.votes = votes;
        this.codec = codec;
        this.bitrate = bitrate;
        this.listeners = listeners;
        this.clickCount = clickCount;
        this.hls = hls;
    }
}
