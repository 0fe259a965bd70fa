/*
 * Shares the now-playing radio station through the system share chooser. share builds a plain-text
 * message from a RadioNowPlayingSnapshot and appends a store link made by buildPlayStoreShareUrl.
 * When the snapshot's station has an id, a name and a stream URL, that method packs them and five
 * optional station fields into JSON, Base64-encodes the JSON and puts it in the link's referrer
 * parameter. Otherwise the link is the bare store page. Neither method keeps state, and both are
 * reached through static calls or the INSTANCE singleton.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.nowplaying;

import kotlin.Result;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Base64;

import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONObject;

import androidx.fragment.app.Fragment;
import unnamed.MediaUtils3;

public final class RadioNowPlayingShareLauncher {
    public static final RadioNowPlayingShareLauncher INSTANCE = new RadioNowPlayingShareLauncher();
    private static final String PLAY_STORE_URL = "https://play.google.com/store/apps/details?id=frees.com.beautifulapps.media.music.musicplayer.search.player";

    private RadioNowPlayingShareLauncher() {
    }

    public static final void share(Fragment baseFragment, RadioNowPlayingSnapshot radioNowPlayingSnapshot) {
        // Fragment.getString and startActivity need the fragment attached to its host, so a
        // detached fragment shares nothing.
        if (!baseFragment.isAdded()) {
            return;
        }
        StringBuilder builder = new StringBuilder().append(baseFragment.getString(R.string.radio_details_share_listening, new Object[]{radioNowPlayingSnapshot.stationName}));
        String nowPlayingText = radioNowPlayingSnapshot.nowPlayingText;
        if (!TextUtils.isEmpty(nowPlayingText)) {
            // The now-playing line is left out when the text is empty or equals the localized
            // "unavailable" placeholder, so the message never advertises a missing track.
            if (!TextUtils.equals(nowPlayingText, baseFragment.getString(R.string.radio_details_now_playing_unavailable))) {
                builder.append("\n").append(baseFragment.getString(R.string.radio_details_share_now_playing, new Object[]{nowPlayingText}));
            }
        }
        Intent shareIntent = new Intent("android.intent.action.SEND");
        shareIntent.setType("text/plain");
        shareIntent.putExtra("android.intent.extra.SUBJECT", radioNowPlayingSnapshot.stationName);
        // The finished text is the listening line, the optional now-playing line, a blank line,
        // the marketing line naming the app, and then the store link on its own line.
        builder.append("\n\n").append(baseFragment.getString(R.string.radio_details_share_marketing, new Object[]{baseFragment.getString(R.string.app_name)})).append("\n").append(INSTANCE.buildPlayStoreShareUrl(radioNowPlayingSnapshot));
        String text = builder.toString();
        shareIntent.putExtra("android.intent.extra.TEXT", text);
        baseFragment.startActivity(Intent.createChooser(shareIntent, baseFragment.getString(R.string.radio_details_share)));
    }

    private final String buildPlayStoreShareUrl(RadioNowPlayingSnapshot radioNowPlayingSnapshot) {
        Station station = radioNowPlayingSnapshot.station;
        String playStoreShareUrl = PLAY_STORE_URL;
        if (station == null) {
            return playStoreShareUrl;
        }
        String stationId = MediaUtils3.orEmpty(station.getStationIdProperty());
        String name = MediaUtils3.orEmpty(station.name);
        String streamUrl = MediaUtils3.orEmpty(station.uriString);
        // Fall back to the first non-empty stream URI in the station's URI list.
        if (streamUrl.length() <= 0) {
            ArrayList<Uri> uriArrayList = station.uriArrayList;
            if (uriArrayList != null) {
                int size = uriArrayList.size();
                // Null entries and entries whose string is empty are skipped, so for a list of
                // [null, empty, U] the loop stops at U.
                for (int i = 0; i < size; i++) {
                    Uri uri = uriArrayList.get(i);
                    streamUrl = MediaUtils3.orEmpty(uri != null ? uri.toString() : null);
                    if (streamUrl.length() > 0) {
                        break;
                    }
                }
            }
            if (streamUrl.length() <= 0) {
                streamUrl = "";
            }
        }
        // All three required values must be non-empty; otherwise the link carries no station
        // payload.
        if (stationId.length() == 0 || name.length() == 0 || streamUrl.length() == 0) {
            return playStoreShareUrl;
        }
        Object encodedPayload;
        try {
            JSONObject radioPayload = new JSONObject();
            radioPayload.put("station_id", stationId);
            radioPayload.put("name", name);
            radioPayload.put("stream_url", streamUrl);
            radioPayload.put("logo_url", MediaUtils3.orEmpty(station.logo));
            radioPayload.put("bitrate", MediaUtils3.orEmpty(station.brbitrate));
            radioPayload.put("genre", MediaUtils3.orEmpty(station.genre));
            radioPayload.put("country", MediaUtils3.orEmpty(station.lc));
            radioPayload.put("language", MediaUtils3.orEmpty(station.mt));
            String payloadJson = radioPayload.toString();
            byte[] bytes = payloadJson.getBytes(StandardCharsets.UTF_8);
            // URL-safe, unpadded, single-line Base64.
            encodedPayload = Base64.encodeToString(bytes, 11);
        } catch (Throwable th) {
            // Any exception while building or encoding the JSON becomes a Result.Failure, which
            // the next step maps to null, so a failure falls back to the plain store URL instead
            // of propagating.
            encodedPayload = new Result.Failure(th);
        }
        String radioPayload2 = encodedPayload instanceof Result.Failure ? null : (String) encodedPayload;
        if (TextUtils.isEmpty(radioPayload2)) {
            return playStoreShareUrl;
        }
        // appendQueryParameter percent-encodes the whole referrer value, including the '=' after
        // radio_payload, and the URL-safe unpadded alphabet keeps the Base64 text itself free of
        // characters that need escaping.
        Uri build = new Uri.Builder().scheme("https").authority("play.google.com").path("/store/apps/details").appendQueryParameter("id", "frees.com.beautifulapps.media.music.musicplayer.search.player").appendQueryParameter("referrer", "radio_payload=" + radioPayload2).build();
        return build.toString();
    }
}
