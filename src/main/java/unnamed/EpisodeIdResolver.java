package unnamed;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Gives a podcast episode stable ids from its feed (PodcastEpisodeIdentityRequest): the guid
 * identifies the episode, else its enclosure URL, else its title and date. stationId is "pe_"
 * and identityKey "podcast_episode_id:", each followed by the SHA-1 hex of feed URL and that
 * identity, so the same episode keeps its ids when the feed is read again.
 */
public final class EpisodeIdResolver implements OneArgFunction {

    @Override
    public final Object invoke(Object obj) {
        PodcastEpisodeIdentityRequest request = (PodcastEpisodeIdentityRequest) obj;
        String identity = firstNonBlank(request.guid, request.enclosureUrl, firstNonBlank(request.title, "") + "|" + firstNonBlank(request.pubDate, ""));
        String key = request.feedUrl.trim().toLowerCase(java.util.Locale.US) + "|" + identity.trim();
        String digest = sha1Hex(key);
        return new EpisodeIdentity("pe_" + digest, "podcast_episode_id:" + digest);
    }

    private static String firstNonBlank(String first, String second) {
        return first != null && !first.trim().isEmpty() ? first : second;
    }

    private static String firstNonBlank(String first, String second, String third) {
        return firstNonBlank(first, firstNonBlank(second, third));
    }

    private static String sha1Hex(String value) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-1").digest(value.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
