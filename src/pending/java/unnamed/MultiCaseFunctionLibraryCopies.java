package unnamed;

import android.content.Context;
import java.util.LinkedHashSet;

/**
 * A function of MultiCaseFunction that copies a library: selector 19 built DataStore's shared-preferences
 * migration for a named store (its migrate-all-keys marker is the library's internal). No code of the program
 * builds it, so it stays out of the build; it keeps its number.
 */
public final class MultiCaseFunctionLibraryCopies {
    public final int selector;
    public final Object payload;

    public MultiCaseFunctionLibraryCopies(int selector, Object payload) {
        this.selector = selector;
        this.payload = payload;
    }

    public final Object invoke(Object state) {
        switch (selector) {
            case 19: {
                DataStoreConfig createDataStoreConfig = (DataStoreConfig) payload;
                Context context = (Context) state;
                context.getClass();
                String dataStoreName = createDataStoreConfig.name;
                LinkedHashSet exclusionRules = SentinelKeys.value;
                exclusionRules.getClass();
                SearchFilterCoroutine match = new SearchFilterCoroutine(exclusionRules, null, 1);
                MigrationLambda validator = new MigrationLambda(3, null, 2);
                LinkedHashSet includeRules = SentinelKeys.value;
                return RadioUtils.singletonList(
                        new PreferenceKeyChecker(context, dataStoreName, includeRules, match, validator));
            }
        }
        throw new UnsupportedOperationException("MultiCaseFunctionLibraryCopies: selector " + selector);
    }
}
