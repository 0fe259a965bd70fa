/*
 * Builds a launch Intent from an input and parses the returned result code and Intent.
 * getFallbackResult returns null unless overridden.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

public abstract class IntentContract {
    public abstract Intent buildIntent(Context context, Object obj);

    public ValueHolder getFallbackResult(Context context, Object obj) {
        return null;
    }

    public abstract Object parseResult(int resultCode, Intent intent);
}
