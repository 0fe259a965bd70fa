/*
 * Checks the pure rules behind radio search and sharing: how RadioBrowserProvider.mergeStations
 * combines two station lists, how a genre key parses and resolves in RadioRepository, and which
 * shared payloads SharedRadioLinks accepts. The station helper sets only id, name, stream and
 * votes; encode builds payloads as URL-safe Base64 without padding or line breaks, using Android's
 * Base64 under Robolectric.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.util.Base64;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.stream.Collectors;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RadioBrowseRulesTest {

    @Test
    public void mergedSearchResultsKeepTheBetterCopyAndDropUnplayableOnes() {
        RemoteStation byName = station("a", "Jazz FM", "http://127.0.0.1:9/jazz", 3);
        RemoteStation other = station("b", "Blues", "http://127.0.0.1:9/blues", 1);
        // Its name differs from byName's only in case and outer spaces, and the stream is the
        // same, so both count as one station; with 8 votes against 3, this copy is the one kept.
        RemoteStation byTag = station("c", " jazz fm ", "http://127.0.0.1:9/jazz", 8);
        // A blank stream makes the station unplayable, so it is dropped despite its 99 votes.
        RemoteStation silent = station("d", "Silent", " ", 99);
        List<RemoteStation> merged = RadioBrowserProvider.mergeStations(Arrays.asList(other, byTag), Arrays.asList(byName, silent));
        // Same name and stream: one entry, the one with more votes.
        assertEquals(new HashSet<>(Arrays.asList("b", "c")), merged.stream().map(s -> s.id).collect(Collectors.toSet()));
        assertEquals(2, merged.size());
    }

    @Test
    public void nameMatchesStayAheadOfTagMatchesSoTheLimitKeepsThem() {
        RemoteStation byName = station("a", "Jazz FM", "http://127.0.0.1:9/jazz", 3);
        RemoteStation byTag = station("b", "Blues", "http://127.0.0.1:9/blues", 1);
        List<RemoteStation> merged = RadioBrowserProvider.mergeStations(Arrays.asList(byName), Arrays.asList(byTag));
        // The first list's station comes first in the result, then the second list's.
        assertEquals(Arrays.asList("a", "b"), merged.stream().map(s -> s.id).collect(Collectors.toList()));
    }

    @Test
    public void aGenreKeyOpensItsLegacyDirectoryWhole() {
        // A genre's source key is a fixed legacy directory whose cache id reads back to the same key.
        ArtistKey key = (ArtistKey) BitmapUtils.parseStation("genre_-1_12");
        assertEquals("genre_-1_12", key.categoryKey);
        // Parsing the key's id gives back an equal key, so a cached entry leads to the same
        // directory.
        assertEquals(key, BitmapUtils.parseStation(key.id));
        // The hidden source prefixes are blank here: the key is neither cut nor tied to one directory.
        assertEquals("genre_-1_12", RadioRepository.stripCategoryPrefix("genre_-1_12"));
        assertEquals(StationSourceMode.BOTH, RadioRepository.resolveFetchMode("genre_-1_12"));
    }

    @Test
    public void aSharedPayloadNeedsAStationIdOrAStream() {
        assertEquals("s1", SharedRadioLinks.parsePayload(encode("{\"station_id\":\"s1\"}")).stationId);
        assertEquals("http://127.0.0.1:9/a", SharedRadioLinks.parsePayload(encode("{\"stream_url\":\"http://127.0.0.1:9/a\"}")).streamUrl);
        assertNull(SharedRadioLinks.parsePayload(encode("{\"name\":\"Only a name\"}")));
        // Input that is not Base64 JSON yields null rather than an exception.
        assertNull(SharedRadioLinks.parsePayload("not base64 json"));
        // A referrer with no radio payload yields no target.
        assertNull(SharedRadioLinks.parseSharedRadioTarget("utm_source=store"));
    }

    private static String encode(String json) {
        return Base64.encodeToString(json.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }

    private static RemoteStation station(String id, String name, String url, int votes) {
        // The other fields stay null; votes is the twelfth argument.
        return new RemoteStation(id, name, url, null, null, null, null, null, null, null, null, votes, null, null, null, null, null);
    }
}
