/*
 * Supports adding radio stations by hand. It validates and normalizes stream URLs, downloads an
 * M3U playlist and parses it into ImportedStation records, and probes a stream with a tiny ranged
 * GET. It also builds the dialog that lists parsed stations for import. fetchM3uStations runs each
 * playlist entry through normalizeStreamUrl, isStreamUrl and deriveStationName.
 * showImportResultsDialog wires its views to listener objects that share mutable holders: the
 * search query, the visible count, the selected set, the playlist list and a flag that marks
 * playlists as requested. refreshPlaylists loads playlists at most once per flag, and
 * importSelectedStations checks the chosen target before it disables the buttons and launches a
 * background import.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

/**
 * It is declared abstract and holds only static members, so it can't be instantiated directly.
 */
public abstract class RadioManualStationUtils {

    private static final String LOG_TAG = "RadioManualStation";

    /**
     * Number of stations per page in the import list. visibleCount starts at this value, and
     * updatePageLabel divides by it, so 95 stations give 3 pages.
     */
    private static final int IMPORT_PAGE_SIZE = 40;
    /**
     * Cap on characters kept from a playlist body: 2,097,152 is 2 × 1024 × 1024. Reading stops at
     * the cap and anything after it is dropped.
     */
    private static final int IMPORT_DOWNLOAD_MAX_CHARS = 2_097_152;
    /**
     * Fixed height of the station list in dp, converted to pixels through dpToPx.
     */
    private static final int IMPORT_DEFAULT_LIST_HEIGHT_DP = 300;

    /**
     * Row order matters, because ColorStateList uses the first spec that matches. The empty spec
     * matches every state, so placing it first would give checked buttons the unchecked colour
     * too. Unchecked buttons get the accent colour at alpha 220 of 255.
     */
    public static ColorStateList checkedColorStateList(@NonNull ThemeColors colors) {
        return new ColorStateList(
                new int[][] {
                        new int[] {android.R.attr.state_checked},
                        new int[] {}
                },
                new int[] {
                        colors.checkedColor,
                        ColorUtils.withAlpha(colors.accent, 220)
                });
    }

    /**
     * Adds 0.5 before the int cast so positive results round to the nearest pixel. At density
     * 2.75, 16 dp gives 44.0 and so 44 px. At density 1.5, 3 dp gives 4.5 and so 5 px.
     */
    public static int dpToPx(@NonNull Context context, int dp) {
        return (int) ((context.getResources().getDisplayMetrics().density * dp) + 0.5f);
    }

    /**
     * Pure string heuristic on the lowercased value, with no network access. Any "/iptv/" or
     * "playlist" substring qualifies. A query after the extension, as in "list.m3u?x=1", fails the
     * suffix tests.
     */
    public static boolean isPlaylistUrl(@NonNull String value) {
        String normalized = value.toLowerCase(Locale.US);
        return normalized.endsWith(".m3u")
                || normalized.endsWith(".m3u8")
                || normalized.contains("/iptv/")
                || normalized.contains("playlist");
    }

    /**
     * Requires an http, https or icy scheme in any case and a non-empty host. A value without a
     * scheme, such as "host/live", has no scheme, so it fails, which is why callers run
     * normalizeStreamUrl first. Any exception from parsing yields false.
     */
    public static boolean isStreamUrl(@NonNull String value) {
        try {
            Uri uri = Uri.parse(value);
            String scheme = uri.getScheme();
            String lowerScheme = scheme == null ? "" : scheme.toLowerCase(Locale.US);
            String host = uri.getHost();
            String safeHost = host == null ? "" : host;
            return (lowerScheme.equals("http") || lowerScheme.equals("https") || lowerScheme.equals("icy"))
                    && safeHost.length() > 0;
        } catch (Throwable ignored) {
            return false;
        }
    }

    @NonNull
    public static String normalizeStreamUrl(@NonNull String value) {
        if (StringUtils.isBlank(value)) {
            return "";
        }
        String trimmed = StringUtils.trim(value).toString();
        String lower = trimmed.toLowerCase(Locale.US);
        if (lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("icy://")) {
            return trimmed;
        }
        return "http://" + trimmed;
    }

    @NonNull
    public static List<ImportedStation> fetchM3uStations(@NonNull String url) {
        // This check runs before any connection is opened, so URLs rejected by the heuristic cost
        // nothing.
        if (!isPlaylistUrl(url)) {
            AppLog.d(LOG_TAG, "package:mine RADIO_IMPORT_PARSE_SKIPPED_NOT_PLAYLIST | url=" + url);
            return CollectionsKt.emptyList();
        }
        String playlistBody = null;
        HttpURLConnection connection = null;
        try {
            String downloadUrl = url;
            String lower = url.toLowerCase(Locale.US);
            // java.net.URL has no handler for the icy scheme and would throw, so the download goes
            // over plain http with the rest of the URL kept.
            if (lower.startsWith("icy://")) {
                downloadUrl = "http://" + StringUtils.removePrefix(url, "icy://");
            }
            connection = (HttpURLConnection) new URL(downloadUrl).openConnection();
            connection.setConnectTimeout(9_000);
            connection.setReadTimeout(9_000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("User-Agent", "MusicPlayer-Radio/1.0");
            // Asks only for the first 65,536 bytes. A server that ignores Range answers 200 with
            // the full body, and then only the character cap limits the read.
            connection.setRequestProperty("Range", "bytes=0-65535");
            connection.connect();
            int responseCode = connection.getResponseCode();
            // Redirects are followed, so codes 300–399 reach here only when one was not followed,
            // and they still take the read branch.
            if (responseCode < 200 || responseCode >= 400) {
                AppLog.w(LOG_TAG, "package:mine RADIO_IMPORT_DOWNLOAD_HTTP_FAIL | code=" + responseCode + " | url=" + downloadUrl);
            } else {
                String downloaded;
                try (InputStreamReader isr = new InputStreamReader(connection.getInputStream(), Charsets.UTF_8);
                     BufferedReader reader = new BufferedReader(isr, 8_192)) {
                    StringBuilder sb = new StringBuilder();
                    char[] buffer = new char[4_096];
                    // Each read asks for at most min(4096, chars left under the cap), so the
                    // builder never grows past IMPORT_DOWNLOAD_MAX_CHARS. A return of -1 at end of
                    // stream ends the loop.
                    while (sb.length() < IMPORT_DOWNLOAD_MAX_CHARS) {
                        int read = reader.read(buffer, 0, Math.min(buffer.length, IMPORT_DOWNLOAD_MAX_CHARS - sb.length()));
                        if (read <= 0) {
                            break;
                        }
                        sb.append(buffer, 0, read);
                    }
                    // This flag is also true when the stream ended exactly at the cap.
                    boolean truncated = sb.length() >= IMPORT_DOWNLOAD_MAX_CHARS;
                    AppLog.d(LOG_TAG, "package:mine RADIO_IMPORT_DOWNLOAD_SNIPPET | chars=" + sb.length() + " | truncated=" + truncated + " | url=" + downloadUrl);
                    downloaded = sb.toString();
                }
                // A partial answer of the whole range may end inside a line, which is left out.
                if (responseCode == 206 && connection.getContentLengthLong() >= 65_536 && downloaded.lastIndexOf('\n') >= 0) {
                    downloaded = downloaded.substring(0, downloaded.lastIndexOf('\n'));
                }
                // The body only counts once the reader has been closed cleanly.
                playlistBody = downloaded;
            }
        } catch (Throwable t) {
            // On any failure playlistBody stays null, so the check below returns an empty list.
            AppLog.w(LOG_TAG, "package:mine RADIO_IMPORT_DOWNLOAD_EXCEPTION | url=" + url);
        } finally {
            // Runs on every path, including early failures, once a connection object exists.
            // Errors from disconnect are swallowed so they can't replace the result.
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
        // Both marker tests ignore case, and either marker anywhere in the body is enough.
        if (playlistBody == null || (!StringUtils.contains(playlistBody, "#EXTM3U", true) && !StringUtils.contains(playlistBody, "#EXTINF", true))) {
            return CollectionsKt.emptyList();
        }
        List<ImportedStation> imported = new ArrayList<>();
        // The set is keyed on the normalized URL, so when a URL repeats, the first entry and its
        // name win.
        Set<String> uniqueUrls = new LinkedHashSet<>();
        List<String> lines = StringUtils.split(playlistBody, new char[]{'\n'}, 6);
        // The name and genre from an #EXTINF line wait for the next accepted URL line and are
        // reset only after a station is added. If a URL is rejected or is a duplicate, they carry
        // over to the following URL.
        String pendingName = null;
        String pendingGenre = null;
        for (String line : lines) {
            // Trimming also strips the '\r' left by CRLF line endings, so Windows-style files
            // parse the same way.
            String trimmed = StringUtils.trim(line).toString();
            if (trimmed.length() == 0) {
                continue;
            }
            // For `#EXTINF:-1 group-title="News",City FM` this yields name "City FM" and genre
            // "News". The name is "" when there is no comma or the comma is the last character.
            if (StringsKt.startsWith(trimmed, "#EXTINF", true)) {
                int comma = StringUtils.indexOf(trimmed, ',', 0, 6);
                pendingName = (comma < 0 || comma + 1 >= trimmed.length()) ? "" : StringUtils.trim(trimmed.substring(comma + 1)).toString();
                int groupTitleTokenStart = StringUtils.indexOf(trimmed, "group-title=\"", 0, true, 2);
                if (groupTitleTokenStart >= 0) {
                    int groupTitleValueStart = groupTitleTokenStart + "group-title=\"".length();
                    int groupTitleValueEnd = StringUtils.indexOf(trimmed, '"', groupTitleValueStart, 4);
                    // A missing closing quote gives -1, and empty quotes give an end equal to the
                    // start. Both fail the > test and set the genre to "".
                    pendingGenre = groupTitleValueEnd > groupTitleValueStart
                            ? StringUtils.trim(trimmed.substring(groupTitleValueStart, groupTitleValueEnd)).toString()
                            : "";
                } else {
                    pendingGenre = "";
                }
                continue;
            }
            // Any other directive, such as the #EXTM3U header, is ignored and leaves the pending
            // name untouched.
            if (StringsKt.startsWith(trimmed, "#", false)) {
                continue;
            }
            String candidateUrl = normalizeStreamUrl(trimmed);
            // Because of short-circuiting, add() runs only for valid URLs, and it returns false
            // for a repeat, so duplicates are skipped without using up the pending name.
            if (isStreamUrl(candidateUrl) && uniqueUrls.add(candidateUrl)) {
                // A missing or blank name falls back to the host part of the URL.
                String stationName = deriveStationName(pendingName == null ? "" : pendingName, candidateUrl);
                String finalGenre = pendingGenre == null || StringUtils.isBlank(pendingGenre) ? "" : pendingGenre;
                imported.add(new ImportedStation(stationName, candidateUrl, finalGenre));
                pendingName = null;
                pendingGenre = null;
            }
        }
        AppLog.d(LOG_TAG, AppUtils2.newBuilderWithInt(playlistBody.length(), "package:mine RADIO_IMPORT_M3U_PARSED | url=", url, " | bodyLen=", " | stationCount=").append(imported.size()).toString());
        return imported;
    }

    @NonNull
    public static StreamCheckResult checkStreamUrl(@NonNull String url) {
        HttpURLConnection connection = null;
        try {
            String streamUrl = url;
            String lower = url.toLowerCase(Locale.US);
            // Same icy-to-http rewrite as the playlist download, for the same reason.
            if (lower.startsWith("icy://")) {
                streamUrl = "http://" + StringUtils.removePrefix(url, "icy://");
            }
            connection = (HttpURLConnection) new URL(streamUrl).openConnection();
            connection.setConnectTimeout(7_000);
            connection.setReadTimeout(7_000);
            connection.setInstanceFollowRedirects(true);
            connection.setRequestMethod("GET");
            connection.setRequestProperty("Icy-MetaData", "1");
            connection.setRequestProperty("User-Agent", "MusicPlayer-Radio/1.0");
            connection.setRequestProperty("Range", "bytes=0-1");
            connection.connect();
            int code = connection.getResponseCode();
            boolean ok = code >= 200 && code < 400;
            StreamCheckResult result = ok
                    ? new StreamCheckResult(true, "")
                    : new StreamCheckResult(false, "Stream check failed (HTTP " + code + ")");
            return result;
        } catch (Throwable throwable) {
            return new StreamCheckResult(false, "Unable to open stream URL");
        } finally {
            if (connection != null) {
                try {
                    connection.disconnect();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    @NonNull
    public static String deriveStationName(@NonNull String preferredName, @NonNull String streamUrl) {
        if (!StringUtils.isBlank(preferredName)) {
            return preferredName;
        }
        String value = StringsKt.replace(streamUrl, "http://", "", true);
        value = StringsKt.replace(value, "https://", "", true);
        value = StringsKt.replace(value, "icy://", "", true);
        int slash = StringUtils.indexOf(value, "/", 0, false, 6);
        if (slash != -1) {
            value = value.substring(0, slash);
        }
        return StringUtils.trim(value).toString();
    }

    /**
     * The flag works inversely to the input states. When enabled is true, every input, checkbox
     * and button is disabled and the controls container is shown. When it is false, they are
     * re-enabled and the container hidden. The existing-playlist option is re-enabled only if
     * playlists is non-empty. The count text is cleared when enabled is false, set from the
     * resource when it is true with a non-null id, and left alone when it is true with a null id.
     */
    public static final void setImportFormEnabled(EditText urlInput, EditText nicknameInput, EditText searchInput, CheckBox selectAllCheckbox, CheckBox selectOtherCheckbox, RadioButton radioAddToExisting, List playlists, RadioButton radioCreateNew, Spinner playlistSpinner, EditText playlistNameInput, Button neutralButton, Button positiveButton, LinearLayout controlsContainer, TextView importedCountText, FragmentActivity host, boolean enabled, Integer preImportTextResId) {
        boolean canEdit = !enabled;
        urlInput.setEnabled(canEdit);
        nicknameInput.setEnabled(canEdit);
        searchInput.setEnabled(canEdit);
        selectAllCheckbox.setEnabled(canEdit);
        selectOtherCheckbox.setEnabled(canEdit);
        radioAddToExisting.setEnabled(!enabled && !playlists.isEmpty());
        radioCreateNew.setEnabled(canEdit);
        playlistSpinner.setEnabled(canEdit);
        playlistNameInput.setEnabled(canEdit);
        neutralButton.setEnabled(canEdit);
        positiveButton.setEnabled(canEdit);
        controlsContainer.setVisibility(enabled ? View.VISIBLE : View.GONE);
        if (!enabled || preImportTextResId == null) {
            if (!enabled) {
                importedCountText.setText("");
            }
            return;
        }
        importedCountText.setText(host.getString(preImportTextResId));
    }

    /**
     * Builds the whole dialog in code and shows it. The view listeners and adapter callbacks share
     * the holders created below, so state changed by one, such as the query or the selection, is
     * seen by the others on their next refresh. The analytics flag is_playlist_url is true when
     * more than one station was parsed.
     */
    public static void showImportResultsDialog(FragmentActivity host, RadioPlaylistRepo repository, List stations, ValueSupplier2 listener) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_playlist_url", stations.size() > 1);
        bundle.putInt("result_count", stations.size());
        Analytics.logEvent(bundle, "radio_manual_station_results_shown");
        AppLog.d(LOG_TAG, "package:mine RADIO_IMPORT_DIALOG_SHOW | importedCount=" + stations.size());
        ThemeColors colors = PlaybackUiHelper.getThemePalette(host);
        // Shared state: playlists is filled by the background load, selectedStations holds ticked
        // stations, and importedUrls is passed to the import task. The search query starts empty
        // and the visible count starts at one page of 40.
        ArrayList playlists = new ArrayList<>();
        LinkedHashSet selectedStations = new LinkedHashSet<>();
        LinkedHashSet importedUrls = new LinkedHashSet<>();
        DataHolder2 searchQuery = new DataHolder2();
        searchQuery.value = "";
        IntHolder visibleCount = new IntHolder();
        visibleCount.value = IMPORT_PAGE_SIZE;

        LinearLayout content = new LinearLayout(host);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(dpToPx(host, 16), dpToPx(host, 12), dpToPx(host, 16), dpToPx(host, 8));
        int background = colors.background;
        int tint = colors.checkedColor;
        int secondaryText = colors.secondaryText;
        int accent = colors.accent;
        content.setBackgroundColor(background);
        FrameLayout root = new FrameLayout(host);
        root.setBackgroundColor(background);

        FloatingActionButton importFab = new FloatingActionButton(host);
        importFab.setImageResource(R.drawable.ic_playlist_add_24dp);
        importFab.setImageTintList(ColorStateList.valueOf(accent));
        importFab.setBackgroundTintList(ColorStateList.valueOf(tint));
        importFab.setContentDescription(host.getString(R.string.radio_manual_station_import_selected));
        importFab.setVisibility(View.GONE);

        TextView foundText = new TextView(host);
        foundText.setTextColor(secondaryText);
        foundText.setTextSize(13.0f);
        foundText.setText(host.getString(R.string.radio_manual_station_import_found, Integer.valueOf(stations.size())));

        CheckBox selectAll = new CheckBox(host);
        selectAll.setText(host.getString(R.string.radio_manual_station_import_select_all_parsed));
        selectAll.setChecked(false);
        selectAll.setTextColor(accent);
        selectAll.setButtonTintList(checkedColorStateList(colors));

        TextView afterImportLabel = new TextView(host);
        afterImportLabel.setText("After import, do:");
        afterImportLabel.setTextColor(secondaryText);
        afterImportLabel.setTextSize(13.0f);

        RadioGroup actionGroup = new RadioGroup(host);
        actionGroup.setOrientation(LinearLayout.VERTICAL);
        RadioButton favoritesOption = new RadioButton(host);
        favoritesOption.setText("Add to favorites");
        favoritesOption.setId(View.generateViewId());
        favoritesOption.setTextColor(accent);
        favoritesOption.setButtonTintList(checkedColorStateList(colors));
        RadioButton existingOption = new RadioButton(host);
        existingOption.setText("Add to existing playlist");
        existingOption.setId(View.generateViewId());
        existingOption.setTextColor(accent);
        existingOption.setButtonTintList(checkedColorStateList(colors));
        RadioButton newPlaylistOption = new RadioButton(host);
        newPlaylistOption.setText("Add to new playlist");
        newPlaylistOption.setId(View.generateViewId());
        newPlaylistOption.setTextColor(accent);
        newPlaylistOption.setButtonTintList(checkedColorStateList(colors));
        actionGroup.addView(favoritesOption);
        actionGroup.addView(existingOption);
        actionGroup.addView(newPlaylistOption);

        // Placeholder entry shown in the spinner until the playlist load replaces the adapter
        // items.
        ArrayList spinnerItems = ListFactory.mutableListOf(new String[]{"Loading playlists..."});
        StyledSpinnerAdapter spinnerAdapter = new StyledSpinnerAdapter(host, colors, spinnerItems);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner playlistSpinner = new Spinner(host);
        playlistSpinner.setAdapter(spinnerAdapter);
        playlistSpinner.setBackgroundColor(background);
        playlistSpinner.setPopupBackgroundDrawable(new ColorDrawable(background));

        EditText newPlaylistInput = new EditText(host);
        newPlaylistInput.setHint(host.getString(R.string.radio_manual_station_new_playlist_hint));
        newPlaylistInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        newPlaylistInput.setTextColor(accent);
        newPlaylistInput.setHintTextColor(secondaryText);
        newPlaylistInput.setVisibility(View.GONE);

        EditText searchInput = new EditText(host);
        searchInput.setHint(host.getString(R.string.radio_manual_station_import_search_hint));
        searchInput.setTextColor(accent);
        searchInput.setHintTextColor(secondaryText);
        searchInput.setInputType(InputType.TYPE_CLASS_TEXT);

        Ref.BooleanRef playlistsRequested = new Ref.BooleanRef();
        // Favorites is checked before the listeners are wired, so the visibility update below
        // hides both the spinner and the name input at first.
        favoritesOption.setChecked(true);
        VisibilityToggleListener onPlaylistsLoaded = new VisibilityToggleListener(existingOption, favoritesOption, newPlaylistOption, playlistSpinner, newPlaylistInput, playlistsRequested, playlists, repository, host, spinnerAdapter);
        // Starts the one-time playlist load at once. Later calls only invoke the callback, because
        // the requested flag is already set.
        refreshPlaylists(playlistsRequested, playlists, repository, host, spinnerAdapter, onPlaylistsLoaded);
        actionGroup.setOnCheckedChangeListener(new RadioCheckedChangeListener(existingOption, newPlaylistOption, playlistSpinner, newPlaylistInput, playlistsRequested, playlists, repository, host, spinnerAdapter));
        // Applies the initial visibility straight away, since checking favorites happened before
        // the change listener existed.
        updatePlaylistTargetVisibility(existingOption, newPlaylistOption, playlistSpinner, newPlaylistInput, playlistsRequested, playlists, repository, host, spinnerAdapter);

        RecyclerView stationList = new RecyclerView(host);
        stationList.setLayoutManager(new LinearLayoutManager(host));
        stationList.setItemAnimator(null);
        stationList.setHasFixedSize(true);
        stationList.setBackgroundColor(0);

        LinearLayout pageBar = new LinearLayout(host);
        pageBar.setOrientation(LinearLayout.HORIZONTAL);
        pageBar.setGravity(Gravity.CENTER);
        TextView pageLabel = new TextView(host);
        pageLabel.setTextColor(PlaybackUiHelper.getTextColor(host));
        pageLabel.setTextSize(13.0f);
        pageLabel.setTypeface(pageLabel.getTypeface(), Typeface.BOLD);
        pageLabel.setBackgroundColor(ColorUtils.withAlpha(tint, 52));
        pageLabel.setPadding(dpToPx(host, 12), dpToPx(host, 4), dpToPx(host, 12), dpToPx(host, 4));
        pageLabel.setMinHeight(dpToPx(host, 32));
        pageLabel.setGravity(Gravity.CENTER);
        // Initial label before the first refresh computes the real page count.
        pageLabel.setText("1 / 1");
        pageBar.addView(pageLabel);

        content.addView(foundText);
        content.addView(selectAll);
        content.addView(createSpacer(8, host));
        content.addView(afterImportLabel);
        content.addView(actionGroup);
        content.addView(playlistSpinner);
        content.addView(newPlaylistInput);
        content.addView(createSpacer(8, host));
        content.addView(searchInput);
        content.addView(createSpacer(8, host));
        // The list gets a fixed pixel height instead of wrapping its content.
        content.addView(stationList, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(host, IMPORT_DEFAULT_LIST_HEIGHT_DP)));
        content.addView(createSpacer(8, host));
        content.addView(pageBar);
        root.addView(content, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The floating action button is anchored to the bottom end over the content inside the
        // FrameLayout, with 16 dp margins.
        FrameLayout.LayoutParams fabParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        fabParams.gravity = Gravity.BOTTOM | Gravity.END;
        fabParams.setMarginEnd(dpToPx(host, 16));
        fabParams.bottomMargin = dpToPx(host, 16);
        root.addView(importFab, fabParams);

        // Button listeners are attached once the dialog is shown.
        DialogBuilder builder = new DialogBuilder(host);
        builder.setTitleResource(R.string.radio_manual_station_import_title);
        AppAlertDialog dialog = builder.setView(root).setNegativeButton(android.R.string.cancel, null)
                .setNeutralButtonResource(R.string.radio_manual_station_import_page, null)
                .setPositiveButton(R.string.radio_manual_station_import_selected, null).create();

        // refreshList is filled only later with the refresher. The adapter callbacks receive the
        // holder now, so they must read its value when called, not at construction.
        DataHolder2 refreshList = new DataHolder2();
        DataHolder2 showState = new DataHolder2();
        DataHolder2 currentStations = new DataHolder2();
        // currentStations starts as the full parsed list.
        currentStations.value = stations;
        ImportStationAdapter adapter = new ImportStationAdapter(host, selectedStations, new LambdaBooleanAction(2, selectedStations),
                new RadioPreviewAction(host, stationList, refreshList, 0), new RadioPreviewAction(host, stationList, refreshList, 1),
                new MultiActionFunction(selectedStations, refreshList, 16));
        stationList.setAdapter(adapter);
        // The scroll listener reads the same currentStations and visibleCount holders and updates
        // the page label.
        stationList.addOnScrollListener(new ImportPageScrollListener(currentStations, visibleCount, adapter, pageLabel));
        refreshList.value = new ImportListRefresher(currentStations, visibleCount, adapter, stationList, foundText, host, searchQuery, stations, pageLabel, selectedStations, importFab);
        // Typing writes searchQuery and visibleCount and then triggers a refresh through the
        // holder.
        searchInput.addTextChangedListener(new TextChangeWatcher(searchQuery, visibleCount, refreshList, 2));
        selectAll.setOnCheckedChangeListener(new CheckedSelectionListener(refreshList, searchQuery, stations, selectedStations));
        // The show listener receives every view and holder the import path needs, and it is
        // registered before show() so it runs for this showing.
        dialog.setOnShowListener(new SleepTimerDialogShowListener(dialog, showState, importFab, refreshList, host, favoritesOption, existingOption, newPlaylistOption,
                playlists, playlistSpinner, newPlaylistInput, playlistsRequested, repository, spinnerAdapter, importedUrls, listener, stations,
                selectedStations, stationList, currentStations));
        dialog.show();
    }

    /**
     * A blank query, after trimming, returns the same list instance. Otherwise matching is a
     * lowercase substring test on name, url and genre, and input order is kept. So " Jazz "
     * matches a station with genre "Smooth Jazz". searchQuery.value must hold a String for the
     * cast to succeed.
     */
    public static final List filterStations(DataHolder2 searchQuery, List stations) {
        String trimmed = StringUtils.trim((String) searchQuery.value).toString();
        String query = trimmed.toLowerCase(Locale.US);
        if (StringUtils.isBlank(query)) {
            return stations;
        }
        ArrayList filtered = new ArrayList<>();
        for (Object item : (Iterable) stations) {
            ImportedStation station = (ImportedStation) item;
            if (StringUtils.contains(station.name.toLowerCase(Locale.US), query, false)
                    || StringUtils.contains(station.url.toLowerCase(Locale.US), query, false)
                    || StringUtils.contains(station.genre.toLowerCase(Locale.US), query, false)) {
                filtered.add(item);
            }
        }
        return filtered;
    }

    /**
     * Checks the selection and target in order, and each failed check shows a message and returns
     * before any button changes. An empty selection is blocked first. The existing-playlist target
     * needs loaded playlists and a selected id above 0. The new-playlist target needs a non-blank
     * name that matches no existing playlist, otherwise a confirm dialog takes over.
     */
    public static final void importSelectedStations(FragmentActivity host, RadioButton favoritesOption, RadioButton existingOption, RadioButton newPlaylistOption, ArrayList playlists, Spinner playlistSpinner, EditText newPlaylistInput, Button cancelButton, Button pageButton, Button importButton, FloatingActionButton importFab, Ref.BooleanRef playlistsRequested, RadioPlaylistRepo repository, StyledSpinnerAdapter spinnerAdapter, LinkedHashSet importedUrls, AppAlertDialog dialog, ValueSupplier2 listener, List selected) {
        if (selected.isEmpty()) {
            AppLog.w(LOG_TAG, "package:mine RADIO_IMPORT_EMPTY_SELECTION | blocked=true");
            RadioStreamUtils.makeToastRes(host, R.string.radio_manual_station_import_select_prompt, 0).show();
            return;
        }
        boolean toFavorites = favoritesOption.isChecked();
        boolean toExisting = existingOption.isChecked();
        boolean toNew = newPlaylistOption.isChecked();
        if (toExisting) {
            // Triggers a load if none was requested yet, so the next attempt can find playlists.
            refreshPlaylists(playlistsRequested, playlists, repository, host, spinnerAdapter, null);
        }
        if (toExisting && playlists.isEmpty()) {
            RadioStreamUtils.makeToast(host, "Loading playlists, please try again.", 0).show();
            return;
        }
        // -1 marks "no playlist chosen", and any id of 0 or less is rejected below.
        long playlistId = -1L;
        if (toExisting && !playlists.isEmpty()) {
            int position = playlistSpinner.getSelectedItemPosition();
            // The spinner position is used as an index into playlists, so the spinner items must
            // stay in the same order as that list.
            if (position >= 0 && position < playlists.size()) {
                playlistId = ((PlaylistRecord) playlists.get(position)).id;
            }
        }
        Editable nameText = newPlaylistInput.getText();
        String newName = nameText != null ? StringUtils.trim(nameText.toString()).toString() : "";
        if (toExisting && playlistId <= 0L) {
            RadioStreamUtils.makeToast(host, "Please select an existing playlist", 0).show();
            return;
        }
        if (toNew && newName.length() == 0) {
            newPlaylistInput.setError(host.getString(R.string.radio_manual_station_new_playlist_hint));
            RadioStreamUtils.makeToastRes(host, R.string.radio_manual_station_new_playlist_hint, 0).show();
            return;
        }
        // Names are compared exactly and case-sensitively, so "Rock" and "rock" do not match and a
        // new playlist would be created.
        if (toNew) {
            PlaylistRecord match = null;
            for (int index = 0; index < playlists.size(); index++) {
                PlaylistRecord playlist = (PlaylistRecord) playlists.get(index);
                if (Intrinsics.areEqual(playlist.name, newName)) {
                    match = playlist;
                    break;
                }
            }
            if (match != null) {
                // Finds the index of the match by id, to preselect that playlist in the spinner if
                // the user agrees.
                int existingIndex = -1;
                for (int index = 0; index < playlists.size(); index++) {
                    if (((PlaylistRecord) playlists.get(index)).id == match.id) {
                        existingIndex = index;
                        break;
                    }
                }
                // Offer to add into the playlist that already carries this name.
                AppAlertDialog confirmDialog = new DialogBuilder(host).setTitle("Playlist already exists")
                        .setMessage("Playlist \"" + newName + "\" already exists. Add to existing playlist instead?")
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButtonText("Add to existing",
                                new PlaylistDialogClickListener(existingOption, existingIndex, playlistSpinner, selected, newPlaylistOption, newPlaylistInput,
                                        playlistsRequested, playlists, repository, host, spinnerAdapter, favoritesOption, cancelButton, pageButton, importButton,
                                        importFab, importedUrls, dialog, listener)).create();
                confirmDialog.setOnShowListener(new DialogShowListener4(confirmDialog, 22));
                confirmDialog.show();
                return;
            }
        }
        // All three buttons and the floating button are disabled before the task starts, so a
        // second tap can't launch another import. The task gets the dialog and listener to report
        // back.
        cancelButton.setEnabled(false);
        pageButton.setEnabled(false);
        importButton.setEnabled(false);
        importFab.setEnabled(false);
        BaseAdapterItem.launchTask("radio-manual-import-m3u", new RadioManualImportTask(selected, toExisting, playlistId, toNew, repository, newName, toFavorites, host, importedUrls, dialog, listener));
    }

    /**
     * The first call sets the flag before launching the background load, so any later call, even
     * before the load finishes, launches nothing. Those later calls invoke the callback at once
     * with whether playlists is non-empty, and a null callback is skipped.
     */
    public static final void refreshPlaylists(Ref.BooleanRef playlistsRequested, ArrayList playlists, RadioPlaylistRepo repository, FragmentActivity host, StyledSpinnerAdapter spinnerAdapter, VisibilityToggleListener callback) {
        if (playlistsRequested.element) {
            if (callback != null) {
                callback.invoke(!playlists.isEmpty());
            }
            return;
        }
        playlistsRequested.element = true;
        BaseAdapterItem.launchTask("radio-manual-refresh-playlists", new ViewStateTask(repository, host, playlistsRequested, callback, playlists, spinnerAdapter, 0));
    }

    /**
     * Shows the spinner only for the existing-playlist target and the name input only for the
     * new-playlist target. Choosing the existing target also makes sure playlists were requested.
     */
    public static final void updatePlaylistTargetVisibility(RadioButton existingOption, RadioButton newPlaylistOption, Spinner playlistSpinner, EditText newPlaylistInput, Ref.BooleanRef playlistsRequested, ArrayList playlists, RadioPlaylistRepo repository, FragmentActivity host, StyledSpinnerAdapter spinnerAdapter) {
        boolean toExisting = existingOption.isChecked();
        boolean toNew = newPlaylistOption.isChecked();
        if (toExisting) {
            refreshPlaylists(playlistsRequested, playlists, repository, host, spinnerAdapter, null);
        }
        playlistSpinner.setVisibility(toExisting ? View.VISIBLE : View.GONE);
        newPlaylistInput.setVisibility(toNew ? View.VISIBLE : View.GONE);
    }

    /**
     * currentPage is divided by the page size, so it works as an item offset: 0–39 is page 1 and
     * 40 is page 2. With 95 items the total is (95 + 39) / 40 = 3, and offset 80 gives "3 / 3". A
     * total of 0 or less gives "1 / 1".
     */
    public static final void updatePageLabel(TextView pageLabel, int currentPage, int totalCount) {
        int totalPages = Math.max(1, (totalCount + IMPORT_PAGE_SIZE - 1) / IMPORT_PAGE_SIZE);
        int safePage = totalCount <= 0 ? 1 : (currentPage / IMPORT_PAGE_SIZE) + 1;
        pageLabel.setText(safePage + " / " + totalPages);
    }

    /**
     * Width -1 is MATCH_PARENT, and the height is converted from dp.
     */
    public static View createSpacer(int heightDp, Context context) {
        View v = new View(context);
        v.setLayoutParams(new LinearLayout.LayoutParams(-1, dpToPx(context, heightDp)));
        return v;
    }

    /**
     * Null becomes "", and the value is trimmed, then cut to its first 80 characters. A
     * 100-character label keeps characters 0–79.
     */
    public static String truncateLabel(String value) {
        String safe = (value == null ? "" : StringUtils.trim(value).toString());
        int maxLen = 80;
        if (safe.length() <= maxLen) {
            return safe;
        }
        return safe.substring(0, maxLen);
    }
}
