/*
 * Gathers static helpers for radio playback state, view styling, animator inflation and station
 * data, plus one abstract decode entry point. Most playback queries first check that the service
 * is bound, then read RadioServiceState or RadioPlaybackUtils. For animators, parseAnimatorSet
 * walks animator XML and calls loadValueAnimator for each animator element and
 * createPropertyValuesHolder for value pairs, while isColorType decides when a value is a color.
 * Station and recording helpers turn Station objects and JSON into keys and models. decode checks
 * a buffer before handing it to the subclass's decodeBuffer, and the remaining methods are
 * standalone conversions and view builders.
 */
package unnamed;

import androidx.work.Constraints;

import kotlin.text.StringsKt;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.internal.ChannelFlowOperatorImpl;

import androidx.fragment.app.Fragment;
import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.CoroutineContext;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.util.Xml;
import android.view.InflateException;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.AnimationUtils;
import android.widget.EdgeEffect;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.fragments.RadioFragment;
import com.caldanix.media.music.musicplayer.search.player.ui.views.FocusSafeRecyclerView;
import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.RadioPlaybackService;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Subclasses supply decodeBuffer, which decode calls after checking the buffer; every other method
 * is static and needs no instance.
 */
public abstract class PlaybackHelper {
    /**
     * Built once when the class loads and shared through this static field.
     */
    public static final LambdaGroup DEFAULT_LAMBDA = new LambdaGroup(17);
    public static final SentinelValue NO_VALUE = new SentinelValue("NO_VALUE", 2, false);

    /**
     * Maps inputs 0 to 4 to one higher. Input 5 maps to 6 only on API 30 (R) and newer, so on
     * older devices 5 falls through to the error like any unknown value. The return of 0 is
     * reached only if Errors.throwError returns.
     */
    public static final int toNetworkType(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R && i == 5) {
            return 6;
        }
        Errors.throwError(StringFormatter.format(i, "Could not convert ", " to NetworkType"));
        return 0;
    }

    /**
     * Maps 0 to 1 and 1 to 2. Any other value goes to Errors.throwError, and 0 is returned only if
     * that call returns.
     */
    public static final int toOutOfQuotaPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        Errors.throwError(StringFormatter.format(i, "Could not convert ", " to OutOfQuotaPolicy"));
        return 0;
    }

    /**
     * Maps 0 through 5 to one higher. Other values go to Errors.throwError, with 0 as the result
     * only if that call returns.
     */
    public static final int toWorkState(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        if (i == 2) {
            return 3;
        }
        if (i == 3) {
            return 4;
        }
        if (i == 4) {
            return 5;
        }
        if (i == 5) {
            return 6;
        }
        Errors.throwError(StringFormatter.format(i, "Could not convert ", " to State"));
        return 0;
    }

    public static final boolean isServiceBound() {
        return RadioServiceState.isBound();
    }

    /**
     * Compares the trimmed input with the service's current sub-genre id, so " rock " matches
     * "rock". A null service, an unbound service, or null or blank input each give false before
     * any comparison is made.
     */
    public static final boolean isCurrentSubGenre(String str) {
        // Null input becomes an empty string, which then fails the length check below.
        String trimmed = str != null ? StringsKt.trim(str).toString() : null;
        if (trimmed == null) {
            trimmed = "";
        }
        RadioPlaybackService playbackService = getPlaybackService();
        return playbackService != null && isServiceBound() && trimmed.length() > 0 && ObjectUtils.objectsEqual(playbackService.getCurrentSubGenreId(), trimmed);
    }

    /**
     * The bound check runs first, so the playing flag is only read for a bound service.
     */
    public static final boolean isRadioPlaying() {
        return isServiceBound() && RadioServiceState.isPlaying();
    }

    /**
     * 28 to 31 is the TypedValue range of color types (argb8, rgb8, argb4, rgb4). It is used to
     * infer that a resource value is a color.
     */
    public static boolean isColorType(int i) {
        return i >= 28 && i <= 31;
    }

    /**
     * True when the service state reports playing or buffering. Otherwise it falls back to the
     * service's play-when-ready flag, so a requested stream that has not started yet still counts.
     * A missing service gives false.
     */
    public static final boolean isPlaybackRequested() {
        if (!RadioServiceState.isPlayingOrBuffering()) {
            RadioPlaybackService playbackService = getPlaybackService();
            if (playbackService == null || !playbackService.isPlayWhenReadyState()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every bit of i must be set in the event's source, not just one. For a two-bit mask, an event
     * carrying only one of those bits returns false.
     */
    public static boolean isFromSource(MotionEvent motionEvent, int i) {
        return (motionEvent.getSource() & i) == i;
    }

    /**
     * Unlike isPlaybackRequested alone, an unbound service always gives false here.
     */
    public static final boolean isRadioActive() {
        return isServiceBound() && isPlaybackRequested();
    }

    /**
     * Buffering state is read from RadioPlaybackUtils only after the bound check passes.
     */
    public static final boolean isRadioLoading() {
        return isServiceBound() && RadioPlaybackUtils.isBuffering();
    }

    /**
     * Fills an animator from the attributes of the current XML tag. Each value is read only when
     * its android-namespace attribute is actually present; otherwise a fixed default is used. A
     * passed ObjectAnimator is filled and returned, while null creates a plain ValueAnimator. Both
     * TypedArrays are recycled before returning.
     */
    public static ValueAnimator loadValueAnimator(Context context, Resources resources, Resources.Theme theme, AttributeSet attributeSet, ObjectAnimator objectAnimator, XmlPullParser xmlPullParser) {
        TypedArray obtainThemedAttributes = CommonUtils.obtainThemedAttributes(resources, theme, attributeSet, AnimatorAttributes.STYLEABLE_ANIMATOR);
        TypedArray obtainThemedAttributes2 = CommonUtils.obtainThemedAttributes(resources, theme, attributeSet, AnimatorAttributes.STYLEABLE_PROPERTY_ANIMATOR);
        ValueAnimator valueAnimator = objectAnimator == null ? new ValueAnimator() : objectAnimator;
        // When the attributes are absent, duration defaults to 300 ms and start offset to 0. They
        // are read from indices 1 and 2 of the animator attributes.
        long hasAndroidAttribute = CommonUtils.hasAndroidAttribute(xmlPullParser, "duration") ? obtainThemedAttributes.getInt(1, 300) : 300;
        long hasAndroidAttribute2 = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "startOffset") != null ? obtainThemedAttributes.getInt(2, 0) : 0;
        // Value type 4 means unspecified. The valueType values 0, 1, 2 and 3 stand for float, int,
        // path and color.
        int hasAndroidAttribute3 = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType") != null ? obtainThemedAttributes.getInt(7, 4) : 4;
        // Values are set only when both valueFrom and valueTo exist. With just one of them, this
        // step sets no values.
        if (xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueFrom") != null && xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueTo") != null) {
            if (hasAndroidAttribute3 == 4) {
                TypedValue peekValue = obtainThemedAttributes.peekValue(5);
                boolean z = peekValue != null;
                int i = z ? peekValue.type : 0;
                TypedValue peekValue2 = obtainThemedAttributes.peekValue(6);
                boolean z2 = peekValue2 != null;
                int i2 = z2 ? peekValue2.type : 0;
                // An unspecified type becomes color (3) if either endpoint is a color resource
                // value, and float (0) otherwise. For example, a valueFrom of "#ff0000" forces
                // color interpolation.
                hasAndroidAttribute3 = ((!z || !isColorType(i)) && (!z2 || !isColorType(i2))) ? 0 : 3;
            }
            // Indices 5 and 6 hold the from and to values checked above. The empty property name
            // suits an animator that is not bound to a named property.
            PropertyValuesHolder propertyValuesHolder = createPropertyValuesHolder(obtainThemedAttributes, hasAndroidAttribute3, 5, 6, "");
            if (propertyValuesHolder != null) {
                valueAnimator.setValues(propertyValuesHolder);
            }
        }
        valueAnimator.setDuration(hasAndroidAttribute);
        valueAnimator.setStartDelay(hasAndroidAttribute2);
        // When absent, repeat count defaults to 0 and repeat mode to 1, which is
        // ValueAnimator.RESTART.
        valueAnimator.setRepeatCount(xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatCount") != null ? obtainThemedAttributes.getInt(3, 0) : 0);
        valueAnimator.setRepeatMode(xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "repeatMode") != null ? obtainThemedAttributes.getInt(4, 1) : 1);
        // Property attributes apply only to ObjectAnimator. The cast below relies on the caller
        // having passed one whenever this array is present.
        if (obtainThemedAttributes2 != null) {
            ObjectAnimator objectAnimator2 = (ObjectAnimator) valueAnimator;
            // pathData takes precedence over propertyName. When a path is given, the animator is
            // driven by sampled x and y points instead of a single named property.
            String stringIfSet = CommonUtils.getStringIfSet(obtainThemedAttributes2, xmlPullParser, "pathData", 1);
            if (stringIfSet != null) {
                String stringIfSet2 = CommonUtils.getStringIfSet(obtainThemedAttributes2, xmlPullParser, "propertyXName", 2);
                String stringIfSet3 = CommonUtils.getStringIfSet(obtainThemedAttributes2, xmlPullParser, "propertyYName", 3);
                // A path with no target property cannot be animated, so inflation fails and
                // reports the parser position.
                if (stringIfSet2 == null && stringIfSet3 == null) {
                    throw new InflateException(obtainThemedAttributes2.getPositionDescription() + " propertyXName or propertyYName is needed for PathData");
                }
                Path path = androidx.core.graphics.PathParser.createPathFromPathData(stringIfSet);
                PathMeasure pathMeasure = new PathMeasure(path, false);
                // Records the cumulative length at the start of each contour, beginning with 0.
                // This lets a distance along the whole path be turned into a distance inside the
                // current contour.
                ArrayList arrayList = new ArrayList();
                arrayList.add(Float.valueOf(0.0f));
                float f = 0.0f;
                // The do-while measures the first contour before nextContour is ever called. For
                // two contours of lengths 10 and 5, the list becomes 0, 10, 15 and f ends at 15.
                do {
                    f += pathMeasure.getLength();
                    arrayList.add(Float.valueOf(f));
                } while (pathMeasure.nextContour());
                // A fresh PathMeasure is needed because the first one has already been advanced
                // past every contour while measuring.
                PathMeasure pathMeasure2 = new PathMeasure(path, false);
                // Samples are spaced about 0.5 units apart, with at most 100 of them. A length of
                // 20 gives 41 samples with step 0.5; a length of 100 gives 100 samples with step
                // 100/99.
                int min = Math.min(100, ((int) (f / 0.5f)) + 1);
                float[] fArr = new float[min];
                float[] fArr2 = new float[min];
                float[] fArr3 = new float[2];
                float f2 = f / (min - 1);
                float f3 = 0.0f;
                int i3 = 0;
                int i4 = 0;
                while (i3 < min) {
                    // The sample distance is made relative to the current contour by subtracting
                    // that contour's start offset taken from the list.
                    pathMeasure2.getPosTan(f3 - ((Float) arrayList.get(i4)).floatValue(), fArr3, null);
                    fArr[i3] = fArr3[0];
                    fArr2[i3] = fArr3[1];
                    int i5 = i4 + 1;
                    f3 += f2;
                    // Once the running distance passes the end of the current contour, the measure
                    // moves to the next contour so that later samples are read from it.
                    if (i5 < arrayList.size() && f3 > ((Float) arrayList.get(i5)).floatValue()) {
                        pathMeasure2.nextContour();
                        i4 = i5;
                    }
                    i3++;
                }
                // Each named axis gets its own float holder from the sampled coordinates. The
                // earlier check guarantees at least one holder is non-null, so setValues always
                // receives a real holder.
                PropertyValuesHolder ofFloat = stringIfSet2 != null ? PropertyValuesHolder.ofFloat(stringIfSet2, fArr) : null;
                PropertyValuesHolder ofFloat2 = stringIfSet3 != null ? PropertyValuesHolder.ofFloat(stringIfSet3, fArr2) : null;
                if (ofFloat == null) {
                    objectAnimator2.setValues(ofFloat2);
                } else if (ofFloat2 == null) {
                    objectAnimator2.setValues(ofFloat);
                } else {
                    objectAnimator2.setValues(ofFloat, ofFloat2);
                }
            } else {
                objectAnimator2.setPropertyName(CommonUtils.getStringIfSet(obtainThemedAttributes2, xmlPullParser, "propertyName", 0));
            }
        }
        // An interpolator is applied only for a positive resource id. A missing attribute gives 0,
        // which leaves the animator's default interpolator in place.
        int resourceId = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "interpolator") != null ? obtainThemedAttributes.getResourceId(0, 0) : 0;
        if (resourceId > 0) {
            valueAnimator.setInterpolator(AnimationUtils.loadInterpolator(context, resourceId));
        }
        // Recycling hands the arrays back to the system pool, so it must come after the last read
        // from them.
        obtainThemedAttributes.recycle();
        if (obtainThemedAttributes2 != null) {
            obtainThemedAttributes2.recycle();
        }
        return valueAnimator;
    }

    /**
     * On API 31 and newer, the platform reports how much of the pull it consumed. Older versions
     * apply the pull through EdgeEffectUtil and report the full delta f as consumed.
     */
    public static float onPullDistance(EdgeEffect edgeEffect, float f, float f2) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return edgeEffect.onPullDistance(f, f2);
        }
        EdgeEffectUtil.pull(edgeEffect, f, f2);
        return f;
    }

    /**
     * Delegates directly to RadioPlaybackUtils and returns its result unchanged.
     */
    public static final float getVolumeLevel(Context context) {
        return RadioPlaybackUtils.getCurrentVolume(context);
    }

    /**
     * Delegates to RadioPlaybackUtils, so any null result comes straight from it.
     */
    public static final RadioPlaybackService getPlaybackService() {
        return RadioPlaybackUtils.getRadioService();
    }

    // The array length is a power of two, so the mask wraps the index.
    public static final void putInBuffer(Object[] objArr, long j, Object obj) {
        // The long index is cast to int before masking, so only its low bits matter. With length
        // 8, both index 13 and index 21 land in slot 5 (13 & 7 and 21 & 7).
        objArr[((int) j) & (objArr.length - 1)] = obj;
    }

    /**
     * An input of 0 throws a NullPointerException through throw null, before any mapping happens.
     */
    public static final int toRetryPolicy(int i) {
        if (i == 0) {
            throw null;
        }
        // Results 0 through 5 from AppUtils2.decrement are returned unchanged. Any other result
        // goes to BranchErrors.noWhenBranchMatched, and 0 is returned only if that call returns.
        int m = AppUtils2.decrement(i);
        if (m == 0) {
            return 0;
        }
        if (m == 1) {
            return 1;
        }
        if (m == 2) {
            return 2;
        }
        if (m == 3) {
            return 3;
        }
        if (m == 4) {
            return 4;
        }
        if (m == 5) {
            return 5;
        }
        BranchErrors.noWhenBranchMatched();
        return 0;
    }

    /**
     * Creates an AwaitableResult with true and calls attachParent with null before returning it.
     */
    public static AwaitableResult createDefaultConfig() {
        AwaitableResult workSpec2 = new AwaitableResult(true);
        workSpec2.attachParent(null);
        return workSpec2;
    }

    /**
     * The checks run in order: negative replay, then negative extra capacity, then the rule that a
     * strategy other than SUSPEND needs some buffer. Only arguments that pass all three reach
     * MutableSharedFlow. For example, (0, 0, DROP_OLDEST) is rejected, while (0, 0, SUSPEND) and
     * (1, 0, DROP_OLDEST) pass.
     */
    public static final kotlinx.coroutines.flow.MutableSharedFlow createSharedFlow(int i, int i2, BufferOverflow bufferOverflow) {
        if (i >= 0) {
            if (i2 >= 0) {
                if (i <= 0 && i2 <= 0 && bufferOverflow != BufferOverflow.SUSPEND) {
                    Assertions.throwIllegalArgumentWithValue(bufferOverflow, "replay or extraBufferCapacity must be positive with non-default onBufferOverflow strategy ");
                    return null;
                }
                return kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(i, i2, bufferOverflow);
            }
            Errors.throwArgumentError(StringFormatter.format(i2, "extraBufferCapacity cannot be negative, but was "));
            return null;
        }
        Errors.throwArgumentError(StringFormatter.format(i, "replay cannot be negative, but was "));
        return null;
    }

    public static kotlinx.coroutines.flow.MutableSharedFlow createSharedFlowWithDefaults(int i, int i2) {
        // Bits of i2 switch each parameter to a default. Bit 1 makes replay 0 instead of 1, bit 2
        // makes extra capacity 0 instead of i, and bit 4 picks SUSPEND instead of DROP_OLDEST.
        // With i = 5, an i2 of 7 calls (0, 0, SUSPEND) and an i2 of 0 calls (1, 5, DROP_OLDEST).
        return createSharedFlow((i2 & 1) != 0 ? 0 : 1, (i2 & 2) != 0 ? 0 : i, (i2 & 4) != 0 ? BufferOverflow.SUSPEND : BufferOverflow.DROP_OLDEST);
    }

    /**
     * Gives tap feedback: the view jumps to 82% alpha and 98% scale, then animates back to full
     * over 160 ms. A null view is ignored.
     */
    public static final void animateViewPress(View view) {
        if (view == null) {
            return;
        }
        // Cancelling first stops any running property animation, so it cannot overwrite the jump
        // values set next.
        ViewPropertyAnimator animate = view.animate();
        if (animate != null) {
            animate.cancel();
        }
        view.setAlpha(0.82f);
        view.setScaleX(0.98f);
        view.setScaleY(0.98f);
        ViewPropertyAnimator duration;
        ViewPropertyAnimator animate2 = view.animate();
        // Every builder step is null-checked. If any of them returns null, the view stays at the
        // reduced values and nothing animates.
        if (animate2 == null || (animate2 = animate2.alpha(1.0f)) == null || (animate2 = animate2.scaleX(1.0f)) == null || (animate2 = animate2.scaleY(1.0f)) == null || (duration = animate2.setDuration(160L)) == null) {
            return;
        }
        duration.start();
    }

    /**
     * Fades and slides the list in. It starts at 88% alpha and 8 dp lower, then returns to full
     * alpha and no offset over 180 ms.
     */
    public static final void animateListIn(FocusSafeRecyclerView focusSafeRecyclerView) {
        if (focusSafeRecyclerView == null) {
            return;
        }
        ViewPropertyAnimator animate = focusSafeRecyclerView.animate();
        if (animate != null) {
            animate.cancel();
        }
        focusSafeRecyclerView.setAlpha(0.88f);
        focusSafeRecyclerView.setTranslationY(DisplayUtils.dpToPx(focusSafeRecyclerView.getContext(), 8));
        ViewPropertyAnimator duration;
        ViewPropertyAnimator animate2 = focusSafeRecyclerView.animate();
        if (animate2 == null || (animate2 = animate2.alpha(1.0f)) == null || (animate2 = animate2.translationY(0.0f)) == null || (duration = animate2.setDuration(180L)) == null) {
            return;
        }
        duration.start();
    }

    /**
     * Paints the content view and the recycler with color i. Up to four ancestors above the
     * content view also get i, or transparent 0 when z is set, so an image behind them can show.
     * The artwork view is shown only when z is set, no ancestor fragment is a RadioFragment, the
     * theme image path is non-empty and the fragment is added; otherwise its drawable is cleared
     * and it is hidden.
     */
    public static final void updateEmptyState(Fragment baseFragment2, View view, ImageView imageView, RecyclerView recyclerView, int i, boolean z) {
        if (view != null) {
            view.setBackgroundColor(i);
        }
        Object parent3 = view != null ? view.getParent() : null;
        int i2 = 0;
        // Walks at most four levels up and stops early at the first parent that is not a View,
        // such as the view root.
        while (i2 < 4) {
            View view2 = parent3 instanceof View ? (View) parent3 : null;
            if (view2 == null) {
                break;
            }
            view2.setBackgroundColor(z ? 0 : i);
            parent3 = view2.getParent();
            i2++;
        }
        // The label lets a successful artwork load skip the clearing code below.
        artwork:
        if (imageView != null) {
            Context context = imageView.getContext();
            // The theme settings are loaded from the context on each call. The length check below
            // expects this path to be non-null.
            String backgroundImagePath = StationPlaybackUtils.loadThemeSettings(context).theme.imageBackground;
            if (z) {
                Fragment parentFragment = baseFragment2.getParentFragment();
                // Climbs the chain of parent fragments. Reaching the top without meeting a
                // RadioFragment is the only way the artwork gets loaded.
                while (true) {
                    if (parentFragment == null) {
                        if (backgroundImagePath.length() > 0 && baseFragment2.isAdded()) {
                            imageView.setVisibility(View.VISIBLE);
                            // isAdded is checked just before requireActivity, which throws for a
                            // fragment that is not attached.
                            ShuttleUtils.loadBackgroundArtwork(baseFragment2.requireActivity(), backgroundImagePath, imageView, baseFragment2.isAdded());
                            break artwork;
                        }
                        break;
                    }
                    // Radio screens keep their own background artwork.
                    if (parentFragment instanceof RadioFragment) {
                        break;
                    }
                    parentFragment = parentFragment.getParentFragment();
                }
            }
            // Reached when z is false, when a RadioFragment ancestor exists, when the image path
            // is empty, or when the fragment is not added.
            imageView.setImageDrawable(null);
            imageView.setVisibility(View.GONE);
        }
        if (recyclerView != null) {
            recyclerView.setBackgroundColor(i);
        }
        // Only the recycler's direct parent is colored, unlike the four levels walked above the
        // content view.
        Object parent4 = recyclerView != null ? recyclerView.getParent() : null;
        View view3 = parent4 instanceof View ? (View) parent4 : null;
        if (view3 != null) {
            view3.setBackgroundColor(i);
        }
    }

    /**
     * z picks between a card drawable and a filled card background, both built from color i. The
     * message text always uses the theme's secondary on-surface color, and the spinner is tinted
     * with i2. A null view is ignored.
     */
    public static final void styleProgressIndicator(ProgressMessageView progressMessageView, Context context, int i, int i2, boolean z) {
        if (progressMessageView != null) {
            int secondaryOnSurface = PlaybackUiHelper.getSecondaryOnSurface(context);
            progressMessageView.setBackground(z
                    ? RadioStationUtils.createCardDrawable(i, progressMessageView.getContext())
                    : RadioStationUtils.createFilledCardBackground(i, progressMessageView.getContext()));
            progressMessageView.messageView.setTextColor(secondaryOnSurface);
            Drawable indeterminateDrawable = progressMessageView.progressBar.getIndeterminateDrawable();
            // mutate gives this progress bar its own drawable state, so the tint does not spread
            // to other views that share the drawable. A missing drawable leaves the spinner
            // untinted.
            Drawable drawableMutate = indeterminateDrawable != null ? indeterminateDrawable.mutate() : null;
            if (drawableMutate == null) {
                return;
            }
            drawableMutate.setTint(i2);
        }
    }

    /**
     * Sets the list icon together with the view_options_grid description. A null button is
     * ignored.
     */
    public static final void setGridIcon(Context context, ImageButton imageButton) {
        if (imageButton == null) {
            return;
        }
        imageButton.setImageResource(R.drawable.ic_view_list_24dp);
        imageButton.setContentDescription(context.getString(R.string.view_options_grid));
    }

    /**
     * Formats resource i with i2 as the first argument and an empty string as the second, so the
     * string may use up to two placeholders.
     */
    public static final String getFormattedString(Context context, int i, int i2) {
        return context.getString(i, Integer.valueOf(i2), "");
    }

    /**
     * Builds an identity key with a fixed priority: trimmed station id, then trimmed lower-cased
     * URI, then trimmed lower-cased name. Id " 42 " gives "station:42". With no id or URI, name "
     * Jazz FM " gives "station_name:jazz fm", and a blank or missing name gives
     * "station_name:unknown". The distinct prefixes keep keys from different sources apart.
     */
    public static String getStationKey(Station station) {
        String trimmedUri;
        String uriKey;
        String trimmedName;
        String stationIdProperty = station.getStationIdProperty();
        String string = null;
        String string2 = stationIdProperty != null ? StringsKt.trim(stationIdProperty).toString() : null;
        if (string2 == null) {
            string2 = "";
        }
        if (string2.length() > 0) {
            return "station:".concat(string2);
        }
        String str = station.uriString;
        if (str == null || (trimmedUri = StringsKt.trim(str).toString()) == null) {
            uriKey = null;
        } else {
            // Locale.US keeps lower-casing independent of the device language, so the same station
            // yields the same key on every locale.
            Locale locale = Locale.US;
            uriKey = AppUtils2.toLowerCaseLocale(locale, trimmedUri, locale);
        }
        if (uriKey == null) {
            uriKey = "";
        }
        if (uriKey.length() > 0) {
            return "station_uri:".concat(uriKey);
        }
        String str2 = station.name;
        if (str2 != null && (trimmedName = StringsKt.trim(str2).toString()) != null) {
            Locale locale2 = Locale.US;
            string = AppUtils2.toLowerCaseLocale(locale2, trimmedName, locale2);
        }
        if (string == null) {
            string = "";
        }
        return "station_name:".concat(StringsKt.isBlank(string) ? "unknown" : string);
    }

    /**
     * Reads a Java serialization stream holding an int count, followed by that many pairs of a UTF
     * URI string and a boolean; each pair becomes a ContentUriTrigger. An empty array returns an
     * empty set without opening a stream. The LinkedHashSet keeps read order and drops duplicates
     * according to the trigger's equals.
     */
    public static final LinkedHashSet deserializeUris(byte[] bArr) {
        try {
            // getClass acts as a null check and throws NullPointerException for null input.
            bArr.getClass();
            LinkedHashSet linkedHashSet = new LinkedHashSet();
            if (bArr.length == 0) {
                return linkedHashSet;
            }
            ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(bArr);
            try {
                try {
                    ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
                    try {
                        // A count of 0 or less reads no entries.
                        int i = objectInputStream.readInt();
                        for (int i2 = 0; i2 < i; i2++) {
                            Uri uri = Uri.parse(objectInputStream.readUTF());
                            boolean z = objectInputStream.readBoolean();
                            linkedHashSet.add(new Constraints.ContentUriTrigger(Objects.requireNonNull(uri), z));
                        }
                    } catch (Throwable e) {
                        // On failure, the stream and the error are passed to
                        // PlayerUtils2.closeFinally, and the same error is then rethrown.
                        PlayerUtils2.closeFinally(objectInputStream, e);
                        throw e;
                    }
                    objectInputStream.close();
                } catch (IOException e) {
                    // An IOException, such as from a truncated stream, is printed and swallowed,
                    // so the entries read up to that point are still returned.
                    e.printStackTrace();
                }
            } catch (Throwable e) {
                PlayerUtils2.closeFinally(byteArrayInputStream, e);
                throw e;
            }
            byteArrayInputStream.close();
            return linkedHashSet;
        } catch (Throwable e) {
            // Any other throwable escapes through sneakyThrow without being wrapped.
            throw sneakyThrow(e);
        }
    }

    /**
     * Returns a mutable copy, or null for a null or recycled source. A bitmap with no known config
     * is copied as ARGB_8888. Any failure during the copy, such as running out of memory, also
     * yields null.
     */
    public static Bitmap copyBitmap(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        Bitmap.Config config = bitmap.getConfig();
        if (config == null) {
            config = Bitmap.Config.ARGB_8888;
        }
        try {
            return bitmap.copy(config, true);
        } catch (Throwable unused) {
            return null;
        }
    }

    /**
     * Deep-copies a drawable so the caller can change it without touching the source. Bitmaps get
     * a new pixel copy, layer lists are rebuilt layer by layer through recursion, and other
     * drawables are recreated from their constant state. A null input, or any layer that cannot be
     * copied, makes the whole result null.
     */
    public static Drawable cloneDrawable(Resources resources, Drawable drawable) {
        Drawable drawable2;
        if (drawable == null) {
            return null;
        }
        if (drawable instanceof BitmapDrawable) {
            Bitmap bitmapCopyBitmap = copyBitmap(((BitmapDrawable) drawable).getBitmap());
            if (bitmapCopyBitmap != null) {
                return new BitmapDrawable(resources, bitmapCopyBitmap);
            }
            // A failed bitmap copy returns null rather than sharing the original pixels.
            return null;
        }
        if (drawable instanceof LayerDrawable) {
            LayerDrawable layerDrawable = (LayerDrawable) drawable;
            int numberOfLayers = layerDrawable.getNumberOfLayers();
            Drawable[] drawableArr = new Drawable[numberOfLayers];
            for (int i = 0; i < numberOfLayers; i++) {
                Drawable drawableCloneDrawable = cloneDrawable(resources, layerDrawable.getDrawable(i));
                if (drawableCloneDrawable == null) {
                    return null;
                }
                drawableArr[i] = drawableCloneDrawable;
            }
            LayerDrawable layerDrawable2 = new LayerDrawable(drawableArr);
            // Layer ids are copied by index, so lookups such as findDrawableByLayerId keep working
            // on the clone.
            for (int i2 = 0; i2 < numberOfLayers; i2++) {
                layerDrawable2.setId(i2, layerDrawable.getId(i2));
            }
            drawable2 = layerDrawable2;
        } else {
            Drawable.ConstantState constantState = drawable.getConstantState();
            // Without a constant state, the original instance itself is used, so only the mutate
            // call below separates its state.
            drawable2 = constantState != null ? constantState.newDrawable(resources) : drawable;
        }
        // mutate gives the result its own state, so later tint or alpha changes do not reach
        // drawables that share its constant state.
        return drawable2.mutate();
    }

    /**
     * Parses the children of the current element until its end tag, recursing for nested set tags.
     * Each objectAnimator, animator or set child is added to animatorSet when one is given, played
     * together when ordering i is 0 and one after another otherwise. A propertyValuesHolder tag is
     * not added itself; its holders go onto the animator parsed just before it. Returns the last
     * animator built, or null if none was.
     */
    public static Animator parseAnimatorSet(Context context, Resources resources, Resources.Theme theme, XmlPullParser xmlPullParser, AttributeSet attributeSet, AnimatorSet animatorSet, int i) throws IOException, XmlPullParserException {
        int depth = xmlPullParser.getDepth();
        Animator animator = null;
        ArrayList arrayList = null;
        while (true) {
            int next = xmlPullParser.next();
            // Event 3 is END_TAG and event 1 is END_DOCUMENT. An end tag deeper than the starting
            // depth belongs to a child, so it does not stop the loop.
            if ((next == 3 && xmlPullParser.getDepth() <= depth) || next == 1) {
                break;
            }
            // Only start tags (event 2) create animators; text and other events are skipped.
            if (next != 2) {
                continue;
            }
            String name = xmlPullParser.getName();
            boolean z = false;
            if (name.equals("objectAnimator")) {
                ObjectAnimator objectAnimator = new ObjectAnimator();
                loadValueAnimator(context, resources, theme, attributeSet, objectAnimator, xmlPullParser);
                animator = objectAnimator;
            } else if (name.equals("animator")) {
                animator = loadValueAnimator(context, resources, theme, attributeSet, null, xmlPullParser);
            } else if (name.equals("set")) {
                AnimatorSet animatorSet2 = new AnimatorSet();
                TypedArray typedArrayObtainThemedAttributes = CommonUtils.obtainThemedAttributes(resources, theme, attributeSet, AnimatorAttributes.STYLEABLE_ANIMATOR_SET);
                // A nested set recurses with its own ordering attribute, which defaults to 0
                // (together). The child set is fully filled before it is added here.
                parseAnimatorSet(context, resources, theme, xmlPullParser, attributeSet, animatorSet2, xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "ordering") != null ? typedArrayObtainThemedAttributes.getInt(0, 0) : 0);
                animator = animatorSet2;
                typedArrayObtainThemedAttributes.recycle();
            } else {
                if (!name.equals("propertyValuesHolder")) {
                    // An unknown tag aborts inflation through VersionCompat.throwWithPrefix. null
                    // is returned only if that call returns.
                    VersionCompat.throwWithPrefix(xmlPullParser.getName(), "Unknown animator name: ");
                    return null;
                }
                AttributeSet attributeSetAsAttributeSet = Xml.asAttributeSet(xmlPullParser);
                ArrayList holderList = null;
                // Reads sibling propertyValuesHolder tags until the end tag that closes the group,
                // collecting one holder per tag.
                while (true) {
                    int eventType = xmlPullParser.getEventType();
                    if (eventType == 3 || eventType == 1) {
                        break;
                    }
                    if (eventType != 2) {
                        xmlPullParser.next();
                        continue;
                    }
                    if (xmlPullParser.getName().equals("propertyValuesHolder")) {
                        TypedArray typedArrayObtainThemedAttributes2 = CommonUtils.obtainThemedAttributes(resources, theme, attributeSetAsAttributeSet, AnimatorAttributes.STYLEABLE_PROPERTY_VALUES_HOLDER);
                        String stringIfSet = CommonUtils.getStringIfSet(typedArrayObtainThemedAttributes2, xmlPullParser, "propertyName", 3);
                        // Value type 4 means the type was not declared. It is then inferred from
                        // the first keyframe that has a value.
                        int hasAndroidAttribute = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "valueType") != null ? typedArrayObtainThemedAttributes2.getInt(2, 4) : 4;
                        int[] iArr = AnimatorAttributes.STYLEABLE_KEYFRAME;
                        int i2 = hasAndroidAttribute;
                        ArrayList arrayList2 = null;
                        // Reads keyframe children until the end tag of this propertyValuesHolder.
                        while (true) {
                            int next2 = xmlPullParser.next();
                            if (next2 == 3 || next2 == 1) {
                                break;
                            }
                            if (xmlPullParser.getName().equals("keyframe")) {
                                // Only the first keyframe fixes the type: a color value makes it 3
                                // and anything else makes it 0. Later keyframes reuse that choice.
                                if (i2 == 4) {
                                    TypedArray typedArrayObtainThemedAttributes3 = CommonUtils.obtainThemedAttributes(resources, theme, Xml.asAttributeSet(xmlPullParser), iArr);
                                    TypedValue peekValue = !CommonUtils.hasAndroidAttribute(xmlPullParser, "value") ? null : typedArrayObtainThemedAttributes3.peekValue(0);
                                    i2 = (peekValue != null && isColorType(peekValue.type)) ? 3 : 0;
                                    typedArrayObtainThemedAttributes3.recycle();
                                }
                                TypedArray typedArrayObtainThemedAttributes4 = CommonUtils.obtainThemedAttributes(resources, theme, Xml.asAttributeSet(xmlPullParser), iArr);
                                // A missing fraction is stored as -1 so that it can be filled in
                                // later.
                                float f = CommonUtils.hasAndroidAttribute(xmlPullParser, "fraction") ? typedArrayObtainThemedAttributes4.getFloat(3, -1.0f) : -1.0f;
                                TypedValue peekValue2 = !CommonUtils.hasAndroidAttribute(xmlPullParser, "value") ? null : typedArrayObtainThemedAttributes4.peekValue(0);
                                boolean z2 = peekValue2 != null;
                                int i3;
                                if (i2 == 4) {
                                    i3 = (z2 && isColorType(peekValue2.type)) ? 3 : 0;
                                } else {
                                    i3 = i2;
                                }
                                Keyframe keyframe;
                                // With a value, float type reads a float, while int or color type
                                // reads an int. Without a value, an empty keyframe of the matching
                                // kind is created, whose value is taken from the target when the
                                // animation starts.
                                if (z2) {
                                    if (i3 == 0) {
                                        keyframe = Keyframe.ofFloat(f, xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "value") != null ? typedArrayObtainThemedAttributes4.getFloat(0, 0.0f) : 0.0f);
                                    } else if (i3 == 1 || i3 == 3) {
                                        keyframe = Keyframe.ofInt(f, xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "value") != null ? typedArrayObtainThemedAttributes4.getInt(0, 0) : 0);
                                    } else {
                                        keyframe = null;
                                    }
                                } else if (i3 == 0) {
                                    keyframe = Keyframe.ofFloat(f);
                                } else {
                                    keyframe = Keyframe.ofInt(f);
                                }
                                int resourceId = xmlPullParser.getAttributeValue("http://schemas.android.com/apk/res/android", "interpolator") != null ? typedArrayObtainThemedAttributes4.getResourceId(1, 0) : 0;
                                if (resourceId > 0) {
                                    keyframe.setInterpolator(AnimationUtils.loadInterpolator(context, resourceId));
                                }
                                typedArrayObtainThemedAttributes4.recycle();
                                if (keyframe != null) {
                                    if (arrayList2 == null) {
                                        arrayList2 = new ArrayList();
                                    }
                                    arrayList2.add(keyframe);
                                }
                                // Consumes the keyframe's own end tag, so the loop's next read
                                // does not mistake it for the holder's end tag.
                                xmlPullParser.next();
                            }
                        }
                        int size;
                        PropertyValuesHolder holder;
                        // Pads the keyframe list so it spans 0 to 1. A last fraction below 0
                        // becomes 1, and a last fraction between 0 and 1 gets an extra keyframe at
                        // 1 appended; the first keyframe is treated the same way at 0. For
                        // fractions 0.2 and 0.6, the list becomes 0, 0.2, 0.6, 1.
                        if (arrayList2 != null && (size = arrayList2.size()) > 0) {
                            Keyframe keyframe = (Keyframe) arrayList2.get(0);
                            Keyframe keyframe2 = (Keyframe) arrayList2.get(size - 1);
                            float fraction = keyframe2.getFraction();
                            if (fraction < 1.0f) {
                                if (fraction < 0.0f) {
                                    keyframe2.setFraction(1.0f);
                                } else {
                                    arrayList2.add(arrayList2.size(), keyframe2.getType() == Float.TYPE ? Keyframe.ofFloat(1.0f) : keyframe2.getType() == Integer.TYPE ? Keyframe.ofInt(1.0f) : Keyframe.ofObject(1.0f));
                                    size++;
                                }
                            }
                            float fraction2 = keyframe.getFraction();
                            if (fraction2 != 0.0f) {
                                if (fraction2 < 0.0f) {
                                    keyframe.setFraction(0.0f);
                                } else {
                                    arrayList2.add(0, keyframe.getType() == Float.TYPE ? Keyframe.ofFloat(0.0f) : keyframe.getType() == Integer.TYPE ? Keyframe.ofInt(0.0f) : Keyframe.ofObject(0.0f));
                                    size++;
                                }
                            }
                            Keyframe[] keyframeArr = new Keyframe[size];
                            arrayList2.toArray(keyframeArr);
                            // Keyframes without a fraction are spread evenly between their known neighbours.
                            for (int i4 = 0; i4 < size; i4++) {
                                Keyframe keyframe3 = keyframeArr[i4];
                                if (keyframe3.getFraction() < 0.0f) {
                                    if (i4 == 0) {
                                        keyframe3.setFraction(0.0f);
                                    } else {
                                        int i6 = size - 1;
                                        if (i4 == i6) {
                                            keyframe3.setFraction(1.0f);
                                        } else {
                                            int i5 = i4;
                                            // Finds the last keyframe in a run of consecutive
                                            // keyframes that have no fraction. It stops before the
                                            // final keyframe, which already has a fraction.
                                            for (int i7 = i4 + 1; i7 < i6 && !(keyframeArr[i7].getFraction() >= 0.0f); i7++) {
                                                i5 = i7;
                                            }
                                            // The gap between the known neighbours is split into
                                            // run length plus one equal steps. For fractions 0,
                                            // -1, -1, 0.9, the run covers indices 1 to 2 and the
                                            // step is 0.9 / 3 = 0.3, giving 0.3 and 0.6.
                                            float fraction3 = (keyframeArr[i5 + 1].getFraction() - keyframeArr[i4 - 1].getFraction()) / ((i5 - i4) + 2);
                                            for (int i9 = i4; i9 <= i5; i9++) {
                                                keyframeArr[i9].setFraction(keyframeArr[i9 - 1].getFraction() + fraction3);
                                            }
                                        }
                                    }
                                }
                            }
                            holder = PropertyValuesHolder.ofKeyframe(stringIfSet, keyframeArr);
                            // Color holders need the color evaluator; otherwise the int keyframes
                            // would blend the packed ARGB integer instead of each channel.
                            if (i2 == 3) {
                                holder.setEvaluator(ColorEvaluator.INSTANCE);
                            }
                        } else {
                            holder = null;
                        }
                        // Without keyframes, the holder falls back to the values at indices 0 and
                        // 1, using the declared type rather than one inferred from keyframes.
                        if (holder == null) {
                            holder = createPropertyValuesHolder(typedArrayObtainThemedAttributes2, hasAndroidAttribute, 0, 1, stringIfSet);
                        }
                        if (holder != null) {
                            if (holderList == null) {
                                holderList = new ArrayList();
                            }
                            holderList.add(holder);
                        }
                        typedArrayObtainThemedAttributes2.recycle();
                    }
                    // Advances past the current event, which together with the getEventType check
                    // moves through the group's sibling tags.
                    xmlPullParser.next();
                }
                PropertyValuesHolder[] propertyValuesHolderArr;
                if (holderList != null) {
                    int size2 = holderList.size();
                    propertyValuesHolderArr = new PropertyValuesHolder[size2];
                    for (int i10 = 0; i10 < size2; i10++) {
                        propertyValuesHolderArr[i10] = (PropertyValuesHolder) holderList.get(i10);
                    }
                } else {
                    propertyValuesHolderArr = null;
                }
                // The holders replace any values the previous animator already had. They are
                // dropped when there is no such animator.
                if (propertyValuesHolderArr != null && (animator instanceof ValueAnimator)) {
                    ((ValueAnimator) animator).setValues(propertyValuesHolderArr);
                }
                // Marks this tag as handled, so the reused animator is not added to the set a
                // second time.
                z = true;
            }
            if (animatorSet != null && !z) {
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                arrayList.add(animator);
            }
        }
        if (animatorSet != null && arrayList != null) {
            Animator[] animatorArr = new Animator[arrayList.size()];
            int size3 = arrayList.size();
            for (int i11 = 0; i11 < size3; i11++) {
                animatorArr[i11] = (Animator) arrayList.get(i11);
            }
            // Ordering 0 plays all children together; any other value plays them in document
            // order.
            if (i == 0) {
                animatorSet.playTogether(animatorArr);
            } else {
                animatorSet.playSequentially(animatorArr);
            }
        }
        return animator;
    }

    /**
     * Builds a frame holding a list, a progress card and a hidden scroll-to-top button. Later
     * addView calls draw above earlier ones, so the card and the button overlay the list. With
     * height 0 and weight 1, the frame takes the remaining space of a vertical LinearLayout.
     */
    public static final ListViewBundle buildListView(Context context, ZeroArgAction zeroArgAction) {
        FrameLayout frameLayout = new FrameLayout(context);
        frameLayout.setLayoutParams(new LinearLayout.LayoutParams(-1, 0, 1.0f));
        FocusSafeRecyclerView focusSafeRecyclerView = new FocusSafeRecyclerView(context);
        // A generated id lets the list save and restore its own state.
        focusSafeRecyclerView.setId(View.generateViewId());
        // Removing the item animator turns off change animations when items update.
        focusSafeRecyclerView.setItemAnimator(null);
        focusSafeRecyclerView.setClipToPadding(false);
        // Bottom padding is 72 dp in landscape and 104 dp otherwise. With clipToPadding off, rows
        // still draw inside that padding while scrolling, and the last row can scroll up past it.
        focusSafeRecyclerView.setPadding(0, 0, 0, DisplayUtils.dpToPx(context, StationPlaybackUtils.isLandscape(context) ? 72 : 104));
        ViewGroup.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -1);
        focusSafeRecyclerView.setLayoutParams(layoutParams);
        ProgressMessageView progressMessageView = new ProgressMessageView(context);
        // Gravity 49 is TOP | CENTER_HORIZONTAL, so the progress card sits at the top, inset 16 dp
        // at the sides and 18 dp from the top.
        FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(-1, -2, 49);
        layoutParams2.leftMargin = DisplayUtils.dpToPx(context, 16);
        layoutParams2.topMargin = DisplayUtils.dpToPx(context, 18);
        layoutParams2.rightMargin = DisplayUtils.dpToPx(context, 16);
        progressMessageView.setLayoutParams(layoutParams2);
        IconImageButton iconImageButton = new IconImageButton(context);
        iconImageButton.setImageResource(R.drawable.ic_keyboard_arrow_up_24dp);
        // The button background is black with an alpha of 150 out of 255.
        iconImageButton.setBackground(RadioStationUtils.createFilledCardBackground(ColorUtils.setAlphaComponent(-16777216, 150), context));
        iconImageButton.setContentDescription(context.getString(R.string.a11y_scroll_to_top));
        iconImageButton.setVisibility(View.GONE);
        iconImageButton.setPadding(DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10));
        iconImageButton.setOnClickListener(new ClickListener2(2, zeroArgAction));
        // Gravity 8388629 is END | CENTER_VERTICAL, which places the 48 dp button at the end edge,
        // vertically centred and 14 dp in.
        FrameLayout.LayoutParams layoutParams3 = new FrameLayout.LayoutParams(DisplayUtils.dpToPx(context, 48), DisplayUtils.dpToPx(context, 48), 8388629);
        layoutParams3.setMarginEnd(DisplayUtils.dpToPx(context, 14));
        iconImageButton.setLayoutParams(layoutParams3);
        frameLayout.addView(focusSafeRecyclerView);
        frameLayout.addView(progressMessageView);
        frameLayout.addView(iconImageButton);
        return new ListViewBundle(frameLayout, focusSafeRecyclerView, progressMessageView, iconImageButton);
    }

    /**
     * Counts the tracks in the selection that are excluded at the current elapsed time. The
     * timestamp is taken once before the loop, so every track is judged at the same moment.
     */
    public static TrackStats createTrackStats(TrackSelection trackSelection) {
        long jElapsedRealtime = SystemClock.elapsedRealtime();
        int iLength = trackSelection.length();
        int i = 0;
        for (int i2 = 0; i2 < iLength; i2++) {
            if (trackSelection.isTrackExcluded(i2, jElapsedRealtime)) {
                i++;
            }
        }
        return new TrackStats(iLength, i, 2);
    }

    /**
     * Returns RadioPlaybackUtils.getPlaybackPosition while the service is bound, and 0 otherwise.
     */
    public static final long getPlaybackDuration() {
        if (isServiceBound()) {
            return RadioPlaybackUtils.getPlaybackPosition();
        }
        return 0L;
    }

    /**
     * A blank tag is replaced by "Lyrics" and a null message by an empty string. str must not be
     * null, because trim runs outside the try. AppLog.println is called through reflection with 6
     * as its int argument, and any failure, including a missing method, is silently ignored.
     */
    public static void logMessage(String str, String str2) {
        String tag = str.trim().isEmpty() ? "Lyrics" : str;
        try {
            String message = str2 == null ? "" : str2;
            AppLog.class.getMethod("println", Integer.TYPE, String.class, String.class).invoke(null, 6, tag, message);
        } catch (Throwable unused) {
        }
    }

    /**
     * Returns null for a null object, or when id, category or filePath is blank. optString yields
     * an empty string for absent keys, so a missing key counts as blank. sourceTitle falls back to
     * subtitle and sourceLogo falls back to logo. Absent numeric fields become 0 through optLong.
     */
    public static RecordingInfo parseTrackJson(JSONObject jSONObject) {
        if (jSONObject != null) {
            String strOptString3 = jSONObject.optString("id");
            String strOptString = jSONObject.optString("category");
            String strOptString2 = jSONObject.optString("filePath");
            if (!StringsKt.isBlank(strOptString3) && !StringsKt.isBlank(strOptString) && !StringsKt.isBlank(strOptString2)) {
                String strOptString4 = jSONObject.optString("title");
                String strOptString5 = jSONObject.optString("subtitle");
                String strOptString6 = jSONObject.optString("stationId");
                String strOptString7 = jSONObject.optString("logo");
                String strOptString8 = jSONObject.optString("sourceId");
                String strOptString9 = jSONObject.optString("sourceTitle");
                if (StringsKt.isBlank(strOptString9)) {
                    strOptString9 = jSONObject.optString("subtitle");
                }
                String strOptString10 = jSONObject.optString("sourceLogo");
                String str = StringsKt.isBlank(strOptString10) ? jSONObject.optString("logo") : strOptString10;
                String strOptString11 = jSONObject.optString("sourceFeedUrl");
                String str2 = jSONObject.optString("sourceUrl");
                return new RecordingInfo(strOptString3, strOptString, strOptString4, strOptString5, strOptString6, strOptString7, strOptString8, strOptString9, str, strOptString11, str2, strOptString2, jSONObject.optLong("createdAtMs"), jSONObject.optLong("durationMs"), jSONObject.optLong("fileSizeBytes"));
            }
        }
        return null;
    }

    /**
     * Converts a Station into a RadioStation for the given source type; str is stored both in the
     * single RadioSourceRef and in the RadioStation. Numeric fields are trimmed and parsed,
     * becoming null when not an integer. The id is the trimmed station id when one is present, and
     * otherwise a slug built from the source type, name and URI.
     */
    public static RadioStation buildStationModel(Station station, SourceType radioSourceType, String str) {
        String stationIdProperty = station.getStationIdProperty();
        String name = station.name;
        String uriString = station.uriString;
        String logo = station.logo;
        String genre = station.genre;
        ArrayList genres = ListFactory.filterNotNull(new String[]{station.genre2, station.genre3});
        String bitrate = station.brbitrate;
        String trimmedBitrate;
        Integer bitrateValue;
        // toIntOrNull returns null for text such as "128k", so malformed bitrate, lc and ml values
        // are dropped instead of throwing.
        if (bitrate != null && (trimmedBitrate = StringsKt.trim(bitrate).toString()) != null) {
            bitrateValue = StringsKt.toIntOrNull(trimmedBitrate);
        } else {
            bitrateValue = null;
        }
        String mt = station.mt;
        String ctqueryString = station.ctqueryString;
        String lc = station.lc;
        String trimmedLc;
        Integer lcValue;
        if (lc != null && (trimmedLc = StringsKt.trim(lc).toString()) != null) {
            lcValue = StringsKt.toIntOrNull(trimmedLc);
        } else {
            lcValue = null;
        }
        String ml = station.ml;
        String trimmedMl;
        Integer mlValue;
        if (ml != null && (trimmedMl = StringsKt.trim(ml).toString()) != null) {
            mlValue = StringsKt.toIntOrNull(trimmedMl);
        } else {
            mlValue = null;
        }
        String str5 = name != null ? StringsKt.trim(name).toString() : null;
        if (str5 == null) {
            str5 = "";
        }
        String stationIdProperty2 = stationIdProperty != null ? StringsKt.trim(stationIdProperty).toString() : null;
        // An empty trimmed id counts as missing, so it is stored as null and the generated id is
        // used.
        if (stationIdProperty2 == null || stationIdProperty2.length() == 0) {
            stationIdProperty2 = null;
        }
        String str2;
        if (stationIdProperty2 == null) {
            Locale locale = Locale.US;
            // Slugs are lower-cased with Locale.US, every run of other characters becomes one
            // underscore, and underscores are trimmed from both ends. For example, the name "Jazz
            // FM!" becomes "jazz_fm".
            String strO0 = StringsKt.trim(AppUtils2.toLowerCaseLocale(locale, str5, locale).replaceAll("[^a-z0-9]+", "_"), '_');
            String strO02;
            if (uriString != null) {
                String lowerUri = uriString.toLowerCase(locale);
                Pattern pattern = Pattern.compile("[^a-z0-9]+");
                String replaced = pattern.matcher(lowerUri).replaceAll("_");
                strO02 = StringsKt.trim(replaced, '_');
            } else {
                strO02 = null;
            }
            String[] parts = new String[3];
            parts[0] = radioSourceType.name().toLowerCase(locale);
            parts[1] = strO0;
            parts[2] = strO02;
            Iterable iterable = (Iterable) ListUtils.asListOrEmpty(parts);
            ArrayList arrayList = new ArrayList();
            // Null or empty parts are skipped before joining with underscores. A source type named
            // ABC with the name "Jazz FM!" and no URI gives "abc_jazz_fm".
            for (Object obj : iterable) {
                String str8 = (String) obj;
                if (str8 != null && str8.length() != 0) {
                    arrayList.add(obj);
                }
            }
            str2 = CollectionUtils.joinToString(arrayList, "_", null, null, null, 62);
            if (str2.length() == 0) {
                String lowerCase = radioSourceType.name().toLowerCase(Locale.US);
                str2 = lowerCase.concat("_station");
            }
        } else {
            str2 = stationIdProperty2;
        }
        // The reference keeps the possibly null station id and the raw URI, not the generated id.
        RadioSourceRef radioSourceRef = new RadioSourceRef(radioSourceType, stationIdProperty2, uriString, str);
        String str4 = genre != null ? StringsKt.trim(genre).toString() : null;
        // Both lists receive the same secondary genres, trimmed and with empty entries removed.
        // Null genre2 and genre3 values were already removed by filterNotNull.
        ArrayList arrayList1 = new ArrayList();
        int size = genres.size();
        for (int i = 0; i < size; i++) {
            String trimmedGenre = StringsKt.trim((String) genres.get(i)).toString();
            if (trimmedGenre.length() == 0) {
                trimmedGenre = null;
            }
            if (trimmedGenre != null) {
                arrayList1.add(trimmedGenre);
            }
        }
        ArrayList arrayList2 = new ArrayList();
        int size1 = genres.size();
        for (int i1 = 0; i1 < size1; i1++) {
            String trimmedGenre = StringsKt.trim((String) genres.get(i1)).toString();
            if (trimmedGenre.length() == 0) {
                trimmedGenre = null;
            }
            if (trimmedGenre != null) {
                arrayList2.add(trimmedGenre);
            }
        }
        List sourceRefs = ListUtils.singletonList(radioSourceRef);
        return new RadioStation(str2, radioSourceType, stationIdProperty2, str5, uriString, null, logo, null, null, null, null, str4, arrayList1, arrayList2, bitrateValue, mt, ctqueryString, lcValue, mlValue, null, sourceRefs, str, null, 4720544);
    }

    public static final Flow withBuffer(RadioSharedCallback radioSharedCallback, CoroutineContext coroutineContext, int i, BufferOverflow bufferOverflow) {
        // A capacity of 0 or -3 together with SUSPEND returns the flow unwrapped. Every other
        // combination gets a ChannelFlowOperatorImpl.
        return ((i == 0 || i == -3) && bufferOverflow == BufferOverflow.SUSPEND) ? radioSharedCallback : new ChannelFlowOperatorImpl(radioSharedCallback, coroutineContext, i, bufferOverflow);
    }

    /**
     * Before API 31 there is no distance query, so 0 is reported.
     */
    public static float getPullDistance(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            return edgeEffect.getDistance();
        }
        return 0.0f;
    }

    /**
     * Creates a holder from two attribute indices: i2 for the start value and i3 for the end
     * value, with i as the value type. Type 4 resolves to color when either value is a color, and
     * to float otherwise. Path type builds morph holders and throws when the two paths cannot
     * morph. The int and color branches return null when neither value exists.
     */
    public static PropertyValuesHolder createPropertyValuesHolder(TypedArray typedArray, int i, int i2, int i3, String str) {
        int i4;
        PropertyValuesHolder propertyValuesHolderOfObject;
        float dimension;
        TypedValue peekValue = typedArray.peekValue(i2);
        boolean z = peekValue != null;
        int i5 = z ? peekValue.type : 0;
        TypedValue peekValue2 = typedArray.peekValue(i3);
        boolean z2 = peekValue2 != null;
        int i6 = z2 ? peekValue2.type : 0;
        if (i == 4) {
            i = ((!z || !isColorType(i5)) && (!z2 || !isColorType(i6))) ? 0 : 3;
        }
        boolean z3 = i == 0;
        if (i == 2) {
            String string = typedArray.getString(i2);
            String string2 = typedArray.getString(i3);
            PathDataNode[] pathDataNodeArrO = PathDataNode.createNodesFromPathData(string);
            PathDataNode[] pathDataNodeArrO2 = PathDataNode.createNodesFromPathData(string2);
            // A path holder needs at least one parseable path. When only one exists, it is used as
            // the single value.
            if (pathDataNodeArrO == null && pathDataNodeArrO2 == null) {
                return null;
            }
            if (pathDataNodeArrO != null) {
                MorphEvaluator morphEvaluator = new MorphEvaluator(0);
                if (pathDataNodeArrO2 == null) {
                    return PropertyValuesHolder.ofObject(str, morphEvaluator, new Object[]{pathDataNodeArrO});
                }
                // Morphing needs matching node structure, so incompatible paths make inflation
                // fail instead of animating.
                if (!PathDataNode.canMorph(pathDataNodeArrO, pathDataNodeArrO2)) {
                    throw new InflateException(HashUtil.concat(" Can't morph from ", string, " to ", string2));
                }
                return PropertyValuesHolder.ofObject(str, morphEvaluator, pathDataNodeArrO, pathDataNodeArrO2);
            }
            if (pathDataNodeArrO2 == null) {
                return null;
            }
            return PropertyValuesHolder.ofObject(str, new MorphEvaluator(0), new Object[]{pathDataNodeArrO2});
        }
        ColorEvaluator colorEvaluator = i == 3 ? ColorEvaluator.INSTANCE : null;
        if (z3) {
            if (z) {
                // Type 5 is TypedValue.TYPE_DIMENSION and is read as pixels through getDimension;
                // other values are read as plain floats.
                if (i5 == 5) {
                    dimension = typedArray.getDimension(i2, 0.0f);
                } else {
                    dimension = typedArray.getFloat(i2, 0.0f);
                }
                propertyValuesHolderOfObject = z2 ? PropertyValuesHolder.ofFloat(str, dimension, i6 == 5 ? typedArray.getDimension(i3, 0.0f) : typedArray.getFloat(i3, 0.0f)) : PropertyValuesHolder.ofFloat(str, dimension);
            } else {
                // With no start value, the end value alone is used. If the end value is also
                // missing, getFloat's default of 0 is used.
                propertyValuesHolderOfObject = PropertyValuesHolder.ofFloat(str, i6 == 5 ? typedArray.getDimension(i3, 0.0f) : typedArray.getFloat(i3, 0.0f));
            }
        } else if (z) {
            // For int and color start values, dimensions are truncated to whole pixels, colors are
            // read through getColor, and anything else is read as an int.
            int dimension2 = i5 == 5 ? (int) typedArray.getDimension(i2, 0.0f) : isColorType(i5) ? typedArray.getColor(i2, 0) : typedArray.getInt(i2, 0);
            if (z2) {
                if (i6 == 5) {
                    i4 = (int) typedArray.getDimension(i3, 0.0f);
                } else {
                    i4 = isColorType(i6) ? typedArray.getColor(i3, 0) : typedArray.getInt(i3, 0);
                }
                propertyValuesHolderOfObject = PropertyValuesHolder.ofInt(str, dimension2, i4);
            } else {
                propertyValuesHolderOfObject = PropertyValuesHolder.ofInt(str, dimension2);
            }
        } else {
            if (!z2) {
                return null;
            }
            if (i6 == 5) {
                i4 = (int) typedArray.getDimension(i3, 0.0f);
            } else {
                i4 = isColorType(i6) ? typedArray.getColor(i3, 0) : typedArray.getInt(i3, 0);
            }
            propertyValuesHolderOfObject = PropertyValuesHolder.ofInt(str, i4);
        }
        // Color type adds the color evaluator, so each channel is blended separately.
        if (propertyValuesHolderOfObject != null && colorEvaluator != null) {
            propertyValuesHolderOfObject.setEvaluator(colorEvaluator);
        }
        return propertyValuesHolderOfObject;
    }

    /**
     * Maps 0 to 1 and 1 to 2. Other values go to Errors.throwError, and 0 is returned only if that
     * call returns.
     */
    public static final int toBackoffPolicy(int i) {
        if (i == 0) {
            return 1;
        }
        if (i == 1) {
            return 2;
        }
        Errors.throwError(StringFormatter.format(i, "Could not convert ", " to BackoffPolicy"));
        return 0;
    }

    /**
     * Checks that the request's buffer starts at position 0 and is backed by an array with offset
     * 0, so decodeBuffer may read the backing array from index 0. A null buffer throws through
     * getClass.
     */
    public DecodedMetadata decode(BufferRequest bufferRequest) {
        ByteBuffer byteBuffer = bufferRequest.data;
        byteBuffer.getClass();
        CodeUtils.checkStateBoolean(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        return decodeBuffer(bufferRequest, byteBuffer);
    }

    /**
     * Implemented by subclasses. When called from decode, it receives the request together with
     * the buffer that passed decode's checks.
     */
    public abstract DecodedMetadata decodeBuffer(BufferRequest request, ByteBuffer buffer);

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so any Throwable, checked or not, is thrown as it
        // is. The RuntimeException return type only lets callers write throw sneakyThrow(e).
        throw (T) thrown;
    }
}
