package unnamed;

import android.content.SharedPreferences;

import java.util.Locale;

/**
 * Keeps one station id per podcast show: RadioSearchDispatch makes an id from a show's store
 * fields and binds it in prefs under the show's identity ("show:" and the keyFunction form of its
 * fields), so a show found again keeps the id first bound to it.
 */
public final class ShowIdentityResolver {
    public final SharedPreferences prefs;
    public final StationFunctionAdapter keyFunction;

    public ShowIdentityResolver(SharedPreferences prefs) {
        this.prefs = prefs;
        this.keyFunction = new StationFunctionAdapter(1, this, ShowIdentityResolver.class, "normalizeIdentityPart",
                "normalizeIdentityPart(Ljava/lang/String;)Ljava/lang/String;", 0, 3);
    }

    /** A part of a show's identity in comparable form: trimmed, lower case, inner spaces as one. */
    public static String normalizeIdentityPart(String part) {
        return part.trim().toLowerCase(Locale.US).replaceAll("\\s+", " ");
    }
}
