package unnamed;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * The preference files the first screens read at start, which the start-up task opens ahead on
 * the background executor so that the main thread finds them loaded.
 */
public final class StartupKeys {
    public static final Set keys = Collections.unmodifiableSet(new LinkedHashSet(java.util.Arrays.asList(
            "sleep_timer_state", "finance_promo", "behavior_analytics", "browse3_music_warmup",
            "browse3_music_more_choices")));

    private StartupKeys() {
    }
}
