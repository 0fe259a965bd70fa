/*
 * Each request is answered in serve by its path prefix: the path is added to requests, then handed
 * to a builder that filters the catalogue read once in the constructor. Most builders use all(),
 * which walks one named catalogue array with a predicate, and the station lists go through
 * byClicks, which sorts them in place with the most clicked first. Those lists are then cut by an
 * offset and a limit clamped to the list's size. Every stream, feed, audio and artwork address in
 * an answer starts with base, so the app's follow-up requests come back here. An exception thrown
 * in a builder becomes a 500 carrying its text, and a path that no branch takes gets an empty 404.
 */
package webservices;

import fi.iki.elonen.NanoHTTPD;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Predicate;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stands in for the outside web services the app asks: radio-browser's JSON API, Shoutcast's genre and station
 * XML API and its tune-in playlists, the iTunes search (podcasts and the artwork lookups), the podcast RSS feeds,
 * LibriVox, the Internet Archive, Deezer's search and the audio streams. A server on 127.0.0.1 answering only the
 * paths and parameters the app requests, with the fields its parsers read, each answer computed from the request
 * and the catalogue beside this file (catalogue.json); streams, episodes and chapters are a short generated tone (a
 * stream asked with Icy-MetaData: 1 carries its station's streamtitle in ICY metadata blocks).
 * The setting media.services.base (unnamed.WebServiceHosts) points the app's requests at it.
 */
public class StandInWebServer extends NanoHTTPD {
    public static final String CATALOGUE = "stubs/webservices/catalogue.json";
    /** Audio bytes between two ICY metadata blocks: a second of the tone. */
    static final int ICY_METAINT = 16000;
    public final List<String> requests = new CopyOnWriteArrayList<>();
    public final String base;
    private final JSONObject catalogue;

    public StandInWebServer() throws IOException {
        super("127.0.0.1", 0);
        try {
            catalogue = new JSONObject(new String(Files.readAllBytes(Paths.get(CATALOGUE)), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        start(SOCKET_READ_TIMEOUT, true);
        base = "http://127.0.0.1:" + getListeningPort();
    }

    @Override
    public Response serve(IHTTPSession session) {
        String path = session.getUri();
        requests.add(path);
        Map<String, String> q = session.getParms();
        try {
            if (path.startsWith("/json/stations/")) {
                return json(radioBrowser(path.substring("/json/stations/".length()), q).toString());
            } else if (path.startsWith("/genre/")) {
                return xml(genres(path.endsWith("/primary")));
            } else if (path.startsWith("/legacy/") || path.startsWith("/station/advancedsearch")) {
                return xml(shoutcastStations(path, q));
            } else if (path.endsWith("/sbin/tunein-station.m3u")) {
                JSONObject station = first(all("stations", s -> String.valueOf(s.optInt("id")).equals(q.get("id"))));
                return station == null ? notFound() : newFixedLengthResponse(Response.Status.OK, "audio/x-mpegurl",
                        base + "/stream/" + station.optString("uuid") + "\n");
            } else if (path.startsWith("/search") && q.containsKey("term")) {
                return json(itunes(q).toString());
            } else if (path.startsWith("/search")) {
                JSONArray found = new JSONArray();
                for (JSONObject album : all("albums", a -> matches(q.get("q"), a.optString("artist"), a.optString("title")))) {
                    found.put(new JSONObject().put("title", album.optString("title")));
                }
                return json(new JSONObject().put("data", found).toString());
            } else if (path.startsWith("/feeds/")) {
                JSONObject show = first(all("podcasts", p -> path.equals("/feeds/" + p.optInt("id") + ".xml")));
                return show == null ? notFound() : newFixedLengthResponse(Response.Status.OK, "application/rss+xml", feed(show));
            } else if (path.startsWith("/api/feed/audiobooks")) {
                return json(librivox(q).toString());
            } else if (path.startsWith("/advancedsearch.php")) {
                return json(archiveSearch(session.getParameters().get("")).toString());
            } else if (path.startsWith("/metadata/")) {
                JSONObject book = first(all("audiobooks", b -> path.equals("/metadata/" + b.optString("id"))));
                return book == null ? notFound() : json(new JSONObject().put("files", archiveFiles(book)).toString());
            } else if (path.startsWith("/stream/") && "1".equals(session.getHeaders().get("icy-metadata"))) {
                JSONObject station = first(all("stations", s -> path.equals("/stream/" + s.optString("uuid"))));
                byte[] stream = icy(tone(), station == null ? "" : station.optString("streamtitle"));
                Response response = newFixedLengthResponse(Response.Status.OK, "audio/wav", new ByteArrayInputStream(stream), stream.length);
                response.addHeader("icy-metaint", String.valueOf(ICY_METAINT));
                return response;
            } else if (path.startsWith("/stream/") || path.startsWith("/audio/") || path.startsWith("/download/")) {
                byte[] tone = tone();
                return newFixedLengthResponse(Response.Status.OK, "audio/wav", new ByteArrayInputStream(tone), tone.length);
            } else if (path.startsWith("/artwork/")) {
                byte[] png = artwork();
                return newFixedLengthResponse(Response.Status.OK, "image/png", new ByteArrayInputStream(png), png.length);
            }
        } catch (Exception e) {
            return newFixedLengthResponse(Response.Status.INTERNAL_ERROR, "text/plain", String.valueOf(e));
        }
        return notFound();
    }

    /** search (name, tag, countrycode, language), bylanguageexact/…, bycountrycodeexact/…, topclick/n, byuuid/…. */
    private JSONArray radioBrowser(String query, Map<String, String> q) throws JSONException {
        String[] parts = query.split("/", 2);
        String value = parts.length > 1 ? parts[1] : "";
        Predicate<JSONObject> filter;
        switch (parts[0]) {
            case "search":
                filter = s -> contains(s.optString("name"), q.get("name")) && contains(s.optString("tags"), q.get("tag"))
                        && (q.get("countrycode") == null || s.optString("countrycode").equalsIgnoreCase(q.get("countrycode")))
                        && contains(s.optString("language"), q.get("language"));
                break;
            case "bylanguageexact":
                filter = s -> s.optString("language").equalsIgnoreCase(value);
                break;
            case "bycountrycodeexact":
                filter = s -> s.optString("countrycode").equalsIgnoreCase(value);
                break;
            case "byuuid":
                filter = s -> s.optString("uuid").equals(value);
                break;
            default:
                // Any other radio-browser endpoint, such as bytag, matches no station here and
                // yields an empty array, whereas the real API serves it.
                filter = s -> parts[0].equals("topclick");
        }
        List<JSONObject> stations = byClicks(all("stations", filter));
        int offset = Integer.parseInt(q.getOrDefault("offset", "0"));
        int limit = parts[0].equals("topclick") ? Integer.parseInt(value) : Integer.parseInt(q.getOrDefault("limit", "100000"));
        JSONArray out = new JSONArray();
        for (JSONObject s : stations.subList(Math.min(offset, stations.size()), Math.min(offset + limit, stations.size()))) {
            out.put(new JSONObject().put("stationuuid", s.optString("uuid")).put("name", s.optString("name"))
                    .put("url_resolved", base + "/stream/" + s.optString("uuid")).put("tags", s.optString("tags"))
                    .put("countrycode", s.optString("countrycode")).put("language", s.optString("language"))
                    .put("codec", s.optString("codec")).put("bitrate", s.optInt("bitrate")).put("clickcount", s.optInt("clickcount")));
        }
        return out;
    }

    /** Every genre is a primary one, with the count of its stations; none has children. */
    private String genres(boolean primary) {
        StringBuilder xml = new StringBuilder("<response><data><genrelist>");
        for (int i = 0; primary && i < catalogue.optJSONArray("genres").length(); i++) {
            JSONObject genre = catalogue.optJSONArray("genres").optJSONObject(i);
            xml.append("<genre name=\"").append(genre.optString("name")).append("\" id=\"").append(genre.optInt("id"))
                    .append("\" parentid=\"0\" haschildren=\"false\" count=\"")
                    .append(all("stations", s -> s.optString("genre").equals(genre.optString("name"))).size()).append("\"/>");
        }
        return xml.append("</genrelist></data></response>").toString();
    }

    /** legacy/Top500 (all, top clicks first), legacy/stationsearch (search=), station/advancedsearch (genre_id=); limit "offset,count". */
    private String shoutcastStations(String path, Map<String, String> q) {
        JSONObject genre = first(all("genres", g -> String.valueOf(g.optInt("id")).equals(q.get("genre_id"))));
        List<JSONObject> stations = byClicks(all("stations", s -> path.startsWith("/legacy/stationsearch") ? contains(s.optString("name"), q.get("search"))
                : !path.startsWith("/station/") || genre != null && s.optString("genre").equals(genre.optString("name"))));
        String[] limit = q.getOrDefault("limit", "0,100000").split(",");
        int offset = limit.length > 1 ? Integer.parseInt(limit[0]) : 0;
        int count = Integer.parseInt(limit[limit.length - 1]);
        StringBuilder xml = new StringBuilder("<stationlist><tunein base-m3u=\"/sbin/tunein-station.m3u\"/>");
        for (JSONObject s : stations.subList(Math.min(offset, stations.size()), Math.min(offset + count, stations.size()))) {
            xml.append("<station name=\"").append(s.optString("name")).append("\" mt=\"audio/mpeg\" id=\"").append(s.optInt("id"))
                    .append("\" br=\"").append(s.optInt("bitrate")).append("\" genre=\"").append(s.optString("genre")).append("\"/>");
        }
        return xml.append("</stationlist>").toString();
    }

    /** Podcasts (media=podcast) the term matches; else the albums (artwork lookups) the term names. */
    private JSONObject itunes(Map<String, String> q) throws JSONException {
        JSONArray results = new JSONArray();
        int limit = Integer.parseInt(q.getOrDefault("limit", "50"));
        if ("podcast".equals(q.get("media"))) {
            // As iTunes does, the term matches a show's title, artist or genres (every show is also under "Podcasts").
            for (JSONObject show : all("podcasts", p -> contains(p.optString("title") + " " + p.optString("artist") + " " + p.optString("genre") + " Podcasts", q.get("term")))) {
                JSONArray episodes = show.optJSONArray("episodes");
                results.put(new JSONObject().put("trackId", show.optInt("id")).put("trackName", show.optString("title"))
                        .put("artistName", show.optString("artist")).put("primaryGenreName", show.optString("genre"))
                        .put("genres", new JSONArray().put(show.optString("genre")).put("Podcasts"))
                        .put("feedUrl", base + "/feeds/" + show.optInt("id") + ".xml").put("trackCount", episodes.length())
                        .put("releaseDate", episodes.optJSONObject(0).optString("date")));
            }
        } else {
            for (JSONObject album : all("albums", a -> matches(q.get("term"), a.optString("artist"), a.optString("title")))) {
                String slug = album.optString("title").toLowerCase(Locale.US).replace(' ', '-');
                results.put(new JSONObject().put("artworkUrl100", base + "/artwork/" + slug + "/100x100bb.png"));
            }
        }
        while (results.length() > limit) {
            results.remove(results.length() - 1);
        }
        // The iTunes Search API also sends a resultCount beside results, which this stub leaves
        // out.
        return new JSONObject().put("results", results);
    }

    /** The show's RSS: each episode an item, with an enclosure when it has audio. */
    private String feed(JSONObject show) {
        StringBuilder rss = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                + "<rss version=\"2.0\" xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel><title>")
                .append(show.optString("title")).append("</title>");
        JSONArray episodes = show.optJSONArray("episodes");
        for (int i = 0; i < episodes.length(); i++) {
            JSONObject e = episodes.optJSONObject(i);
            rss.append("<item><title>").append(e.optString("title")).append("</title><guid>").append(e.optString("guid"))
                    .append("</guid><pubDate>").append(e.optString("date")).append("</pubDate>");
            if (e.has("duration")) {
                rss.append("<itunes:duration>").append(e.optString("duration")).append("</itunes:duration>");
            }
            if (e.has("episode")) {
                rss.append("<itunes:episode>").append(e.optInt("episode")).append("</itunes:episode>");
            }
            if (e.optBoolean("audio")) {
                rss.append("<enclosure url=\"").append(base).append("/audio/").append(e.optString("guid")).append(".wav\" type=\"audio/wav\"/>");
            }
            rss.append("</item>");
        }
        return rss.append("</channel></rss>").toString();
    }

    /** LibriVox's books filtered by title, genre and language; the book of an id with its sections (extended=1). */
    private JSONObject librivox(Map<String, String> q) throws JSONException {
        JSONArray books = new JSONArray();
        for (JSONObject book : all("audiobooks", b -> b.optString("source").equals("librivox")
                && (q.get("") == null || b.optString("id").equals(q.get(""))) && contains(b.optString("title"), q.get("title"))
                && (q.get("genre") == null || b.optString("genre").equalsIgnoreCase(q.get("genre")))
                && (q.get("language") == null || b.optString("language").equalsIgnoreCase(q.get("language"))))) {
            JSONObject out = new JSONObject().put("title", book.optString("title")).put("language", book.optString("language"))
                    .put("genres", new JSONArray().put(new JSONObject().put("name", book.optString("genre"))))
                    .put("num_sections", book.optJSONArray("chapters").length());
            if ("1".equals(q.get("extended"))) {
                JSONArray sections = new JSONArray();
                for (int i = 0; i < book.optJSONArray("chapters").length(); i++) {
                    JSONObject c = book.optJSONArray("chapters").optJSONObject(i);
                    sections.put(new JSONObject().put("section_number", String.valueOf(c.optInt("number"))).put("title", c.optString("title"))
                            .put("listen_url", c.optString("audio").isEmpty() ? "" : base + "/audio/" + c.optString("audio"))
                            .put("playtime", String.valueOf(c.optInt("seconds"))));
                }
                out.put("sections", sections);
            }
            books.put(out);
        }
        return new JSONObject().put("books", books);
    }

    /** The Internet Archive's audiobooks whose language the query names, most downloaded first. */
    private JSONObject archiveSearch(List<String> query) throws JSONException {
        String text = query == null || query.isEmpty() ? "" : query.get(0).toLowerCase(Locale.US);
        JSONArray docs = new JSONArray();
        List<JSONObject> books = all("audiobooks", b -> b.optString("source").equals("archive")
                && text.contains(b.optString("language").toLowerCase(Locale.US)));
        books.sort((a, b) -> b.optInt("downloads") - a.optInt("downloads"));
        for (JSONObject book : books) {
            docs.put(new JSONObject().put("identifier", book.optString("id")).put("title", book.optString("title"))
                    .put("creator", book.optString("author")).put("languageSorter", book.optString("language"))
                    .put("subject", book.optString("genre")).put("downloads", book.optInt("downloads")));
        }
        // Unlike the Internet Archive's advanced search, which pages by rows and page and reports
        // numFound, this stub ignores any such parameters, returns every match and sends no
        // numFound.
        return new JSONObject().put("response", new JSONObject().put("docs", docs));
    }

    private static JSONArray archiveFiles(JSONObject book) throws JSONException {
        JSONArray files = new JSONArray();
        for (int i = 0; i < book.optJSONArray("chapters").length(); i++) {
            JSONObject c = book.optJSONArray("chapters").optJSONObject(i);
            files.put(new JSONObject().put("name", c.optString("audio")).put("format", "VBR MP3").put("title", c.optString("title"))
                    .put("length", String.valueOf(c.optInt("seconds"))).put("track", String.valueOf(c.optInt("number"))));
        }
        return files;
    }

    private List<JSONObject> all(String list, Predicate<JSONObject> filter) {
        List<JSONObject> found = new ArrayList<>();
        for (int i = 0; i < catalogue.optJSONArray(list).length(); i++) {
            if (filter.test(catalogue.optJSONArray(list).optJSONObject(i))) {
                found.add(catalogue.optJSONArray(list).optJSONObject(i));
            }
        }
        return found;
    }

    private static JSONObject first(List<JSONObject> found) {
        return found.isEmpty() ? null : found.get(0);
    }

    private static List<JSONObject> byClicks(List<JSONObject> stations) {
        stations.sort((a, b) -> b.optInt("clickcount") - a.optInt("clickcount"));
        return stations;
    }

    /** No filter given, or the text holds it (case ignored). */
    private static boolean contains(String text, String filter) {
        return filter == null || text.toLowerCase(Locale.US).contains(filter.trim().toLowerCase(Locale.US));
    }

    /** The term (an "artist title" lookup) names the artist or the title, or is part of them. */
    private static boolean matches(String term, String artist, String title) {
        String t = term == null ? "" : term.toLowerCase(Locale.US);
        return !t.isEmpty() && (t.contains(artist.toLowerCase(Locale.US)) || t.contains(title.toLowerCase(Locale.US))
                || (artist + " " + title).toLowerCase(Locale.US).contains(t));
    }

    private static Response json(String body) {
        return newFixedLengthResponse(Response.Status.OK, "application/json", body);
    }

    private static Response xml(String body) {
        return newFixedLengthResponse(Response.Status.OK, "text/xml", body);
    }

    private static Response notFound() {
        return newFixedLengthResponse(Response.Status.NOT_FOUND, "text/plain", "");
    }

    /** A minute of a 440 Hz tone, 8 kHz 16-bit mono WAV, long enough to stay playing while a test looks. */
    public static byte[] tone() {
        int n = 480000;
        ByteBuffer b = ByteBuffer.allocate(44 + 2 * n).order(ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes()).putInt(36 + 2 * n).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(2 * n);
        for (int i = 0; i < n; i++) {
            b.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 8000)));
        }
        return b.array();
    }

    /**
     * The audio as an ICY stream sends it: after every ICY_METAINT bytes a metadata block, its length in 16-byte units
     * in one byte, then StreamTitle='…'; padded with zeros (length 0 for a station without a title).
     */
    private static byte[] icy(byte[] audio, String title) {
        byte[] text = title.isEmpty() ? new byte[0] : ("StreamTitle='" + title + "';").getBytes(StandardCharsets.UTF_8);
        byte[] block = java.util.Arrays.copyOf(text, (text.length + 15) / 16 * 16);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < audio.length; i += ICY_METAINT) {
            out.write(audio, i, Math.min(ICY_METAINT, audio.length - i));
            if (i + ICY_METAINT <= audio.length) {
                out.write(block.length / 16);
                out.write(block, 0, block.length);
            }
        }
        return out.toByteArray();
    }

    /** A small plain-coloured PNG for the artwork lookups' image addresses. */
    private static byte[] artwork() throws IOException {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(60, 60, java.awt.image.BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 3600; i++) {
            image.setRGB(i % 60, i / 60, 0x3366aa);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(image, "png", out);
        return out.toByteArray();
    }
}
