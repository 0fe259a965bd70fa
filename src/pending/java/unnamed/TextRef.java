package unnamed;

import android.content.Context;

import java.util.Collections;
import java.util.List;

/**
 * A string resource with its format arguments, shown as getString(resId, args).
 */
public final class TextRef implements UiText {
    public final int resId;
    public final List args;

    public TextRef(int resId) {
        this(resId, Collections.emptyList());
    }

    public TextRef(int resId, List args) {
        this.resId = resId;
        this.args = args;
    }

    @Override
    public String resolve(Context context) {
        return context.getString(resId, args.toArray());
    }

    @Override
    public boolean equals(Object o) {
        return this == o || (o instanceof TextRef && resId == ((TextRef) o).resId && args.equals(((TextRef) o).args));
    }

    @Override
    public int hashCode() {
        return resId * 31 + args.hashCode();
    }

    @Override
    public String toString() {
        return "TextRef(resId=" + resId + ", args=" + args + ")";
    }
}
