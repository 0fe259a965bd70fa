/*
 * Parses one fixed RSS feed with PodcastStationResolver.parseEpisodes and checks the stations it
 * returns: which items become episodes, and each one's episode number, duration in seconds,
 * display line, audio URL and sort date. It also checks that the first argument limits how many
 * episodes come back.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.privelor.jukebox.model.Station;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules an RSS feed's items become episodes by: audio only, numbering, duration and date. */
@RunWith(RobolectricTestRunner.class)
public class PodcastFeedRulesTest {
    /**
     * The feed has four items: an audio/mpeg enclosure, an untyped enclosure whose URL ends in
     * .M4A plus a query, a video/mp4 enclosure, and no enclosure at all. Dates come as RFC 822 and
     * ISO 8601, and durations as h:mm:ss and as plain seconds.
     */
    private static final String FEED = "<rss xmlns:itunes=\"http://www.itunes.com/dtds/podcast-1.0.dtd\"><channel><title>Show</title>"
            + "<item><title>Show #12 recap</title><pubDate>Mon, 06 May 2024 08:00:00 GMT</pubDate><itunes:duration>1:02:05</itunes:duration>"
            + "<enclosure url=\"http://127.0.0.1/12.mp3\" type=\"audio/mpeg\"/></item>"
            + "<item><title>Bonus: questions</title><itunes:episode>11</itunes:episode><pubDate>2024-05-01T08:00:00Z</pubDate>"
            + "<itunes:duration>2712</itunes:duration><enclosure url=\"http://127.0.0.1/bonus.M4A?dl=1\"/></item>"
            + "<item><title>Video special</title><enclosure url=\"http://127.0.0.1/v.mp4\" type=\"video/mp4\"/></item>"
            + "<item><title>Ep. 10</title><description>Notes only</description></item></channel></rss>";

    @Test
    public void audioItemsBecomeNumberedEpisodesWithDurationAndDate() throws Exception {
        Station show = new Station();
        show.setStationIdProperty("show1");
        show.name = "Show";
        List episodes = new PodcastStationResolver(RuntimeEnvironment.getApplication()).parseEpisodes(50, show, FEED, "http://127.0.0.1/feed");

        // The video item and the item without an enclosure are dropped.
        assertEquals(2, episodes.size());
        Station first = (Station) episodes.get(0);
        Station second = (Station) episodes.get(1);
        // "#12" in the title numbers the first; the second's own episode tag wins over its title.
        assertEquals(12, (int) first.clickCount);
        assertEquals(11, (int) second.clickCount);
        // The duration 1:02:05 gives 3600 + 120 + 5 = 3725 seconds, while 2712 is already in
        // seconds.
        assertEquals(3725, (int) first.clickTrend);
        assertEquals(2712, (int) second.clickTrend);
        // The line holds the date as year-month-day, a bullet, then the duration as the feed gave
        // it.
        assertEquals("2024-05-06 \u2022 1:02:05", first.ctqueryString);
        assertEquals("http://127.0.0.1/bonus.M4A?dl=1", second.uriString);
        // The date the list sorts by: seconds since 1970.
        assertEquals(1714982400, (int) first.voteCount);
        // The second item's ISO date, 1 May, yields a smaller value than the first item's 6 May.
        assertTrue(first.voteCount > second.voteCount);
        // A first argument of 1 returns one episode, though two items qualify.
        assertEquals(1, new PodcastStationResolver(RuntimeEnvironment.getApplication()).parseEpisodes(1, show, FEED, "x").size());
    }
}
