/*
 * Gathers static platform helpers and an object whose integer variant chooses part of its
 * behaviour. The static methods read Insets edges, name the sRGB and Display P3 color spaces, test
 * for and cast RecoverableSecurityException, set a bitmap's preferred color space and throw
 * IllegalStateException. The instance methods serve several interfaces at once: apply turns a
 * Tracks into a Bundle, resolve always throws, release does nothing, and getExtractorConstructor
 * uses variant to choose which extractor class it looks up by reflection.
 */
package unnamed;

import android.app.RecoverableSecurityException;
import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;
import android.graphics.Insets;
import android.os.Bundle;

import androidx.media3.common.Tracks;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Set;

public final class CompatDispatcher implements Invoker, Resolver, Transformation, Serializer, ReleasableHolder {
    public final int variant;

    public CompatDispatcher(int i) {
        this.variant = i;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    public static ColorSpace.Named getSrgbColorSpace() {
        return ColorSpace.Named.SRGB;
    }

    public static ColorSpace.Named getDisplayP3ColorSpace() {
        return ColorSpace.Named.DISPLAY_P3;
    }

    @Override
    public int getId() {
        // The same fixed id is returned for every variant.
        return 1001;
    }

    @Override
    public void invoke(Object obj) {
        Object target = obj;
        // Every branch only calls getClass(), so a call does nothing except throw
        // NullPointerException on a null argument, whatever the variant.
        switch (this.variant) {
            case 0:
                target.getClass();
                return;
            case 1:
                target.getClass();
                return;
            default:
                target.getClass();
                return;
        }
    }

    @Override
    public void release() {
    }

    // No code of the program calls Resolver.resolve: this is a decompiled copy of Firebase's
    // user-agent publisher factory, which reads firebase-common's package-private LibraryVersion;
    // the served firebase-common registers its own. The copy stands in CompatDispatcherLibraryCopies.
    @Override
    public Object resolve(MediaHelper2 mediaHelper2) {
        throw new UnsupportedOperationException("CompatDispatcher.resolve: not in the first commit");
    }

    @Override
    public Object apply(Object obj) {
        // The input must be a Tracks. Any other type fails the cast with ClassCastException, and
        // null fails at getClass().
        Tracks trackSource = (Tracks) obj;
        trackSource.getClass();
        // Tracks are converted to bundles in list order under media3's own key; the decompiled
        // copy of this step stands in CompatDispatcherLibraryCopies.
        return trackSource.toBundle();
    }

    public static boolean isRecoverableSecurityException(Object obj) {
        return obj instanceof RecoverableSecurityException;
    }

    public static RecoverableSecurityException asRecoverableSecurityException(Object obj) {
        return (RecoverableSecurityException) obj;
    }

    public static void setPreferredColorSpace(BitmapFactory.Options options, ColorSpace colorSpace) {
        options.inPreferredColorSpace = colorSpace;
    }

    public static void throwIllegalState(String str, Object obj, Object obj2) {
        // The parts are joined with no separator, and a null object prints as null. For example,
        // "bad: ", 3 and "!" give the message "bad: 3!".
        String message = str + obj + obj2;
        throw new IllegalStateException(message);
    }

    // Loads an optional extractor by reflection; the FLAC one only when its native library is available.
    public Constructor getExtractorConstructor() throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        int variant = this.variant;
        switch (variant) {
            case 3:
                // The availability check is itself made by reflection. Any result other than
                // Boolean.TRUE, including null, returns null instead of a constructor. A missing
                // class throws ClassNotFoundException to the caller.
                if (!Boolean.TRUE.equals(Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable", new Class[0]).invoke(null, new Object[0]))) {
                    return null;
                }
                // The FLAC extractor is built through a constructor that takes a single int.
                return Class.forName("androidx.media3.decoder.flac.FlacExtractor").asSubclass(Extractor.class).getConstructor(Integer.TYPE);
            default:
                // Every variant other than 3, including 0 to 2, looks up the MIDI extractor's
                // no-argument constructor. asSubclass throws ClassCastException if the class does
                // not extend Extractor.
                return Class.forName("androidx.media3.decoder.midi.MidiExtractor").asSubclass(Extractor.class).getConstructor(new Class[0]);
        }
    }
}
