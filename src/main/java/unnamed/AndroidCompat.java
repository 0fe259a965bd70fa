/*
 * Static helpers that wrap Android platform calls, most behind SDK-level checks, for audio output,
 * codec capability probing, view theming, permissions, broadcast receivers, notification
 * delegation and services. The methods keep no instance state. The only state shared across calls
 * is the cached ignore decision in PlaybackHelpers.cachedFlag, plus the color cache, its lock and
 * the per-thread TypedValue in FontResourceLoader. applyDialogColors computes three colors and
 * hands a shown dialog's decor view to tintViewHierarchy. checkPerformancePointCoverage calls
 * getAvcPerformanceLevel only while the cached flag is unset, and registerReceiverCompat asks
 * getDynamicReceiverPermission for not-exported receivers below API 33.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.Insets;
import android.graphics.Outline;
import android.graphics.Path;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.ColorStateListDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioAttributes;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;
import android.media.MediaCodecInfo;
import android.os.Binder;
import android.os.Build;
import android.os.Trace;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.media3.common.Format;
import androidx.media3.exoplayer.audio.AudioOffloadSupport;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.android.material.textfield.TextInputLayout;

import java.util.Iterator;
import java.util.List;
import java.util.WeakHashMap;

public abstract class AndroidCompat {

    /**
     * Forwards straight to AudioAttributes.Builder.setHapticChannelsMuted with no version check
     * here, so callers must only reach it on a platform that has that method.
     */
    public static void setHapticMuted(AudioAttributes.Builder builder, boolean muted) {
        builder.setHapticChannelsMuted(muted);
    }

    /**
     * Recursively tints a view tree. The view is first styled by its type, then, if it is a
     * ViewGroup, each child is visited with the same three colors. The type branches exclude each
     * other, but the ViewGroup step runs after any of them, so a TextInputLayout gets its box
     * tinted and its inner EditText is still reached through the recursion.
     */
    public static final void tintViewHierarchy(View view, int textColor, int hintColor, int accentColor) {
        if (view instanceof TextInputLayout) {
            // The hint color is used for both the resting and the focused hint text, so the hint
            // keeps one color when the field gains focus.
            ColorStateList hintColors = ColorStateList.valueOf(hintColor);
            hintColors.getClass();
            TextInputLayout textInputLayout = (TextInputLayout) view;
            textInputLayout.setDefaultHintTextColor(hintColors);
            textInputLayout.setHintTextColor(hintColors);
            // The empty state set matches every state, and ColorStateList takes the first matching
            // entry, so it must stay last: a focused box gets accentColor and any other state gets
            // hintColor.
            int[] defaultState = new int[0];
            textInputLayout.setBoxStrokeColorStateList(new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, defaultState}, new int[]{accentColor, hintColor}));
        } else if (view instanceof EditText) {
            EditText editText = (EditText) view;
            editText.setTextColor(textColor);
            editText.setHintTextColor(hintColor);
            editText.setLinkTextColor(accentColor);
            editText.setHighlightColor(ColorUtils.withAlpha(accentColor, 82));
            int[] defaultState = new int[0];
            // The background underline uses the same focused/unfocused split as the
            // TextInputLayout box stroke.
            ColorStateList backgroundTint = new ColorStateList(new int[][]{new int[]{android.R.attr.state_focused}, defaultState}, new int[]{accentColor, hintColor});
            WeakHashMap viewMap = ViewCompatHelper.viewMap;
            ViewCompatHelper.setBackgroundTintList(view, backgroundTint);
            // getTextCursorDrawable and setTextCursorDrawable exist only from API 29, hence the
            // guard; below it the cursor keeps its default color.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                Drawable textCursorDrawable = editText.getTextCursorDrawable();
                if (textCursorDrawable != null) {
                    // mutate gives this drawable its own state, so the tint does not recolor the
                    // cursor drawable shared with other fields loaded from the same resource.
                    Drawable mutate = textCursorDrawable.mutate();
                    if (mutate != null) {
                        mutate.setTint(accentColor);
                    } else {
                        mutate = null;
                    }
                    textCursorDrawable = mutate;
                }
                // The tinted copy is installed back so the field draws the mutated drawable rather
                // than the shared one.
                editText.setTextCursorDrawable(textCursorDrawable);
            }
        } else if (view instanceof ProgressBar) {
            ProgressBar progressBar = (ProgressBar) view;
            // Determinate and indeterminate progress both get the accent color.
            progressBar.setIndeterminateTintList(ColorStateList.valueOf(accentColor));
            progressBar.setProgressTintList(ColorStateList.valueOf(accentColor));
        }
        if (view instanceof ViewGroup) {
            ViewGroup viewGroup = (ViewGroup) view;
            int childCount = viewGroup.getChildCount();
            for (int index = 0; index < childCount; index++) {
                View childAt = viewGroup.getChildAt(index);
                // getClass on a null child throws NullPointerException before the recursion, so a
                // null child slot stops the walk.
                childAt.getClass();
                tintViewHierarchy(childAt, textColor, hintColor, accentColor);
            }
        }
    }

    // Returns 0 when performance points are absent or ignored, 1 when none covers the request, 2 when one does.
    public static int checkPerformancePointCoverage(MediaCodecInfo.VideoCapabilities videoCapabilities, int width, int height, double frameRate) {
        // An absent or empty list means the codec publishes no performance points, so coverage is
        // not judged and 0 is returned.
        List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
        if (supportedPerformancePoints == null || supportedPerformancePoints.isEmpty()) {
            return 0;
        }
        PlatformApiFactory.doNothing();
        // The frame rate is truncated to int before the point is built, e.g. a request at 29.97
        // fps is checked as 29 and 59.94 as 59.
        MediaCodecInfo.VideoCapabilities.PerformancePoint performancePoint = PlatformApiFactory.createPerformancePoint(width, height, (int) frameRate);
        int coverage = 1;
        for (int index = 0; index < supportedPerformancePoints.size(); index++) {
            if (supportedPerformancePoints.get(index).covers(performancePoint)) {
                coverage = 2;
                break;
            }
        }
        // Only when no point covers the request and no decision is cached yet are the AVC decoders
        // probed; the result then stays in PlaybackHelpers.cachedFlag and applies to later calls
        // for any size.
        if (coverage == 1 && PlaybackHelpers.cachedFlag == null) {
            // On API 35 (VANILLA_ICE_CREAM) and above the non-secure level is taken as 2 without
            // probing; the secure level is always probed.
            int avcPerformanceLevel = Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM ? 2 : getAvcPerformanceLevel(false);
            int avcPerformanceLevel2 = getAvcPerformanceLevel(true);
            boolean ignore = true;
            // Points are trusted (ignore false) only when the non-secure level is 2 and the secure
            // level is 0 or 2. For example, non-secure 2 with secure 1 sets ignore, turning this 1
            // into 0, and a non-secure level of 0 or 1 always sets ignore.
            if (avcPerformanceLevel != 0 && (avcPerformanceLevel2 == 0 ? avcPerformanceLevel == 2 : avcPerformanceLevel == 2 && avcPerformanceLevel2 == 2)) {
                ignore = false;
            }
            PlaybackHelpers.cachedFlag = ignore;
            if (ignore) {
                return 0;
            }
        }
        // Covers calls after the flag is cached: a cached true turns "not covered" into 0, while a
        // cached false lets 1 through, as it also does on the first call when ignore came out
        // false.
        if (coverage == 1 && Boolean.TRUE.equals(PlaybackHelpers.cachedFlag)) {
            return 0;
        }
        return coverage;
    }
    /**
     * Returns the platform's 0 for granted and -1 for denied. A null permission is reported, and
     * if that report returns, the result is 0.
     */
    public static int checkPermissionGranted(Context context, String permission) {
        if (permission == null) {
            CoroutineErrors.reportNullArgument("permission must be non-null");
            return 0;
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU && TextUtils.equals("android.permission.POST_NOTIFICATIONS", permission)) {
            return new NotificationPermissionChecker(context).areNotificationsEnabled() ? 0 : -1;
        } else {
            // Checks against this process's own pid and uid, so the answer is about the app itself
            // and not about a binder caller.
            return context.checkPermission(permission, android.os.Process.myPid(), android.os.Process.myUid());
        }
    }

    // Returns 2 if an AVC decoder covers 1280x720 at 60 fps, 1 if it reports performance points that do not, else 0.
    public static int getAvcPerformanceLevel(boolean secure) {
        // Decoders for the normalized "video/avc" type come first, followed by decoders for its
        // alternative MIME type, with none added when that lookup returns null. The first decoder
        // with video capabilities and a non-empty point list decides the result. Decoders lacking
        // either are skipped.
        try {
            ActionHolder actionHolder = new ActionHolder();
            actionHolder.mimeType = MimeTypeUtils.normalize("video/avc");
            ActionWrapper actionWrapper = new ActionWrapper(actionHolder);
            String mimeType = actionWrapper.mimeType;
            // If normalization yields null, no decoder is queried and the result is 0.
            if (mimeType != null) {
                List decoders = MediaCodecUtil.getDecoderInfos(mimeType, secure, false);
                String alternativeMimeType = MediaCodecUtil.getAlternativeCodecMimeType(new Format.Builder().setSampleMimeType(mimeType).build());
                List alternativeDecoders;
                if (alternativeMimeType == null) {
                    alternativeDecoders = BundleList.EMPTY;
                } else {
                    alternativeDecoders = MediaCodecUtil.getDecoderInfos(alternativeMimeType, secure, false);
                }
                BundleListBuilder builder = BundleListFactory.builder();
                builder.addAll(decoders);
                builder.addAll(alternativeDecoders);
                BundleList allDecoders = builder.build();
                for (int i = 0; i < allDecoders.size(); i++) {
                    if (((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) allDecoders.get(i)).capabilities != null) {
                        MediaCodecInfo.VideoCapabilities videoCapabilities = ((androidx.media3.exoplayer.mediacodec.MediaCodecInfo) allDecoders.get(i)).capabilities.getVideoCapabilities();
                        if (videoCapabilities != null) {
                            List<MediaCodecInfo.VideoCapabilities.PerformancePoint> supportedPerformancePoints = videoCapabilities.getSupportedPerformancePoints();
                            if (!(supportedPerformancePoints == null || supportedPerformancePoints.isEmpty())) {
                                PlatformApiFactory.doNothing();
                                // The reference point is fixed at 1280x720 at 60 fps, independent
                                // of any caller's requested size.
                                MediaCodecInfo.VideoCapabilities.PerformancePoint point = new MediaCodecInfo.VideoCapabilities.PerformancePoint(1280, 720, 60);
                                for (int i2 = 0; i2 < supportedPerformancePoints.size(); i2++) {
                                    if (supportedPerformancePoints.get(i2).covers(point)) {
                                        return 2;
                                    }
                                }
                                // 1 is returned as soon as the first decoder with points fails to
                                // cover the reference, so a later decoder that would cover it is
                                // never consulted.
                                return 1;
                            }
                        }
                    }
                }
            }
        } catch (MediaCodecUtil.DecoderQueryException unused) {
        }
        // Reached when no decoder reports performance points or when a decoder query throws
        // DecoderQueryException.
        return 0;
    }

    /**
     * Looks up a color state list in a two-level cache keyed first by the Resources/Theme pair and
     * then by resource id. A hit counts only when the stored configuration equals the current one
     * and the stored theme hash matches, with 0 standing for no theme. A stale entry is removed on
     * the spot and the list is rebuilt.
     */
    public static ColorStateList getCachedColorStateList(int resId, Context context) {
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        ColorCacheKey cacheKey = new ColorCacheKey(resources, theme);
        Object lock = FontResourceLoader.cacheLock;
        ColorStateList colorStateList = null;
        ColorStateList cached = null;
        // Only the lookup and eviction hold the shared lock; inflation below runs unlocked, so two
        // threads missing on the same id may each inflate it.
        synchronized (lock) {
            SparseArray sparseArray = (SparseArray) FontResourceLoader.colorCaches.get(cacheKey);
            if (sparseArray != null && sparseArray.size() > 0) {
                CachedColorStateList entry = (CachedColorStateList) sparseArray.get(resId);
                if (entry != null) {
                    if (entry.configuration.equals(resources.getConfiguration())
                            && (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
                        cached = entry.value;
                    } else {
                        sparseArray.remove(resId);
                    }
                }
            }
        }
        if (cached != null) {
            return cached;
        }
        // A per-thread TypedValue is reused instead of allocating one per lookup; each thread
        // creates its own on its first miss.
        ThreadLocal threadLocal = FontResourceLoader.tempTypedValue;
        TypedValue typedValue = (TypedValue) threadLocal.get();
        if (typedValue == null) {
            typedValue = new TypedValue();
            threadLocal.set(typedValue);
        }
        resources.getValue(resId, typedValue, true);
        // Color ints (types 28 to 31) are not parsed as XML
        if (typedValue.type < 28 || typedValue.type > 31) {
            XmlResourceParser parser = resources.getXml(resId);
            try {
                // Any exception from inflation is swallowed and leaves colorStateList null, which
                // sends the request to the Resources fallback below.
                colorStateList = ColorStateListInflater.inflate(resources, parser, theme);
            } catch (Exception unused) {
            }
        }
        // Only XML-inflated lists are cached; plain color values and failed inflations go to
        // Resources.getColorStateList on every call and are never stored.
        if (colorStateList != null) {
            FontResourceLoader.addToCache(cacheKey, resId, colorStateList, theme);
        } else {
            colorStateList = resources.getColorStateList(resId, theme);
        }
        return colorStateList;
    }

    /**
     * Converts a drawable only when it is a solid color: a ColorDrawable at any level, or a
     * ColorStateListDrawable from API 29. Anything else, including null, gives null.
     */
    public static ColorStateList toColorStateList(Drawable drawable) {
        if (drawable instanceof ColorDrawable) {
            return ColorStateList.valueOf(((ColorDrawable) drawable).getColor());
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && (drawable instanceof ColorStateListDrawable)) {
            return ((ColorStateListDrawable) drawable).getColorStateList();
        }
        return null;
    }

    /**
     * Collects the encodings from SurroundEncodings.encodingTable that the device can play
     * directly. Each is tested as a 48000 Hz format with the fixed channel mask 12 against the
     * given attributes. Encodings introduced after the running API level are skipped before the
     * platform is asked, and the order follows the key set's iteration order.
     */
    public static BundleList getDirectPlaybackEncodings(androidx.media3.common.AudioAttributes audioAttributes) {
        BundleListBuilder builder = BundleListFactory.builder();
        Iterator iterator = SurroundEncodings.encodingTable.keySet().iterator();
        while (iterator.hasNext()) {
            Integer encoding = (Integer) iterator.next();
            int encodingValue = encoding;
            if (Build.VERSION.SDK_INT < androidx.media3.common.util.Util.getApiLevelThatAudioFormatIntroducedAudioEncoding(encodingValue)
                    || !AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setChannelMask(12)
                    .setEncoding(encodingValue).setSampleRate(48000).build(), audioAttributes.getPlatformAudioAttributes())) {
                continue;
            }
            builder.add(encoding);
        }
        // Encoding 2 is appended after the loop without any check, so the result is never empty
        // even when no table entry passes.
        builder.add(2);
        return builder.build();
    }
    /**
     * Tries from 10 channels down to 1 and returns the first count whose channel mask, at the
     * given encoding and sample rate, supports direct playback, so the largest supported count
     * wins. Counts with no mask (0) are skipped, and 0 is returned when none passes.
     */
    public static int getDirectPlaybackChannelCount(int encoding, int sampleRate, androidx.media3.common.AudioAttributes audioAttributes) {
        for (int channelCount = 10; channelCount > 0; channelCount--) {
            int channelMask = androidx.media3.common.util.Util.getAudioTrackChannelConfig(channelCount);
            if (channelMask != 0 && AudioTrack.isDirectPlaybackSupported(new AudioFormat.Builder().setEncoding(encoding).setSampleRate(sampleRate).setChannelMask(channelMask).build(), audioAttributes.getPlatformAudioAttributes())) {
                return channelCount;
            }
        }
        return 0;
    }

    /**
     * Unsupported formats get the shared DEFAULT_UNSUPPORTED value, and the caller's speed flag is
     * then ignored. Supported formats get a new value marking the format supported and carrying
     * that flag.
     */
    public static AudioOffloadSupport getOffloadInfo(AudioFormat audioFormat, AudioAttributes audioAttributes, boolean speedChangeSupported) {
        if (!AudioManager.isOffloadedPlaybackSupported(audioFormat, audioAttributes)) {
            return AudioOffloadSupport.DEFAULT_UNSUPPORTED;
        }
        AudioOffloadSupport.Builder reportSettings = new AudioOffloadSupport.Builder();
        reportSettings.setIsFormatSupported(true);
        reportSettings.setIsSpeedChangeSupported(speedChangeSupported);
        return reportSettings.build();
    }

    public static String getOpPackageName(Context context) {
        return context.getOpPackageName();
    }

    /**
     * Runs notification-delegation setup once, guarded by "proxy_notification_initialized" in the
     * "com.google.firebase.messaging" preferences. The wanted state comes from the manifest
     * meta-data key firebase_messaging_notification_delegation_enabled and defaults to true when
     * the key is absent or the package lookup fails.
     */
    public static void initProxyNotificationDelegation(Context context) {
        boolean delegationEnabled;
        SharedPreferences preferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (!preferences.getBoolean("proxy_notification_initialized", false)) {
            try {
                Context applicationContext = context.getApplicationContext();
                PackageManager packageManager = applicationContext.getPackageManager();
                delegationEnabled = true;
                if (packageManager != null) {
                    // Flag 128 is PackageManager.GET_META_DATA, without which
                    // applicationInfo.metaData is not filled and the default of true would always
                    // apply.
                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(applicationContext.getPackageName(), 128);
                    if (!(applicationInfo == null || applicationInfo.metaData == null || !applicationInfo.metaData.containsKey("firebase_messaging_notification_delegation_enabled"))) {
                        delegationEnabled = applicationInfo.metaData.getBoolean("firebase_messaging_notification_delegation_enabled");
                    }
                }
            } catch (PackageManager.NameNotFoundException unused) {
                delegationEnabled = true;
            }
            // Below API 29 nothing is changed and the preference stays unset, so every later call
            // repeats the manifest read.
            if (!PlatformVersion.isAtLeastQ()) {
                Tasks.forResult(null);
            } else {
                TaskCompletionSource taskCompletionSource = new TaskCompletionSource();
                try {
                    boolean callerIsApp = true;
                    // The delegate is only touched when the binder calling uid equals the app's
                    // own uid; otherwise the preference is not written, so a later call made under
                    // the app's uid still performs the setup.
                    if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
                        callerIsApp = false;
                    }
                    if (!callerIsApp) {
                        context.getPackageName();
                    } else {
                        // The preference is written before the delegate is changed, so the setup
                        // is not repeated even if a NotificationManager call below throws.
                        SharedPreferences.Editor edit = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE).edit();
                        edit.putBoolean("proxy_notification_initialized", true);
                        edit.apply();
                        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
                        if (delegationEnabled) {
                            notificationManager.setNotificationDelegate("com.google.android.gms");
                        } else if ("com.google.android.gms".equals(notificationManager.getNotificationDelegate())) {
                            notificationManager.setNotificationDelegate((String) null);
                        }
                    }
                } finally {
                    // The task is completed in finally whether or not the delegate calls throw.
                    taskCompletionSource.trySetResult(null);
                }
                taskCompletionSource.getTask();
            }
        }
    }

    public static boolean isTraceEnabled() {
        return Trace.isEnabled();
    }

    /**
     * Gives true only on API 29 and above, when running under the app's own uid and the current
     * delegate is "com.google.android.gms". Other callers get false without the manager being
     * queried.
     */
    public static boolean isNotificationDelegated(Context context) {
        if (!PlatformVersion.isAtLeastQ()) {
            return false;
        }
        if (Binder.getCallingUid() != context.getApplicationInfo().uid) {
            context.getPackageName();
            return false;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(NotificationManager.class);
        return "com.google.android.gms".equals(notificationManager.getNotificationDelegate());
    }

    /**
     * Builds the permission name from the application context's package, e.g. package a.b gives
     * "a.b.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", and returns it when the check yields 0.
     */
    public static String getDynamicReceiverPermission(Context context) {
        Context applicationContext = context.getApplicationContext();
        StringBuilder sb = new StringBuilder();
        sb.append(applicationContext.getPackageName());
        sb.append(".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
        String permission = sb.toString();
        if (PlayerUtils.checkPermissionOp(context, permission) == 0) {
            return permission;
        }
        // On API 29 and above a second name built from the op package name is tried, since that
        // name can differ from the package name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            StringBuilder sb3 = new StringBuilder();
            sb3.append(context.getOpPackageName());
            sb3.append(".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION");
            permission = sb3.toString();
            if (PlayerUtils.checkPermissionOp(context, permission) == 0) {
                return permission;
            }
        }
        // When neither name passes, the message names the last one tried, and null is returned if
        // the report returns.
        CoroutineErrors.report(TextJoiner.concat("Permission ", permission, " is required by your application to receive broadcasts, please add it to your manifest"));
        return null;
    }

    public static Insets createInsets(int left, int top, int right, int bottom) {
        return Insets.of(left, top, right, bottom);
    }

    public static void rebaseTheme(Resources.Theme theme) {
        theme.rebase();
    }

    /**
     * Bits 2 and 4 carry the exported and not-exported choices named in the messages; exactly one
     * must be set, and both or neither is reported. For example, flags 5 (4|1) are passed
     * unchanged on API 33, become the dynamic permission plus flags 1 on API 30, and the
     * permission with no flags on API 24.
     */
    public static void registerReceiverCompat(Context context, BroadcastReceiver broadcastReceiver, IntentFilter intentFilter, int flags) {
        if ((flags & 2) == 0 && (flags & 4) == 0) {
            CoroutineErrors.reportInvalidArgument("One of either RECEIVER_EXPORTED or RECEIVER_NOT_EXPORTED is required");
        } else if ((flags & 2) == 0 || (flags & 4) == 0) {
            int sdkInt = Build.VERSION.SDK_INT;
            // From API 33 the platform handles the export flags itself, so flags are forwarded
            // untouched.
            if (sdkInt >= 33) {
                context.registerReceiver(broadcastReceiver, intentFilter, flags);
                return;
            }
            if (sdkInt >= 26) {
                // On API 26 to 32 only bit 1 is forwarded and the export bits are dropped; a
                // not-exported receiver is instead registered requiring the dynamic permission
                // from senders.
                context.registerReceiver(broadcastReceiver, intentFilter, (flags & 4) != 0 ? getDynamicReceiverPermission(context) : null, null, flags & 1);
            } else if ((flags & 4) != 0) {
                // Below API 26 there is no registerReceiver overload with flags, so only the
                // permission distinguishes the two cases.
                context.registerReceiver(broadcastReceiver, intentFilter, getDynamicReceiverPermission(context), null);
            } else {
                context.registerReceiver(broadcastReceiver, intentFilter, null, null);
            }
        } else {
            CoroutineErrors.reportInvalidArgument("Cannot specify both RECEIVER_EXPORTED and RECEIVER_NOT_EXPORTED");
        }
    }

    public static void setAllowContextualActions(Notification.Builder builder, boolean allowed) {
        builder.setAllowSystemGeneratedContextualActions(allowed);
    }

    public static void setAllowedCapturePolicy(AudioAttributes.Builder builder, int policy) {
        builder.setAllowedCapturePolicy(policy);
    }

    /**
     * Passing null removes any bubble metadata already set on the builder.
     */
    public static void clearBubbleMetadata(Notification.Builder builder) {
        builder.setBubbleMetadata(null);
    }

    public static void setContextualAction(Notification.Action.Builder builder) {
        // Always passes false, so the action is marked as not contextual.
        builder.setContextual(false);
    }

    /**
     * API 30 and above accept any path. On API 29 setConvexPath is tried and an
     * IllegalArgumentException for a non-convex path is swallowed, leaving the outline unchanged.
     * Earlier levels set only convex paths and silently skip the rest.
     */
    public static void setOutlineFromPath(Outline outline, Path path) {
        int sdkInt = Build.VERSION.SDK_INT;
        if (sdkInt >= 30) {
            outline.setPath(path);
        } else if (sdkInt >= 29) {
            try {
                outline.setConvexPath(path);
            } catch (IllegalArgumentException unused) {
            }
        } else if (path.isConvex()) {
            outline.setConvexPath(path);
        }
    }

    /**
     * Shows the dialog first so the views to be tinted exist when the decor view is walked. Text
     * and hint colors are derived from the primary color. The accent is picked against the theme
     * palette's background with a ratio argument of 3.0.
     */
    public static final void applyDialogColors(AppAlertDialog dialog) {
        dialog.show();
        RadioStationUtils.styleDialog(dialog);
        int primaryColor = RadioStationUtils.getPrimaryColor(dialog.getContext());
        Context context = dialog.getContext();
        // Each getClass call only forces a NullPointerException if the dialog has no context.
        context.getClass();
        int textColor = PlaybackUiHelper.getContrastTextColor(primaryColor, context);
        Context context2 = dialog.getContext();
        context2.getClass();
        int hintColor = PlaybackUiHelper.getSecondaryTextColor(primaryColor, context2);
        Context context3 = dialog.getContext();
        context3.getClass();
        Context context4 = dialog.getContext();
        context4.getClass();
        int accentColor = PlaybackUiHelper.pickContrastColor(context3, primaryColor, PlaybackUiHelper.buildThemePalette(context4).backgroundColor, 3.0d);
        Window window = dialog.getWindow();
        // With no window or decor view the dialog stays shown but untinted.
        if (window != null) {
            View decorView = window.getDecorView();
            if (decorView != null) {
                tintViewHierarchy(decorView, textColor, hintColor, accentColor);
            }
        }
    }

    /**
     * Type 2 is the media-playback foreground service type named in the log message. Any
     * RuntimeException is logged and rethrown unchanged, so callers still see the failure.
     */
    public static void startMediaForeground(Service service, int notificationId, Notification notification) {
        try {
            service.startForeground(notificationId, notification, 2);
        } catch (RuntimeException e) {
            AppLogger.error("The service must be declared with a foregroundServiceType that includes mediaPlayback");
            throw e;
        }
    }

    public static void startServiceCompat(Context context, Intent intent) {
        // After startForegroundService on API 26 and above, the started service has to call
        // startForeground promptly, e.g. via startMediaForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Gives the same result codes as checkPermissionGranted, including the POST_NOTIFICATIONS
     * handling below API 33.
     */
    public static int checkSelfPermission(Context context, String permission) {
        return checkPermissionGranted(context, permission);
    }
}
