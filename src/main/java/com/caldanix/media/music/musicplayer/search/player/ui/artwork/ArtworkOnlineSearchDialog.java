/*
 * Opens a dialog that runs an image search in an embedded WebView and turns a tapped image into
 * custom artwork for an artwork request. show builds the view tree, sets up the WebView through
 * configureWebView, loads the first query built from the request, and creates the dialog. After
 * each page finishes, a script hooks image clicks and calls the JavaScript bridge, which passes
 * the address through DialogCallback to handleImageTap. That method normalizes the address, gates
 * on the shared selecting flag and downloads a preview. PreviewCallback then hands the file to the
 * adapter and dismisses the dialog held in dialogHolder, while ErrorCallback only clears the flag.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.artwork;

import kotlin.Unit;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.regex.Pattern;

import unnamed.Album2;
import unnamed.AlbumGroup;
import unnamed.AlertDialogBuilder;
import unnamed.AnalyticsLogger;
import unnamed.AppAlertDialog;
import unnamed.AppUtils2;
import unnamed.ArtworkKey;
import unnamed.ArtworkRequest;
import unnamed.AsyncTaskRunner;
import unnamed.AudioUtil;
import unnamed.CollectionUtils;
import unnamed.DataHolder2;
import unnamed.IntParser;
import unnamed.LogMessageBuilder;
import unnamed.Logger2;
import unnamed.MessageFormatter;
import unnamed.OneArgFunction;
import unnamed.PlaybackUiHelper;
import unnamed.Song2;
import unnamed.StringUtils;

/**
 * Dialog with an embedded WebView image search; tapping an image picks it as custom artwork.
 */
public final class ArtworkOnlineSearchDialog {

    /**
     * Must match the window property the tap script looks up, or taps are never reported. The
     * script walks up from the click target to the nearest IMG ancestor, so a tap on a child of an
     * image still counts. It prefers currentSrc, then src, then the two data attributes. Its
     * window flag keeps repeat injections on the same document from stacking listeners, and the
     * listener is registered in the capture phase.
     */
    private static final String BRIDGE_NAME = "ArtworkSearchBridge";

    // Installs a single capturing click listener that reports the tapped image's source to the bridge.
    private static final String IMAGE_TAP_SCRIPT = "(function(){if(window.__artworkHookInstalled){return;}window.__artworkHookInstalled=true;document.addEventListener('click',function(e){var n=e.target;while(n&&n.tagName!=='IMG'){n=n.parentElement;}if(!n){return;}var src=n.currentSrc||n.src||n.getAttribute('data-src')||n.getAttribute('data-iurl');if(src&&window.ArtworkSearchBridge&&window.ArtworkSearchBridge.onImageTapped){window.ArtworkSearchBridge.onImageTapped(src);}},true);})();";

    private static final String TAG = "ArtworkOnlineSearch";

    /**
     * Lets the static entry points and callbacks reach the private instance helpers such as dp,
     * sizeDialog and destroyWebView.
     */
    public static final ArtworkOnlineSearchDialog INSTANCE = new ArtworkOnlineSearchDialog();

    private ArtworkOnlineSearchDialog() {
    }

    /**
     * The artwork search MultiTaskCallable 0 runs for a query; no code of the program builds that
     * task, and none says what it searches or returns.
     */
    public static Object searchArtwork(String query, unnamed.ArtworkSearchRequest request) {
        throw new UnsupportedOperationException("ArtworkOnlineSearchDialog.searchArtwork: not in the first commit");
    }

    /**
     * Everything the dialog needs is created here and captured by the listener objects, so each
     * call gets its own WebView, flags and dialog holder with no shared static state.
     */
    public static final void show(
            @NonNull Context context,
            @NonNull ArtworkRequest request,
            @NonNull ArtworkChooserAdapter adapter,
            @NonNull RecyclerView recyclerView,
            @NonNull String analyticsPrefix) {
        AnalyticsLogger.logEvent(null, analyticsPrefix.concat("_search_online_opened"));
        AppLog.d(TAG, "ARTWORK_SEARCH open prefix=" + analyticsPrefix
                + " provider=" + request.getClass().getSimpleName());

        LinearLayout content = AppUtils2.createLinearLayout(LinearLayout.VERTICAL, context);
        content.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // The container takes focus first so the EditText does not grab it at open and pop up the
        // keyboard over the results.
        content.setFocusableInTouchMode(true);
        content.requestFocus();

        LinearLayout searchRow = new LinearLayout(context);
        searchRow.setOrientation(LinearLayout.HORIZONTAL);
        searchRow.setPadding(
                INSTANCE.dp(context, 12),
                INSTANCE.dp(context, 8),
                INSTANCE.dp(context, 12),
                INSTANCE.dp(context, 8));

        int textColor = PlaybackUiHelper.getSurfaceTextColor(context);
        int hintColor = PlaybackUiHelper.getSecondaryOnSurface(context);

        EditText urlEt = new EditText(context);
        urlEt.setSingleLine(true);
        urlEt.setHint(R.string.artwork_search_online);
        urlEt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        urlEt.setInputType(InputType.TYPE_CLASS_TEXT);
        urlEt.setTextColor(textColor);
        urlEt.setHintTextColor(hintColor);
        urlEt.setBackgroundTintList(ColorStateList.valueOf(hintColor));
        urlEt.setFocusableInTouchMode(true);
        urlEt.setFocusable(true);
        urlEt.clearFocus();
        // Zero width with weight 1 makes the text field take all the row width left after the
        // fixed 48dp button.
        LinearLayout.LayoutParams urlLp = new LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                1f);
        urlEt.setLayoutParams(urlLp);

        ImageButton btnGo = new ImageButton(context);
        int buttonSize = INSTANCE.dp(context, 48);
        LinearLayout.LayoutParams goLp = new LinearLayout.LayoutParams(buttonSize, buttonSize);
        goLp.setMarginStart(INSTANCE.dp(context, 8));
        btnGo.setLayoutParams(goLp);
        btnGo.setImageResource(R.drawable.ic_search_24dp);
        btnGo.setImageTintList(ColorStateList.valueOf(textColor));
        btnGo.setContentDescription(context.getString(R.string.artwork_search_online));
        btnGo.setBackgroundResource(android.R.color.transparent);

        searchRow.addView(urlEt);
        searchRow.addView(btnGo);

        ProgressBar progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setIndeterminate(true);
        progressBar.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                INSTANCE.dp(context, 4)));

        // Starting WebView height is 72% of the screen height, for example 2400 px gives 1728 px.
        // sizeDialog may enlarge it once the dialog window is measured, but never shrinks it below
        // this.
        int webHeightPx = (int) (context.getResources().getDisplayMetrics().heightPixels * 0.72f);
        WebView webView = new WebView(context);
        ViewGroup.LayoutParams webLp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                webHeightPx);
        webView.setLayoutParams(webLp);
        webView.setMinimumHeight(webHeightPx);

        content.addView(searchRow);
        content.addView(progressBar);
        content.addView(webView);

        // selecting is shared by every tap and download callback so only one download runs at a
        // time. dialogHandled is the separate once-only guard for tearing down the WebView.
        AtomicBoolean selecting = new AtomicBoolean(false);
        AtomicBoolean dialogHandled = new AtomicBoolean(false);
        // Empty until the dialog is created below, because the callbacks must exist before the
        // dialog that they later dismiss.
        DataHolder2 dialogHolder = new DataHolder2();

        INSTANCE.configureWebView(
                webView,
                progressBar,
                new ImageTapBridge(new DialogCallback(
                        request,
                        dialogHolder,
                        recyclerView,
                        adapter,
                        analyticsPrefix,
                        selecting)));

        // The query built at open also serves as the fallback when the user clears the field.
        String initialQuery = INSTANCE.buildSearchQuery(request);
        urlEt.setText(initialQuery);

        Runnable submitSearch = () -> INSTANCE.submitSearch(urlEt, webView, initialQuery);
        btnGo.setOnClickListener(new ClickRouter(submitSearch));
        urlEt.setOnEditorActionListener(new EditorActionListener(submitSearch));
        // The first search starts loading before the dialog is created or shown.
        submitSearch.run();

        AlertDialogBuilder builder = new AlertDialogBuilder(context, 0);
        builder.setTitle(R.string.artwork_search_online);
        AlertDialogBuilder configured = builder.setView(content).setPositiveButton(R.string.close, null);
        // Sets the cancelable flag directly on the builder's params, so back or an outside touch
        // can close the dialog.
        configured.params.cancelable = true;
        AppAlertDialog dialog = configured.create();
        dialogHolder.value = dialog;

        dialog.setOnDismissListener(new DismissListener(webView, dialogHandled));
        // Back is handled only on key up. If the WebView has history, the event is consumed and
        // the WebView steps back one page. Otherwise it returns false so the dialog's own back
        // handling closes it.
        dialog.setOnKeyListener((d, keyCode, event) -> {
            if (event.getAction() != KeyEvent.ACTION_UP || keyCode != KeyEvent.KEYCODE_BACK) {
                return false;
            }
            if (webView.canGoBack()) {
                webView.goBack();
                return true;
            }
            return false;
        });
        // Sizing and focus are deferred to the show callback because the window and its decor view
        // measurements are only meaningful once the dialog is on screen.
        dialog.setOnShowListener(new ShowListener(
                context, dialog, searchRow, progressBar, webView, webHeightPx, urlEt));
        dialog.show();
    }

    /**
     * Converts dp to pixels and truncates toward zero. At a density of 2.75, 12dp gives 33 px and
     * 24dp gives 66 px.
     */
    private int dp(@NonNull Context context, float dp) {
        return (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                context.getResources().getDisplayMetrics());
    }

    /**
     * Picks the query wording from the runtime type of the request, checked in order, and falls
     * back to "album cover" for any other type. Null name fields become empty strings, and the
     * joined result is trimmed. For example, an Album2 with both name fields null gives " album
     * cover", which trims to "album cover".
     */
    @NonNull
    private final String buildSearchQuery(@NonNull ArtworkRequest request) {
        if (request instanceof Album2) {
            Album2 album = (Album2) request;
            String name = album.name;
            String albumArtistName = album.albumArtistName;
            return StringUtils.trim((name == null ? "" : name)
                    + " "
                    + (albumArtistName != null ? albumArtistName : "")
                    + " album cover").toString();
        }
        if (request instanceof AlbumGroup) {
            String artistName = ((AlbumGroup) request).name;
            return StringUtils.trim((artistName != null ? artistName : "")
                    .concat(" artist photo")).toString();
        }
        // Song titles are cut to their first five words, keeping long titles from crowding out the
        // artist and album names in the query.
        if (request instanceof Song2) {
            Song2 song = (Song2) request;
            String name = firstWords(song.title, 5);
            String artist = song.artistName;
            String album = song.albumName;
            return StringUtils.trim(name
                    + " "
                    + (artist == null ? "" : artist)
                    + " "
                    + (album != null ? album : "")
                    + " song cover").toString();
        }
        // For an ArtworkKey, artist and album come from its getters rather than fields, and only
        // the title is null-checked here.
        if (request instanceof ArtworkKey) {
            ArtworkKey key = (ArtworkKey) request;
            String name = key.song.title;
            return StringUtils.trim(firstWords(name != null ? name : "", 5)
                    + " "
                    + key.getArtist()
                    + " "
                    + key.getAlbum()
                    + " song cover").toString();
        }
        return "album cover";
    }

    /**
     * Returns an empty string for null or blank text or a non-positive count. Otherwise runs of
     * whitespace collapse to single spaces before splitting on spaces, so "a  b\tc" splits as
     * three words. At most wordCount of them are kept and rejoined with single spaces.
     */
    @NonNull
    private final String firstWords(@Nullable String text, int wordCount) {
        if (text == null || StringUtils.isBlank(text) || wordCount <= 0) {
            return "";
        }
        Pattern pattern = Pattern.compile("\\s+");
        String cleaned = pattern.matcher(StringUtils.trim(text).toString()).replaceAll(" ");
        return CollectionUtils.joinToString(CollectionUtils.take(StringUtils.split(cleaned, new char[]{' '}, 6), wordCount), " ", null, null, null, 62);
    }

    private void configureWebView(
            @NonNull WebView webView,
            @NonNull ProgressBar progressBar,
            @NonNull ImageTapBridge bridge) {
        WebSettings settings = webView.getSettings();
        // JavaScript must be on, or neither the search page nor the injected tap script runs; DOM
        // storage and cookies are enabled for the same pages.
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSupportZoom(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setBlockNetworkImage(false);
        settings.setBlockNetworkLoads(false);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(webView, true);

        // The bridge is exposed under BRIDGE_NAME on every page this WebView loads; its methods
        // run on a WebView background thread rather than the UI thread.
        webView.addJavascriptInterface(bridge, BRIDGE_NAME);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Any progress below 100 shows the bar again, so it reappears on each new
                // navigation. Only the start and end values are logged, to keep the log short.
                progressBar.setVisibility(
                        newProgress >= 100 ? View.GONE : View.VISIBLE);
                if (newProgress == 0 || newProgress == 100) {
                    AppLog.d(TAG, "ARTWORK_SEARCH progress="
                            + newProgress
                            + " url="
                            + view.getUrl());
                }
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                MessageFormatter.log("ARTWORK_SEARCH page_started url=", url, TAG);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                Logger2.logParts("ARTWORK_SEARCH page_finished url=", url, " title=", view.getTitle(), TAG);
                // Injected after every finished page, because a new document loses both the
                // listener and the install flag.
                view.evaluateJavascript(IMAGE_TAP_SCRIPT, null);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                int code = error.getErrorCode();
                CharSequence desc = error.getDescription();
                Uri url = request.getUrl();
                AppLog.w(TAG, "ARTWORK_SEARCH received_error code=" + code + " desc=" + desc + " url=" + url);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                super.onReceivedHttpError(view, request, errorResponse);
                int status = errorResponse.getStatusCode();
                Uri url = request.getUrl();
                AppLog.w(TAG, "ARTWORK_SEARCH received_http_error code=" + status + " url=" + url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                AppLog.d(TAG, "ARTWORK_SEARCH shouldOverride(url)=".concat(url));
                return false;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                AppLog.d(TAG, "ARTWORK_SEARCH shouldOverride(request)=" + request.getUrl());
                return false;
            }
        });
    }

    /**
     * The compareAndSet makes teardown run once even if dismiss is reported twice. The bridge is
     * removed and the clients are replaced before destroy, so no page script or load callback
     * reaches this dialog's objects while the WebView is being destroyed.
     */
    private final void destroyWebView(@NonNull WebView webView, @NonNull AtomicBoolean destroyed) {
        if (!destroyed.compareAndSet(false, true)) {
            return;
        }
        webView.stopLoading();
        webView.removeJavascriptInterface(BRIDGE_NAME);
        webView.setWebChromeClient(null);
        webView.setWebViewClient(new WebViewClient());
        webView.destroy();
    }

    /**
     * Blank or whitespace-only input falls back to the query built at open. The text is
     * URL-encoded into the image search address, so "Blue album cover" becomes
     * "Blue%20album%20cover". Focus moves to the WebView so the keyboard does not reopen.
     */
    public final void submitSearch(@NonNull EditText urlEt, @NonNull WebView webView, @NonNull String fallbackQuery) {
        Editable editable = urlEt.getText();
        String query = editable != null ? StringUtils.trim(editable.toString()).toString() : "";
        if (query.length() == 0) {
            query = fallbackQuery;
        }
        urlEt.clearFocus();
        hideIme(urlEt);
        webView.requestFocus();
        String searchUrl = Logger2.concat("https://www.google.com/search?tbm=isch&q=", Uri.encode(query));
        Logger2.logParts("ARTWORK_SEARCH submit term=", query, " url=", searchUrl, TAG);
        webView.loadUrl(searchUrl);
    }

    private final void hideIme(@NonNull View view) {
        try {
            Object service = view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            InputMethodManager manager = service instanceof InputMethodManager ? (InputMethodManager) service : null;
            if (manager == null) {
                return;
            }
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Throwable e) {
            // failing to hide the keyboard is harmless
        }
    }

    /**
     * Must run after the dialog is shown. Before that the decor height reads 0, and the WebView
     * keeps its base height.
     */
    private final void sizeDialog(
            @NonNull Context context,
            @NonNull AppAlertDialog dialog,
            @NonNull View searchRow,
            @NonNull View progressBar,
            @NonNull WebView webView,
            int baseWebHeightPx) {
        Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            dialogWindow.setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Keeps the keyboard hidden when the window appears, and resizes the layout instead of
            // covering it when the keyboard is opened.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        int windowHeight = dialog.getWindow() != null ? dialog.getWindow().getDecorView().getHeight() : 0;
        int controlsHeight = progressBar.getMeasuredHeight() + searchRow.getMeasuredHeight();
        int finalWebHeight = baseWebHeightPx;
        if (windowHeight > 0) {
            // The WebView gets the window height minus the search row, the progress bar and a 24dp
            // margin, but never less than the base height. For example, 2000 px minus 150 px of
            // controls minus 66 px gives 1784 px, which beats a base of 1728 px.
            int available = windowHeight - controlsHeight - INSTANCE.dp(context, 24f);
            finalWebHeight = Math.max(baseWebHeightPx, available);
        }
        ViewGroup.LayoutParams wlp = webView.getLayoutParams();
        // Layout params are reassigned only when the height changes, which avoids an extra layout
        // request.
        if (wlp != null && wlp.height != finalWebHeight) {
            wlp.height = finalWebHeight;
            webView.setLayoutParams(wlp);
        }
        Logger2.logWithValue(finalWebHeight, TAG, Logger2.buildMessage("ARTWORK_SEARCH dialog_shown decorHeight=", windowHeight, " controlsHeight=", controlsHeight, " webHeight="));
    }

    /**
     * Object handed to the WebView as the JavaScript interface; it only forwards the tapped
     * address to the function it wraps. The getClass calls throw NullPointerException at once for
     * a null argument.
     */
    public static final class ImageTapBridge {

        @NonNull
        private final OneArgFunction onImageTapped;

        public ImageTapBridge(@NonNull OneArgFunction onImageTapped) {
            onImageTapped.getClass();
            this.onImageTapped = onImageTapped;
        }

        @JavascriptInterface
        public final void onImageTapped(@NonNull String candidateUrl) {
            candidateUrl.getClass();
            onImageTapped.invoke(candidateUrl);
        }
    }

    @Nullable
    private final String normalizeImageUrl(@Nullable String rawUrl) {
        if (rawUrl == null || StringUtils.isBlank(rawUrl)) {
            return null;
        }
        String trimmed = StringUtils.trim(rawUrl).toString();
        if (IntParser.startsWith(trimmed, "data:", false)) {
            return null;
        }

        // Image search result links carry the original image address in the "imgurl" parameter.
        String imageUrl;
        // getQueryParameter throws for non-hierarchical URIs such as "mailto:x", so failures are
        // treated as having no parameter.
        try {
            imageUrl = Uri.parse(trimmed).getQueryParameter("imgurl");
        } catch (Throwable e) {
            imageUrl = null;
        }
        if (imageUrl != null && imageUrl.length() > 0) {
            trimmed = imageUrl;
        }

        if (IntParser.startsWith(trimmed, "//", false)) {
            trimmed = "https:" + trimmed;
        }
        if (!IntParser.startsWith(trimmed, "http://", false)
                && !IntParser.startsWith(trimmed, "https://", false)) {
            return null;
        }
        return trimmed;
    }

    public static final void handleImageTap(
            @NonNull AtomicBoolean selecting,
            @NonNull ArtworkRequest request,
            @NonNull String analyticsPrefix,
            @NonNull ArtworkChooserAdapter adapter,
            @NonNull RecyclerView recyclerView,
            @NonNull DataHolder2 dialogHolder,
            @NonNull String candidateUrl) {
        String normalized = INSTANCE.normalizeImageUrl(candidateUrl);
        // Because of short-circuiting, a rejected address never touches the flag. compareAndSet
        // claims the flag only for a valid address while no other download is pending, and the
        // ignored-tap log reports the flag's current value as busy.
        if (normalized == null || normalized.length() == 0 || !selecting.compareAndSet(false, true)) {
            boolean current = selecting.get();
            AppUtils2.appendBoolAndLog(
                    LogMessageBuilder.buildMessage(
                            "ARTWORK_SEARCH tap_ignored raw=",
                            candidateUrl,
                            " normalized=",
                            normalized,
                            " busy="),
                    current,
                    TAG);
            return;
        }

        AppLog.d(TAG, "ARTWORK_SEARCH tap_image url=".concat(normalized));
        // The flag stays set until PreviewCallback or ErrorCallback clears it, so taps during a
        // download are ignored.
        AsyncTaskRunner.execute(
                () -> downloadPreviewFile(normalized, request),
                new PreviewCallback(
                        request,
                        dialogHolder,
                        recyclerView,
                        adapter,
                        analyticsPrefix,
                        selecting)::invoke,
                new ErrorCallback(selecting)::invoke);
    }

    @Nullable
    private static final File downloadPreviewFile(@NonNull String normalized, @NonNull ArtworkRequest request) {
        return ArtworkFileStore.downloadPreview(normalized, request);
    }

    /**
     * The flag is cleared first, so a null or missing file still lets the user tap another image.
     * In that case the dialog stays open and nothing is logged.
     */
    private static final void onPreviewDownloaded(
            @NonNull AtomicBoolean selecting,
            @NonNull String analyticsPrefix,
            @NonNull ArtworkChooserAdapter adapter,
            @NonNull ArtworkRequest request,
            @NonNull RecyclerView recyclerView,
            @NonNull DataHolder2 dialogHolder,
            @Nullable File dest) {
        selecting.set(false);
        if (dest == null || !dest.exists()) {
            return;
        }

        AnalyticsLogger.logEvent(null, analyticsPrefix + "_search_online_image_selected");
        // The new artwork is handed to the adapter, and the list is scrolled to its first
        // position.
        adapter.replaceCustomArtwork(request, dest);
        recyclerView.scrollToPosition(0);

        String eventName = MessageFormatter.concat(
                new StringBuilder(),
                analyticsPrefix,
                "_search_online_ready");
        Bundle params = new Bundle();
        params.putString("artwork_key", request.getArtworkKey());
        params.putString("selected_type", "FOLDER");
        AnalyticsLogger.logEvent(params, eventName);

        // The holder was filled right after the dialog was created; a null value just skips the
        // dismiss, which in turn triggers WebView teardown through DismissListener.
        AppAlertDialog dialog = (AppAlertDialog) dialogHolder.value;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Clears the flag so the user can try another image; the error is logged and not shown to the
     * user.
     */
    public static final void onSelectionError(@NonNull AtomicBoolean selecting, @NonNull Throwable err) {
        err.getClass();
        selecting.set(false);
        AudioUtil.logError(TAG, "Error selecting online artwork", err);
    }

    private static final void handleDismiss(@NonNull WebView webView, @NonNull AtomicBoolean destroyed, DialogInterface dialog) {
        INSTANCE.destroyWebView(webView, destroyed);
    }

    private static final void onButtonClick(@NonNull Runnable submitSearch, View view) {
        submitSearch.run();
    }

    /**
     * Consumes every editor action, whatever its id, including a plain Enter, and runs the search
     * each time.
     */
    public static final boolean onEditorAction(@NonNull Runnable submitSearch, TextView view, int actionId, KeyEvent event) {
        submitSearch.run();
        return true;
    }

    /**
     * Runs once the dialog window exists. It sizes the WebView, then hides the keyboard and moves
     * focus to the WebView again in case the field took focus during show.
     */
    private static final void onDialogShown(
            @NonNull Context context,
            @NonNull AppAlertDialog dialog,
            @NonNull LinearLayout searchRow,
            @NonNull ProgressBar progressBar,
            @NonNull WebView webView,
            int webHeightPx,
            @NonNull EditText urlEt,
            DialogInterface shownDialog) {
        INSTANCE.sizeDialog(context, dialog, searchRow, progressBar, webView, webHeightPx);
        urlEt.clearFocus();
        INSTANCE.hideIme(urlEt);
        webView.requestFocus();
    }

    /**
     * Adapts the bridge's one-argument function to handleImageTap, casting the argument to String
     * and returning Unit to satisfy the function's Object result.
     */
    private static final class DialogCallback implements OneArgFunction {
        private final ArtworkRequest request;
        private final DataHolder2 dialogHolder;
        private final RecyclerView recyclerView;
        private final ArtworkChooserAdapter adapter;
        private final String analyticsPrefix;
        private final AtomicBoolean selecting;

        DialogCallback(ArtworkRequest request, DataHolder2 holder, RecyclerView recyclerView, ArtworkChooserAdapter adapter, String analyticsPrefix, AtomicBoolean atomicBoolean) {
            this.request = request;
            this.dialogHolder = holder;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.analyticsPrefix = analyticsPrefix;
            this.selecting = atomicBoolean;
        }

        @Override
        public final Object invoke(Object obj) {
            ArtworkOnlineSearchDialog.handleImageTap(this.selecting, this.request, this.analyticsPrefix, this.adapter, this.recyclerView, this.dialogHolder, (String) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Routes dismissal to the once-only WebView teardown, using the dialogHandled flag from show.
     */
    private static final class DismissListener implements DialogInterface.OnDismissListener {
        private final WebView webView;
        private final AtomicBoolean destroyed;

        DismissListener(WebView webView, AtomicBoolean atomicBoolean) {
            this.webView = webView;
            this.destroyed = atomicBoolean;
        }

        @Override
        public final void onDismiss(DialogInterface dialog) {
            ArtworkOnlineSearchDialog.handleDismiss(this.webView, this.destroyed, dialog);
        }
    }

    private static final class EditorActionListener implements TextView.OnEditorActionListener {
        private final Runnable submitSearch;

        EditorActionListener(Runnable runnable) {
            this.submitSearch = runnable;
        }

        @Override
        public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            return ArtworkOnlineSearchDialog.onEditorAction(this.submitSearch, v, actionId, event);
        }
    }

    private static final class ClickRouter implements View.OnClickListener {
        private final Runnable submitSearch;

        ClickRouter(Runnable runnable) {
            this.submitSearch = runnable;
        }

        @Override
        public final void onClick(View v) {
            ArtworkOnlineSearchDialog.onButtonClick(this.submitSearch, v);
        }
    }

    /**
     * Success path of the download; casts the result to File, which may be null, and passes it on
     * with the captured dialog state.
     */
    private static final class PreviewCallback implements OneArgFunction {
        private final DataHolder2 dialogHolder;
        private final RecyclerView recyclerView;
        private final ArtworkChooserAdapter adapter;
        private final String analyticsPrefix;
        private final ArtworkRequest request;
        private final AtomicBoolean selecting;

        PreviewCallback(ArtworkRequest request, DataHolder2 holder, RecyclerView recyclerView, ArtworkChooserAdapter adapter, String analyticsPrefix, AtomicBoolean atomicBoolean) {
            this.dialogHolder = holder;
            this.recyclerView = recyclerView;
            this.adapter = adapter;
            this.analyticsPrefix = analyticsPrefix;
            this.request = request;
            this.selecting = atomicBoolean;
        }

        @Override
        public final Object invoke(Object obj) {
            ArtworkOnlineSearchDialog.onPreviewDownloaded(this.selecting, this.analyticsPrefix, this.adapter, this.request, this.recyclerView, this.dialogHolder, (File) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Failure path of the download; casts the argument to Throwable and only clears the shared
     * flag and logs.
     */
    private static final class ErrorCallback implements OneArgFunction {
        private final AtomicBoolean selecting;

        ErrorCallback(AtomicBoolean atomicBoolean) {
            this.selecting = atomicBoolean;
        }

        @Override
        public final Object invoke(Object obj) {
            ArtworkOnlineSearchDialog.onSelectionError(this.selecting, (Throwable) obj);
            return Unit.INSTANCE;
        }
    }

    /**
     * Carries the views and base height captured in show into onDialogShown when the dialog
     * appears.
     */
    private static final class ShowListener implements DialogInterface.OnShowListener {
        private final AppAlertDialog dialog;
        private final LinearLayout searchRow;
        private final ProgressBar progressBar;
        private final WebView webView;
        private final int webHeightPx;
        private final Context context;
        private final EditText urlEt;

        ShowListener(Context context, AppAlertDialog appAlertDialog, LinearLayout linearLayout, ProgressBar progressBar, WebView webView, int webHeightPx, EditText editText) {
            this.dialog = appAlertDialog;
            this.searchRow = linearLayout;
            this.progressBar = progressBar;
            this.webView = webView;
            this.webHeightPx = webHeightPx;
            this.context = context;
            this.urlEt = editText;
        }

        @Override
        public final void onShow(DialogInterface shownDialog) {
            ArtworkOnlineSearchDialog.onDialogShown(this.context, this.dialog, this.searchRow, this.progressBar, this.webView, this.webHeightPx, this.urlEt, shownDialog);
        }
    }
}
