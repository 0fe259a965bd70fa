/*
 * Static helpers cover several areas: theme attribute lookup, Material and AppCompat theme checks,
 * Up-navigation parent lookup and theme preferences stored through SettingsManager. Others parse
 * HTTP and ICY status lines, handle zlib compression and little-endian byte I/O, parse ISO media
 * boxes and metadata atoms, do overflow-checked and rounded long arithmetic, and build the Glide
 * component registry. Most methods are independent and keep no state. The shared mutable state is
 * the volatile textColor and iconColor, written in this class only by setAlphaValues (reached from
 * applyThemeSettings) and read by getBackgroundDescription, plus the executor created lazily by
 * getBackgroundExecutor. Theme writers store values through SettingsManager, while theme readers
 * go through StationPlaybackUtils.loadThemeSettings.
 */
package unnamed;

import androidx.appcompat.widget.TintTypedArray;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.caldanix.media.music.musicplayer.search.player.ui.activities.BaseActivity;
import com.bumptech.glide.integration.okhttp3.OkHttpGlideModule;
import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.data.InputStreamRewinder;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.model.AssetUriLoader;
import com.bumptech.glide.load.model.ByteArrayLoader;
import com.bumptech.glide.load.model.ByteBufferEncoder;
import com.bumptech.glide.load.model.ByteBufferFileLoader;
import com.bumptech.glide.load.model.DataUrlLoader;
import com.bumptech.glide.load.model.DirectResourceLoader;
import com.bumptech.glide.load.model.FileLoader;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.ResourceLoader;
import com.bumptech.glide.load.model.ResourceUriLoader;
import com.bumptech.glide.load.model.StreamEncoder;
import com.bumptech.glide.load.model.StringLoader;
import com.bumptech.glide.load.model.UnitModelLoader;
import com.bumptech.glide.load.model.UriLoader;
import com.bumptech.glide.load.model.UrlUriLoader;
import com.bumptech.glide.load.model.stream.HttpGlideUrlLoader;
import com.bumptech.glide.load.model.stream.MediaStoreImageThumbLoader;
import com.bumptech.glide.load.model.stream.MediaStoreVideoThumbLoader;
import com.bumptech.glide.load.model.stream.QMediaStoreUriLoader;
import com.bumptech.glide.load.model.stream.UrlLoader;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableDecoder;
import com.bumptech.glide.load.resource.bitmap.BitmapDrawableEncoder;
import com.bumptech.glide.load.resource.bitmap.BitmapEncoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ByteBufferBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.Downsampler;
import com.bumptech.glide.load.resource.bitmap.ExifInterfaceImageHeaderParser;
import com.bumptech.glide.load.resource.bitmap.InputStreamBitmapImageDecoderResourceDecoder;
import com.bumptech.glide.load.resource.bitmap.ParcelFileDescriptorBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.ResourceBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.StreamBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.UnitBitmapDecoder;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.load.resource.bytes.ByteBufferRewinder;
import com.bumptech.glide.load.resource.drawable.AnimatedImageDecoder;
import com.bumptech.glide.load.resource.drawable.ResourceDrawableDecoder;
import com.bumptech.glide.load.resource.drawable.UnitDrawableDecoder;
import com.bumptech.glide.load.resource.file.FileDecoder;
import com.bumptech.glide.load.resource.gif.ByteBufferGifDecoder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawableEncoder;
import com.bumptech.glide.load.resource.gif.GifFrameResourceDecoder;
import com.bumptech.glide.load.resource.gif.StreamGifDecoder;
import com.bumptech.glide.load.resource.transcode.BitmapBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.BitmapDrawableTranscoder;
import com.bumptech.glide.load.resource.transcode.DrawableBytesTranscoder;
import com.bumptech.glide.load.resource.transcode.GifDrawableBytesTranscoder;
import com.bumptech.glide.module.AppGlideModule;
import com.google.android.gms.internal.ads.zzafx;
import com.google.android.gms.internal.ads.zzagd;
import com.google.android.gms.internal.ads.zzagm;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzfxr;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;
import okhttp3.Protocol;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import com.google.common.util.concurrent.ListenableFuture;
import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.JobSupportKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.net.ProtocolException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import org.xmlpull.v1.XmlPullParser;

/**
 * Declared abstract and holds only static members, so it is used without creating instances.
 */
public abstract class CommonUtils {

    /**
     * Opaque text color written by setAlphaValues and read by getBackgroundDescription; -1 until
     * the first write. Volatile so a write on one thread is seen by readers on another without
     * locking.
     */
    public static volatile int textColor = -1;
    /**
     * Opaque icon color, paired with textColor: written by the same setAlphaValues call and also
     * -1 until then.
     */
    public static volatile int iconColor = -1;
    /**
     * Created lazily by getBackgroundExecutor under the class lock; null until the first call
     * there.
     */
    public static ExecutorService executor;
    /**
     * A single zero-length array shared by every caller that needs an empty ArrayElement array.
     */
    public static final ArrayElement[] EMPTY_ARRAY = new ArrayElement[0];
    /**
     * Marker objects built with identical numeric arguments; only their names and their distinct
     * instances tell them apart.
     */
    public static final SentinelValue COMPLETING_ALREADY = new SentinelValue("COMPLETING_ALREADY", 2, false);
    public static final SentinelValue COMPLETING_WAITING_CHILDREN = new SentinelValue("COMPLETING_WAITING_CHILDREN", 2, false);
    public static final SentinelValue COMPLETING_RETRY = new SentinelValue("COMPLETING_RETRY", 2, false);
    public static final SentinelValue TOO_LATE_TO_CANCEL = new SentinelValue("TOO_LATE_TO_CANCEL", 2, false);
    public static final SentinelValue SEALED = new SentinelValue("SEALED", 2, false);
    /**
     * Shared EmptyState instances, one holding false and one holding true.
     */
    public static final EmptyState FALSE_VALUE = new EmptyState(false);
    public static final EmptyState TRUE_VALUE = new EmptyState(true);
    /**
     * Attribute list passed to validateThemeStyle for the Theme.AppCompat check, so index 0 of the
     * obtained TypedArray is colorPrimary.
     */
    public static final int[] ATTRS_COLOR_PRIMARY =
            new int[] {
                    R.attr.colorPrimary
            };
    /**
     * Attribute list for the Theme.MaterialComponents check, used only when validateMaterialTheme
     * finds enforcement on and isMaterialTheme absent or false.
     */
    public static final int[] ATTRS_COLOR_PRIMARY_VARIANT =
            new int[] {R.attr.colorPrimaryVariant};

    /**
     * Looks the attribute up in the android namespace of the parser's current element; presence
     * alone decides the result and the value itself is not examined.
     */
    public static boolean hasAndroidAttribute(XmlPullParser parser, String attr) {
        String value = parser.getAttributeValue("http://schemas.android.com/apk/res/android", attr);
        return value != null;
    }

    /**
     * Reads from the TypedArray only when the attribute is written on the XML element itself, so a
     * value that would come only from a style or theme is ignored and null is returned instead.
     */
    public static String getStringIfSet(
            TypedArray a, XmlPullParser parser, String attr, int styleableRes) {
        if (!hasAndroidAttribute(parser, attr)) {
            return null;
        }
        return a.getString(styleableRes);
    }

    /**
     * Resolves attr in the context theme, following references. When the resolved value carries a
     * nonzero resourceId, the attribute id attr itself is returned, not the resolved resource;
     * when it does not, including when resolution fails and the fresh TypedValue keeps resourceId
     * 0, defaultValue is returned.
     */
    public static int getAttrOrDefault(Context context, int attr, int defaultValue) {
        TypedValue value = new TypedValue();
        context.getTheme().resolveAttribute(attr, value, /* resolveRefs= */ true);
        if (value.resourceId != 0) {
            return attr;
        } else {
            return defaultValue;
        }
    }

    /**
     * Reads the color scheme through StationPlaybackUtils.loadThemeSettings and pairs its
     * background and surface colors with the secondary-background preference, which defaults to
     * false when never written.
     */
    public static final BackgroundState createBackgroundState(BaseActivity activity) {
        ColorScheme colors = StationPlaybackUtils.loadThemeSettings(activity).colorScheme;
        boolean useSecondaryBg = SettingsManager.getBooleanPref("pref_theme_use_secondary_background", false);
        return new BackgroundState(
                colors.backgroundColor,
                colors.surfaceColor,
                useSecondaryBg
        );
    }

    /**
     * Steps through layout styles by ordinal: 0 gives GRID2, 1 GRID3, 2 GRID4 and 3 wraps back to
     * LIST. Any other ordinal goes to Failures.unreachable and then null is returned, so a new
     * enum constant needs its own case here.
     */
    public static final DisplayMode nextLayoutStyle(DisplayMode current) {
        switch (current.ordinal()) {
            case 0:  return DisplayMode.GRID2;
            case 1:  return DisplayMode.GRID3;
            case 2:  return DisplayMode.GRID4;
            case 3:  return DisplayMode.LIST;
            default:
                Failures.unreachable();
                return null;
        }
    }

    /**
     * Resolves a color from an XML attribute in three tiers: an inline color literal, then a color
     * resource inflated with the given theme, then a transparent default. The default is also
     * returned when the android attribute is not written on the element, so style-inherited values
     * are not considered.
     */
    public static ColorResource loadColorStateList(
            TypedArray a,
            XmlPullParser parser,
            Resources.Theme theme,
            String attributeName,
            int attributeResourceId) {
        if (hasAndroidAttribute(parser, attributeName)) {
            TypedValue value = new TypedValue();
            a.getValue(attributeResourceId, value);
            // Types from TYPE_FIRST_COLOR_INT to TYPE_LAST_COLOR_INT cover the #RGB, #ARGB,
            // #RRGGBB and #AARRGGBB literal forms, and value.data then holds the packed color.
            boolean isColorType = value.type >= TypedValue.TYPE_FIRST_COLOR_INT
                    && value.type <= TypedValue.TYPE_LAST_COLOR_INT;
            if (isColorType) {
                return new ColorResource(null, null, value.data, 2);
            }
            Resources resources = a.getResources();
            // A missing reference gives resId 0, which is passed to inflate as is; an exception
            // there leaves csl null and the code falls through to the default.
            int resId = a.getResourceId(attributeResourceId, 0);
            ColorResource csl = null;
            try {
                csl = ColorResource.inflate(resources, resId, theme);
            } catch (Exception e) {
                // Falls back to the transparent default below.
            }
            if (csl != null) {
                return csl;
            }
        }
        return new ColorResource(null, null, 0, 2);
    }

    /**
     * Finds where Up navigation should go: the platform's getParentActivityIntent first, then the
     * manifest through getParentActivityName. Returns null when no parent is declared or the
     * declared parent cannot be found.
     */
    public static Intent getNavigateUpIntent(AppActivity sourceActivity) {
        Intent result = sourceActivity.getParentActivityIntent();
        if (result != null) {
            return result;
        }
        // Search manifest for hints
        String parentActivity;
        try {
            // The source activity must be known to the package manager; a NameNotFoundException
            // here is wrapped and rethrown unchecked rather than turned into null.
            parentActivity =
                    getParentActivityName(sourceActivity, sourceActivity.getComponentName());
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalArgumentException(e);
        }
        if (parentActivity != null) {
            // The target takes its package from sourceActivity, with parentActivity as the class
            // name.
            ComponentName target = new ComponentName(sourceActivity, parentActivity);
            try {
                // The parent's own parent picks the intent form: with none,
                // Intent.makeMainActivity builds an ACTION_MAIN launcher intent; otherwise a plain
                // explicit intent is used.
                String grandparentActivity = getParentActivityName(sourceActivity, target);
                if (grandparentActivity == null) {
                    return Intent.makeMainActivity(target);
                }
                return new Intent().setComponent(target);
            } catch (PackageManager.NameNotFoundException e) {
                // Unlike the source lookup, a missing parent activity is not an error here and
                // yields null.
                return null;
            }
        }
        return null;
    }

    /**
     * Same parent lookup as getNavigateUpIntent, but without consulting getParentActivityIntent
     * first, and a NameNotFoundException from either lookup propagates to the caller. Returns null
     * when componentName declares no parent.
     */
    public static Intent getNavigateUpIntentFor(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        String parentActivity = getParentActivityName(context, componentName);
        if (parentActivity == null) {
            return null;
        }

        // The parent is resolved in componentName's package, which can differ from the context's
        // package.
        ComponentName target = new ComponentName(componentName.getPackageName(), parentActivity);
        String grandparentActivity = getParentActivityName(context, target);
        Intent parentIntent;
        if (grandparentActivity == null) {
            parentIntent = Intent.makeMainActivity(target);
        } else {
            parentIntent = new Intent().setComponent(target);
        }
        return parentIntent;
    }

    /**
     * Reads the activity's manifest entry and returns the declared parent class name, or null when
     * none is declared. Throws NameNotFoundException when componentName is not registered.
     */
    public static String getParentActivityName(Context context, ComponentName componentName)
            throws PackageManager.NameNotFoundException {
        PackageManager pm = context.getPackageManager();
        // A different flag set is passed to getActivityInfo for API 29 and up, for API 24 to 28,
        // and for older releases.
        int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                ? 269222528
                : Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? 787072
                : 640;
        ActivityInfo info = pm.getActivityInfo(componentName, flags);
        // The parentActivityName manifest attribute takes precedence over the
        // android.support.PARENT_ACTIVITY meta-data entry.
        if (info.parentActivityName != null) {
            return info.parentActivityName;
        }
        if (info.metaData != null) {
            String parentActivity = info.metaData.getString("android.support.PARENT_ACTIVITY");
            if (parentActivity != null) {
                // A leading dot marks a name relative to the app package: with package
                // com.example.app, '.ui.Main' becomes 'com.example.app.ui.Main'. The context's
                // package is used here, not componentName's.
                if (parentActivity.charAt(0) == '.') {
                    parentActivity = context.getPackageName() + parentActivity;
                }
                return parentActivity;
            }
        }
        return null;
    }

    /**
     * Without a theme, attributes come straight from the resources with no style or theme
     * resolution; with one, defStyleAttr and defStyleRes are both 0, so only the attribute set and
     * the theme supply values.
     */
    public static TypedArray obtainThemedAttributes(
            Resources res, Resources.Theme theme, AttributeSet set, int[] attrs) {
        return theme == null
                ? res.obtainAttributes(set, attrs)
                : theme.obtainStyledAttributes(set, attrs, 0, 0);
    }

    /**
     * Reads the enforcement flag at index 1 of ThemeEnforcement, then checks the theme's
     * attributes; missing attributes are reported through CoroutineErrors.logWarning, never by
     * throwing.
     */
    public static void validateMaterialTheme(
            Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        boolean enforceMdc =
                a.getBoolean(1, /* defValue= */ false);
        // Recycled as soon as the flag is read, since nothing else from this array is needed.
        a.recycle();

        if (enforceMdc) {
            TypedValue value = new TypedValue();
            // Enforcement counts as unmet when isMaterialTheme cannot be resolved at all or
            // resolves to boolean false; a resolved true skips the colorPrimaryVariant check.
            if (!context.getTheme().resolveAttribute(R.attr.isMaterialTheme, value, true)
                    || (value.type == TypedValue.TYPE_INT_BOOLEAN && value.data == 0)) {
                validateThemeStyle(
                        context,
                        "Theme.MaterialComponents",
                        ATTRS_COLOR_PRIMARY_VARIANT);
            }
        }

        // Validate primary theme. With enforceMaterialTheme, this will ensure that either Theme.
        // MaterialComponents or Theme.AppCompat is applied.
        validateThemeStyle(context, "Theme.AppCompat", ATTRS_COLOR_PRIMARY);
    }

    /**
     * Checks that text appearance attributes are set, but only when the flag at index 2 of
     * ThemeEnforcement is true. Any failure produces one logged warning, and the method returns
     * normally.
     */
    public static void validateTextAppearance(
            Context context,
            AttributeSet attrs,
            int[] attributes,
            int defStyleAttr,
            int defStyleRes,
            int... textAppearanceResIds) {
        TypedArray a =
                context.obtainStyledAttributes(attrs, R.styleable.ThemeEnforcement, defStyleAttr, defStyleRes);
        if (!a.getBoolean(2, false)) {
            a.recycle();
            return;
        }
        boolean isValid = false;
        // The labelled block lets the loop leave with isValid still false on the first unset id.
        check:
        {
            if (textAppearanceResIds.length != 0) {
                TypedArray values = context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes);
                for (int textAppearanceResId : textAppearanceResIds) {
                    // getResourceId returns the -1 default when the attribute holds no resource,
                    // so any unset id among textAppearanceResIds fails the check; values is
                    // recycled before leaving.
                    if (values.getResourceId(textAppearanceResId, -1) == -1) {
                        values.recycle();
                        break check;
                    }
                }
                values.recycle();
                isValid = true;
            } else {
                // With no ids given, the ThemeEnforcement entry at index 0 must itself name a
                // resource.
                boolean hasTextAppearance =
                        a.getResourceId(0,
                                -1) != -1;
                isValid = hasTextAppearance;
            }
        }

        // Every path out of the labelled block reaches this line, so a is recycled exactly once
        // after the early return above has been ruled out.
        a.recycle();
        if (isValid) {
            return;
        }
        CoroutineErrors.logWarning(
                "This component requires that you specify a valid TextAppearance attribute. Update your"
                        + " app theme to inherit from Theme.MaterialComponents (or a descendant).");
    }

    /**
     * Obtains expectedStyle from the context theme and stops at the first attribute without a
     * value, logging one warning that names themeName; the TypedArray is recycled on both the
     * warning path and the success path.
     */
    public static void validateThemeStyle(Context context, String themeName, int[] expectedStyle) {
        TypedArray appTheme = context.obtainStyledAttributes(expectedStyle);
        for (int i = 0; i < expectedStyle.length; i++) {
            if (!appTheme.hasValue(i)) {
                appTheme.recycle();
                CoroutineErrors.logWarning(
                        "The style on this component requires your app theme to be "
                                + themeName
                                + " (or a descendant).");
                return;
            }
        }
        appTheme.recycle();
    }

    /**
     * Runs both theme checks first, so warnings are logged before the attributes are read; the
     * returned TintTypedArray belongs to the caller, who is expected to recycle it.
     */
    public static TintTypedArray obtainStyledAttributesWrapper(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr, int defStyleRes, int... textAppearanceResIds) {
        validateMaterialTheme(context, attrs, defStyleAttr, defStyleRes);
        validateTextAppearance(context, attrs, attributes, defStyleAttr, defStyleRes, textAppearanceResIds);
        return TintTypedArray.obtainStyledAttributes(context, attrs, attributes, defStyleAttr, defStyleRes);
    }

    /**
     * Same checks as obtainStyledAttributesWrapper, but returns a plain TypedArray, which the
     * caller owns and should recycle.
     */
    public static TypedArray obtainStyledAttributesChecked(Context context, AttributeSet attrs, int[] attributes, int defStyleAttr, int defStyleRes, int... textAppearanceResIds) {
        validateMaterialTheme(context, attrs, defStyleAttr, defStyleRes);
        validateTextAppearance(context, attrs, attributes, defStyleAttr, defStyleRes, textAppearanceResIds);
        return context.obtainStyledAttributes(attrs, attributes, defStyleAttr, defStyleRes);
    }


    /**
     * Parses an HTTP/1.x or ICY status line into protocol, numeric code and reason phrase. Any
     * malformed shape throws ProtocolException carrying the whole line.
     */
    public static ColorResource parseStatusLine(String statusLine) throws ProtocolException {
        Protocol httpVersion;
        int codeStart;
        int code;

        if (AppUtils2.startsWith(statusLine, "HTTP/1.", false)) {
            // H T T P / 1 . 1   2 0 0   T e m p o r a r y   R e d i r e c t
            // 0 1 2 3 4 5 6 7 8 9 10 11 12
            if (statusLine.length() < 9 || statusLine.charAt(8) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }

            // Index 7 holds the minor version digit: '0' maps to HTTP_1_0, '1' to HTTP_1_1, and
            // anything else, such as the '2' in 'HTTP/1.2', is rejected.
            int httpMinorVersion = statusLine.charAt(7) - '0';
            codeStart = 9;
            if (httpMinorVersion == 0) {
                httpVersion = Protocol.HTTP_1_0;
            } else if (httpMinorVersion == 1) {
                httpVersion = Protocol.HTTP_1_1;
            } else {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
        } else if (AppUtils2.startsWith(statusLine, "ICY ", false)) {
            // ICY 200 OK
            // 0123456789
            httpVersion = Protocol.HTTP_1_0;
            // ICY replies carry no version; they are treated as HTTP/1.0, with the code right
            // after the four characters of 'ICY '.
            codeStart = 4;
        } else {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // Three characters must follow codeStart for the code: 'ICY 20' has only two and is
        // rejected.
        if (statusLine.length() < codeStart + 3) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        try {
            // Exactly three characters are parsed, so 'HTTP/1.1 2000' reads code 200 and then
            // fails on the missing space below.
            code = Integer.parseInt(statusLine.substring(codeStart, codeStart + 3));
        } catch (NumberFormatException e) {
            throw new ProtocolException("Unexpected status line: " + statusLine);
        }

        // A line ending right after the code yields an empty message; otherwise a space must
        // follow the code. Example: 'HTTP/1.1 404 Not Found' gives HTTP_1_1, 404 and 'Not Found'.
        String message = "";
        if (statusLine.length() > codeStart + 3) {
            if (statusLine.charAt(codeStart + 3) != ' ') {
                throw new ProtocolException("Unexpected status line: " + statusLine);
            }
            message = statusLine.substring(codeStart + 4);
        }

        return new ColorResource(httpVersion, code, message, 13);
    }

    /**
     * Compresses data with zlib at the fastest level and returns the compressed bytes.
     */
    public static byte[] deflate(byte[] data) throws IOException {
        Deflater deflater = new Deflater(Deflater.BEST_SPEED);

        ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
        // Closing the stream in try-with-resources finishes the deflate output before the finally
        // block runs. A deflater supplied by the caller is not ended by close, so end() in the
        // finally frees its native memory.
        try (DeflaterOutputStream deflaterOutputStream =
                     new DeflaterOutputStream(outputStream, deflater)) {
            deflaterOutputStream.write(data);
        } finally {
            deflater.end();
        }

        // Read only after the stream is closed, so the buffer holds the complete compressed
        // output.
        return outputStream.toByteArray();
    }

    /**
     * Reads {@code count} bytes from the {@code inputStream} and returns a byte array containing the
     * data.
     */
    public static byte[] readBytes(InputStream inputStream, int count) throws IOException {
        // InputStream.read may return fewer bytes than asked, so the loop keeps reading into the
        // rest of the buffer. If the stream ends first, an error is logged and null is returned
        // instead of a partial array.
        byte[] buffer = new byte[count];
        int totalBytesRead = 0;
        while (totalBytesRead < count) {
            int bytesRead = inputStream.read(buffer, totalBytesRead, count - totalBytesRead);
            if (bytesRead < 0) {
                CoroutineErrors.logError("Not enough bytes to read: " + count);
                return null;
            }
            totalBytesRead += bytesRead;
        }
        return buffer;
    }

    /**
     * Reads {@code compressedSize} bytes from the given {@code inputStream}, decompresses them and
     * returns the resulting byte array of {@code expectedSize} bytes.
     */
    public static byte[] inflateStream(FileInputStream inputStream, int compressedSize, int expectedSize)
            throws IOException {
        // Inflates a zlib stream of exactly compressedSize bytes into a buffer of expectedSize.
        // Every failure surfaces as IllegalStateException, and the Inflater is ended in finally on
        // all paths.
        Inflater decompresser = new Inflater();
        try {
            byte[] decompressedData = new byte[expectedSize];
            byte[] buffer = new byte[2048];
            int totalBytesRead = 0;
            int totalBytesInflated = 0;
            // Stops when the inflater reaches stream end, when it asks for a preset dictionary, or
            // when all compressed bytes have been consumed.
            while (!decompresser.finished()
                    && !decompresser.needsDictionary()
                    && totalBytesRead < compressedSize) {
                // Reads at most 2048 bytes and never beyond compressedSize: for compressedSize
                // 5000 the chunks are 2048, 2048 and 904.
                int bytesRead = inputStream.read(
                        buffer, 0, Math.min(buffer.length, compressedSize - totalBytesRead));
                if (bytesRead < 0) {
                    throw new IllegalStateException(
                            "Invalid zip data. Stream ended after "
                                    + totalBytesRead + " bytes. Expected "
                                    + compressedSize
                                    + " bytes");
                } else {
                    decompresser.setInput(buffer, 0, bytesRead);
                    try {
                        // Output continues after the bytes already inflated and is capped at the
                        // space left in decompressedData, so nothing is written past expectedSize.
                        int bytesInflated =
                                decompresser.inflate(
                                        decompressedData, totalBytesInflated, expectedSize - totalBytesInflated);
                        totalBytesInflated += bytesInflated;
                        totalBytesRead += bytesRead;
                    } catch (DataFormatException e) {
                        // DataFormatException is checked; its message is carried over into an
                        // unchecked exception.
                        throw new IllegalStateException(e.getMessage());
                    }
                }
            }
            // Success needs both conditions: all compressedSize bytes consumed and the inflater at
            // stream end. Leaving the loop before all bytes are read, for instance because the
            // inflater finished early or needs a dictionary, ends in the error branch.
            if (totalBytesRead == compressedSize) {
                if (!decompresser.finished()) {
                    throw new IllegalStateException("Inflater did not finish");
                }
                return decompressedData;
            } else {
                throw new IllegalStateException(
                        "Didn't read enough bytes during decompression. "
                                + "expected="
                                + compressedSize
                                + " actual="
                                + totalBytesRead);
            }
        } finally {
            decompresser.end();
        }
    }

    /**
     * Reads numberOfBytes bytes and combines them least significant first: bytes 0x34, 0x12 with
     * numberOfBytes 2 give 0x1234. Up to 8 bytes fit in the long, and each byte is masked with
     * 0xFF so it adds as unsigned.
     */
    public static long readLittleEndianLong(InputStream inputStream, int numberOfBytes) throws IOException {
        byte[] longBuffer = readBytes(inputStream, numberOfBytes);
        long result = 0;
        for (int i = 0; i < numberOfBytes; ++i) {
            result += ((long) (longBuffer[i] & 0xFF)) << (8 * i);
        }
        return result;
    }

    /**
     * Nulls array slots from fromIndex inclusive to toIndex exclusive; nothing happens when
     * fromIndex is not below toIndex.
     */
    public static final void clearRange(Object[] array, int fromIndex, int toIndex) {
        for (int i = fromIndex; i < toIndex; ++i) {
            array[i] = null;
        }
    }

    /**
     * Copies every field of settings into preferences through SettingsManager, then recomputes the
     * shared text and icon colors. The theme is read back only after all the writes, which is why
     * setAlphaValues comes last.
     */
    public static final void applyThemeSettings(Context context, ThemeSettings settings) {
        SettingsManager.getInstance();
        SettingsManager.setThemeMode(settings.baseTheme);
        SettingsManager.setPresetId(settings.presetId);
        SettingsManager.setImagePresetId(settings.imagePresetId);
        SettingsManager.setImageCardStyle(settings.imageCardStyle);
        // Card surface alpha is clamped to 10..200 before saving: 5 is stored as 10, 250 as 200,
        // and 80 stays 80. putIntPref takes the value first and the key second.
        SettingsManager.putIntPref(
                Math.max(10, Math.min(200, settings.imageThemeCardSurfaceAlphaScalePercent)),
                "pref_image_theme_card_surface_alpha_scale_percent"
        );
        SettingsManager.setGradientThemeId(settings.gradientThemeId);
        // Only the exact string DIAGONAL is kept; null or any other value, including lowercase
        // 'diagonal', is stored as VERTICAL.
        SettingsManager.putStringPref(
                "gradient_orientation",
                "DIAGONAL".equals(settings.gradientOrientation)
                        ? "DIAGONAL"
                        : "VERTICAL"
        );
        SettingsManager.setMaterialDynamicImage(settings.materialDynamicImage);
        SettingsManager.setSkinRenderMode(settings.skinRenderMode);
        SettingsManager.setMainBackgroundShown(settings.showBackgroundOnMain);
        SettingsManager.setBackgroundColor(settings.backgroundColor);
        SettingsManager.setSurfaceColor(settings.surfaceColor);
        SettingsManager.setPrimaryColor(settings.primaryColor);
        SettingsManager.setAccentColor(settings.accentColor);
        SettingsManager.setFontColor(settings.fontColor);
        SettingsManager.setFontColorEnabled(settings.fontColorEnabled);
        SettingsManager.putStringPref(
                "pref_theme_image_background",
                settings.imageBackground
        );
        SettingsManager.putIntPref(
                settings.blurStrength,
                "pref_theme_blur_strength"
        );
        SettingsManager.putIntPref(
                settings.textContrast,
                "pref_theme_text_contrast"
        );
        SettingsManager.putIntPref(
                settings.imageOverlayColor,
                "pref_theme_image_overlay_color"
        );
        SettingsManager.setSkinSampleColor(settings.skinSampleColor);
        SettingsManager.putIntPref(
                settings.legacyOverlayColor,
                "pref_theme_legacy_overlay_color"
        );
        SettingsManager.setUseSecondaryBackground(settings.useSecondaryBackground);
        // The same primary text color feeds both textColor and iconColor.
        int onSurface = StationPlaybackUtils.loadThemeSettings(context).colorScheme.textPrimary;
        setAlphaValues(onSurface, onSurface);
    }

    /**
     * Multiplies two longs and returns Long.MAX_VALUE or Long.MIN_VALUE instead of wrapping on
     * overflow. The leading zeros of a and of ~a together count the bits the value does not need,
     * so their sum over both operands bounds the size of the product.
     */
    public static long saturatedMultiply(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a);
        int leadingZeros2 = Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        // More than 65 spare leading bits means the product surely fits in 64 bits, as with 1000 *
        // 1000.
        if (leadingZeros + leadingZeros2 > 65) {
            return a * b;
        }
        long result = (a * b);
        // Fewer than 64 spare bits means the product certainly overflows; the middle range needs
        // the division test below.
        boolean overflow = leadingZeros + leadingZeros2 < 64;
        if ((a < 0 & b == Long.MIN_VALUE) | overflow) {
            // The sign bit of a ^ b is 1 when the signs differ: MAX_VALUE + 1 wraps to MIN_VALUE
            // for a negative true product, and MAX_VALUE + 0 stays for a positive one. A negative
            // a times MIN_VALUE always overflows, so it takes this path too.
            return Long.MAX_VALUE + ((a ^ b) >>> 63);
        } else if (a == 0 || result / a == b) {
            return result;

        } else {
            return Long.MAX_VALUE + ((a ^ b) >>> 63);
        }
    }

    /**
     * Stores the URL as the image-background preference; null is stored as an empty string.
     */
    public static final void setBackgroundImage(Context context, String url) {
        SettingsManager.getInstance();
        SettingsManager.putStringPref(
                "pref_theme_image_background",
                url == null ? "" : url
        );
    }

    /**
     * Writes the flag through setMainBackgroundShown, the same setter applyThemeSettings uses for
     * showBackgroundOnMain.
     */
    public static final void setFontOverrideFlag(Context context, boolean enabled) {
        SettingsManager.getInstance();
        SettingsManager.setMainBackgroundShown(enabled);
    }

    /**
     * Writes the five colors as given, with no range or alpha checks; the parameter order differs
     * from the order of the setter calls.
     */
    public static final void setImageThemeColors(Context context,
                                                 int backgroundColor,
                                                 int primaryColor,
                                                 int accentColor,
                                                 int surfaceColor,
                                                 int skinColor) {
        SettingsManager.getInstance();
        SettingsManager.setBackgroundColor(backgroundColor);
        SettingsManager.setSurfaceColor(surfaceColor);
        SettingsManager.setPrimaryColor(primaryColor);
        SettingsManager.setAccentColor(accentColor);
        SettingsManager.setSkinSampleColor(skinColor);
    }

    /**
     * Returns the stored skin sample color, or the fixed default when the preference was never
     * written.
     */
    public static final int getSkinSampleColor() {
        SettingsManager.getInstance();
        return SettingsManager.getIntPref(
                "pref_theme_skin_sample_color",
                -14671840);
    }

    /**
     * Scans ISO base media boxes using only peekFully and advancePeekPosition. The first box must
     * be 'ftyp' with the brand checked below; with child false that alone returns true, and with
     * child true scanning continues until a box of the second type appears. Short input or a
     * malformed size returns false.
     */
    public static boolean findBoxInStream(DataReader input, boolean child) {
        ParsableByteArray buffer = new ParsableByteArray(16);
        boolean hasBrand = true;
        while (true) {
            // Each header starts at offset 0 of the 16-byte buffer; reset(8) limits reads to the 8
            // compact header bytes, a 32-bit size followed by a 32-bit type.
            buffer.reset(8);
            if (!input.peekFully(buffer.data, 0, 8, true)) {
                return false;
            }
            long boxSize = buffer.readUnsignedInt();
            int boxType = buffer.readInt();
            int headerSize = 8;
            // A size of 1 means the real 64-bit size follows the type, making the header 16 bytes;
            // those 8 bytes land after the first 8 in the same buffer.
            if (boxSize == 1) {
                headerSize = 16;
                if (!input.peekFully(buffer.data, 8, 8, true)) {
                    return false;
                }
                boxSize = buffer.readUnsignedLongToLong();
            }
            // Any size smaller than its own header, including 0, ends the scan with false.
            if (boxSize < headerSize) {
                return false;
            }
            int boxDataSize = (int) (boxSize - headerSize);
            // Only the first box goes through the brand check, and hasBrand is cleared once it
            // passes.
            if (hasBrand) {
                // 'ftyp'
                if (boxType != 1718909296 || boxDataSize < 8) {
                    return false;
                }
                // The 4 bytes right after the ftyp header are its major brand.
                buffer.reset(4);
                input.peekFully(buffer.data, 0, 4, false);
                // 'heic'
                if (buffer.readInt() != 1751476579) {
                    return false;
                }
                if (child) {
                    // The brand's 4 bytes are already peeked, so only boxDataSize - 4 remain to
                    // skip.
                    input.advancePeekPosition(boxDataSize - 4, false);
                    hasBrand = false;
                    continue;
                }
            } else if (boxType != 1836086884) { // 'mpvd'
                // Boxes of other types are skipped whole, and an empty payload needs no skip.
                if (boxDataSize != 0) {
                    input.advancePeekPosition(boxDataSize, false);
                }
                continue;
            }
            // Reached with child false right after the brand check, or with child true on the
            // target box.
            return true;
        }
    }

    /**
     * Formats size elements starting at array[offset] as '[a, b, c]'. An element that is the
     * collection itself prints as '(this Collection)', so a collection holding itself does not
     * recurse forever.
     */
    public static final String formatCollection(Object[] array, int offset, int size, BackedList collection) {
        // The capacity estimates 3 characters per element plus the two brackets; the builder grows
        // if needed.
        StringBuilder sb = new StringBuilder(size * 3 + 2);
        sb.append("[");
        for (int i = 0; i < size; ++i) {
            if (i > 0) {
                sb.append(", ");
            }
            Object e = array[offset + i];
            if (e == collection) {
                sb.append("(this Collection)");
            } else {
                sb.append(e);
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Maps by preference ordinal: 0 to LIST, 1 to GRID2, 2 to GRID3 and 3 to GRID4.
     * toPreferenceLayout reverses the same mapping, so the two round-trip.
     */
    public static final DisplayMode toLayoutMode(PreferenceLayout layout) {
        switch (layout.ordinal()) {
            case 0:  return DisplayMode.LIST;
            case 1:  return DisplayMode.GRID2;
            case 2:  return DisplayMode.GRID3;
            case 3:  return DisplayMode.GRID4;
            default:
                Failures.unreachable();
                return null;
        }
    }


    /**
     * Inverse of toLayoutMode, again by ordinal; an ordinal past 3 reaches Failures.unreachable
     * and returns null.
     */
    public static final PreferenceLayout toPreferenceLayout(DisplayMode mode) {
        switch (mode.ordinal()) {
            case 0:  return PreferenceLayout.LIST;
            case 1:  return PreferenceLayout.GRID_2;
            case 2:  return PreferenceLayout.GRID_3;
            case 3:  return PreferenceLayout.GRID_4;
            default:
                Failures.unreachable();
                return null;
        }
    }

    /**
     * A boxed incomplete job state is replaced by its state when that state is non-null. Otherwise
     * the value comes back as it is.
     */
    public static final Object unwrapValue(Object value) {
        return JobSupportKt.unboxState(value);
    }

    /**
     * Builds a one-line '{key=value,...}' snapshot of the theme preferences, with colors rendered
     * by FontLoader.toHexString. loadThemeSettings is called twice, once for the app state and
     * once for the color scheme, while the gradient id and font settings come straight from
     * SettingsManager.
     */
    public static final String getThemeDescription(Context context) {

        SettingsManager.getInstance();
        AppThemeState appThemeState = StationPlaybackUtils.loadThemeSettings(context).appState;
        ColorScheme colorScheme = StationPlaybackUtils.loadThemeSettings(context).colorScheme;
        boolean hasImageTheme = appThemeState.hasImageBackground();
        String imageBackground = appThemeState.imageBackground;
        boolean showBackgroundOnMain = appThemeState.showBackgroundOnMain;
        boolean renderImageBackground = appThemeState.renderImageBackground;
        boolean isLightTheme = appThemeState.isLightTheme();
        String presetId = appThemeState.presetId;
        String imagePresetId = appThemeState.imagePresetId;
        String gradientThemeId = SettingsManager.getGradientThemeId();
        boolean materialDynamicImage = appThemeState.materialDynamicEnabled;
        boolean isFontColorEnabled = SettingsManager.isFontColorEnabled();

        String fontColor = FontLoader.toHexString(SettingsManager.getFontColor());
        String backgroundColor = FontLoader.toHexString(colorScheme.backgroundColor);
        String primaryColor = FontLoader.toHexString(colorScheme.primaryColor);
        String surfaceColor = FontLoader.toHexString(colorScheme.surfaceColor);
        String accentColor = FontLoader.toHexString(colorScheme.accentColor);
        String skinSampleColor = FontLoader.toHexString(getSkinSampleColor());

        StringBuilder sb = new StringBuilder();
        sb.append("{imageTheme=");
        sb.append(hasImageTheme);
        sb.append(",imageBg=");
        sb.append(imageBackground);
        sb.append(",bgOnMain=");
        sb.append(showBackgroundOnMain);
        sb.append(",renderImageBackground=");
        sb.append(renderImageBackground);
        sb.append(",lightActivityTheme=");
        sb.append(isLightTheme);
        sb.append(",themePreset=");
        sb.append(presetId);
        sb.append(",imagePreset=");
        sb.append(imagePresetId);
        sb.append(",gradient=");
        sb.append(gradientThemeId);
        sb.append(",materialDynamic=");
        sb.append(materialDynamicImage);
        sb.append(",fontOverride=");
        sb.append(isFontColorEnabled);
        sb.append(",fontColor=");
        sb.append(fontColor);
        sb.append(",colorBg=");
        sb.append(backgroundColor);
        sb.append(",colorPrimary=");
        sb.append(primaryColor);
        sb.append(",colorSurface=");
        sb.append(surfaceColor);
        sb.append(",accent=");
        sb.append(accentColor);
        sb.append(",skinSample=");
        sb.append(skinSampleColor);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Summarizes createBackgroundState together with the shared textColor and iconColor; those two
     * reflect -1 until setAlphaValues has run.
     */
    public static final String getBackgroundDescription(BaseActivity activity) {
        BackgroundState state = createBackgroundState(activity);
        boolean useSecondaryBackground = state.useSecondaryBackground;
        String background = FontLoader.toHexString(state.background);
        String backgroundSecondary = FontLoader.toHexString(state.backgroundSecondary);
        String text = FontLoader.toHexString(textColor);
        String icons = FontLoader.toHexString(iconColor);

        StringBuilder sb = new StringBuilder();
        sb.append("{useSecondaryBackground=");
        sb.append(useSecondaryBackground);
        sb.append(",background=");
        sb.append(background);
        sb.append(",backgroundSecondary=");
        sb.append(backgroundSecondary);
        sb.append(",text=");
        sb.append(text);
        sb.append(",icons=");
        sb.append(icons);
        sb.append("}");
        return sb.toString();
    }

    /**
     * Stores both colors with alpha forced to 255, so a translucent input becomes opaque and keeps
     * its RGB.
     */
    public static final void setAlphaValues(int backgroundSecondary, int organizeFolderBackgroundSecondary) {
        textColor = ColorUtils.withAlpha(backgroundSecondary, 255);
        iconColor = ColorUtils.withAlpha(organizeFolderBackgroundSecondary, 255);
    }

    /**
     * Writes the low numberOfBytes bytes of value, least significant first, and drops higher
     * bytes. Example: value 0x010203 with 2 bytes writes 0x03, 0x02.
     */
    public static void writeLittleEndian(ByteArrayOutputStream output, long value, int numberOfBytes) throws IOException {
        byte[] bytes = new byte[numberOfBytes];
        for (int i = 0; i < numberOfBytes; i++) {
            bytes[i] = (byte) ((value >> (8 * i)) & 0xFF);
        }
        output.write(bytes);
    }

    /**
     * Two-byte little-endian form of value: 0x1234 becomes 0x34, 0x12, and bits above 16 are
     * dropped.
     */
    public static void writeShort(ByteArrayOutputStream output, int value) throws IOException {
        writeLittleEndian(output, value, 2);
    }

    /**
     * Reads a metadata atom as an integer. The first zzg() value is the atom size and the second
     * its type, and the payload length is the size minus 16. Payloads of 1 to 4 bytes select a
     * matching read; anything else logs and returns -1.
     */
    public static int readIntAtom(zzek data) {
        int atomSize = data.zzg();
        // 'data'
        if (data.zzg() == 1684108385) {
            // The 16 subtracted below is the header ahead of the payload: the two 4-byte reads
            // plus the 8 passed to zzL.
            data.zzL(8);
            int dataSize = atomSize - 16;
            // Example: atomSize 17 gives a 1-byte payload read with zzm(), and atomSize 20 a
            // 4-byte payload.
            if (dataSize == 1) {
                return data.zzm();
            } else if (dataSize == 2) {
                return data.zzq();
            } else if (dataSize == 3) {
                return data.zzo();
            } else if (dataSize == 4 && (data.zzf() & 0x80) == 0) {
                return data.zzp();
            }
        }
        zzea.zzf("MetadataUtil", "Failed to parse data atom to int");
        return -1;
    }

    /**
     * Builds an item from an integer atom; a negative result from readIntAtom means failure and
     * gives null after logging. With compilation set the value becomes a zzagm, otherwise a zzafx
     * tagged 'und'.
     */
    public static zzagd createUint8Item(int type, String name, zzek data, boolean compilation, boolean id3) {
        int intType = readIntAtom(data);
        if (id3) {
            // With id3 set, any value of 1 or more becomes 1: 5 gives 1, 0 stays 0, and -1 still
            // fails.
            intType = Math.min(1, intType);
        }
        if (intType >= 0) {
            return compilation
                    ? new zzagm(name, null, zzfxr.zzn(Integer.toString(intType)))
                    : new zzafx("und", name, Integer.toString(intType));
        }
        zzea.zzf("MetadataUtil", "Failed to parse uint8 attribute: " + AtomFormatter.typeToString(type));
        return null;
    }

    /**
     * Parses an index/count pair, such as index 3 of 12, into '3/12'. The atom must be of the data
     * type and at least 22 bytes long, and an index of 0 or less fails with null.
     */
    public static zzagm createIndexCountItem(int type, String name, zzek data) {
        int atomSize = data.zzg();
        // 'data'
        if (data.zzg() == 1684108385 && atomSize >= 22) {
            data.zzL(10);
            int index = data.zzq();
            StringBuilder indexCountStr = new StringBuilder();
            if (index > 0) {
                indexCountStr.append(index);
                // The count is read only after a positive index; a count of 0 or less is left out,
                // giving just '3'.
                int count = data.zzq();
                if (count > 0) {
                    indexCountStr.append("/").append(count);
                }
                return new zzagm(name, null, zzfxr.zzn(indexCountStr.toString()));
            }
        }
        zzea.zzf("MetadataUtil", "Failed to parse index/count attribute: " + AtomFormatter.typeToString(type));
        return null;
    }

    /**
     * Stores the theme mode, keeping 'dark', 'black' and 'light' as given and mapping every other
     * value to 'black'. Each hashCode case is confirmed with equals, so a different string with a
     * matching hash also maps to 'black'. theme must not be null.
     */
    public static final void applyBaseTheme(Context context, String theme) {
        String normalizedTheme = theme;
        switch (normalizedTheme.hashCode()){
            case 3075958:{
                if(normalizedTheme.equals("dark")){
                    break;
                }
                normalizedTheme = "black";
                break;
            }
            case 93818879:{
                if(normalizedTheme.equals("black")){
                    break;
                }
                normalizedTheme = "black";
                break;
            }
            case 102970646:{
                if(normalizedTheme.equals("light")){
                    break;
                }
                normalizedTheme = "black";
                break;
            }
            default:{
                normalizedTheme = "black";
                break;
            }
        }
        SettingsManager.getInstance();
        SettingsManager.setThemeMode(normalizedTheme);
    }

    /**
     * Reads the payload as text whose length is the atom size minus 16, so atomSize 21 gives 5; an
     * atom of any other type logs and returns null.
     */
    public static zzagm createTextItem(int type, String name, zzek data) {
        int atomSize = data.zzg();
        // 'data'
        if (data.zzg() == 1684108385) {
            data.zzL(8);
            int textSize = atomSize - 16;
            String value = data.zzz(textSize);
            return new zzagm(name, null, zzfxr.zzn(value));
        }
        zzea.zzf("MetadataUtil", "Failed to parse text attribute: " + AtomFormatter.typeToString(type));
        return null;
    }

    /**
     * The deferred's outcome as a ListenableFuture: its value, its failure, or a cancellation. If
     * registering the completion handler throws, the future fails with that exception but is still
     * returned.
     */
    public static final ListenableFuture toListenableFuture(Deferred deferred) {
        // The string returned from the attach callback only labels the future in its toString
        // output.
        return CallbackToFutureAdapter.getFuture(completer -> {
            deferred.invokeOnCompletion((Function1<Throwable, Unit>) error -> {
                if (error == null) {
                    completer.set(deferred.getCompleted());
                } else if (error instanceof CancellationException) {
                    completer.setCancelled();
                } else {
                    completer.setException(error);
                }
                return Unit.INSTANCE;
            });
            return "Deferred.asListenableFuture";
        });
    }

    /**
     * Builds a Station for a podcast or audiobook feed. Null strings become empty, except
     * uriString, which is kept as given and also parsed into a one-element URI list.
     */
    public static Station createStation(String stationId, String name, String queryString,
                                        String uriString, String logoUrl, String mlValue, String genre3,
                                        String languageCode, String bitrate, boolean isAudioBook) {
        Station station = new Station();
        station.setStationIdProperty(com.google.common.base.Strings.nullToEmpty(stationId));
        station.name = com.google.common.base.Strings.nullToEmpty(name);
        station.ctqueryString = com.google.common.base.Strings.nullToEmpty(queryString);
        station.uriString = uriString;
        Uri parsedUri = Uri.parse(uriString);
        Uri mainUri = parsedUri;
        station.uriArrayList = RadioUtils.arrayListOf(new Uri[]{mainUri});
        // The media type is set to 'audiobook' or 'podcast' by isAudioBook alone.
        station.mt = isAudioBook ? "audiobook" : "podcast";
        station.logo = com.google.common.base.Strings.nullToEmpty(logoUrl);
        station.ml = com.google.common.base.Strings.nullToEmpty(mlValue);
        station.genre3 = com.google.common.base.Strings.nullToEmpty(genre3);
        station.lc = com.google.common.base.Strings.nullToEmpty(languageCode);
        String normalizedBitrate = com.google.common.base.Strings.nullToEmpty(bitrate);
        // A null or empty bitrate is shown as 'Podcast'.
        if (normalizedBitrate.length() == 0) {
            normalizedBitrate = "Podcast";
        }
        station.brbitrate = normalizedBitrate;

        return station;
    }

    /**
     * Hands MathChecks.checkNoOverflow a condition that holds exactly when no overflow occurred.
     * Operands of different sign cannot overflow, and same-sign operands overflow only when the
     * result's sign differs from a's. Example: MAX_VALUE + 1 wraps negative and fails the
     * condition.
     */
    public static long checkedAdd(long a, long b) {
        long result = a + b;
        MathChecks.checkNoOverflow((a ^ b) < 0 | (a ^ result) >= 0, "checkedAdd", a, b);
        return result;
    }

    /**
     * Uses the same spare-bit test as saturatedMultiply, but each overflow case is passed to
     * MathChecks.checkNoOverflow as a false condition instead of being saturated.
     */
    public static long checkedMultiply(long a, long b) {
        int leadingZeros = Long.numberOfLeadingZeros(a) + Long.numberOfLeadingZeros(~a)
                + Long.numberOfLeadingZeros(b) + Long.numberOfLeadingZeros(~b);
        if (leadingZeros > 65) {
            return a * b;
        }
        MathChecks.checkNoOverflow(leadingZeros >= 64, "checkedMultiply", a, b);
        // A negative a times MIN_VALUE overflows even when the bit count alone allows it, as in -1
        // * MIN_VALUE.
        MathChecks.checkNoOverflow(a >= 0 | b != Long.MIN_VALUE, "checkedMultiply", a, b);
        long result = a * b;
        MathChecks.checkNoOverflow(a == 0 || result / a == b, "checkedMultiply", a, b);
        return result;
    }

    /**
     * Subtraction overflows only when a and b differ in sign and the result's sign differs from
     * a's. Example: MIN_VALUE - 1 wraps to MAX_VALUE, so both parts of the condition are false.
     */
    public static long checkedSubtract(long a, long b) {
        long result = a - b;
        MathChecks.checkNoOverflow((a ^ b) >= 0 | (a ^ result) >= 0, "checkedSubtract", a, b);
        return result;
    }

    /**
     * Builds the image loading registry with the default decoders, encoders, model loaders and
     * transcoders, then lets the given modules register their own components.
     */
    public static Registry createRegistry(Glide glide, boolean imageDecoderForBitmaps, List modules,
            AppGlideModule appModule) {
        // The pools and the application context are shared by every component created below.
        BitmapPool bitmapPool = glide.getBitmapPool();
        ArrayPool arrayPool = glide.getArrayPool();
        Context context = glide.getContext().getApplicationContext();
        Registry registry = new Registry();
        registry.register(new DefaultImageHeaderParser());
        int sdk = Build.VERSION.SDK_INT;
        // The ExifInterface-based header parser is added on API 27 and up, after the default
        // parser.
        if (sdk >= 27) {
            registry.register(new ExifInterfaceImageHeaderParser());
        }
        Resources resources = context.getResources();
        List parsers = registry.getImageHeaderParsers();
        ByteBufferGifDecoder gifBufferDecoder = new ByteBufferGifDecoder(context, parsers, bitmapPool, arrayPool);
        ResourceDecoder parcelVideoDecoder = VideoDecoder.parcel(bitmapPool);
        // One Downsampler backs the buffer and stream bitmap decoders when ImageDecoder is not
        // chosen, and always backs the ParcelFileDescriptor bitmap decoder.
        Downsampler downsampler = new Downsampler(registry.getImageHeaderParsers(), resources.getDisplayMetrics(), bitmapPool, arrayPool);
        ResourceDecoder bufferBitmapDecoder;
        ResourceDecoder streamBitmapDecoder;
        // The ImageDecoder-based bitmap decoders are used only on API 28+ and only when the
        // builder turned on ImageDecoder for bitmaps. Otherwise the downsampler is used.
        if (sdk >= 28 && imageDecoderForBitmaps) {
            streamBitmapDecoder = new InputStreamBitmapImageDecoderResourceDecoder();
            bufferBitmapDecoder = new ByteBufferBitmapImageDecoderResourceDecoder();
        } else {
            bufferBitmapDecoder = new ByteBufferBitmapDecoder(downsampler);
            streamBitmapDecoder = new StreamBitmapDecoder(downsampler, arrayPool);
        }
        // On API 28 and up, AnimatedImageDecoder handles InputStream and ByteBuffer to Drawable in
        // the Animation bucket, ahead of the GIF decoders appended to that bucket later.
        if (sdk >= 28) {
            registry.append("Animation", InputStream.class, Drawable.class, AnimatedImageDecoder.streamDecoder(parsers, arrayPool));
            registry.append("Animation", ByteBuffer.class, Drawable.class, AnimatedImageDecoder.byteBufferDecoder(parsers, arrayPool));
        }
        ResourceDrawableDecoder drawableDecoder = new ResourceDrawableDecoder(context);
        BitmapEncoder bitmapEncoder = new BitmapEncoder(arrayPool);
        BitmapBytesTranscoder bitmapBytesTranscoder = new BitmapBytesTranscoder();
        GifDrawableBytesTranscoder gifBytesTranscoder = new GifDrawableBytesTranscoder();
        ContentResolver contentResolver = context.getContentResolver();
        // For each pair of types, append adds to the end, so earlier entries are tried before
        // later ones; the order of these calls sets lookup priority.
        registry.append(ByteBuffer.class, new ByteBufferEncoder());
        registry.append(InputStream.class, new StreamEncoder(arrayPool));
        registry.append("Bitmap", ByteBuffer.class, Bitmap.class, bufferBitmapDecoder);
        registry.append("Bitmap", InputStream.class, Bitmap.class, streamBitmapDecoder);
        String fingerprint = Build.FINGERPRINT;
        // Under Robolectric the ParcelFileDescriptor bitmap decoder and its rewinder are both left
        // out.
        if (!"robolectric".equals(fingerprint)) {
            registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, new ParcelFileDescriptorBitmapDecoder(downsampler));
        }
        registry.append("Bitmap", AssetFileDescriptor.class, Bitmap.class, VideoDecoder.asset(bitmapPool));
        // The video decoder follows the downsampler-based decoder for ParcelFileDescriptor, so
        // still-image decoding is tried first.
        registry.append("Bitmap", ParcelFileDescriptor.class, Bitmap.class, parcelVideoDecoder);
        ModelLoaderFactory passThrough = UnitModelLoader.Factory.getInstance();
        // Pass-through loaders let a model that is already data, such as a Bitmap, be used as its
        // own data.
        registry.append(Bitmap.class, Bitmap.class, passThrough);
        registry.append("Bitmap", Bitmap.class, Bitmap.class, new UnitBitmapDecoder());
        registry.append(Bitmap.class, bitmapEncoder);
        registry.append("BitmapDrawable", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, bufferBitmapDecoder));
        registry.append("BitmapDrawable", InputStream.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, streamBitmapDecoder));
        registry.append("BitmapDrawable", ParcelFileDescriptor.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, parcelVideoDecoder));
        registry.append(BitmapDrawable.class, new BitmapDrawableEncoder(bitmapPool, bitmapEncoder));
        registry.append("Animation", InputStream.class, GifDrawable.class, new StreamGifDecoder(parsers, gifBufferDecoder, arrayPool));
        registry.append("Animation", ByteBuffer.class, GifDrawable.class, gifBufferDecoder);
        registry.append(GifDrawable.class, new GifDrawableEncoder());
        registry.append(GifDecoder.class, GifDecoder.class, passThrough);
        registry.append("Bitmap", GifDecoder.class, Bitmap.class, new GifFrameResourceDecoder(bitmapPool));
        registry.append("legacy_append", Uri.class, Drawable.class, drawableDecoder);
        registry.append("legacy_append", Uri.class, Bitmap.class, new ResourceBitmapDecoder(drawableDecoder, bitmapPool));
        registry.register(new ByteBufferRewinder.Factory());
        registry.append(File.class, ByteBuffer.class, new ByteBufferFileLoader.Factory());
        registry.append(File.class, InputStream.class, new FileLoader.StreamFactory());
        registry.append("legacy_append", File.class, File.class, new FileDecoder());
        registry.append(File.class, ParcelFileDescriptor.class, new FileLoader.FileDescriptorFactory());
        registry.append(File.class, File.class, passThrough);
        registry.register(new InputStreamRewinder.Factory(arrayPool));
        if (!"robolectric".equals(fingerprint)) {
            registry.register(new ParcelFileDescriptorRewinder.Factory());
        }
        ModelLoaderFactory streamContextLoader = DirectResourceLoader.inputStreamFactory(context);
        ModelLoaderFactory assetContextLoader = DirectResourceLoader.assetFileDescriptorFactory(context);
        ModelLoaderFactory drawableContextLoader = DirectResourceLoader.drawableFactory(context);
        // Both int.class and Integer.class are registered, so a resource id matches whether it is
        // passed primitive or boxed.
        Class<Integer> intClass = int.class;
        registry.append(intClass, InputStream.class, streamContextLoader);
        registry.append(Integer.class, InputStream.class, streamContextLoader);
        registry.append(intClass, AssetFileDescriptor.class, assetContextLoader);
        registry.append(Integer.class, AssetFileDescriptor.class, assetContextLoader);
        registry.append(intClass, Drawable.class, drawableContextLoader);
        registry.append(Integer.class, Drawable.class, drawableContextLoader);
        registry.append(Uri.class, InputStream.class, ResourceUriLoader.newStreamFactory(context));
        registry.append(Uri.class, AssetFileDescriptor.class, ResourceUriLoader.newAssetFileDescriptorFactory(context));
        ModelLoaderFactory uriResourceLoader = new ResourceLoader.UriFactory(resources);
        ModelLoaderFactory assetResourceLoader = new ResourceLoader.AssetFileDescriptorFactory(resources);
        ModelLoaderFactory streamResourceLoader = new ResourceLoader.StreamFactory(resources);
        registry.append(Integer.class, Uri.class, uriResourceLoader);
        registry.append(intClass, Uri.class, uriResourceLoader);
        registry.append(Integer.class, AssetFileDescriptor.class, assetResourceLoader);
        registry.append(intClass, AssetFileDescriptor.class, assetResourceLoader);
        registry.append(Integer.class, InputStream.class, streamResourceLoader);
        registry.append(intClass, InputStream.class, streamResourceLoader);
        registry.append(String.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(Uri.class, InputStream.class, new DataUrlLoader.StreamFactory());
        registry.append(String.class, InputStream.class, new StringLoader.StreamFactory());
        registry.append(String.class, ParcelFileDescriptor.class, new StringLoader.FileDescriptorFactory());
        registry.append(String.class, AssetFileDescriptor.class, new StringLoader.AssetFileDescriptorFactory());
        registry.append(Uri.class, InputStream.class, new AssetUriLoader.StreamFactory(context.getAssets()));
        registry.append(Uri.class, AssetFileDescriptor.class, new AssetUriLoader.FileDescriptorFactory(context.getAssets()));
        registry.append(Uri.class, InputStream.class, new MediaStoreImageThumbLoader.Factory(context));
        registry.append(Uri.class, InputStream.class, new MediaStoreVideoThumbLoader.Factory(context));
        // Media store loaders for API 29 and up are appended after the thumbnail loaders.
        if (sdk >= 29) {
            registry.append(Uri.class, InputStream.class, new QMediaStoreUriLoader.InputStreamFactory(context));
            registry.append(Uri.class, ParcelFileDescriptor.class, new QMediaStoreUriLoader.FileDescriptorFactory(context));
        }
        registry.append(Uri.class, InputStream.class, new UriLoader.StreamFactory(contentResolver));
        registry.append(Uri.class, ParcelFileDescriptor.class, new UriLoader.FileDescriptorFactory(contentResolver));
        registry.append(Uri.class, AssetFileDescriptor.class, new UriLoader.AssetFileDescriptorFactory(contentResolver));
        registry.append(Uri.class, InputStream.class, new UrlUriLoader.StreamFactory());
        registry.append(URL.class, InputStream.class, new UrlLoader.StreamFactory());
        registry.append(Uri.class, File.class, new MediaStoreFileLoader.Factory(context));
        registry.append(GlideUrl.class, InputStream.class, new HttpGlideUrlLoader.Factory());
        Class byteArrayClass = byte[].class;
        registry.append(byteArrayClass, ByteBuffer.class, new ByteArrayLoader.ByteBufferFactory());
        registry.append(byteArrayClass, InputStream.class, new ByteArrayLoader.StreamFactory());
        registry.append(Uri.class, Uri.class, passThrough);
        registry.append(Drawable.class, Drawable.class, passThrough);
        registry.append("legacy_append", Drawable.class, Drawable.class, new UnitDrawableDecoder());
        // Transcoders convert decoded resources to the requested output type, such as Bitmap to
        // BitmapDrawable or to byte[].
        registry.register(Bitmap.class, BitmapDrawable.class, new BitmapDrawableTranscoder(resources));
        registry.register(Bitmap.class, byteArrayClass, bitmapBytesTranscoder);
        registry.register(Drawable.class, byteArrayClass, new DrawableBytesTranscoder(bitmapPool, bitmapBytesTranscoder, gifBytesTranscoder));
        registry.register(GifDrawable.class, byteArrayClass, gifBytesTranscoder);
        ResourceDecoder bufferVideoDecoder = VideoDecoder.byteBuffer(bitmapPool);
        registry.append("legacy_append", ByteBuffer.class, Bitmap.class, bufferVideoDecoder);
        registry.append("legacy_append", ByteBuffer.class, BitmapDrawable.class, new BitmapDrawableDecoder(resources, bufferVideoDecoder));
        // Each listed module swaps the URL loader for the OkHttp one. An AbstractMethodError is
        // taken as a Glide v3 module and reported.
        for (OkHttpGlideModule module : (List<OkHttpGlideModule>) modules) {
            try {
                registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory());
            } catch (AbstractMethodError e) {
                throw new IllegalStateException("Attempting to register a Glide v3 module. If you see this, you or one of your dependencies may be including Glide v3 even though you're using Glide v4. You'll need to find and remove (or update) the offending dependency. The v3 module name is: "
                        .concat(module.getClass().getName()), e);
            }
        }
        // The app module runs last, so its registrations apply on top of all the defaults above.
        if (appModule != null) {
            appModule.registerComponents(context, glide, registry);
        }
        return registry;
    }

    /**
     * Divides with the given rounding. Java's / truncates toward zero, so quotient already matches
     * DOWN, and an inexact result moves one step away from zero only when increment is set. A zero
     * denominator throws ArithmeticException from the division.
     */
    public static long divide(long numerator, long denominator, RoundingMode mode) {
        long quotient = numerator / denominator;
        long remainder = numerator - denominator * quotient;
        if (remainder == 0L) {
            return quotient;
        }
        // +1 when the exact result is positive, -1 when it is negative
        int signum = (int) ((numerator ^ denominator) >> 63) | 1;
        boolean increment;
        switch (mode) {
            case UNNECESSARY:
                // Here remainder is known to be nonzero, so the check always receives false.
                MathChecks.checkRoundingUnnecessary(remainder == 0L);
                increment = false;
                break;
            case DOWN:
                increment = false;
                break;
            // FLOOR moves a truncated negative result down: -7 / 2 truncates to -3, then becomes
            // -4.
            case FLOOR:
                increment = signum < 0;
                break;
            case UP:
                increment = true;
                break;
            case CEILING:
                increment = signum > 0;
                break;
            case HALF_DOWN:
            case HALF_UP:
            case HALF_EVEN: {
                // comparedToHalf is |r| - (|d| - |r|), and its sign tells whether the remainder is
                // below, at or above half the divisor. Example 7 / 2 with HALF_EVEN: quotient 3,
                // remainder 1, comparedToHalf 0, odd quotient, so the result is 4.
                long absRemainder = Math.abs(remainder);
                long comparedToHalf = absRemainder - (Math.abs(denominator) - absRemainder);
                if (comparedToHalf == 0L) {
                    increment = mode == RoundingMode.HALF_UP
                            || (mode == RoundingMode.HALF_EVEN && (1L & quotient) != 0L);
                } else {
                    increment = comparedToHalf > 0L;
                }
                break;
            }
            default:
                throw new AssertionError();
        }
        return increment ? quotient + signum : quotient;
    }

    /**
     * Formats milliseconds as m:ss, or as h:mm:ss from one hour on: 65000 gives '1:05' and 3725000
     * gives '1:02:05'. Negative input clamps to '0:00', and minutes stay unpadded when there are
     * no hours.
     */
    public static final String formatDuration(long millis) {
        long totalSeconds = Math.max(0L, millis / 1000L);
        long hours = totalSeconds / 3600L;
        long minutes = totalSeconds % 3600L / 60L;
        long seconds = totalSeconds % 60L;
        if (hours > 0L) {
            return String.format(Locale.US, "%d:%02d:%02d",
                    Arrays.copyOf(new Object[]{Long.valueOf(hours), Long.valueOf(minutes), Long.valueOf(seconds)}, 3));
        }
        return String.format(Locale.US, "%d:%02d", Arrays.copyOf(new Object[]{Long.valueOf(minutes), Long.valueOf(seconds)}, 2));
    }

    /** Binary greatest common divisor of two non-negative values. */
    public static long gcd(long a, long b) {
        // Factors of two are counted separately, then repeated odd differences shrink both odd
        // parts. Example gcd(12, 18): odd parts 3 and 9, twos 2 and 1; 3 - 9 gives 6, halved to 3,
        // oddB becomes 3, both are 3, and the result is 3 << 1 = 6.
        MathChecks.checkNonNegative(a, "a");
        MathChecks.checkNonNegative(b, "b");
        // gcd(0, b) is b, so gcd(0, 0) is 0.
        if (a == 0L) {
            return b;
        }
        if (b == 0L) {
            return a;
        }
        int aTwos = Long.numberOfTrailingZeros(a);
        long oddA = a >> aTwos;
        int bTwos = Long.numberOfTrailingZeros(b);
        long oddB = b >> bTwos;
        while (oddA != oddB) {
            long delta = oddA - oddB;
            // Branch-free minimum: minDeltaOrZero is delta when negative and 0 otherwise, so
            // absDelta is |delta| and oddB becomes min(oddA, oddB).
            long minDeltaOrZero = delta >> 63 & delta;
            long absDelta = delta - minDeltaOrZero - minDeltaOrZero;
            oddB += minDeltaOrZero;
            // The difference of two odd numbers is even, and shifting out its twos keeps oddA odd.
            oddA = absDelta >> Long.numberOfTrailingZeros(absDelta);
        }
        return oddA << Math.min(aTwos, bTwos);
    }

    /**
     * Creates one single-thread executor on first use and returns the same instance on every later
     * call; synchronized so concurrent first calls cannot create two. Submitted tasks run one at a
     * time in submission order.
     */
    public static synchronized Executor getBackgroundExecutor() {
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("ExoPlayer:BackgroundExecutor", 1));
        }
        return executor;
    }

    /**
     * True when value, trimmed, is non-empty and equals expected, and both first and second are
     * non-null and non-empty. A null value is treated as empty and so gives false.
     */
    public static final boolean isValidEntry(String value, String expected, String first, String second) {
        CharSequence trimmed = StringHelpers.trim(value == null ? "" : value).toString();
        return trimmed.length() > 0 && Checks.areEqual(trimmed, expected) && first != null && first.length() != 0 && second != null
                && second.length() != 0;
    }

    /** The ordinal of an enum kept as its ordinal plus one (0 stands for none). */
    public static int ordinalOf(int value) {
        // Example: a stored 3 gives ordinal 2, and the none marker 0 gives -1.
        return value - 1;
    }

    /**
     * Passes self alongside locale; which of the two governs the conversion is decided in
     * AppUtils2.toLowerCaseLocale.
     */
    public static String toLowerCase(Locale self, String text, Locale locale) {
        return AppUtils2.toLowerCaseLocale(self, text, locale);
    }

    /**
     * Passes self alongside locale, as toLowerCase does; AppUtils2.toUpperCaseLocale decides which
     * one applies.
     */
    public static String toUpperCase(Locale self, String text, Locale locale) {
        return AppUtils2.toUpperCaseLocale(self, text, locale);
    }

    public static String concat(String a, String b, String c) {
        return AppUtils2.concatThree(a, b, c);
    }

    /**
     * Clamping rules, including what happens when min exceeds max, come from
     * MusicUtils.coerceInInt.
     */
    public static int coerceInInt(int value, int min, int max) {
        return MusicUtils.coerceInInt(value, min, max);
    }

    /**
     * The long counterpart of coerceInInt, with the same bounds handling left to
     * MusicUtils.coerceInLong.
     */
    public static long coerceInLong(long value, long min, long max) {
        return MusicUtils.coerceInLong(value, min, max);
    }
}
