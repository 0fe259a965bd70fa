package unnamed;

/**
 * The setting that points the web services' fixed hosts (the radio directories and Shoutcast's tune-in, the iTunes
 * search and artwork lookups, Deezer, LibriVox and the Internet Archive) at another server, such as the local
 * stand-in (stubs/webservices) for runs and tests: the system property
 * "media.services.base" (for example http://127.0.0.1:8080) takes the place of a request URL's
 * scheme and host, keeping its path and query. Unset, URLs stay as they are.
 */
public final class WebServiceHosts {
    public static final String PROPERTY = "media.services.base";

    public static String resolve(String url) {
        String base = System.getProperty(PROPERTY);
        if (base == null || StringUtils.isBlank(base)) {
            return url;
        }
        int scheme = url.indexOf("://");
        int path = scheme < 0 ? -1 : url.indexOf('/', scheme + 3);
        return StringUtils.trimEnd(base.trim(), '/') + (path < 0 ? "/" : url.substring(path));
    }
}
