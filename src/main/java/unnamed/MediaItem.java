/*
 * Immutable description of one playable item: a URI plus an optional identifier, two configuration
 * objects, stream keys, a cache key, a subtitle list and a clip duration. The constructor stores
 * each argument and walks every subtitle entry, rebuilding it field by field as a
 * SubtitleConfiguration. equals and hashCode cover the same eight fields, so they stay consistent
 * with each other. The static block fills KEY_0 through KEY_7 with base-36 strings of 0 through 7.
 */
package unnamed;

import androidx.media3.common.MediaItem.AdsConfiguration;
import androidx.media3.common.MimeTypes;
import androidx.media3.common.util.Util;

import android.net.Uri;

import java.util.Objects;

import java.util.List;

public final class MediaItem {
    public final DrmConfiguration localConfiguration;
    public final long clipDurationMs;
    public final BundleListFactory subtitleConfigurations;
    public final List streamKeys;
    public final String customCacheKey;
    public final Uri uri;
    public final String mediaId;
    public final AdsConfiguration drmConfiguration;

    /**
     * uri, streamKeys and subtitleConfigurations must be non-null, since equals and hashCode call
     * methods on them directly and the loop below calls subtitleConfigurations.size(); the other
     * reference fields may be null.
     */
    public MediaItem(Uri uri, String mediaId, DrmConfiguration localConfiguration, AdsConfiguration drmConfiguration, List streamKeys, String customCacheKey, BundleListFactory subtitleConfigurations, long clipDurationMs) {
        this.uri = uri;
        // mediaId is stored after MimeTypes.normalizeMimeType, so equality and hashing see the normalized
        // form.
        this.mediaId = MimeTypes.normalizeMimeType(mediaId);
        this.localConfiguration = localConfiguration;
        this.drmConfiguration = drmConfiguration;
        this.streamKeys = streamKeys;
        this.customCacheKey = customCacheKey;
        this.subtitleConfigurations = subtitleConfigurations;
        BundleListBuilder builder = BundleListFactory.builder();
        // Every element must be a SampleConfiguration; any other type throws ClassCastException here.
        for (int i = 0; i < subtitleConfigurations.size(); i++) {
            SampleConfiguration subtitleSpec = (SampleConfiguration) subtitleConfigurations.get(i);
            SubtitleBuilder subtitleBuilder = new SubtitleBuilder();
            subtitleBuilder.uri = subtitleSpec.uri;
            subtitleBuilder.mimeType = subtitleSpec.mimeType;
            subtitleBuilder.language = subtitleSpec.language;
            subtitleBuilder.selectionFlags = subtitleSpec.selectionFlags;
            subtitleBuilder.roleFlags = subtitleSpec.roleFlags;
            subtitleBuilder.label = subtitleSpec.label;
            subtitleBuilder.id = subtitleSpec.id;
            builder.add((Object) new SubtitleConfiguration(subtitleBuilder));
        }
        builder.build();
        this.clipDurationMs = clipDurationMs;
    }

    static {
        // Reading the field makes sure Util is initialized first.
        String name = Util.DEVICE;
        // Integer.toString(n, 36) gives a single digit for 0 to 9, so KEY_0 through KEY_7 hold "0"
        // through "7".
        String num = Integer.toString(0, 36);
        KEY_0 = num;
        KEY_1 = Integer.toString(1, 36);
        KEY_2 = Integer.toString(2, 36);
        KEY_3 = Integer.toString(3, 36);
        KEY_4 = Integer.toString(4, 36);
        KEY_5 = Integer.toString(5, 36);
        KEY_6 = Integer.toString(6, 36);
        KEY_7 = Integer.toString(7, 36);
    }

    public static final String KEY_0;
    public static final String KEY_1;
    public static final String KEY_2;
    public static final String KEY_3;
    public static final String KEY_4;
    public static final String KEY_5;
    public static final String KEY_6;
    public static final String KEY_7;

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MediaItem) {
                MediaItem mediaItem = (MediaItem) obj;
                // Objects.equals covers the fields that may be null, while uri, streamKeys and
                // subtitleConfigurations are dereferenced directly; clipDurationMs must match
                // exactly.
                if (uri.equals(mediaItem.uri) && Objects.equals(mediaId, mediaItem.mediaId) && Objects.equals(localConfiguration, mediaItem.localConfiguration) && Objects.equals(drmConfiguration, mediaItem.drmConfiguration) && streamKeys.equals(mediaItem.streamKeys) && Objects.equals(customCacheKey, mediaItem.customCacheKey) && subtitleConfigurations.equals(mediaItem.subtitleConfigurations) && clipDurationMs == mediaItem.clipDurationMs) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        int hashCode = uri.hashCode();
        String str = mediaId;
        // Standard 31-multiplier fold: each step adds the next field's hash, or 0 for null, then
        // multiplies by 31.
        int hashCode2 = ((hashCode * 31) + (str == null ? 0 : str.hashCode())) * 31;
        DrmConfiguration localConfiguration = this.localConfiguration;
        int hashCode3 = (hashCode2 + (localConfiguration == null ? 0 : localConfiguration.hashCode())) * 31;
        AdsConfiguration drmConfiguration = this.drmConfiguration;
        int hashCode4 = (hashCode3 + (drmConfiguration == null ? 0 : drmConfiguration.hashCode())) * 31;
        List list = streamKeys;
        int hashCode5 = (hashCode4 + list.hashCode()) * 31;
        String str2 = customCacheKey;
        int hashCode6 = (hashCode5 + (str2 != null ? str2.hashCode() : 0)) * 31;
        // The last step widens to long before adding clipDurationMs and casts back to int, so only
        // the low 32 bits survive; for example, a 4294967301 ms clip (2^32 + 5) hashes like a 5 ms
        // one.
        return (int) ((subtitleConfigurations.hashCode() + hashCode6) * 31 * 31L + this.clipDurationMs);
    }
}
