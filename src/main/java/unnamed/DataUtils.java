/*
 * Groups unrelated static helpers. They cover calling a named function on a script object,
 * decoding bytes into a result, and converting between view visibility and a state code, which
 * they also apply to views. Others name value-type and sleep-mode codes, do size arithmetic for
 * encoded fields, join strings, log, read parcels, retry binder calls and close resources. The
 * methods keep no state. Apart from the alias methods forwarding to the string helpers and
 * computeViewState using toVisibilityState, they do not call each other.
 */
package unnamed;

import android.content.ContentProviderClient;
import android.content.res.TypedArray;
import android.drm.DrmManagerClient;
import android.graphics.Color;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Binder;
import android.os.Parcel;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzea;
import com.google.android.gms.internal.ads.zzgxd;
import com.google.android.gms.internal.measurement.zzai;
import com.google.android.gms.internal.measurement.zzak;
import com.google.android.gms.internal.measurement.zzao;
import com.google.android.gms.internal.measurement.zzas;
import com.google.android.gms.internal.measurement.zzbk;
import com.google.android.gms.internal.measurement.zzg;
import com.google.android.gms.internal.measurement.zzh;
import com.google.android.gms.internal.measurement.zzlm;
import com.google.android.gms.internal.play_billing.zzfc;

import java.util.Objects;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;

public abstract class DataUtils {
    /**
     * Calls the function named by property on object with the given arguments. A name the object
     * holds is looked up first and must be a zzai, which is invoked with context and zzaoList.
     * Only when the name is absent is the single built-in hasOwnProperty tried; any other absent
     * name is reported as having no such function.
     */
    public static zzao callFunction(zzak object, zzas property, zzg context, List zzaoList) {
        if (object.zzj(property.zzc())) {
            zzao value = object.zzk(property.zzc());
            if (value instanceof zzai) {
                return ((zzai) value).zza(context, zzaoList);
            }
            // A present name whose value is not a zzai is reported as not a function; null is
            // returned only if invalidArgument returns.
            CoroutineErrors.invalidArgument(MessageFormatter.join(property.zzc(), " is not a function"));
            return null;
        }
        // Own names are checked first, so an object that defines its own hasOwnProperty has that
        // one called instead of this built-in.
        if ("hasOwnProperty".equals(property.zzc())) {
            // Checks the argument list against the count 1 before get(0) reads it, then evaluates
            // that argument in context and tests the resulting name on the object.
            zzh.zza("hasOwnProperty", 1, zzaoList);
            return object.zzj(context.zza((zzao)zzaoList.get(0)).zzc())?
                    zzao.zzk:zzao.zzl;
        }
        CoroutineErrors.invalidArgument(Logger2.join("Object has no function ", property.zzc()));
        return null;

    }

    /**
     * Decodes length bytes of bArr from offset 0, using a CallbackAdapter that adds decoded
     * entries to a fresh builder, and wraps the built list in a DecodeResult.
     */
    public static DecodeResult parseBytes(BlockDecoder decoder, byte[] bArr, int length) {
        BundleListBuilder builder;

        builder =  BundleListFactory.builder();
        CallbackAdapter callback = new CallbackAdapter(17, builder);
        // build() runs as soon as decodeAsync returns, so only entries the callback has delivered
        // by then reach the result.
        decoder.decodeAsync(bArr, 0, length, TimestampedFlag.UNSET, callback);


        return new DecodeResult(builder.build());
    }

    /**
     * Applies a state code to view after passing it through AppUtils2.decrement. A decremented 0
     * detaches the view from its parent, or does nothing if it has none; 1 makes it VISIBLE, 2
     * GONE and 3 INVISIBLE. Any other decremented value leaves the view unchanged.
     */
    public static final void applyVisibility(int i, View view) {
        int state = AppUtils2.decrement(i);

        if (state == 0) {
            ViewGroup parent;
            if ((parent = (ViewGroup) view.getParent()) != null) {
                if (DebugLogger.isLoggable(2)) {
                    view.toString();
                    parent.toString();
                }
                parent.removeView(view);
            }
            return;
        } else {
            if (state != 1) {
                if (state == 2) {
                    if (DebugLogger.isLoggable(2)) {
                        Objects.toString(view);
                    }
                    view.setVisibility(View.GONE);
                    return;
                } else {
                    if (state == 3) {
                        if (DebugLogger.isLoggable(2)) {
                            Objects.toString(view);
                        }
                        view.setVisibility(View.INVISIBLE);
                        return;
                    }
                }
            } else {
                if (DebugLogger.isLoggable(2)) {
                    Objects.toString(view);
                }
                view.setVisibility(View.VISIBLE);
                return;
            }
        }

    }

    /**
     * Maps an Android visibility to a state code: VISIBLE (0) gives 2, INVISIBLE (4) gives 4 and
     * GONE (8) gives 3. Any other value is reported as an unknown visibility, and 0 is returned
     * only if that report returns.
     */
    public static int toVisibilityState(int visibility) {
        if (visibility != 0) {
            if (visibility != 4) {
                if (visibility == 8) {
                    return 3;
                }

                CoroutineErrors.invalidArgument(MessageFormatter.joinNumber(visibility, "Unknown visibility "));
                return 0;
            }
            return 4;
        }
        return 2;
    }

    public static int computeViewState(
            final View view
    ) {
        // A VISIBLE view with alpha exactly 0 gets code 4, the same as INVISIBLE, because nothing
        // of it shows; a view at alpha 0.01 still counts as visible (2).
        if (view.getAlpha() == 0.0f && view.getVisibility() == View.VISIBLE) {
            return 4;
        }
        return DataUtils.toVisibilityState(view.getVisibility());
    }

    /**
     * Only codes 3, 4 and 6 are terminal; 5 and every other value, negatives included, return
     * false.
     */
    public static final boolean isTerminalState(int i) {
        return i == 3 || i == 4 || i == 6;
    }

    /**
     * Codes a tag value by its boxed type: Boolean 1, String 2, Long 3, Double 4. Integer and
     * Float values are reported as an invalid tag type. A null obj throws NullPointerException at
     * getClass while the report message is built.
     */
    public static int getTagType(Object obj) {

        if (obj instanceof String) {
            return 2;
        } else  if (obj instanceof Boolean) {
            return 1;
        } else   if (obj instanceof Long) {
            return 3;
        } else  if (obj instanceof Double) {
            return 4;
        }

        CoroutineErrors.invalidValue("invalid tag type: ".concat(String.valueOf(obj.getClass())));
        return 0;
    }

    /**
     * Adds zzfc.zzy's result for i to i2 and i3; the three sibling methods follow the same
     * pattern, with another size function or one more term.
     */
    public static int computeSizeInt3(int i, int i2, int i3) {
        return zzfc.zzy(i) + i2 + i3;
    }

    public static int computeSizeEnum(int i, int i2, int i3) {
        return zzlm.zzz(i) + i2 + i3;
    }

    public static int computeSizeSint(int i, int i2, int i3) {
        return zzgxd.zzD(i) + i2 + i3;
    }

    public static int computeSizeInt4(int i, int i2, int i3, int i4) {
        return zzfc.zzy(i) + i2 + i3 + i4;
    }

    /**
     * The value comes after the prefix even though it is the first parameter: appendLong(5, "id=")
     * returns "id=5".
     */
    public static String appendLong(long value, String prefix) {
        return new StringBuilder(prefix).append(value).toString();
    }

    /**
     * wrapLong("[", 7, "]") returns "[7]"; a negative value keeps its minus sign, as in "[-7]".
     */
    public static String wrapLong(String prefix, long value, String suffix) {
        return new StringBuilder(prefix).append(value).append(suffix).toString();
    }

    public static String concatFour(String first, String second, String third, String fourth) {
        // String concatenation writes any null argument as "null" rather than throwing.
        return first + second + third + fourth;

    }

    public static StringBuilder builderOfFive(String first, String second, String third, String fourth, String fifth) {
        // The builder is returned unfinished so callers can keep appending. A null first argument
        // throws in the StringBuilder constructor, while later nulls are appended as "null".
        return new StringBuilder(first).append(second).append(third).append(fourth).append(fifth);
    }

    /** The five strings joined, in a builder that callers go on appending to. */
    public static StringBuilder buildFiveStrings(String first, String second, String third, String fourth, String fifth) {
        return builderOfFive(first, second, third, fourth, fifth);
    }

    /**
     * The division truncates before the doubling, so odd ratios lose one: i=7, i2=2, i3=1 gives
     * 3+3+1 = 7, not 8. An i2 of 0 throws ArithmeticException.
     */
    public static int computeSizeHalf(int i, int i2, int i3) {
        int i4 = i / i2;
        return i4 + i4 + i3;
    }

    /**
     * Names value-type codes 1 through 15; any other code, 0 included, returns the four-letter
     * string "null" rather than a null reference.
     */
    public static String valueTypeName(
            final int type
    ) {
        switch (type) {
            case 1: {
                return "NULL_VALUE";
            }
            case 2: {
                return "BOOLEAN_VALUE";
            }
            case 3: {
                return "INTEGER_VALUE";
            }
            case 4: {
                return "DOUBLE_VALUE";
            }
            case 5: {
                return "TIMESTAMP_VALUE";
            }
            case 6: {
                return "STRING_VALUE";
            }
            case 7: {
                return "BYTES_VALUE";
            }
            case 8: {
                return "REFERENCE_VALUE";
            }
            case 9: {
                return "GEO_POINT_VALUE";
            }
            case 10: {
                return "ARRAY_VALUE";
            }
            case 11: {
                return "MAP_VALUE";
            }
            case 12: {
                return "FIELD_REFERENCE_VALUE";
            }
            case 13: {
                return "FUNCTION_VALUE";
            }
            case 14: {
                return "PIPELINE_VALUE";
            }
            case 15: {
                return "VALUETYPE_NOT_SET";
            }
        }
        return "null";
    }

    /**
     * Checks zzaoList against the count i under zzbk's name, then returns element i2; an i2
     * outside the list throws IndexOutOfBoundsException.
     */
    public static Object getArgument(zzbk zzbk, int i, List zzaoList, int i2) {
        zzh.zza(zzbk.name(), i, zzaoList);
        return zzaoList.get(i2);
    }

    public static void putColor(int i, int i2, int i3, HashMap hashMap, String string) {
        // Color.rgb packs an opaque ARGB int, so 255, 0, 0 becomes 0xFFFF0000; an existing entry
        // under string is replaced.
        hashMap.put(string, Color.rgb(i, i2 , i3));
    }

    /**
     * Sends prefix followed by value as the message to zzea.zzf under tag, so prefix "count=" with
     * value 3 gives "count=3".
     */
    public static void reportInt(int value, String prefix, String tag) {
        zzea.zzf(tag, new StringBuilder(prefix).append(value).toString());
    }

    /**
     * Wraps callback in a new CallbackWrapper on every call, so registering the same callback
     * twice creates two distinct wrappers.
     */
    public static void registerWrapped(Callback1 callback, CallbackRegistry registry) {
        registry.add(new CallbackWrapper(callback));
    }

    public static void reportString(String value, String prefix, String tag) {
        // String.valueOf turns a null value into "null", so the message still has its prefix; a
        // null prefix throws instead.
        zzea.zzf(tag, prefix.concat(String.valueOf(value)));
    }

    /**
     * Reads a strong binder as an IObjectWrapper and then recycles parcel, so the caller must not
     * touch parcel afterwards. A null binder yields null.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper a = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());

        parcel.recycle();
        return a;
    }

    /**
     * The element at index is read first, so an out-of-range index or a null element throws there.
     * Otherwise a new ClassCastException without a message is returned, not thrown.
     */
    public static ClassCastException createCastException(int index, ArrayList arrayList) {
        arrayList.get(index).getClass();
        return new ClassCastException();
    }

    /**
     * Maps a sleep-timer mode name to a code: OFF 1, TIME 2, AFTER_CURRENT 3, AFTER_ITEMS 4. Names
     * must match exactly, case included. An unknown name is reported in the form an enum valueOf
     * uses, and null is reported as "Name is null".
     */
    public static int parseSleepMode(
            final String value
    ) {
         if (value != null) {
            switch (value) {
                case "AFTER_CURRENT": {
                    return 3;
                }
                case "AFTER_ITEMS": {
                    return 4;
                }
                case "TIME": {
                    return 2;
                }
                case "OFF": {
                    return 1;
                }
                default: {
                    CoroutineErrors.invalidArgument("No enum constant com.caldanix.media.music.musicplayer.search.player.utils.SleepTimer.Mode.".concat(value));
                    return 0;
                }
            }
        }
        CoroutineErrors.nullValue("Name is null");
        return 0;
    }

    public static void closeQuietly(
            final AutoCloseable target
    ) throws Exception {

        // The parameter type is AutoCloseable, so every non-null target takes this first branch
        // and close() runs, with its exceptions passed to the caller; a null target fails each
        // test and reaches throwIllegalArgument.
        if (target instanceof AutoCloseable) {
            target.close();
        } else if (target instanceof ExecutorService) {
             ExecutorUtils.shutdownAndAwait((ExecutorService) target);
        } else if (target instanceof TypedArray) {
             ((TypedArray) target).recycle();
        } else if (target instanceof MediaMetadataRetriever) {
             ((MediaMetadataRetriever) target).release();
        } else if (target instanceof MediaDrm) {
             ((MediaDrm) target).release();
        } else if (target instanceof DrmManagerClient) {
             ((DrmManagerClient) target).release();
        } else if (target instanceof ContentProviderClient) {
             ((ContentProviderClient) target).release();
        } else {
             Preconditions2.throwIllegalArgument();
        }

    }

    // Retries with the calling identity cleared when the first attempt is denied.
    public static Object callWithoutCallingIdentity(ProtoWriter callable) {
        try {
            return callable.call();
        } catch (SecurityException unused) {
            // Binder calling identity is kept per thread. Clearing it lets the retry run under
            // this process's own identity, and finally restores the caller's identity even when
            // the retry throws.
            long clearCallingIdentity = Binder.clearCallingIdentity();

            try {
                // A SecurityException or other failure on this second attempt propagates; there is
                // no third try.
                return callable.call();
            } finally {
                Binder.restoreCallingIdentity(clearCallingIdentity);
            }
        }
    }

    // The same string helpers under the names their other callers use.

    public static String concatLong(long value, String prefix) {
        return appendLong(value, prefix);
    }

    public static String concat(String first, String second, String third, String fourth) {
        return concatFour(first, second, third, fourth);
    }

    public static StringBuilder newBuilder(String first, String second, String third, String fourth, String fifth) {
        return builderOfFive(first, second, third, fourth, fifth);
    }

    public static void appendFields(StringBuilder sb, String first, String second, String third, String fourth) {
        // Appends in place and returns nothing, so the caller carries on with sb; null arguments
        // are appended as "null".
        sb.append(first).append(second).append(third).append(fourth);
    }

    /** One step of a generated hashCode: (hash + value's hash) times multiplier; value is never null. */
    public static int hashWithString(int hash, int multiplier, String value) {
        return (hash + value.hashCode()) * multiplier;
    }
}
