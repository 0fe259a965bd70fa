/*
 * Gson model of a search response; getArtistUrl and getImageUrl read only the first result and
 * return null when there are none.
 */
package com.caldanix.media.music.musicplayer.search.player.http.itunes;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import kotlin.text.StringsKt;

// com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesResult:
public final class ItunesResult {
    public List<Result> results = new ArrayList<>();

    // com.caldanix.media.music.musicplayer.search.player.http.itunes.ItunesResult$Result:
    public static final class Result {
        /**
         * Filled from artistLinkUrl, or from artistViewUrl when that key appears instead.
         */
        @SerializedName(alternate = "artistViewUrl", value = "artistLinkUrl")
        public String artistUrl;
        @SerializedName("artworkUrl100")
        public String url;

        public final String getArtistUrl$app() {
            return this.artistUrl;
        }

        /**
         * Rewrites every 100x100 in the artwork URL to 600x600 and stores the result back, so
         * later calls return the rewritten URL; e.g. .../100x100bb.jpg becomes .../600x600bb.jpg.
         */
        public final String getUrl$app() {
            if (this.url != null && StringsKt.contains(this.url, "100x100", false)) {
                this.url = StringsKt.replace(this.url, "100x100", "600x600", false);
            }
            return this.url;
        }
    }

    public final String getArtistUrl() {
        if (this.results.isEmpty()) {
            return null;
        }
        return this.results.get(0).getArtistUrl$app();
    }

    public final String getImageUrl() {
        if (this.results.isEmpty()) {
            return null;
        }
        return this.results.get(0).getUrl$app();
    }
}
