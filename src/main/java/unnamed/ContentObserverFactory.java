/*
 * A Function whose apply ignores its argument and builds a new zzjr from the resolver, uri and
 * callback fixed at construction. Every call therefore yields a separate instance that shares
 * those three values. andThen and compose only forward to the interface defaults.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;

import com.google.android.gms.internal.measurement.zzjr;


import java.util.function.Function;

public final class ContentObserverFactory implements Function {
    public final ContentResolver resolver;
    public final Uri uri;
    public final Runnable callback;

    public ContentObserverFactory(ContentResolver contentResolver, Uri uri, Runnable runnable) {
        this.resolver = contentResolver;
        this.uri = uri;
        this.callback = runnable;
    }

    @Override
    public Function andThen(Function function) {
        return Function.super.andThen(function);
    }

    @Override
    public final Object apply(Object obj) {
        return new zzjr(this.resolver, this.uri, this.callback);
    }

    @Override
    public Function compose(Function function) {
        return Function.super.compose(function);
    }
}
