/*
 * Display helpers: choose a card drawable from the theme, split delimited text into unique values,
 * convert dp to pixels, and map a display mode and screen width to a layout level.
 */
package unnamed;

import kotlin.text.Regex;

import android.content.Context;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Locale;
import kotlin.sequences.FilteringSequence;

public abstract class DisplayUtils {
    /**
     * Matches a run of one or more separators (pipe, comma and several dot and bullet characters)
     * together with the whitespace around it, so "a , b" splits into a and b.
     */
    public static final Regex SEPARATOR_PATTERN = new Regex("\\s*[|,\u2022\u00b7\u2027\u25aa\u25ab]+\\s*");

    public static final Drawable getThemedIcon(int resId, Context context) {
        AppThemeState appThemeState = StationPlaybackUtils.loadThemeSettings(context).themeState;
        // The image card is used only when an image background exists, rendering it is on and its
        // name is non-empty. Otherwise the filled card is used.
        if (appThemeState.hasImageBackground() && appThemeState.renderImageBackground && appThemeState.imageBackground.length() > 0 && StationPlaybackUtils.loadThemeSettings(context).themeState.hasImageBackground()) {
            return RadioStationUtils.createCardDrawable(resId, context);
        }
        return RadioStationUtils.createFilledCardBackground(resId, context);
    }

    // Splits the string on separators and adds each value once, compared case-insensitively.
    public static final void addSeparatedValues(LinkedHashSet dest, ArrayList genres, String str) {
        if (str != null) {
            Iterable iterable = (Iterable) SEPARATOR_PATTERN.split(str, 0);
            // The split pieces are mapped, kept where BrowseQueryMapper(18) holds (true), and then
            // dropped where RadioSubtitleFilter holds (false).
            FilteringSequence filterFlow = new FilteringSequence(CollectionUtilsKt.map(new IteratorProvider(1, iterable), new BrowseQueryMapper(17)), true, new BrowseQueryMapper(18));
            RadioSubtitleFilter radioSubtitleFilter = RadioSubtitleFilter.INSTANCE;
            FilteringSequence filterFlow2 = new FilteringSequence(filterFlow, false, radioSubtitleFilter);
            java.util.Iterator conditionalIterator = filterFlow2.iterator();
            while (conditionalIterator.hasNext()) {
                String str2 = (String) conditionalIterator.next();
                Locale US2 = Locale.US;
                US2.getClass();
                String lowerCase = str2.toLowerCase(US2);
                lowerCase.getClass();
                // dest holds the lowercased keys and genres holds the first spelling seen. For
                // pieces Rock then rock, only Rock reaches genres.
                if (dest.add(lowerCase)) {
                    genres.add(str2);
                }
            }
        }
    }

    public static final int dpToPx(Context context, int dp) {
        context.getClass();
        // Adding 0.5 before truncation rounds to the nearest pixel: 10 dp at density 2.625 gives
        // 26.25 + 0.5, which truncates to 26.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static final int getBreakpointLevel(DisplayMode displayMode, int screenWidthDp) {
        displayMode.getClass();
        int baseLevel = displayMode.baseLevel;
        // Below 600 dp the mode's baseLevel is returned. From 600 dp, ordinal 0 gives 1 and
        // ordinal 1 gives 3. Ordinal 2 gives 4 below 840 and 5 from 840. Ordinal 3 gives 5 below
        // 840 and 6 from 840.
        if (screenWidthDp >= 600) {
            switch (displayMode.ordinal()) {
                case 0:
                    return 1;
                case 1:
                    return 3;
                case 2:
                    if (screenWidthDp < 840) {
                        return 4;
                    }
                    return 5;
                case 3:
                    if (screenWidthDp >= 840) {
                        return 6;
                    }
                    return 5;
                default:
                    Assertions.throwNoWhenBranchMatched();
                    return 0;
            }
        }
        return baseLevel;
    }
}
