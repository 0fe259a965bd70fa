package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Styles a view with a colour (a ProgressBar with the theme accent).
 */
public interface ViewStyler extends Function2 {
}
