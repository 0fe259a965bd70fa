/*
 * Static helpers for artwork-driven theming, media type checks, device details and upgrade status.
 * Artwork takes two paths: applyArtworkThemeAsync has Glide decode a bitmap at the size from
 * getArtworkTargetSize into an ArtworkThemeTarget, while loadBackgroundArtwork tags the view with
 * a fresh request key and runs a background bitmap task whose result runnable receives that key.
 * applyResolvedPalette writes palette colors into the theme and then asks for a theme refresh.
 * paletteCache is created on the first background load and reused by later ones.
 */
package unnamed;

import androidx.fragment.app.FragmentActivity;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public abstract class ShuttleUtils {
    /**
     * Created on the first loadBackgroundArtwork call, sized at one eighth of the maximum heap in
     * KiB: a 256 MiB heap gives 262144 / 8 = 32768.
     */
    public static PaletteCache paletteCache;
    public static WeakReference pendingArtworkRef = new WeakReference(null);
    /**
     * Matched in lowercase against the text after the last dot in isVideoUri.
     */
    public static final List VIDEO_EXTENSIONS = Arrays.asList("mp4", "m4v", "mov", "mkv", "webm", "avi", "3gp", "3gpp", "3g2", "flv", "ts", "mts", "m2ts");
    public static final PoolCreator themeCache = new PoolCreator(25);
    public static final ConfigHelper artworkLoader = new ConfigHelper(26);

    public static void applyArtworkThemeAsync(Context context, Object obj) {
        String strValueOf = String.valueOf(obj);
        AppLog.d("ShuttleUtils", AppUtils2.newBuilderThree("SKIN_IMAGE_MODE_TRACE | applyArtworkThemeAsync/start expected=", strValueOf, " state=").append(CommonUtils.getThemeDescription(context)).toString());
        int[] artworkTargetSize = getArtworkTargetSize(context);
        com.bumptech.glide.RequestBuilder<android.graphics.Bitmap> artworkRequestBuilder = com.bumptech.glide.Glide.with(context).asBitmap().load(obj).diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy.AUTOMATIC).override(artworkTargetSize[0], artworkTargetSize[1]);
        artworkRequestBuilder.into(new ArtworkThemeTarget(strValueOf, context, 0));
    }

    public static void applyResolvedPalette(Context context, PaletteColors paletteColors) {
        AppLog.d("ShuttleUtils", "SKIN_IMAGE_MODE_TRACE | applyResolvedPalette/before state=".concat(CommonUtils.getThemeDescription(context)));
        // The current theme primary color is read before the new palette colors are written, and
        // passed along with them.
        ColorScheme colorSettings = StationPlaybackUtils.loadThemeSettings(context).colors;
        int i = paletteColors.primary;
        CommonUtils.setImageThemeColors(context, i, colorSettings.primaryColor, paletteColors.accent, paletteColors.surface, i);
        SettingsManager.getInstance().getClass();
        // Alpha values are reset to -1 only when skin font color is off and the main background is
        // shown.
        if (!SettingsManager.isSkinFontColorEnabled()) {
            SettingsManager.getInstance().getClass();
            if (SettingsManager.isMainBackgroundShown()) {
                CommonUtils.setAlphaValues(-1, -1);
            }
        }
        AppLog.d("ShuttleUtils", "SKIN_IMAGE_MODE_TRACE | applyResolvedPalette/after dominant=" + Integer.toHexString(paletteColors.primary) + " surface=" + Integer.toHexString(paletteColors.surface) + " accent=" + Integer.toHexString(paletteColors.accent) + " state=" + CommonUtils.getThemeDescription(context));
        // The refresh is requested last, after colors and alpha are written, so it sees the new
        // values.
        ThemeManager.requestThemeRefresh("artwork_palette_async_applied");
    }

    public static String getDeviceIpAddress() {
        themeCache.getClass();
        // The code treats the low byte of the int as the first octet and reads upward, so
        // 0x0101A8C0 formats as 192.168.1.1.
        int ipAddress = ((WifiManager) MusicPlayerApplication.getInstance().getSystemService("wifi")).getConnectionInfo().getIpAddress();
        return String.format("%d.%d.%d.%d", Integer.valueOf(ipAddress & 255), Integer.valueOf((ipAddress >> 8) & 255), Integer.valueOf((ipAddress >> 16) & 255), Integer.valueOf((ipAddress >> 24) & 255));
    }

    public static Intent buildMarketIntent(String str) {
        // Opens the details page through the market scheme; buildPlayStoreIntent builds the same
        // request as an https web URL.
        return new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str));
    }

    public static Intent buildPlayStoreIntent(String str) {
        return new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str));
    }

    public static int[] getArtworkTargetSize(Context context) {
        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        int width = Math.max(1, displayMetrics.widthPixels);
        int height = Math.max(1, displayMetrics.heightPixels);
        // Both sides grow to at least 1.15 times a screen side: a 1080x2400 portrait screen gives
        // max(1080, 2760) by max(2400, 1242), which is 2760x2400.
        return new int[]{Math.max(width, Math.round(Math.max(width, height) * 1.15f)), Math.max(height, Math.round(Math.min(width, height) * 1.15f))};
    }

    public static boolean isAndroidQOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public static boolean isAndroidROrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
    }

    public static boolean isLandscape() {
        // Configuration.ORIENTATION_LANDSCAPE is 2.
        return MusicPlayerApplication.getInstance().getResources().getConfiguration().orientation == 2;
    }

    public static boolean isUpgraded() {
        artworkLoader.getClass();
        SettingsManager.getInstance().getClass();
        themeCache.getClass();
        // The checks run from cheapest to costliest: the application flag, the stored preference,
        // an active purchase on the current prompt host, then the package name.
        if (MusicPlayerApplication.getInstance().getIsUpgraded() || MessageFormatter.getBooleanPref("pref_ad_upgraded", false)) {
            return true;
        }
        Activity currentPromptHost = BaseActivity.getCurrentPromptHost();
        if (currentPromptHost instanceof BaseActivity) {
            BillingManager billingManager = ((BaseActivity) currentPromptHost).getBillingManager();
            if (billingManager != null && billingManager.hasActivePurchase()) {
                // A purchase that is found is cached in the application flag, so later calls
                // return at the first check.
                MusicPlayerApplication.getInstance().setIsUpgraded(true);
                return true;
            }
        }
        try {
            // Last fallback: the app counts as upgraded when its package name matches the pro
            // package, and also when reading the name throws.
            return MusicPlayerApplication.getInstance().getPackageName().equals("pro.com.beautifulapps.media.music.musicplayer.search.player");
        } catch (Exception ignored) {
            return true;
        }
    }

    public static boolean isVideoUri(Context context, String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        String trimmed = str.trim();
        try {
            Uri uri = Uri.parse(trimmed);
            String scheme = uri.getScheme();
            // For content URIs the resolver's MIME type decides when it starts with video/ or
            // audio/; a missing or other type, or a resolver error, falls through to the extension
            // check.
            if ("content".equalsIgnoreCase(scheme) && context != null) {
                try {
                    String type = context.getContentResolver().getType(uri);
                    if (!TextUtils.isEmpty(type)) {
                        type = type.toLowerCase(Locale.US);
                        if (type.startsWith("video/")) {
                            return true;
                        }
                        if (type.startsWith("audio/")) {
                            return false;
                        }
                    }
                } catch (Exception ignored) {
                }
            }
            if ("file".equalsIgnoreCase(scheme) && !TextUtils.isEmpty(uri.getPath())) {
                // For file URIs only the path is checked, so a query or fragment after it cannot
                // hide the extension.
                trimmed = uri.getPath();
            }
        } catch (Exception ignored) {
        }
        // 46 is the dot character. A dot at index 0 or in last place leaves no usable extension,
        // so ".mp4" and "clip." both return false, while "/sdcard/Clip.MKV" yields mkv and returns
        // true.
        int lastDot = trimmed.lastIndexOf(46);
        if (lastDot <= 0 || lastDot >= trimmed.length() - 1) {
            return false;
        }
        return VIDEO_EXTENSIONS.contains(trimmed.substring(lastDot + 1).toLowerCase(Locale.US));
    }

    public static void loadBackgroundArtwork(FragmentActivity hostActivity, String str, View view, boolean z) {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Fills these metrics with those of the default display.
        hostActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = Math.max(1, displayMetrics.widthPixels);
        int height = Math.max(1, displayMetrics.heightPixels);
        // Returns before the cache or view tag are touched when there is no source, leaving any
        // earlier tag in place.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        if (paletteCache == null) {
            paletteCache = new PaletteCache(((int) (Runtime.getRuntime().maxMemory() / 1024)) / 8);
        }
        int targetWidth = Math.max(1, width);
        int targetHeight = Math.max(1, height);
        // System.nanoTime gives two requests for the same source and size different keys; the key
        // is stored on the view and also handed to ViewTaskRunnable.
        String requestKey = str + "|" + targetWidth + "x" + targetHeight + "|" + System.nanoTime();
        view.setTag(R.id.tag_background_request_key, requestKey);
        AsyncTaskRunner.execute(new BackgroundBitmapTask(hostActivity, str, targetWidth, targetHeight), new ViewTaskRunnable(hostActivity, view, requestKey, str, 1), new BackgroundLoadCallback(z, hostActivity));
    }

    public static float getCardSurfaceAlpha(Context context) {
        AppThemeState themeConfig = StationPlaybackUtils.getThemeConfig(context);
        // The surface stays fully opaque unless an image background is set and the main background
        // is shown.
        if (!themeConfig.hasImageBackground()) {
            return 1.0f;
        }
        SettingsManager.getInstance().getClass();
        if (!SettingsManager.isMainBackgroundShown()) {
            return 1.0f;
        }
        String str = themeConfig.imageBackground;
        // An empty background string, or one made only of digits, gets the fixed 0.84; the first
        // non-digit switches to the user-scaled value.
        if (!TextUtils.isEmpty(str)) {
            String trimmed = str.trim();
            int i = 0;
            while (i < trimmed.length()) {
                if (Character.isDigit(trimmed.charAt(i))) {
                    i++;
                } else {
                    SettingsManager.getInstance().getClass();
                    // The percent is clamped to 10..200 and mapped linearly onto 0.12..1.0, so 10
                    // gives 0.12, 200 gives 1.0, and the default 100 gives (90/190)*0.88+0.12,
                    // about 0.537.
                    return (((Math.max(10, Math.min(200, SettingsManager.getIntPref("pref_image_theme_card_surface_alpha_scale_percent", 100))) - 10) / 190.0f) * 0.88f) + 0.12f;
                }
            }
        }
        return 0.84f;
    }

    public static int averageColor(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width > 0 && height > 0) {
            // Only the central half of each side is sampled, from a quarter to three quarters; a
            // 400x400 bitmap spans 100..300 with step 20, giving 10 columns by 10 rows, 100
            // samples.
            int left = width / 4;
            int scaledWidth = width * 3;
            int right = scaledWidth / 4;
            int top = height / 4;
            int scaledHeight = height * 3;
            int bottom = scaledHeight / 4;
            // Steps are clamped to 1 so small bitmaps still advance. A 1-pixel-wide bitmap has
            // right 0, so nothing is sampled, count stays 0 and the skin sample color is returned.
            int stepX = Math.max(1, (right - left) / 10);
            int stepY = Math.max(1, (bottom - top) / 10);
            long count = 0;
            long red = 0;
            long green = 0;
            long blue = 0;
            while (left < right) {
                for (int y = top; y < bottom; y += stepY) {
                    int pixel = bitmap.getPixel(left, y);
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                    count++;
                }
                left += stepX;
            }
            // Alpha is ignored, and Color.rgb yields an opaque color from the averaged channels.
            return count == 0 ? CommonUtils.getSkinSampleColor() : Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count));
        }
        return CommonUtils.getSkinSampleColor();
    }
}
