/*
 * Gathers static helpers for a media player: toasts, theme-derived chip, glow and tint colors,
 * conversion between Station records and podcast BrowseItem rows, Firebase Messaging delivery
 * logging, font-family resource parsing, key dispatch on older Android versions, and building the
 * local music screen model from its UI state. Most color helpers start from
 * PlaybackUiHelper.buildThemePalette and blend its surface, background and accent colors, so they
 * follow the current theme rather than any state kept here. Chip helpers cooperate through view
 * tags: createChip stores a selected flag and a prominent flag, and applyChipGroupStyle and
 * applyChipStyle read them back later. The only mutable static state is the reflection cache that
 * dispatchKeyEvent fills on first use. Glow backgrounds depend on a view tag that
 * setGlowBackground writes on enable and clears on disable, so both calls must target the same
 * view.
 */
package unnamed;

import com.google.firebase.analytics.connector.AnalyticsConnector;
import androidx.core.content.res.FontResourcesParserCompat;
import androidx.core.provider.FontRequest;
import kotlin.text.StringsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.DispatchedTask;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.ThreadContextKt;
import kotlin.jvm.functions.Function1;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;

import kotlin.coroutines.jvm.internal.BaseContinuationImpl;
import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Xml;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import com.caldanix.media.music.musicplayer.search.player.ui.views.NowPlayingEqualizerView;
import com.caldanix.media.music.musicplayer.search.player.ui.views.PlayPauseView;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.measurement.zzlh;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.FirebaseOptions;
import com.google.firebase.installations.FirebaseInstallations;
import com.google.firebase.messaging.reporting.MessagingClientEvent;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.google.android.datatransport.Encoding;
import com.google.android.datatransport.Event;
import com.google.android.datatransport.ProductData;
import com.google.android.datatransport.Transport;
import com.google.android.datatransport.TransportFactory;
import com.privelor.jukebox.model.Station;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.ServiceConfigurationError;
import java.util.ServiceLoader;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.RejectedExecutionException;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Every member shown is static, so the class is used through its name and holds no per-instance
 * state.
 */
public abstract class AppUtils implements Marker {
    /**
     * Set once the ActionBar onMenuKeyEvent lookup has been tried, successful or not, so a missing
     * method stays null and is not looked up again on later key events.
     */
    public static boolean menuKeyMethodLookedUp;
    public static Method onMenuKeyEventMethod;
    /**
     * Same one-shot rule for the Dialog mOnKeyListener field lookup: after the first attempt the
     * cached field, possibly null, is reused for every later dialog key event.
     */
    public static boolean dialogKeyListenerLookedUp;
    public static Field dialogOnKeyListenerField;
    public static final SentinelValue removedTaskSentinel = new SentinelValue("REMOVED_TASK", 2, false);
    public static final SentinelValue closedEmptySentinel = new SentinelValue("CLOSED_EMPTY", 2, false);
    public static final LockHolder sharedLock = new LockHolder(2);

    // True when the message carries the analytics-enabled flag.
    public static boolean isNotificationMessage(Intent intent) {
        // Direct-boot deliveries are rejected before the extras are read, so they never count even
        // when the flag is present; a null intent also returns false.
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())) {
            BaseBundle extras = intent.getExtras();
            if (extras == null) {
                return false;
            }
            // Only the exact string "1" counts. A missing key yields null from getString, and
            // "1".equals(null) is false, so absent and malformed values both give false.
            return "1".equals(extras.getString("google.c.a.e"));
        }
        return false;
    }

    /**
     * Builds a short toast: the prefix alone when the error is null or its message is null or
     * empty, otherwise "prefix: message". For example prefix "Load failed" with message "timeout"
     * shows "Load failed: timeout", while a null error shows just "Load failed".
     */
    public static final void showErrorToast(Context context, String prefix, Throwable error) {
        String message;
        if (error != null) {
            message = error.getMessage();
        } else {
            message = null;
        }
        if (message == null) {
            message = "";
        }
        RadioStreamUtils.makeToast(context,
                !TextUtils.isEmpty(message) ? CommonUtils.concat(prefix, ": ", message) : prefix, 0).show();
    }

    /**
     * Falls back to the word "station" when the station is null or its name is empty, so the toast
     * always names something; added chooses between the two fixed texts, e.g. added with name
     * "Jazz One" gives "Added to favorites: Jazz One".
     */
    public static final void showFavoriteToast(Context context, Station station, boolean added) {
        String name;
        if (station != null && !TextUtils.isEmpty(station.name)) {
            name = station.name;
            if (name == null) {
                name = "";
            }
        } else {
            name = "station";
        }
        RadioStreamUtils.makeToast(context,
                added ? "Added to favorites: ".concat(name) : "Removed from favorites: ".concat(name), 0).show();
    }

    /**
     * A blank playlist name becomes "playlist". Any count of 1 or less, including 0, uses the
     * singular text, so count 0 and count 1 both read "Added 1 station to playlist"; count 4 into
     * "Road" reads "Added 4 stations to Road".
     */
    public static final void showAddedToPlaylistToast(Context context, int count, String playlistName) {
        if (TextUtils.isEmpty(playlistName)) {
            playlistName = "playlist";
        }
        RadioStreamUtils.makeToast(context, count <= 1 ? "Added 1 station to ".concat(playlistName)
                : "Added " + count + " stations to " + playlistName, 0).show();
    }

    /**
     * Mirrors showAddedToPlaylistToast: a blank name becomes "playlist", and a count of 1 or less
     * gives the text without a number, e.g. "Removed from Road", while count 3 gives "Removed 3
     * stations from Road".
     */
    public static final void showRemovedFromPlaylistToast(Context context, int count, String playlistName) {
        if (TextUtils.isEmpty(playlistName)) {
            playlistName = "playlist";
        }
        RadioStreamUtils.makeToast(context, count <= 1 ? "Removed from ".concat(playlistName)
                : "Removed " + count + " stations from " + playlistName, 0).show();
    }

    /**
     * Precondition: the parser sits on a START_TAG (event 2). Each further START_TAG raises depth
     * and each END_TAG (event 3) lowers it, so the loop stops right after the matching end tag.
     * For a, then b, then end b, then end a: depth goes 1, 2, 1, 0 and the parser is left on the
     * end tag of a. Text and other events leave depth unchanged.
     */
    public static void skipSubtree(XmlPullParser parser) throws IOException, XmlPullParserException {
        int depth = 1;
        while (depth > 0) {
            int next = parser.next();
            if (next != 2) {
                if (next != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    /**
     * A null chip bar or a null context makes this a no-op. The palette and the contrast color are
     * computed once and shared by every child, so all chips in the row use the same colors.
     */
    public static final void applyChipGroupStyle(ChipScrollView chipBar) {
        if (chipBar != null) {
            Context context = chipBar.getContext();
            if (context != null) {
                ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
                int surface = palette.surfaceColor;
                // The contrast color is chosen against the surface with argument 3.0; styleChip
                // uses the same call so single chips and chip rows match.
                int contrast = PlaybackUiHelper.pickContrastColor(context, palette.accentColor, surface, 3.0);
                int chipCount = chipBar.row.getChildCount();
                // The row's child count bounds the loop. getChildAt returns null past the container's end,
                // and null matches neither branch.
                for (int i = 0; i < chipCount; i++) {
                    View child = chipBar.row.getChildAt(i);
                    if (child instanceof TextView) {
                        TextView chip = (TextView) child;
                        // The plain view tag is the selected flag that createChip stores as a
                        // Boolean; any other tag value, including null, counts as unselected.
                        applyChipStyle(chip, Checks.areEqual(chip.getTag(), Boolean.TRUE), palette, contrast);
                    } else if (child instanceof ImageButton) {
                        ImageButton button = (ImageButton) child;
                        Context buttonContext = button.getContext();
                        // Icon buttons get the same 0.08 blend of surface and contrast that an
                        // unselected, non-prominent chip gets, so they sit visually with the
                        // chips.
                        button.setBackground(StationPlaybackUtils.getThemeIcon(ColorUtils.blend(surface, 0.08F, contrast),
                                buttonContext));
                        button.setColorFilter(PlaybackUiHelper.getSurfaceTextColor(buttonContext));
                    }
                }
            }
        }
    }

    /**
     * A null button or a button without a drawable is left untouched. mutate() gives this button
     * its own drawable state, so the tint does not spread to other views that share the same
     * drawable resource.
     */
    public static final void tintButtonDrawable(Context context, ImageButton button) {
        if (button != null) {
            Drawable drawable = button.getDrawable();
            if (drawable != null) {
                Drawable mutated = drawable.mutate();
                if (mutated != null) {
                    mutated.setTint(PlaybackUiHelper.getSurfaceTextColor(context));
                }
            }
        }
    }

    /**
     * The theme's opaque surface colour for bars drawn over the screen: the card colour when
     * elevated, else the background colour.
     */
    public static int resolveSurfaceColor(Context context, boolean elevated) {
        // Reads the palette fresh on each call, so the result follows the theme in effect at call
        // time.
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        return PlaybackUiHelper.ensureOpaqueColor(elevated ? palette.card : palette.background, context);
    }

    /** Marks a view of a selectable item as selected or not; a selected label is bold. */
    public static void applySelectionStyle(View view, boolean selected) {
        view.setSelected(selected);
        // Views that are not TextViews only get the selected state. Typeface.create from the
        // current typeface keeps the font family and changes only bold versus normal.
        if (view instanceof TextView) {
            ((TextView) view).setTypeface(Typeface.create(((TextView) view).getTypeface(), selected ? Typeface.BOLD : Typeface.NORMAL));
        }
    }

    /**
     * Convenience for a single chip: derives the palette and the contrast color exactly as
     * applyChipGroupStyle does, then delegates to applyChipStyle.
     */
    public static final void styleChip(TextView view, boolean selected) {
        Context context = view.getContext();
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        applyChipStyle(view, selected, palette,
                PlaybackUiHelper.pickContrastColor(context, palette.accentColor, palette.surfaceColor, 3.0));
    }

    /**
     * The fill is ColorUtils.blend(surface, weight, contrast) with weight 0.3 for selected
     * prominent chips, 0.22 for selected plain chips, 0.12 for unselected prominent and 0.08 for
     * unselected plain chips. The prominent flag comes from the tag createChip sets; a missing tag
     * counts as not prominent.
     */
    public static final void applyChipStyle(TextView view, boolean selected, ThemeColors palette, int contrast) {
        Context context = view.getContext();
        boolean prominent = Checks.areEqual(view.getTag(R.id.tag_browse_prominent_chip), Boolean.TRUE);
        int surface = palette.surfaceColor;
        int fill;
        if (selected) {
            fill = ColorUtils.blend(surface, prominent ? 0.3F : 0.22F, contrast);
        } else {
            fill = ColorUtils.blend(surface, prominent ? 0.12F : 0.08F, contrast);
        }
        int index = 0;
        Drawable background;
        if (prominent) {
            // Prominent chips are fully opaque unless the theme is customized; then the fill alpha
            // is 218 when selected and 188 when not.
            int alpha = !StationPlaybackUtils.isThemeCustomized(context) ? 255 : selected ? 218 : 188;
            int fillColor = ColorUtils.withAlpha(PlaybackUiHelper.ensureOpaqueColor(fill, context), alpha);
            // A selected prominent chip outlines in the contrast color; an unselected one uses the
            // surface text color blended with contrast at 0.55.
            int strokeColor = selected ? contrast
                    : ColorUtils.blend(PlaybackUiHelper.getSurfaceTextColor(context), 0.55F, contrast);
            GradientDrawable shape = new GradientDrawable();
            background = shape;
            // Shape 0 is GradientDrawable.RECTANGLE; with the 12 dp corner radius set below it
            // draws a rounded rectangle, and the stroke is 2 dp when selected and 1 dp otherwise.
            shape.setShape(0);
            shape.setColor(fillColor);
            shape.setStroke(DisplayUtils.dpToPx(context, selected ? 2 : 1), strokeColor);
            shape.setCornerRadius(DisplayUtils.dpToPx(context, 12));
        } else {
            // Plain chips use the themed background from StationPlaybackUtils.getThemeIcon built
            // from the same fill, the same call the icon buttons in a chip row use.
            background = StationPlaybackUtils.getThemeIcon(fill, context);
        }
        view.setBackground(background);
        // The text color is the contrast color when selected, else the surface text color, passed
        // through getContrastColor against the fill so it stays readable on it.
        view.setTextColor(PlaybackUiHelper.getContrastColor(context,
                !selected ? PlaybackUiHelper.getSurfaceTextColor(context) : contrast, fill));
        // Compound drawables are tinted after setTextColor so they take the new current text
        // color, e.g. the dropdown arrow that createChip adds; null slots are dropped first and
        // each drawable is mutated so the tint stays on this chip.
        Drawable[] compoundDrawables = view.getCompoundDrawables();
        ArrayList drawables = ListFactory.filterNotNull(compoundDrawables);
        int size = drawables.size();
        while (index < size) {
            Object drawable = drawables.get(index);
            index++;
            ((Drawable) drawable).mutate().setTint(view.getCurrentTextColor());
        }
    }

    /**
     * Turns a catalog Station into a podcast BrowseItem. index is the station's position in its
     * list and feeds both the derived id and the score; playlistId and sourceTag are copied into
     * the seed and the item. Any exception, including checked ones from the digest, is rethrown
     * unchanged through sneakyThrow.
     */
    public static final BrowseItem buildPodcastStation(int index, Station station, String playlistId,
            String sourceTag) {
        try {
            String stationIdProperty = station.getStationIdProperty();
            String title = "";
            String podcastId;
            resolveId: {
                // The station's own id wins when it is non-blank after trimming; otherwise control
                // falls through to derive one.
                if (stationIdProperty != null) {
                    podcastId = StringsKt.trim((CharSequence) stationIdProperty).toString();
                    if (podcastId != null) {
                        if (StringsKt.isBlank(podcastId)) {
                            podcastId = null;
                        }
                        if (podcastId != null) {
                            break resolveId;
                        }
                    }
                }
                // Derive a stable id from the station fields when it has none.
                String uriString = station.uriString;
                // Null fields become empty strings so every part keeps its slot in the seed.
                // Because index is part of the seed, the same station at two positions gets two
                // different derived ids.
                String uriPart = uriString == null ? "" : uriString;
                String ml = station.ml;
                String mlPart = ml == null ? "" : ml;
                String name = station.name;
                String namePart = name == null ? "" : name;
                String ctqueryString = station.ctqueryString;
                String seed = CollectionUtils.joinToString((Iterable) ListFactory.listOf(new String[]{playlistId, uriPart,
                        mlPart, namePart, ctqueryString == null ? "" : ctqueryString, String.valueOf(index)}), "|", null,
                        null, null, 62);
                // The seed is hashed with SHA-1 over its UTF-8 bytes, each byte is formatted by
                // BrowseQueryMapper(2) with no separator and no limit (-1), and only the first 24
                // characters of that text are kept as the id.
                MessageDigest digest = MessageDigest.getInstance("SHA-1");
                byte[] bytes = seed.getBytes(java.nio.charset.StandardCharsets.UTF_8);
                byte[] hash = digest.digest(bytes);
                podcastId = StringsKt.take(kotlin.collections.ArraysKt.joinToString(hash, (CharSequence) "", "", "", -1, "...", new BrowseQueryMapper(2)), 24);
            }
            String uriString = station.uriString;
            String feedUrl;
            // The feed URL is the trimmed uriString, or null when it is missing or blank.
            if (uriString == null || (feedUrl = StringsKt.trim((CharSequence) uriString).toString()) == null || StringsKt.isBlank(feedUrl)) {
                feedUrl = null;
            }
            String cst = station.cst;
            String trimmedCst = cst != null ? StringsKt.trim((CharSequence) cst).toString() : null;
            String genre3 = station.genre3;
            String trimmedGenre3 = genre3 != null ? StringsKt.trim((CharSequence) genre3).toString() : null;
            String lc = station.lc;
            String trimmedLc;
            String upperLc;
            if (lc != null && (trimmedLc = StringsKt.trim((CharSequence) lc).toString()) != null) {
                Locale locale = Locale.US;
                upperLc = CommonUtils.toUpperCase(locale, trimmedLc, locale);
            } else {
                upperLc = null;
            }
            // Country candidates in order: trimmed cst, trimmed genre3, upper-cased trimmed lc,
            // with nulls dropped. The loop picks the first one of exactly two characters; cst and
            // genre3 are not upper-cased. Example: cst "USA", genre3 "de", lc "fr" gives "de";
            // with no two-character candidate the code is null.
            ArrayList countryCandidates = ListFactory.filterNotNull(new String[]{trimmedCst, trimmedGenre3, upperLc});
            int size = countryCandidates.size();
            int position = 0;
            Object candidate;
            do {
                if (position >= size) {
                    candidate = null;
                    break;
                }
                candidate = countryCandidates.get(position);
                position++;
            } while (((String) candidate).length() != 2);
            String countryCode = (String) candidate;
            String genre = station.genre;
            String primaryGenre;
            if (genre == null || (primaryGenre = StringsKt.trim((CharSequence) genre).toString()) == null || StringsKt.isBlank(primaryGenre)) {
                primaryGenre = null;
            }
            String genre2 = station.genre2;
            String secondaryGenre;
            if (genre2 == null || (secondaryGenre = StringsKt.trim((CharSequence) genre2).toString()) == null
                    || StringsKt.isBlank(secondaryGenre)) {
                secondaryGenre = null;
            }
            String genreThree = station.genre3;
            String tertiaryGenre;
            // A genre3 of exactly two characters is treated as a country candidate above, so it is
            // kept out of the tags.
            if (genreThree == null || (tertiaryGenre = StringsKt.trim((CharSequence) genreThree).toString()) == null
                    || StringsKt.isBlank(tertiaryGenre) || tertiaryGenre.length() == 2) {
                tertiaryGenre = null;
            }
            // Tags are the second and third genres joined with ","; when both are missing the
            // joined text is blank and tags become null rather than an empty string.
            String joinedTags = CollectionUtils.joinToString(ListFactory.filterNotNull(new String[]{secondaryGenre,
                    tertiaryGenre}), ",", null, null, null, 62);
            String tags = !StringsKt.isBlank(joinedTags) ? joinedTags : null;
            // The id prefix "podcast:" is what toStation strips off to recover the station id.
            String itemId = "podcast:".concat(podcastId);
            String name = station.name;
            String trimmedName;
            if (name != null) {
                trimmedName = StringsKt.trim((CharSequence) name).toString();
            } else {
                trimmedName = null;
            }
            if (trimmedName != null) {
                title = trimmedName;
            }
            // A missing or blank name gives the fixed title "Podcast".
            String displayTitle = StringsKt.isBlank(title) ? "Podcast" : title;
            String ctqueryString = station.ctqueryString;
            String subtitle;
            if (ctqueryString == null || (subtitle = StringsKt.trim((CharSequence) ctqueryString).toString()) == null
                    || StringsKt.isBlank(subtitle)) {
                subtitle = null;
            }
            String logo = station.logo;
            String logoUrl;
            if (logo == null || (logoUrl = StringsKt.trim((CharSequence) logo).toString()) == null || StringsKt.isBlank(logoUrl)) {
                logoUrl = null;
            }
            String languageHint = station.languageHint;
            String language;
            if (languageHint != null) {
                String trimmedLanguage = StringsKt.trim((CharSequence) languageHint).toString();
                if (trimmedLanguage != null) {
                    Locale locale = Locale.US;
                    // Language is trimmed and lower-cased with Locale.US, so a hint such as " EN "
                    // becomes "en"; blank hints become null.
                    language = CommonUtils.toLowerCase(locale, trimmedLanguage, locale);
                    if (StringsKt.isBlank(language)) {
                        language = null;
                    }
                } else {
                    language = null;
                }
            } else {
                language = null;
            }
            Integer episodeCount = station.episodeCount;
            // Only positive episode counts are kept; zero, negative or missing counts become null.
            Integer positiveEpisodeCount = episodeCount != null && episodeCount.intValue() > 0 ? episodeCount : null;
            Integer clickTrend = station.clickTrend;
            double votes = 0.0;
            double clicks;
            // Non-positive click trends count as 0, the same as a missing one.
            if (clickTrend != null) {
                if (clickTrend.intValue() <= 0) {
                    clickTrend = null;
                }
                if (clickTrend != null) {
                    clicks = clickTrend.intValue();
                } else {
                    clicks = 0.0;
                }
            } else {
                clicks = 0.0;
            }
            Integer voteCount = station.voteCount;
            if (voteCount != null) {
                if (voteCount.intValue() <= 0) {
                    voteCount = null;
                }
                if (voteCount != null) {
                    // Votes are scaled by one million, so below a million votes they add less than
                    // one point and only separate items whose clicks and index are equal.
                    votes = voteCount.intValue() / 1E06;
                }
            }
            // Score is clicks plus scaled votes minus the list position. Example: clickTrend 120,
            // voteCount 3500, index 4 gives 120 + 0.0035 - 4 = 116.0035; a station with neither
            // count scores -index.
            double score = clicks + votes - index;
            return new BrowseItem(itemId, StationType.PODCAST, displayTitle, subtitle, logoUrl, null, feedUrl,
                    countryCode, language, primaryGenre, tags, "podcast", podcastId, positiveEpisodeCount, null, score,
                    0L, sourceTag, null, null, 0.0F, 1900544);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a personal podcast episode row for one of the personal lists that PodcastSource
     * names. Episode fields come from station, and parent (the show, possibly null) fills
     * subtitle, logo, feed, language and country when the episode lacks them. position orders the
     * rows and timestamp goes into the id.
     */
    public static final BrowseItem buildPersonalPodcast(Station station, Station parent, PodcastSource source,
            Long timestamp, int position, String fallbackTitle) {
        String stationIdProperty = station.getStationIdProperty();
        String episodeId;
        // A missing episode id becomes the empty string, so the item id below still has all its
        // segments.
        if (stationIdProperty != null) {
            episodeId = StringsKt.trim((CharSequence) stationIdProperty).toString();
        } else {
            episodeId = null;
        }
        String title = "";
        if (episodeId == null) {
            episodeId = "";
        }
        String parentIdProperty;
        String parentId;
        if (parent != null && (parentIdProperty = parent.getStationIdProperty()) != null) {
            parentId = StringsKt.trim((CharSequence) parentIdProperty).toString();
        } else {
            parentId = null;
        }
        if (parentId == null) {
            parentId = "";
        }
        // When the parent gives no usable id, the episode's genre2 is used instead; the result
        // ends up in the tags field.
        if (StringsKt.isBlank(parentId)) {
            String genre2 = station.genre2;
            if (genre2 != null) {
                parentId = StringsKt.trim((CharSequence) genre2).toString();
            } else {
                parentId = null;
            }
            if (parentId == null) {
                parentId = "";
            }
        }
        // Source ordinals map 0 to CONTINUE_EPISODE, 1 to FAVORITE_EPISODE and 2 to
        // PLAYLIST_EPISODE; any other ordinal reports through Failures.noWhenBranchMatched and the
        // method returns null.
        int ordinal = source.ordinal();
        EpisodeType episodeType;
        if (ordinal != 0) {
            if (ordinal != 1) {
                if (ordinal != 2) {
                    Failures.noWhenBranchMatched();
                    return null;
                }
                episodeType = EpisodeType.PLAYLIST_EPISODE;
            } else {
                episodeType = EpisodeType.FAVORITE_EPISODE;
            }
        } else {
            episodeType = EpisodeType.CONTINUE_EPISODE;
        }
        String kind = episodeType.kind;
        String sourceName = source.name();
        Locale locale = Locale.US;
        // The id is "podcast/personal/<source name lower-cased>/<timestamp or
        // 0>/<position>/<episode id>". Example: a source named FAVORITE, null timestamp, position
        // 3 and episode "ep7" give "podcast/personal/favorite/0/3/ep7".
        String itemId = "podcast/personal/" + CommonUtils.toLowerCase(locale, sourceName, locale) + "/"
                + (timestamp != null ? timestamp.longValue() : 0L) + "/" + position + "/" + episodeId;
        String name = station.name;
        String trimmedName;
        if (name != null) {
            trimmedName = StringsKt.trim((CharSequence) name).toString();
        } else {
            trimmedName = null;
        }
        if (trimmedName != null) {
            title = trimmedName;
        }
        // A blank or missing episode name falls back to fallbackTitle from the caller.
        if (StringsKt.isBlank(title)) {
            title = fallbackTitle;
        }
        String ctqueryString = station.ctqueryString;
        String subtitle;
        resolveSubtitle: {
            // Each of subtitle, logo, feed and language first tries the episode's own trimmed
            // non-blank value; only when that fails does it take the parent's value, which is used
            // as is without trimming or a blank check.
            if (ctqueryString != null) {
                subtitle = StringsKt.trim((CharSequence) ctqueryString).toString();
                if (subtitle != null) {
                    if (StringsKt.isBlank(subtitle)) {
                        subtitle = null;
                    }
                    if (subtitle != null) {
                        break resolveSubtitle;
                    }
                }
            }
            if (parent != null) {
                subtitle = parent.name;
            } else {
                subtitle = null;
            }
        }
        String logo = station.logo;
        String logoUrl;
        resolveLogo: {
            if (logo != null) {
                logoUrl = StringsKt.trim((CharSequence) logo).toString();
                if (logoUrl != null) {
                    if (StringsKt.isBlank(logoUrl)) {
                        logoUrl = null;
                    }
                    if (logoUrl != null) {
                        break resolveLogo;
                    }
                }
            }
            if (parent != null) {
                logoUrl = parent.logo;
            } else {
                logoUrl = null;
            }
        }
        String uriString = station.uriString;
        String streamUrl;
        // The playable stream URL comes only from the episode's uriString; unlike the feed it has
        // no parent fallback.
        if (uriString == null || (streamUrl = StringsKt.trim((CharSequence) uriString).toString()) == null || StringsKt.isBlank(streamUrl)) {
            streamUrl = null;
        }
        String podcastFeedUrl = station.podcastFeedUrl;
        String feedUrl;
        resolveFeed: {
            if (podcastFeedUrl != null) {
                feedUrl = StringsKt.trim((CharSequence) podcastFeedUrl).toString();
                if (feedUrl != null) {
                    if (StringsKt.isBlank(feedUrl)) {
                        feedUrl = null;
                    }
                    if (feedUrl != null) {
                        break resolveFeed;
                    }
                }
            }
            if (parent != null) {
                feedUrl = parent.uriString;
            } else {
                feedUrl = null;
            }
        }
        String parentCst;
        String countryCode;
        // The country code comes only from the parent's trimmed cst and only when it is exactly
        // two characters; otherwise it stays null.
        if (parent == null || (parentCst = parent.cst) == null || (countryCode = StringsKt.trim((CharSequence) parentCst).toString()) == null
                || countryCode.length() != 2) {
            countryCode = null;
        }
        String languageHint = station.languageHint;
        String language;
        resolveLanguage: {
            if (languageHint != null) {
                language = StringsKt.trim((CharSequence) languageHint).toString();
                if (language != null) {
                    if (StringsKt.isBlank(language)) {
                        language = null;
                    }
                    if (language != null) {
                        break resolveLanguage;
                    }
                }
            }
            if (parent != null) {
                language = parent.languageHint;
            } else {
                language = null;
            }
        }
        String genre;
        resolveGenre: {
            // Genre prefers the parent show's trimmed name and falls back to the episode's own
            // genre.
            if (parent != null) {
                String parentName = parent.name;
                if (parentName != null) {
                    genre = StringsKt.trim((CharSequence) parentName).toString();
                    if (genre != null) {
                        if (StringsKt.isBlank(genre)) {
                            genre = null;
                        }
                        if (genre != null) {
                            break resolveGenre;
                        }
                    }
                }
            }
            String stationGenre = station.genre;
            if (stationGenre == null || (genre = StringsKt.trim((CharSequence) stationGenre).toString()) == null
                    || StringsKt.isBlank(genre)) {
                genre = null;
            }
        }
        String tags = !StringsKt.isBlank(parentId) ? parentId : null;
        String cst = station.cst;
        String trimmedCst;
        // The episode's own trimmed cst goes into a separate item field, the one that
        // buildPodcastStation leaves null.
        if (cst == null || (trimmedCst = StringsKt.trim((CharSequence) cst).toString()) == null || StringsKt.isBlank(trimmedCst)) {
            trimmedCst = null;
        }
        // Score falls by one per position: position 0 scores 0.0 and position 3 scores -3.0, so
        // the list order is kept in the score.
        double score = -(double) position;
        return new BrowseItem(itemId, StationType.PODCAST, title, subtitle, logoUrl, streamUrl, feedUrl, countryCode,
                language, genre, tags, kind, episodeId, null, trimmedCst, score, 0L, "podcast_personal_v1", null, null,
                0.0F, 1908736);
    }

    /**
     * Rebuilds a Station from a podcast BrowseItem, the reverse of buildPodcastStation for the
     * fields the item carries: id, title, subtitle, genres, country, language, artwork and URL.
     */
    public static final Station toStation(BrowseItem item) {
        String countryCode = item.country;
        String sourceId = item.sourceStationId;
        String lowerCountry = null;
        String stationId;
        // A trimmed non-blank sourceStationId wins; otherwise the item id is used with a leading
        // "podcast:" removed. removePrefix leaves ids without that prefix whole, e.g.
        // "podcast:abc" gives "abc" while "podcast/personal/x" stays unchanged.
        if (sourceId != null) {
            stationId = StringsKt.trim((CharSequence) sourceId).toString();
            if (stationId != null) {
                if (StringsKt.isBlank(stationId)) {
                    stationId = null;
                }
                if (stationId == null) {
                    stationId = StringsKt.removePrefix(item.itemId, (CharSequence) "podcast:");
                }
            } else {
                stationId = StringsKt.removePrefix(item.itemId, (CharSequence) "podcast:");
            }
        } else {
            stationId = StringsKt.removePrefix(item.itemId, (CharSequence) "podcast:");
        }
        String feedUrl = item.feedUrl;
        String uri;
        resolveUri: {
            // The station URI prefers the item's feed URL and falls back to its playable URL; both
            // are trimmed and blank values are skipped.
            if (feedUrl != null) {
                uri = StringsKt.trim((CharSequence) feedUrl).toString();
                if (uri != null) {
                    if (StringsKt.isBlank(uri)) {
                        uri = null;
                    }
                    if (uri != null) {
                        break resolveUri;
                    }
                }
            }
            String streamUrl = item.playableUrl;
            if (streamUrl == null || (uri = StringsKt.trim((CharSequence) streamUrl).toString()) == null || StringsKt.isBlank(uri)) {
                uri = null;
            }
        }
        Station station = new Station();
        station.setStationIdProperty(stationId);
        station.name = item.title;
        station.ctqueryString = item.subtitle;
        station.genre = item.primaryGenre;
        String tags = item.secondaryGenres;
        // Tags are split on commas and parts that come out empty are dropped. The first remaining
        // part becomes genre2 and the second genre3, with the country code standing in when there
        // is no second part. Example: "Talk,,News" gives genre2 "Talk" and genre3 "News".
        if (tags != null) {
            Iterable parts = (Iterable) StringsKt.split(tags, new char[]{','}, false, 0);
            ArrayList trimmedParts = new ArrayList<>(CollectionUtils.sizeOrDefault(parts, 10));
            for (String part : (Iterable<String>) parts) {
                CommonUtils2.addTrimmed(part, trimmedParts);
            }
            ArrayList nonEmptyParts = new ArrayList<>();
            int size = trimmedParts.size();
            int index = 0;
            while (index < size) {
                Object part = trimmedParts.get(index);
                index++;
                if (((String) part).length() > 0) {
                    nonEmptyParts.add(part);
                }
            }
            station.genre2 = (String) CollectionUtils.getOrNull(0, nonEmptyParts);
            String secondGenre = (String) CollectionUtils.getOrNull(1, nonEmptyParts);
            station.genre3 = secondGenre == null ? countryCode : secondGenre;
        }
        String genre3 = station.genre3;
        // With no tags at all, or a blank genre3, genre3 takes the country code, matching
        // buildPodcastStation, which accepts a two-character genre3 as a country candidate.
        if (genre3 == null || StringsKt.isBlank(genre3)) {
            station.genre3 = countryCode;
        }
        String upperCountry;
        if (countryCode != null) {
            Locale locale = Locale.US;
            upperCountry = CommonUtils.toUpperCase(locale, countryCode, locale);
        } else {
            upperCountry = null;
        }
        // The same country code is stored upper-cased as cst and lower-cased as lc, both with
        // Locale.US; a null code leaves both null.
        station.cst = upperCountry;
        if (countryCode != null) {
            Locale locale = Locale.US;
            lowerCountry = CommonUtils.toLowerCase(locale, countryCode, locale);
        }
        station.lc = lowerCountry;
        station.episodeCount = item.episodeCount;
        String language = item.language;
        // A missing language becomes the empty string rather than null.
        station.languageHint = language == null ? "" : language;
        station.mt = "podcast";
        station.brbitrate = "";
        station.logo = item.artworkUrl;
        station.uriString = uri;
        // The URI list is set only for a non-blank URI and then holds exactly that one parsed Uri;
        // otherwise it keeps whatever a new Station starts with.
        if (uri != null && !StringsKt.isBlank(uri)) {
            Uri parsed = Uri.parse(uri);
            station.uriArrayList = ListFactory.mutableListOf(new Uri[]{parsed});
        }
        return station;
    }

    /**
     * Null becomes "", other values are trimmed, so " a " gives "a" and "   " gives "".
     */
    public static final String trimOrEmpty(String value) {
        String trimmed;
        if (value != null) {
            trimmed = StringsKt.trim((CharSequence) value).toString();
        } else {
            trimmed = null;
        }
        return trimmed == null ? "" : trimmed;
    }

    /**
     * Checks a seconds and nanoseconds pair against the range the protobuf Timestamp format
     * allows. Nanos must be in 0 to 999,999,999 and are checked first; seconds must lie from
     * -62135596800 inclusive to 253402300800 exclusive. Failures are reported through
     * Errors.illegalArgument with the bad value in the message.
     */
    public static void validateTimestamp(int nanos, long seconds) {
        if (nanos >= 0 && nanos < 1000000000) {
            if (-62135596800L <= seconds && seconds < 253402300800L) {
                return;
            }
            Errors.illegalArgument(LogMessageBuilder.concatLong(seconds, "Timestamp seconds out of range: "));
            return;
        }
        Errors.illegalArgument(MessageFormatter.formatInt(nanos, "Timestamp nanoseconds out of range: "));
    }

    /**
     * Renders bytes as an escaped ASCII string, byte by byte: double quote, single quote and
     * backslash get a backslash, bytes 7 to 13 use the C escapes, printable bytes 32 to 126 are
     * copied as characters, and every other byte becomes a backslash and three octal digits.
     */
    public static String escapeBytes(zzlh bytes) {
        StringBuilder builder = new StringBuilder(bytes.zzc());
        for (int i = 0; i < bytes.zzc(); i++) {
            byte value = bytes.zza(i);
            if (value != 34) {
                if (value != 39) {
                    if (value != 92) {
                        switch (value) {
                            case 7:
                                {
                                    builder.append("\\a");
                                    break;
                                }
                            case 8:
                                {
                                    builder.append("\\b");
                                    break;
                                }
                            case 9:
                                {
                                    builder.append("\\t");
                                    break;
                                }
                            case 10:
                                {
                                    builder.append("\\n");
                                    break;
                                }
                            case 11:
                                {
                                    builder.append("\\v");
                                    break;
                                }
                            case 12:
                                {
                                    builder.append("\\f");
                                    break;
                                }
                            case 13:
                                {
                                    builder.append("\\r");
                                    break;
                                }
                            default:
                                {
                                    // A byte outside the printable range, including any negative
                                    // byte, takes the octal path below.
                                    if (value >= 32 && value <= 126) {
                                        builder.append((char) value);
                                        break;
                                    }
                                    // Octal escape for non-printable bytes.
                                    builder.append('\\');
                                    // The byte is widened to a signed int, and each mask keeps
                                    // only the needed bits, so negative bytes still give valid
                                    // digits: -1 gives digits 3, 7, 7, that is "\377"; 0 gives
                                    // "\000" and 127 gives "\177".
                                    builder.append((char) ((value >>> 6 & 3) + 48));
                                    builder.append((char) ((value >>> 3 & 7) + 48));
                                    builder.append((char) ((value & 7) + 48));
                                    break;
                                }
                        }
                    } else {
                        builder.append("\\\\");
                    }
                } else {
                    builder.append("\\'");
                }
            } else {
                builder.append("\\\"");
            }
        }
        return builder.toString();
    }

    /**
     * A null view is ignored. The glow is on only when enabled is true and the carousel setting is
     * on; in every other case this call clears any earlier glow, so calling it with false undoes a
     * previous true.
     */
    public static void applyAccentGlow(View view, boolean enabled) {
        if (view == null) {
            return;
        }
        boolean glow;
        if (enabled) {
            Context context = view.getContext();
            if (PlaybackUiHelper.isCarouselEnabled(context)) {
                glow = true;
            } else {
                glow = false;
            }
        } else {
            glow = false;
        }
        // These two custom views draw their own glow and only receive the flag and the accent
        // color; they then continue through the checks below like any other view.
        if (view instanceof PlayPauseView) {
            ((PlayPauseView) view).setAccentGlow(glow, getAccentColor(view.getContext()));
        }
        if (view instanceof NowPlayingEqualizerView) {
            ((NowPlayingEqualizerView) view).setGlowEnabled(glow, getAccentColor(view.getContext()));
        }
        boolean isText = view instanceof TextView;
        float noElevation = 0.0F;
        if (isText) {
            TextView textView = (TextView) view;
            if (glow) {
                // The text shadow radius is 8 dp in pixels with no offset, so the glow spreads
                // evenly around the text; turning the glow off removes the shadow layer.
                textView.setShadowLayer(view.getResources().getDisplayMetrics().density * 8.0F, 0.0F, 0.0F,
                        getAccentColor(view.getContext()));
            } else {
                textView.setShadowLayer(0.0F, 0.0F, 0.0F, 0);
            }
        }
        // ImageButton is an ImageView and so takes this branch. SeekBar is tested before
        // ProgressBar because SeekBar extends ProgressBar and would otherwise get the round glow.
        if (view instanceof ImageView) {
            View imageView = (ImageView) view;
            setGlowBackground(imageView, glow, createGlowDrawable(imageView.getContext()));
        } else if (view instanceof SeekBar) {
            Context context = view.getContext();
            float density = context.getResources().getDisplayMetrics().density;
            int accent = PlaybackUiHelper.buildThemePalette(context).accentColor;
            GradientDrawable track = new GradientDrawable();
            track.setShape(0);
            // A radius of 999 dp is larger than any track height, so both bars are drawn as pills
            // with fully round ends.
            float radius = 999.0F * density;
            track.setCornerRadius(radius);
            track.setColor(ColorUtils.withAlpha(accent, 34));
            GradientDrawable innerTrack = new GradientDrawable();
            innerTrack.setShape(0);
            innerTrack.setCornerRadius(radius);
            innerTrack.setColor(ColorUtils.withAlpha(accent, 22));
            // The outer bar is inset 4 dp at top and bottom and the inner bar 6 dp, so the inner,
            // fainter bar (alpha 22 against 34) sits inside the outer one. At density 3 the insets
            // are 12 px and 18 px.
            float outerInset = 4.0F * density;
            int outerTop = Math.round(outerInset);
            int outerBottom = Math.round(outerInset);
            InsetDrawable outer = new InsetDrawable(track, 0, outerTop, 0, outerBottom);
            float innerInset = density * 6.0F;
            int innerTop = Math.round(innerInset);
            int innerBottom = Math.round(innerInset);
            Drawable[] layers = {outer, new InsetDrawable(innerTrack, 0, innerTop, 0, innerBottom)};
            setGlowBackground(view, glow, new LayerDrawable(layers));
        } else if (view instanceof ProgressBar) {
            setGlowBackground(view, glow, createGlowDrawable(view.getContext()));
        }
        // Elevation is 2 dp while glowing and 0 otherwise, applied through
        // ViewCompatHelper.setElevation.
        float elevation = glow ? view.getResources().getDisplayMetrics().density * 2.0F : noElevation;
        WeakHashMap tags = ViewCompatHelper.viewMap;
        ViewCompatHelper.setElevation(view, elevation);
    }

    /**
     * The original background is kept in the tag_accent_glow_original_background view tag.
     * Enabling layers glow under that original; disabling restores it and clears the tag. A view
     * whose tag is null is left unchanged on disable.
     */
    public static void setGlowBackground(View view, boolean enabled, Drawable glow) {
        Drawable original = (Drawable) view.getTag(R.id.tag_accent_glow_original_background);
        if (!enabled) {
            if (view.getTag(R.id.tag_accent_glow_original_background) != null) {
                // setBackground can replace the view's padding with the drawable's padding, so the
                // padding is read before and written back after the swap.
                int paddingLeft = view.getPaddingLeft();
                int paddingTop = view.getPaddingTop();
                int paddingRight = view.getPaddingRight();
                int paddingBottom = view.getPaddingBottom();
                WeakHashMap tags = ViewCompatHelper.viewMap;
                view.setBackground(original);
                view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                view.setTag(R.id.tag_accent_glow_original_background, null);
            }
            return;
        }
        // Remember the original background the first time the glow is applied.
        if (view.getTag(R.id.tag_accent_glow_original_background) == null) {
            view.setTag(R.id.tag_accent_glow_original_background, view.getBackground());
            original = view.getBackground();
        }
        // The glow is the first layer of the LayerDrawable, so it is drawn beneath the original
        // background; without an original the glow alone becomes the background.
        Drawable background = original != null ? new LayerDrawable(new Drawable[]{glow, original}) : glow;
        int paddingLeft = view.getPaddingLeft();
        int paddingTop = view.getPaddingTop();
        int paddingRight = view.getPaddingRight();
        int paddingBottom = view.getPaddingBottom();
        WeakHashMap tags = ViewCompatHelper.viewMap;
        view.setBackground(background);
        view.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
    }

    /**
     * Clamps amount to 0..1 before blending, so 1.7 behaves as 1.0 and -0.2 as 0.0.
     */
    public static int blendColors(int color, int target, float amount) {
        return ColorUtils.blend(color, Math.max(0.0F, Math.min(1.0F, amount)), target);
    }

    /**
     * Builds an oval (shape 1) radial gradient (type 1) centred in its bounds, 10 dp in radius,
     * going from the accent color at alpha 96 to fully transparent, inset 2 dp on every side. When
     * getAccentColor returns 0 the start color is derived from 0.
     */
    public static InsetDrawable createGlowDrawable(Context context) {
        float density = context.getResources().getDisplayMetrics().density;
        int[] colors = new int[2];
        int accent = getAccentColor(context);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(1);
        drawable.setGradientType(1);
        drawable.setGradientRadius(10.0F * density);
        drawable.setGradientCenter(0.5F, 0.5F);
        colors[0] = ColorUtils.withAlpha(accent, 96);
        colors[1] = 0;
        drawable.setColors(colors);
        return new InsetDrawable(drawable, Math.round(density * 2.0F));
    }

    /**
     * The key is checked first: a null key reports "null key in entry: null=<value>" through
     * Errors.nullPointer, and a null value then throws with the message "null value in entry:
     * <key>=null".
     */
    public static void checkKeyValueNotNull(Object key, Object value) {
        if (key != null) {
            if (value == null) {
                throw new NullPointerException("null value in entry: " + key + "=null");
            }
            return;
        }
        Errors.nullPointer(MessageFormatter.formatValue(value, "null key in entry: null="));
    }

    /**
     * Example message: name "size" with value -3 gives "size cannot be negative but was: -3"; zero
     * passes.
     */
    public static void checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
    }

    /**
     * Runs block in the database's transaction context: Room's own withTransactionContext, which
     * reuses the context's transaction dispatcher or takes a thread from the transaction executor.
     */
    public static final Object runInTransaction(RoomDatabase database, Function1 block, Continuation continuation) {
        return RoomDatabaseKt.withTransactionContext(database, block, continuation);
    }

    /**
     * Builds a bare 48 by 48 dp icon button with no background and 10 dp padding on all sides; the
     * content description is set for accessibility and the click is routed through ClickListener2
     * with kind 0.
     */
    public static final ImageButton createIconButton(Context context, int iconRes, String description,
            ZeroArgAction onClick) {
        ImageButton button = new ImageButton(context);
        button.setImageResource(iconRes);
        button.setBackground(null);
        button.setContentDescription(description);
        button.setPadding(DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10),
                DisplayUtils.dpToPx(context, 10), DisplayUtils.dpToPx(context, 10));
        button.setOnClickListener(new ClickListener2(0, onClick));
        button.setLayoutParams(
                new ViewGroup.MarginLayoutParams(DisplayUtils.dpToPx(context, 48), DisplayUtils.dpToPx(context, 48)));
        return button;
    }

    /**
     * Bits in defaults override the matching arguments: 8 clears showArrow, 0x10 clears prominent
     * and 0x20 drops maxWidthDp; other bits have no effect here. Colors are not set; styleChip or
     * applyChipStyle must be called after.
     */
    public static TextView createChip(Context context, String text, boolean selected, boolean showArrow,
            boolean prominent, Integer maxWidthDp, ZeroArgAction onClick, int defaults) {
        if ((defaults & 8) != 0) {
            showArrow = false;
        }
        if ((defaults & 0x10) != 0) {
            prominent = false;
        }
        int height = 32;
        if ((defaults & 0x20) != 0) {
            maxWidthDp = null;
        }
        // Landscape counts as compact. Height, padding and text size follow four cases: prominent
        // and compact 32 dp, 8 dp, 12 sp; prominent only 42 dp, 10 dp, 14 sp; compact only 28 dp,
        // 6 dp, 11 sp; neither 38 dp, 8 dp, 13 sp.
        boolean compact = StationPlaybackUtils.isLandscape(context);
        if (!prominent || !compact) {
            if (prominent) {
                height = 42;
            } else if (compact) {
                height = 28;
            } else {
                height = 38;
            }
        }
        int padding = 8;
        if (!prominent || !compact) {
            if (prominent) {
                padding = 10;
            } else if (compact) {
                padding = 6;
            }
        }
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(prominent && compact ? 12.0F : prominent ? 14.0F : compact ? 11.0F : 13.0F);
        view.setGravity(Gravity.CENTER);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setMaxLines(1);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setMinHeight(DisplayUtils.dpToPx(context, height));
        if (maxWidthDp != null) {
            view.setMaxWidth(DisplayUtils.dpToPx(context, maxWidthDp.intValue()));
        }
        // Prominent chips also get a minimum width of 56 dp when compact and 64 dp otherwise.
        if (prominent) {
            view.setMinWidth(DisplayUtils.dpToPx(context, compact ? 56 : 64));
        }
        view.setPadding(DisplayUtils.dpToPx(context, padding), 0, DisplayUtils.dpToPx(context, padding), 0);
        if (showArrow) {
            view.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_arrow_down_24dp, 0);
            view.setCompoundDrawablePadding(DisplayUtils.dpToPx(context, 2));
        }
        view.setOnClickListener(new ClickListener2(1, onClick));
        // The plain tag holds the selected flag that applyChipGroupStyle reads, and the keyed tag
        // holds the prominent flag that applyChipStyle reads; later restyling depends on both
        // tags.
        view.setTag(Boolean.valueOf(selected));
        view.setTag(R.id.tag_browse_prominent_chip, Boolean.valueOf(prominent));
        // Width -2 is WRAP_CONTENT, and the height is the same fixed dp value used as the minimum
        // height above.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(-2, DisplayUtils.dpToPx(context, height)));
        return view;
    }

    public static boolean isBigQueryExportEnabled() {
        // The first getInstance call only probes whether the default app exists; an
        // IllegalStateException means it does not and the answer is false.
        try {
            AppInstance.getInstance();
        } catch (IllegalStateException e) {
            return false;
        }
        AppInstance app = AppInstance.getInstance();
        app.checkNotDeleted();
        Context context = app.applicationContext;
        // A value saved in the messaging preferences wins over the manifest; the manifest
        // meta-data is read only when the preference key is absent.
        SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE);
        if (sharedPreferences.contains("export_to_big_query")) {
            return sharedPreferences.getBoolean("export_to_big_query", false);
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            if (packageManager != null) {
                // Flag 128 is PackageManager.GET_META_DATA, needed for applicationInfo.metaData to
                // be filled. A missing package or missing key both end at false.
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(context.getPackageName(), 128);
                if (applicationInfo != null) {
                    BaseBundle metaData = applicationInfo.metaData;
                    if (metaData != null && metaData.containsKey("delivery_metrics_exported_to_big_query_enabled")) {
                        return applicationInfo.metaData.getBoolean("delivery_metrics_exported_to_big_query_enabled",
                                false);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }

    // Before API 28, replicates the framework's key dispatch for activities and dialogs via reflection.
    public static boolean dispatchKeyEvent(KeyEventSuperDispatcher dispatcher, View view, Window.Callback callback,
            KeyEvent event) {
        boolean menuHandled = false;
        // A null dispatcher returns false. From API 28 the framework path is used directly and
        // nothing below runs.
        if (dispatcher != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                return dispatcher.superDispatchKeyEvent(event);
            }
            boolean isActivity = callback instanceof Activity;
            KeyEvent.DispatcherState noState = null;
            // handled starts true and only the final event.dispatch call can make it false, so an
            // event consumed earlier in the chain returns true.
            boolean handled = true;
            if (isActivity) {
                Activity activity = (Activity) callback;
                // onUserInteraction runs before any dispatch, for every key event that reaches an
                // activity.
                activity.onUserInteraction();
                Window window = activity.getWindow();
                if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
                    ActionBar actionBar = activity.getActionBar();
                    // Only KEYCODE_MENU with FEATURE_ACTION_BAR and an action bar present
                    // goes to onMenuKeyEvent. Reflection failures count as not handled.
                    if (event.getKeyCode() == KeyEvent.KEYCODE_MENU && actionBar != null) {
                        if (!menuKeyMethodLookedUp) {
                            try {
                                AppUtils.onMenuKeyEventMethod = actionBar.getClass().getMethod("onMenuKeyEvent",
                                        KeyEvent.class);
                            } catch (NoSuchMethodException e) {}
                            menuKeyMethodLookedUp = true;
                        }
                        Method method = AppUtils.onMenuKeyEventMethod;
                        if (method != null) {
                            try {
                                // A null result or a failed reflective call leaves menuHandled
                                // false, and dispatch continues with the window as for any other
                                // key.
                                Object result = method.invoke(actionBar, event);
                                if (result != null) {
                                    menuHandled = (Boolean) result;
                                }
                            } catch (IllegalAccessException | InvocationTargetException e) {}
                        }
                        if (menuHandled) {
                            return handled;
                        }
                    }
                }
                // The order is window first, then the unhandled-key hook on the decor view, then
                // the activity's own key callbacks through event.dispatch with the decor view's
                // dispatcher state.
                if (!window.superDispatchKeyEvent(event)) {
                    View decorView = window.getDecorView();
                    if (!ViewStateCache.dispatchUnhandledKeyEvent(decorView, event)) {
                        handled = event.dispatch(activity,
                                decorView != null ? decorView.getKeyDispatcherState() : noState, activity);
                    }
                }
                return handled;
            }
            if (callback instanceof Dialog) {
                Dialog dialog = (Dialog) callback;
                // mOnKeyListener is a private Dialog field, so it is looked up once and made
                // accessible; on later calls the cached field is reused.
                if (!dialogKeyListenerLookedUp) {
                    try {
                        (AppUtils.dialogOnKeyListenerField = Dialog.class.getDeclaredField("mOnKeyListener"))
                                .setAccessible(true);
                    } catch (NoSuchFieldException e) {}
                    dialogKeyListenerLookedUp = true;
                }
                Field field = AppUtils.dialogOnKeyListenerField;
                DialogInterface.OnKeyListener listener;
                if (field != null) {
                    try {
                        listener = (DialogInterface.OnKeyListener) field.get(dialog);
                    } catch (IllegalAccessException e) {
                        listener = null;
                    }
                } else {
                    listener = null;
                }
                // When the dialog's listener consumes the key the method returns true without the
                // window seeing it; otherwise the same window, decor and callback chain as for
                // activities runs with the dialog.
                if (listener == null || !listener.onKey(dialog, event.getKeyCode(), event)) {
                    Window window = dialog.getWindow();
                    if (!window.superDispatchKeyEvent(event)) {
                        View decorView = window.getDecorView();
                        if (!ViewStateCache.dispatchUnhandledKeyEvent(decorView, event)) {
                            handled = event.dispatch(dialog,
                                    decorView != null ? decorView.getKeyDispatcherState() : noState, dialog);
                        }
                    }
                }
                return handled;
            }
            // For any other callback the unhandled-key hook on the given view is tried before the
            // dispatcher's own default dispatch.
            if (view != null && ViewStateCache.dispatchUnhandledKeyEvent(view, event)
                    || dispatcher.superDispatchKeyEvent(event)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns the support library's WebView provider factory as an InvocationHandler. From API 28
     * the WebView class loader comes from WebViewHelper; earlier it is taken from the class of the
     * object that the private static WebView.getFactory() returns.
     */
    public static InvocationHandler createSupportLibFactory() throws ClassNotFoundException, IllegalAccessException,
            NoSuchMethodException, InvocationTargetException {
        ClassLoader loader;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            loader = WebViewHelper.getWebViewClassLoader();
        } else {
            Object factory;
            try {
                Method getFactory = WebView.class.getDeclaredMethod("getFactory");
                getFactory.setAccessible(true);
                factory = getFactory.invoke(null);
            } catch (NoSuchMethodException e) {
                // After Failures.propagate, null is returned if that call returns normally.
                Failures.propagate(e);
                return null;
            } catch (InvocationTargetException e) {
                Failures.propagate(e);
                return null;
            } catch (IllegalAccessException e) {
                Failures.propagate(e);
                return null;
            }
            loader = factory.getClass().getClassLoader();
        }
        // The glue class is loaded without running its static initializer and its static
        // createWebViewProviderFactory method is called with no arguments.
        return (InvocationHandler) Class.forName("org.chromium.support_lib_glue.SupportLibReflectionUtil", false,
                loader).getDeclaredMethod("createWebViewProviderFactory").invoke(null);
    }

    /**
     * Returns the accepted providers for serviceClass, sorted by the reversed KeyComparator built
     * from filter and wrapped as an unmodifiable list; with no accepted provider the list is
     * empty.
     */
    public static List loadSortedProviders(Class serviceClass, Iterable candidates, ClassLoader loader,
            ScoredFilter filter) {
        Iterable providers;
        resolveProviders: {
            try {
                // android.app.Application is loaded without initialization only to test whether
                // the loader sees the Android framework. If it does, the given candidates are
                // instantiated; if not, ServiceLoader discovery is used.
                Class.forName("android.app.Application", false, loader);
            } catch (Exception e) {
                // Outside Android, fall back to ServiceLoader discovery.
                ServiceLoader serviceLoader = ServiceLoader.load(serviceClass, loader);
                // When the given loader finds no provider, ServiceLoader.load(serviceClass)
                // without an explicit loader is tried instead.
                providers = !serviceLoader.iterator().hasNext() ? ServiceLoader.load(serviceClass) : serviceLoader;
                break resolveProviders;
            }
            ArrayList instances = new ArrayList<>();
            providers = instances;
            for (Class candidate : (Iterable<Class>) candidates) {
                Object instance = null;
                try {
                    // Each candidate must have a public no-arg constructor. A class that is not a
                    // subclass of serviceClass fails asSubclass with ClassCastException and is
                    // skipped; any other failure stops the whole load with
                    // ServiceConfigurationError.
                    instance = candidate.asSubclass(serviceClass).getConstructor().newInstance();
                } catch (ClassCastException e) {} catch (Throwable e) {
                    String message = String.format("Provider %s could not be instantiated %s", candidate.getName(), e);
                    throw new ServiceConfigurationError(message, e);
                }
                if (instance == null) {
                    continue;
                }
                instances.add(instance);
            }
        }
        ArrayList accepted = new ArrayList<>();
        for (Object provider : providers) {
            if (!filter.accepts(provider)) {
                continue;
            }
            accepted.add(provider);
        }
        // reverseOrder puts the largest key first.
        Collections.sort(accepted, Collections.reverseOrder(new KeyComparator(7, filter)));
        return Collections.unmodifiableList(accepted);
    }

    public static void handleMessageIntent(Intent intent) {
        // The "_nr" analytics event is logged before and independently of the delivery report
        // below.
        if (isNotificationMessage(intent)) {
            logNotificationEvent(intent.getExtras(), "_nr");
        }
        int priority = 0;
        // Delivery metrics are built only for a non-null intent that is not a direct-boot delivery
        // and only when export is enabled; isBigQueryExportEnabled is not called otherwise.
        if (intent != null && !"com.google.firebase.messaging.RECEIVE_DIRECT_BOOT".equals(intent.getAction())
                ? isBigQueryExportEnabled()
                : false) {
            TransportFactory transport = FirebaseMessaging.getTransportFactory();
            if (transport != null) {
                MessagingClientEvent message;
                if (intent == null) {
                    message = null;
                } else {
                    Bundle extras = intent.getExtras();
                    if (extras == null) {
                        extras = Bundle.EMPTY;
                    }
                    // The TTL may arrive as an Integer or as a numeric String; anything else, or a
                    // string that does not parse, gives 0.
                    Object ttlValue = extras.get("google.ttl");
                    int ttl;
                    if (ttlValue instanceof Integer) {
                        ttl = (Integer) ttlValue;
                    } else if (ttlValue instanceof String) {
                        try {
                            ttl = Integer.parseInt((String) ttlValue);
                        } catch (NumberFormatException e) {
                            ttl = 0;
                        }
                    } else {
                        ttl = 0;
                    }
                    String instanceId = extras.getString("google.to");
                    if (TextUtils.isEmpty(instanceId)) {
                        try {
                            AppInstance app = AppInstance.getInstance();
                            // Without a "google.to" extra the Firebase Installations id is
                            // fetched; Tasks.await blocks the calling thread until it is ready.
                            instanceId = (String) Tasks.await(FirebaseInstallations.getInstance(app.app).getId());
                        } catch (ExecutionException | InterruptedException e) {
                            Failures.propagate(e);
                            return;
                        }
                    }
                    AppInstance app = AppInstance.getInstance();
                    app.checkNotDeleted();
                    String packageName = app.applicationContext.getPackageName();
                    MessagingClientEvent.MessageType messageType = ProductQueryBuilder.isNotification(extras)
                            ? MessagingClientEvent.MessageType.DISPLAY_NOTIFICATION
                            : MessagingClientEvent.MessageType.DATA_MESSAGE;
                    String deliveredPriority = extras.getString("google.delivered_priority");
                    int priorityLevel;
                    resolvePriority: {
                        // Priority comes from "google.delivered_priority" when present. Only when
                        // it is absent is "google.priority_reduced" == "1" checked, which gives
                        // level 2 directly; otherwise "google.priority" is used.
                        if (deliveredPriority == null) {
                            if ("1".equals(extras.getString("google.priority_reduced"))) {
                                priorityLevel = 2;
                                break resolvePriority;
                            }
                            deliveredPriority = extras.getString("google.priority");
                        }
                        // "high" maps to level 1, "normal" to level 2 and anything else, including
                        // null, to 0. Level 2 becomes priority 5 and level 1 priority 10; level 0
                        // keeps priority 0. Example: delivered "normal" gives 5, delivered "high"
                        // gives 10.
                        if ("high".equals(deliveredPriority)) {
                            priorityLevel = 1;
                        } else if (!"normal".equals(deliveredPriority)) {
                            priorityLevel = 0;
                        } else {
                            priorityLevel = 2;
                        }
                    }
                    if (priorityLevel == 2) {
                        priority = 5;
                    } else if (priorityLevel == 1) {
                        priority = 10;
                    }
                    // The message id prefers "google.message_id", then "message_id", then the
                    // empty string.
                    String googleMessageId = extras.getString("google.message_id");
                    if (googleMessageId == null) {
                        googleMessageId = extras.getString("message_id");
                    }
                    String messageId = googleMessageId != null ? googleMessageId : "";
                    String from = extras.getString("from");
                    // Only a sender that starts with "/topics/" is reported as the topic; any
                    // other sender gives an empty topic.
                    if (from == null || !from.startsWith("/topics/")) {
                        from = null;
                    }
                    String topic = from != null ? from : "";
                    String collapseKeyValue = extras.getString("collapse_key");
                    String collapseKey = collapseKeyValue != null ? collapseKeyValue : "";
                    String messageLabelValue = extras.getString("google.c.a.m_l");
                    String messageLabel = messageLabelValue != null ? messageLabelValue : "";
                    String composerLabelValue = extras.getString("google.c.a.c_l");
                    String composerLabel = composerLabelValue != null ? composerLabelValue : "";
                    long senderId;
                    resolveSender: {
                        // Sender id order: the "google.c.sender.id" extra, then the GCM sender id
                        // from the app options, then the application id. Each step falls through
                        // when its value is missing or not a number.
                        if (extras.containsKey("google.c.sender.id")) {
                            try {
                                senderId = Long.parseLong(extras.getString("google.c.sender.id"));
                                break resolveSender;
                            } catch (NumberFormatException e) {}
                        }
                        AppInstance defaultApp = AppInstance.getInstance();
                        FirebaseOptions options = defaultApp.app.getOptions();
                        defaultApp.checkNotDeleted();
                        String gcmSenderId = options.getGcmSenderId();
                        if (gcmSenderId != null) {
                            try {
                                senderId = Long.parseLong(gcmSenderId);
                                break resolveSender;
                            } catch (NumberFormatException e) {}
                        }
                        defaultApp.checkNotDeleted();
                        String applicationId = options.getApplicationId();
                        // An application id not starting with "1:" is parsed whole. One starting
                        // with "1:" uses its second colon-separated field, e.g.
                        // "1:1234:android:abc" gives 1234; a missing, empty or non-numeric field
                        // gives 0.
                        if (!applicationId.startsWith("1:")) {
                            try {
                                senderId = Long.parseLong(applicationId);
                            } catch (NumberFormatException e) {
                                senderId = 0L;
                            }
                        } else {
                            // Application ids look like "1:<sender id>:..."
                            String[] parts = applicationId.split(":");
                            if (parts.length >= 2) {
                                String part = parts[1];
                                if (!part.isEmpty()) {
                                    try {
                                        senderId = Long.parseLong(part);
                                    } catch (NumberFormatException e) {
                                        senderId = 0L;
                                    }
                                } else {
                                    senderId = 0L;
                                }
                            } else {
                                senderId = 0L;
                            }
                        }
                    }
                    // Zero and negative sender ids are both reported as project number 0.
                    long projectNumber = senderId > 0L ? senderId : 0L;
                    message = MessagingClientEvent.newBuilder().setProjectNumber(projectNumber).setMessageId(messageId)
                            .setInstanceId(instanceId).setMessageType(messageType)
                            .setSdkPlatform(MessagingClientEvent.SDKPlatform.ANDROID).setPackageName(packageName)
                            .setCollapseKey(collapseKey).setPriority(priority).setTtl(ttl).setTopic(topic)
                            .setEvent(MessagingClientEvent.Event.MESSAGE_DELIVERED).setAnalyticsLabel(messageLabel)
                            .setComposerLabel(composerLabel).build();
                }
                if (message != null) {
                    try {
                        // The product id comes from the "google.product_id" extra, with the fixed
                        // default when the extra is absent.
                        Integer productId = intent.getIntExtra("google.product_id", 111881503);
                        ProductData product = ProductData.withProductId(productId);
                        Encoding encoding = Encoding.of("proto");
                        // The event is wrapped in MessagingClientEventExtension and sent on the
                        // "FCM_CLIENT_EVENT_LOGGING" transport in proto encoding, serialized with
                        // toByteArray.
                        Transport<MessagingClientEventExtension> channel = transport.getTransport(
                                "FCM_CLIENT_EVENT_LOGGING", MessagingClientEventExtension.class, encoding,
                                MessagingClientEventExtension::toByteArray);
                        MessagingClientEventExtension wrapper = MessagingClientEventExtension.newBuilder()
                                .setMessagingClientEvent(message).build();
                        // The scheduling callback ignores errors, and any RuntimeException from
                        // building or scheduling is swallowed, so a reporting failure never
                        // reaches the caller.
                        channel.schedule(Event.ofData(wrapper, product), error -> { });
                    } catch (RuntimeException e) {}
                }
            }
        }
    }

    /**
     * Copies message fields from extras into an analytics event named by event under the origin
     * "fcm". Without a default app instance nothing is logged, and a null extras bundle is treated
     * as empty.
     */
    public static void logNotificationEvent(Bundle extras, String event) {
        try {
            AppInstance.getInstance();
        } catch (IllegalStateException e) {
            return;
        }
        if (extras == null) {
            extras = new Bundle();
        }
        Bundle params = new Bundle();
        // Campaign id and composer label are copied whenever present, even when empty, while the
        // message label and channel are copied only when non-empty.
        String campaignId = extras.getString("google.c.a.c_id");
        if (campaignId != null) {
            params.putString("_nmid", campaignId);
        }
        String composerLabel = extras.getString("google.c.a.c_l");
        if (composerLabel != null) {
            params.putString("_nmn", composerLabel);
        }
        String messageLabel = extras.getString("google.c.a.m_l");
        if (!TextUtils.isEmpty(messageLabel)) {
            params.putString("label", messageLabel);
        }
        String messageChannel = extras.getString("google.c.a.m_c");
        if (!TextUtils.isEmpty(messageChannel)) {
            params.putString("message_channel", messageChannel);
        }
        String topic = extras.getString("from");
        String deviceTime = null;
        // Only "/topics/" senders are logged as the topic parameter.
        if (topic == null || !topic.startsWith("/topics/")) {
            topic = null;
        }
        if (topic != null) {
            params.putString("_nt", topic);
        }
        String messageTime = extras.getString("google.c.a.ts");
        // Message and device times are copied as ints only when they parse; a non-numeric value
        // leaves its parameter out without an error.
        if (messageTime != null) {
            try {
                params.putInt("_nmt", Integer.parseInt(messageTime));
            } catch (NumberFormatException e) {}
        }
        if (extras.containsKey("google.c.a.udt")) {
            deviceTime = extras.getString("google.c.a.udt");
        }
        if (deviceTime != null) {
            try {
                params.putInt("_ndt", Integer.parseInt(deviceTime));
            } catch (NumberFormatException e) {}
        }
        String messageKind = ProductQueryBuilder.isNotification(extras) ? "display" : "data";
        // The display-or-data kind is added only for the "_nr" and "_nf" events.
        if ("_nr".equals(event) || "_nf".equals(event)) {
            params.putString("_nmc", messageKind);
        }
        if (Log.isLoggable("FirebaseMessaging", 3)) {
            params.toString();
        }
        AnalyticsConnector analytics = (AnalyticsConnector) AppInstance.getInstance().getComponent(AnalyticsConnector.class);
        // When no AnalyticsConnector component is registered the event is dropped.
        if (analytics != null) {
            analytics.logEvent("fcm", event, params);
        }
    }

    /**
     * Skips to the first start tag, which must be font-family; a document with no start tag
     * throws. Provider attributes produce a downloadable-font entry; otherwise each font child
     * becomes a file entry, and a family without any font child returns null.
     */
    public static FontResourcesParserCompat.FamilyResourceEntry parseFontFamily(XmlResourceParser parser, Resources resources)
            throws IOException, XmlPullParserException {
        int next;
        do {
            // Event 2 is START_TAG and 1 is END_DOCUMENT, so the loop stops at the first tag or at
            // the end of input.
            next = parser.next();
        } while (next != 2 && next != 1);
        if (next != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray array = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamily);
            String authority = array.getString(R.styleable.FontFamily_fontProviderAuthority);
            String providerPackage = array.getString(R.styleable.FontFamily_fontProviderPackage);
            String query = array.getString(R.styleable.FontFamily_fontProviderQuery);
            String fallbackQuery = array.getString(R.styleable.FontFamily_fontProviderFallbackQuery);
            int certificatesRes = array.getResourceId(R.styleable.FontFamily_fontProviderCerts, 0);
            // Defaults when the attribute is absent: fetch strategy 1 and fetch timeout 500.
            int fetchStrategy = array.getInteger(R.styleable.FontFamily_fontProviderFetchStrategy, 1);
            int fetchTimeout = array.getInteger(R.styleable.FontFamily_fontProviderFetchTimeout, 500);
            String systemFontFamily = array.getString(R.styleable.FontFamily_fontProviderSystemFontFamily);
            // The typed array is recycled as soon as its values are copied, before any further
            // parsing.
            array.recycle();
            // Downloadable font provided by a font provider.
            if (authority != null && providerPackage != null && query != null) {
                // The provider form ignores child elements; each one is skipped whole until the
                // family's end tag.
                while (parser.next() != 3) {
                    skipSubtree(parser);
                }
                List certificates = readCertificateArrays(resources, certificatesRes);
                // The fallback request reuses the provider, package and certificates and is built
                // only when a fallback query is given.
                FontRequest fallback = fallbackQuery != null
                        ? new FontRequest(authority, providerPackage, fallbackQuery, certificates)
                        : null;
                return new FontResourcesParserCompat.ProviderResourceEntry(new FontRequest(authority, providerPackage, query, certificates), fallback,
                        fetchStrategy, fetchTimeout, systemFontFamily);
            }
            ArrayList fonts = new ArrayList<>();
            while (parser.next() != 3) {
                // Only start tags are examined; text and other events inside the family are passed
                // over.
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray fontArray = resources.obtainAttributes(Xml.asAttributeSet(parser), R.styleable.FontFamilyFont);
                    int weightIndex = R.styleable.FontFamilyFont_fontWeight;
                    // Each attribute prefers the app namespace form and falls back to the android:
                    // form. Missing weight gives 400, missing style gives upright (1 means
                    // italic), missing ttc index gives 0.
                    if (!fontArray.hasValue(R.styleable.FontFamilyFont_fontWeight)) {
                        weightIndex = R.styleable.FontFamilyFont_android_fontWeight;
                    }
                    int weight = fontArray.getInt(weightIndex, 400);
                    boolean italic = 1 == fontArray.getInt(fontArray.hasValue(R.styleable.FontFamilyFont_fontStyle) ? R.styleable.FontFamilyFont_fontStyle : R.styleable.FontFamilyFont_android_fontStyle, 0);
                    int ttcIndexAttr = R.styleable.FontFamilyFont_ttcIndex;
                    if (!fontArray.hasValue(R.styleable.FontFamilyFont_ttcIndex)) {
                        ttcIndexAttr = R.styleable.FontFamilyFont_android_ttcIndex;
                    }
                    String variationSettings = fontArray.getString(fontArray.hasValue(R.styleable.FontFamilyFont_fontVariationSettings) ? R.styleable.FontFamilyFont_fontVariationSettings
                            : R.styleable.FontFamilyFont_android_fontVariationSettings);
                    int ttcIndex = fontArray.getInt(ttcIndexAttr, 0);
                    int fontIndex;
                    if (fontArray.hasValue(R.styleable.FontFamilyFont_font)) {
                        fontIndex = R.styleable.FontFamilyFont_font;
                    } else {
                        fontIndex = R.styleable.FontFamilyFont_android_font;
                    }
                    int fontResourceId = fontArray.getResourceId(fontIndex, 0);
                    String fileName = fontArray.getString(fontIndex);
                    fontArray.recycle();
                    while (parser.next() != 3) {
                        skipSubtree(parser);
                    }
                    fonts.add(new FontResourcesParserCompat.FontFileResourceEntry(fileName, weight, italic, variationSettings, ttcIndex, fontResourceId));
                    continue;
                }
                // Children other than font are skipped with their whole subtree.
                skipSubtree(parser);
            }
            if (fonts.isEmpty()) {
                return null;
            }
            return new FontResourcesParserCompat.FontFamilyFilesResourceEntry((FontResourcesParserCompat.FontFileResourceEntry[]) fonts.toArray(new FontResourcesParserCompat.FontFileResourceEntry[0]));
        }
        skipSubtree(parser);
        return null;
    }

    /**
     * Builds the immutable screen model from the UI state: picks the list kind and its sort
     * config, builds rows for the content type in view, stamps view mode and artwork version on
     * them, then derives status, title, empty or error message and the action flags. Returns null
     * only when an enum ordinal or content type has no branch.
     */
    public static LocalMusicScreen buildScreenState(LocalMusicUiState state) {
        LocalMusicLoadStatus loadState = state.loadStatus;
        // Selection mode is on whenever any item is selected.
        boolean selectionMode = !state.selectedItems.isEmpty();
        String query = state.searchQuery;
        Set selection = state.selectedItems;
        BrowseTarget target = state.destination;
        KeySetProvider content = state.content;
        boolean isSongs = content instanceof SongListSource;
        BrowseCategory defaultKind = BrowseCategory.SONGS;
        BrowseCategory kind;
        // Song-shaped content (song list, album, artist, genre or playlist detail) uses the SONGS
        // kind and the album list uses ALBUMS. For other content, including home and folder pages,
        // the destination decides: a songs section or an artist, genre or playlist reference gives
        // SONGS, the albums section gives ALBUMS, and anything else ITEMS. The kind selects the
        // sort config.
        if (!isSongs && !(content instanceof AlbumSource)) {
            boolean isAlbums = content instanceof Albums;
            BrowseCategory albumsKind = BrowseCategory.ALBUMS;
            if (!isAlbums) {
                if (content instanceof ArtistSource || content instanceof GenreSource
                        || content instanceof PlaylistDetailContent) {
                    kind = defaultKind;
                } else {
                    MediaCategory songsCategory = MediaCategory.SONGS;
                    if (target.equals(new SectionKey(songsCategory)) || target instanceof ArtistGroup
                            || target instanceof ArtistRef || target instanceof GenreRef
                            || target instanceof PlaylistRef) {
                        kind = defaultKind;
                    } else {
                        MediaCategory albumsCategory = MediaCategory.ALBUMS;
                        if (!target.equals(new SectionKey(albumsCategory))) {
                            defaultKind = BrowseCategory.ITEMS;
                            kind = defaultKind;
                        } else {
                            kind = albumsKind;
                        }
                    }
                }
            } else {
                kind = albumsKind;
            }
        } else {
            kind = defaultKind;
        }
        SortConfig sort = state.presentations.select(kind);
        boolean isPlaylistDetail = content instanceof PlaylistDetailContent;
        PlaylistDetailContent playlistContent;
        if (isPlaylistDetail) {
            playlistContent = (PlaylistDetailContent) content;
        } else {
            playlistContent = null;
        }
        PlaylistType userCreated = PlaylistType.USER_CREATED;
        PlaylistIdUtils reorderTarget;
        if (playlistContent == null) {
            reorderTarget = null;
        } else {
            Playlist playlist = playlistContent.playlist;
            long playlistId = playlist.id;
            // A reorder target is created for any playlist detail and then dropped when any
            // condition below fails, for example when a search or a sort other than DEFAULT is
            // active.
            reorderTarget = new PlaylistIdUtils(playlistId);
            // Drag reordering needs an unfiltered, unsorted user playlist with more than one song.
            if (!target.equals(new PlaylistRef(playlistId)) || playlist.type != userCreated
                    || !playlist.info.canReorder || playlistContent.songs.size() <= 1
                    || sort.field != ItemSortField.DEFAULT || !StringsKt.isBlank(query) || !selection.isEmpty()
                    || selectionMode || loadState != LocalMusicLoadStatus.READY) {
                reorderTarget = null;
            }
        }
        PlaylistType favorites = PlaylistType.FAVORITES;
        List emptyList = EmptyList.INSTANCE;
        boolean selecting;
        BrowseTarget currentTarget;
        boolean playlistDetail;
        BrowseCategory resolvedKind;
        LocalMusicLoadStatus finalLoadState;
        Set selected;
        List fallbackList;
        PlaylistIdUtils resolvedReorder;
        String filter;
        List rows;
        SortConfig resolvedSort;
        // With no content yet there are no rows; the status becomes LOADING unless the load has
        // failed.
        if (content != null) {
            Object built;
            SortConfig rowSort;
            buildDone: {
                buildCommon: {
                    // Home page: an intro row, then one Category row per counted category, titled
                    // and subtitled by category ordinal 0 to 5. With no categories the home list
                    // is empty.
                    if (content instanceof LibraryLoadResult) {
                        List categories = ((LibraryLoadResult) content).categories;
                        if (categories.isEmpty()) {
                            selecting = selectionMode;
                            currentTarget = target;
                            playlistDetail = isPlaylistDetail;
                            built = emptyList;
                            resolvedKind = kind;
                        } else {
                            ViewMode viewMode = toViewMode(sort.viewMode);
                            selecting = selectionMode;
                            // Categories are shown as grid cells only in grid mode with at least
                            // three columns.
                            boolean gridLayout = viewMode == ViewMode.GRID && sort.gridColumns >= 3;
                            ItemListBuilder builder = ListFactory.newBuilder();
                            builder.add(HomeIntroDestination.INSTANCE);
                            int size = categories.size();
                            playlistDetail = isPlaylistDetail;
                            int index = 0;
                            while (index < size) {
                                Object item = categories.get(index);
                                index++;
                                CategoryCount entry = (CategoryCount) item;
                                MediaCategory category = entry.category;
                                int ordinal = category.ordinal();
                                int titleRes;
                                if (ordinal != 0) {
                                    if (ordinal != 1) {
                                        if (ordinal != 2) {
                                            if (ordinal != 3) {
                                                if (ordinal != 4) {
                                                    if (ordinal != 5) {
                                                        Failures.noWhenBranchMatched();
                                                        return null;
                                                    }
                                                    titleRes = R.string.folders_title;
                                                } else {
                                                    titleRes = R.string.genres_title;
                                                }
                                            } else {
                                                titleRes = R.string.playlists_title;
                                            }
                                        } else {
                                            titleRes = R.string.artists_title;
                                        }
                                    } else {
                                        titleRes = R.string.albums_title;
                                    }
                                } else {
                                    titleRes = R.string.tracks_title;
                                }
                                TextRef titleText = new TextRef(titleRes);
                                int subtitleOrdinal = category.ordinal();
                                int subtitleRes;
                                if (subtitleOrdinal != 0) {
                                    if (subtitleOrdinal != 1) {
                                        if (subtitleOrdinal != 2) {
                                            if (subtitleOrdinal != 3) {
                                                if (subtitleOrdinal != 4) {
                                                    if (subtitleOrdinal != 5) {
                                                        Failures.noWhenBranchMatched();
                                                        return null;
                                                    }
                                                    subtitleRes = R.string.library_home_subtitle_folders;
                                                } else {
                                                    subtitleRes = R.string.library_home_subtitle_genres;
                                                }
                                            } else {
                                                subtitleRes = R.string.library_home_subtitle_playlists;
                                            }
                                        } else {
                                            subtitleRes = R.string.library_home_subtitle_artists;
                                        }
                                    } else {
                                        subtitleRes = R.string.library_home_subtitle_albums;
                                    }
                                } else {
                                    subtitleRes = R.string.library_home_subtitle_songs;
                                }
                                TextRef subtitleText = new TextRef(subtitleRes);
                                int count = entry.count;
                                PlaybackTarget action;
                                resolveAction: {
                                    // Only categories with a positive count and ordinal 0 or 1 get
                                    // a direct playback action; the others are built with a null
                                    // action.
                                    if (count > 0) {
                                        int actionOrdinal = category.ordinal();
                                        if (actionOrdinal == 0 || actionOrdinal == 1) {
                                            action = new CategoryKey(category);
                                            break resolveAction;
                                        }
                                    }
                                    action = null;
                                }
                                builder.add(new Category(category, titleText, subtitleText, count, action, gridLayout));
                            }
                            currentTarget = target;
                            resolvedKind = kind;
                            built = ListFactory.build(builder);
                        }
                        finalLoadState = loadState;
                        selected = selection;
                    } else {
                        selecting = selectionMode;
                        currentTarget = target;
                        playlistDetail = isPlaylistDetail;
                        resolvedKind = kind;
                        if (!(content instanceof SongListSource)) {
                            if (content instanceof Albums) {
                                List albums = ((Albums) content).albums;
                                // Each list filter trims the query first; an empty query keeps
                                // every item, so surrounding spaces alone never filter anything.
                                String albumQuery = StringsKt.trim((CharSequence) query).toString();
                                if (albumQuery.length() != 0) {
                                    ArrayList matches = new ArrayList<>();
                                    for (Object album : (Iterable) albums) {
                                        if (SearchMatcher.albumMatches((Album) album, albumQuery)) {
                                            matches.add(album);
                                        }
                                    }
                                    albums = matches;
                                }
                                ArrayList albumRows = new ArrayList<>(CollectionUtils.sizeOrDefault((Iterable) albums, 10));
                                for (Album album : (Iterable<Album>) albums) {
                                    // albumToSearchItem receives the selection so each row carries
                                    // its own selected state.
                                    albumRows.add(PlayerUtils2.albumToSearchItem(album, selection));
                                }
                                finalLoadState = loadState;
                                selected = selection;
                                built = albumRows;
                            } else {
                                boolean isArtists = content instanceof ArtistListSource;
                                ItemType artistType = ItemType.ARTIST;
                                ArrayList entityRows;
                                // Artist rows use key "artist:<id>" and a summary filled with the
                                // album count and song count. Row selection tests membership of an
                                // equal ArtistId, so selection relies on value equality of these
                                // id types.
                                if (isArtists) {
                                    List artists = ((ArtistListSource) content).artists;
                                    String artistQuery = StringsKt.trim((CharSequence) query).toString();
                                    if (artistQuery.length() != 0) {
                                        ArrayList matches = new ArrayList<>();
                                        Iterator iterator = ((Iterable) artists).iterator();
                                        while (iterator.hasNext()) {
                                            String[] names = new String[1];
                                            Object next = iterator.next();
                                            Artist artist = (Artist) next;
                                            names[0] = artist.name;
                                            if (SearchMatcher.anyMatches(artistQuery, names)) {
                                                matches.add(next);
                                            }
                                        }
                                        artists = matches;
                                    }
                                    entityRows = new ArrayList<>(CollectionUtils.sizeOrDefault((Iterable) artists, 10));
                                    for (Artist artist : (Iterable<Artist>) artists) {
                                        String artistId = artist.id;
                                        String rowKey = "artist:".concat(artistId);
                                        ArtistId key = new ArtistId(artistId);
                                        StaticText name = new StaticText(artist.name);
                                        List counts = ListFactory.listOf(
                                                new Integer[]{artist.albumKeys.size(), artist.songIds.size()});
                                        TextRef summary = new TextRef(R.string.local_music_artist_summary, counts);
                                        ArtistRef ref = new ArtistRef(artistId);
                                        Artwork artwork = ArtworkUtils.forEntity(Album.artUriOf(artist.albumId), artist.artworkKey,
                                                new ArtistArtworkSource(artist, emptyList, emptyList));
                                        LocalMusicRowActionSet menu = ItemFactory2.create(artistType, null, false, null, false, 30);
                                        boolean isSelected = selection.contains(new ArtistId(artistId));
                                        entityRows.add(new Media(rowKey, artistType, key, name, summary, null, ref, null,
                                                artwork, menu, isSelected, 22944));
                                    }
                                } else {
                                    boolean isGenres = content instanceof GenreListSource;
                                    ItemType genreType = ItemType.GENRE;
                                    if (!isGenres) {
                                        boolean isPlaylists = content instanceof PlaylistsSource;
                                        ItemType playlistType = ItemType.PLAYLIST;
                                        // Playlist rows use key "playlist:<id>" and a song-count
                                        // summary; the row menu is told whether the playlist has
                                        // any songs.
                                        if (isPlaylists) {
                                            List playlists = ((PlaylistsSource) content).playlists;
                                            String playlistQuery = StringsKt.trim((CharSequence) query).toString();
                                            if (playlistQuery.length() != 0) {
                                                ArrayList matches = new ArrayList<>();
                                                Iterator iterator = ((Iterable) playlists).iterator();
                                                while (iterator.hasNext()) {
                                                    String[] names = new String[1];
                                                    Object next = iterator.next();
                                                    Playlist playlist = (Playlist) next;
                                                    names[0] = playlist.name;
                                                    if (SearchMatcher.anyMatches(playlistQuery, names)) {
                                                        matches.add(next);
                                                    }
                                                }
                                                playlists = matches;
                                            }
                                            Iterable playlistItems = (Iterable) playlists;
                                            ArrayList playlistRows = new ArrayList<>(
                                                    CollectionUtils.sizeOrDefault(playlistItems, 10));
                                            Iterator iterator = playlistItems.iterator();
                                            while (iterator.hasNext()) {
                                                Playlist playlist = (Playlist) iterator.next();
                                                long playlistId = playlist.id;
                                                String rowKey = LogMessageBuilder.concatLong(playlistId, "playlist:");
                                                PlaylistId key = new PlaylistId(playlistId);
                                                StaticText name = new StaticText(playlist.name);
                                                List songs = playlist.songs;
                                                List countArgs = ListFactory.singleton(songs.size());
                                                TextRef summary = new TextRef(R.string.local_music_song_count, countArgs);
                                                PlaylistRef ref = new PlaylistRef(playlistId);
                                                LocalMusicRowActionSet menu = ItemFactory2.create(playlistType, playlist.info,
                                                        !((Collection) songs).isEmpty(), null, false, 24);
                                                boolean isSelected = selection.contains(new PlaylistId(playlistId));
                                                playlistRows.add(new Media(rowKey, playlistType, key, name, summary,
                                                        null, ref, null, null, menu, isSelected, 23456));
                                            }
                                            finalLoadState = loadState;
                                            fallbackList = emptyList;
                                            selected = selection;
                                            built = playlistRows;
                                            // Leaves the type branches early; the shared step
                                            // below still sets the sort, reorder target and filter
                                            // for these rows.
                                            break buildCommon;
                                        }
                                        finalLoadState = loadState;
                                        fallbackList = emptyList;
                                        // A folder page filters subfolders by name and songs with
                                        // songMatches, using the same trimmed query for both.
                                        if (content instanceof LibraryPage) {
                                            LibraryPage folderContent = (LibraryPage) content;
                                            List subfolders = folderContent.folders;
                                            String folderQuery = StringsKt.trim((CharSequence) query).toString();
                                            if (folderQuery.length() != 0) {
                                                ArrayList matches = new ArrayList<>();
                                                Iterator iterator = ((Iterable) subfolders).iterator();
                                                while (iterator.hasNext()) {
                                                    String[] names = new String[1];
                                                    Object next = iterator.next();
                                                    Folder folder = (Folder) next;
                                                    names[0] = folder.name;
                                                    if (SearchMatcher.anyMatches(folderQuery, names)) {
                                                        matches.add(next);
                                                    }
                                                }
                                                subfolders = matches;
                                            }
                                            List songs = folderContent.songs;
                                            String songQuery = StringsKt.trim((CharSequence) query).toString();
                                            if (songQuery.length() != 0) {
                                                ArrayList matches = new ArrayList<>();
                                                for (Object song : (Iterable) songs) {
                                                    if (SearchMatcher.songMatches((Song) song, songQuery)) {
                                                        matches.add(song);
                                                    }
                                                }
                                                songs = matches;
                                            }
                                            // When the search leaves neither subfolders nor songs,
                                            // the page is empty, so the status becomes EMPTY with
                                            // the search message.
                                            if (!subfolders.isEmpty() || !songs.isEmpty()) {
                                                ItemListBuilder builder = ListFactory.newBuilder();
                                                List breadcrumbs = folderContent.nestedFolders;
                                                ArrayList crumbItems = new ArrayList<>(
                                                        CollectionUtils.sizeOrDefault(breadcrumbs, 10));
                                                int size = breadcrumbs.size();
                                                int index = 0;
                                                while (index < size) {
                                                    Object next = breadcrumbs.get(index);
                                                    index++;
                                                    Folder crumb = (Folder) next;
                                                    String crumbName = crumb.name;
                                                    String crumbPath = crumb.id;
                                                    StaticText label = new StaticText(crumbName);
                                                    FolderId ref = new FolderId(crumbPath);
                                                    // A breadcrumb is marked current when its path
                                                    // equals the page's root folder id.
                                                    boolean current = Checks.areEqual(crumbPath, folderContent.rootItem.id);
                                                    crumbItems.add(new Breadcrumb(label, ref, current));
                                                }
                                                List folderList = subfolders;
                                                List songList = songs;
                                                builder.add(new BreadcrumbList(crumbItems));
                                                // Play-all checks folderContent.songIds, not the
                                                // filtered songs, so it appears even when a search
                                                // hides every song but some subfolders match.
                                                if (!((Collection) folderContent.songIds).isEmpty()) {
                                                    builder.add(new PlaybackActions());
                                                }
                                                // Folders are listed before songs; folder rows use
                                                // key "folder:<path>" and a summary with subfolder
                                                // and song counts.
                                                for (Folder folder : (List<Folder>) folderList) {
                                                    String path = folder.id;
                                                    String rowKey = TextJoin.join("folder:", path);
                                                    FolderId key = new FolderId(path);
                                                    StaticText name = new StaticText(folder.name);
                                                    List counts = ListFactory.listOf(
                                                            new Integer[]{folder.folderCount, folder.songCount});
                                                    TextRef summary = new TextRef(R.string.local_music_folder_summary,
                                                            counts);
                                                    FolderId ref = new FolderId(path);
                                                    ItemType folderType = ItemType.FOLDER;
                                                    LocalMusicRowActionSet menu = ItemFactory2.create(folderType, null, false, null, false, 30);
                                                    boolean isSelected = selection.contains(new FolderId(path));
                                                    builder.add(new Media(rowKey, folderType, key, name, summary, null,
                                                            ref, null, null, menu, isSelected, 23456));
                                                }
                                                for (Song song : (List<Song>) songList) {
                                                    builder.add(PlayerUtils2.songToSearchItem(song, selection));
                                                }
                                                built = ListFactory.build(builder);
                                            } else {
                                                built = fallbackList;
                                            }
                                        } else if (!(content instanceof AlbumSource)) {
                                            if (content instanceof ArtistSource) {
                                                ArtistSource artistContent = (ArtistSource) content;
                                                List songs = artistContent.songs;
                                                List albums = artistContent.albums;
                                                Artist artist = artistContent.artist;
                                                String heroKey = "detail:artist:".concat(artist.id);
                                                StaticText name = new StaticText(artist.name);
                                                List counts = ListFactory.listOf(
                                                        new Integer[]{artist.albumKeys.size(), artist.songIds.size()});
                                                TextRef summary = new TextRef(R.string.local_music_artist_summary, counts);
                                                Artwork artwork = ArtworkUtils.forEntity(Album.artUriOf(artist.albumId), artist.artworkKey,
                                                        new ArtistArtworkSource(artist, albums, songs));
                                                // Artist detail passes a hero row, the artist's
                                                // albums and songs, the query and the selection to
                                                // filterSearchResults, which builds the detail rows.
                                                built = PlayerUtils2.filterSearchResults(new DetailHeroState(heroKey, artistType,
                                                        name, summary, artwork, null, 96), albums, songs, query, selection);
                                            } else {
                                                if (!(content instanceof GenreSource)) {
                                                    if (content instanceof PlaylistDetailContent) {
                                                        PlaylistDetailContent detail = (PlaylistDetailContent) content;
                                                        List albums = detail.albums;
                                                        Playlist playlist = detail.playlist;
                                                        long playlistId = playlist.id;
                                                        SortConfig detailSort;
                                                        boolean reorderable;
                                                        // Songs in this playlist are draggable only when the
                                                        // reorder target survived the checks above and still
                                                        // names this playlist's id.
                                                        if (reorderTarget == null) {
                                                            detailSort = sort;
                                                            reorderable = false;
                                                        } else {
                                                            detailSort = sort;
                                                            reorderable = PlaylistIdUtils.sameId(reorderTarget.value,
                                                                    playlistId);
                                                        }
                                                        List songs = detail.songs;
                                                        String albumQuery = StringsKt.trim((CharSequence) query).toString();
                                                        List matchingAlbums;
                                                        if (albumQuery.length() == 0) {
                                                            rowSort = detailSort;
                                                            matchingAlbums = albums;
                                                        } else {
                                                            rowSort = detailSort;
                                                            ArrayList matches = new ArrayList<>();
                                                            matchingAlbums = matches;
                                                            Iterator iterator = ((Iterable) albums).iterator();
                                                            while (iterator.hasNext()) {
                                                                Object next = iterator.next();
                                                                if (SearchMatcher.albumMatches((Album) next, albumQuery)) {
                                                                    matches.add(next);
                                                                }
                                                            }
                                                        }
                                                        resolvedReorder = reorderTarget;
                                                        String songQuery = StringsKt.trim((CharSequence) query).toString();
                                                        // Positions rather than songs are collected, so a
                                                        // song that appears twice in the playlist stays two
                                                        // distinct rows with their own positions.
                                                        kotlin.ranges.IntRange indices = ListFactory.indices((Collection) songs);
                                                        ArrayList matchingPositions = new ArrayList<>();
                                                        Iterator iterator = indices.iterator();
                                                        List albumList = matchingAlbums;
                                                        while (true) {
                                                            if (!iterator.hasNext()) {
                                                                break;
                                                            }
                                                            Object next = iterator.next();
                                                            int position = ((Number) next).intValue();
                                                            if (songQuery.length() == 0 || SearchMatcher
                                                                    .songMatches((Song) songs.get(position), songQuery)) {
                                                                matchingPositions.add(next);
                                                            }
                                                        }
                                                        // An empty album match and an empty song match end
                                                        // the branch with the empty fallback list, so no
                                                        // hero or headers are shown.
                                                        if (albumList.isEmpty() && matchingPositions.isEmpty()) {
                                                            selected = selection;
                                                            filter = query;
                                                            built = fallbackList;
                                                            break buildDone;
                                                        }
                                                        // occurrences holds, for each position, which repeat
                                                        // of that song it is; it feeds the unique row key
                                                        // below.
                                                        int[] occurrences = SearchMatcher.occurrenceIndexes(songs);
                                                        ItemListBuilder builder = ListFactory.newBuilder();
                                                        String heroKey = LogMessageBuilder.concatLong(playlistId,
                                                                "detail:playlist:");
                                                        StaticText name = new StaticText(playlist.name);
                                                        List countArgs = ListFactory.singleton(playlist.songs.size());
                                                        filter = query;
                                                        TextRef summary = new TextRef(R.string.local_music_song_count,
                                                                countArgs);
                                                        Artwork artwork = ArtworkUtils.collage(albums, songs);
                                                        // The hero row comes first, then an albums header
                                                        // with album rows, then a songs header with song
                                                        // rows; a header is added only when its section has
                                                        // rows.
                                                        builder.add(new DetailHeroState(heroKey, playlistType, name,
                                                                summary, artwork, null, 96));
                                                        if (!((Collection) albumList).isEmpty()) {
                                                            TextRef header = new TextRef(R.string.albums_title);
                                                            builder.add(new HeaderItem("header:albums", header));
                                                            for (Album album : (List<Album>) albumList) {
                                                                builder.add(PlayerUtils2.albumToSearchItem(album, selection));
                                                            }
                                                        }
                                                        if (!matchingPositions.isEmpty()) {
                                                            TextRef header = new TextRef(R.string.songs);
                                                            builder.add(new HeaderItem("header:songs", header));
                                                            int size = matchingPositions.size();
                                                            int index = 0;
                                                            while (index < size) {
                                                                Object next = matchingPositions.get(index);
                                                                index++;
                                                                int position = ((Number) next).intValue();
                                                                Song song = (Song) songs.get(position);
                                                                Media row = PlayerUtils2.songToSearchItem(song, selection);
                                                                long songId = song.id;
                                                                int occurrence = occurrences[position];
                                                                // Keys include the occurrence so repeated songs stay unique.
                                                                String rowKey = AppUtils2
                                                                        .newBuilderLong("playlist:", playlistId, ":song:")
                                                                        .append(songId).append(":").append(occurrence)
                                                                        .toString();
                                                                LocalMusicRowLinks badge = DrawableToBitmapConverter.toLinks(song);
                                                                PlaylistType origin = playlist.type;
                                                                // Songs can be removed from user-created and
                                                                // favorites playlists only; the copy also attaches
                                                                // the original position and the reorder flag.
                                                                boolean removable = origin == userCreated
                                                                        || origin == favorites;
                                                                builder.add(Media.copy(row, rowKey, null,
                                                                        ItemFactory2.create(ItemType.SONG, null, false, badge,
                                                                                removable, 6),
                                                                        Integer.valueOf(position), reorderable, null,
                                                                        25598));
                                                            }
                                                        }
                                                        selected = selection;
                                                        built = ListFactory.build(builder);
                                                        break buildDone;
                                                    }
                                                    // Any content type not handled above reports through
                                                    // Failures.noWhenBranchMatched, and the whole screen
                                                    // model is null.
                                                    Failures.noWhenBranchMatched();
                                                    return null;
                                                }
                                                GenreSource genreContent = (GenreSource) content;
                                                List songs = genreContent.songs;
                                                List albums = genreContent.albums;
                                                LibraryGenre genre = genreContent.genre;
                                                String heroKey = TextJoin.join("detail:genre:", genre.key);
                                                StaticText name = new StaticText(genre.name);
                                                List countArgs = ListFactory.singleton(genre.songIds.size());
                                                TextRef summary = new TextRef(R.string.local_music_song_count, countArgs);
                                                Artwork artwork = ArtworkUtils.collage(albums, songs);
                                                built = PlayerUtils2.filterSearchResults(new DetailHeroState(heroKey, genreType,
                                                        name, summary, artwork, null, 96), albums, songs, query, selection);
                                            }
                                        } else {
                                            AlbumSource albumContent = (AlbumSource) content;
                                            List albumSongs = albumContent.songs;
                                            String songQuery = StringsKt.trim((CharSequence) query).toString();
                                            List matchingSongs;
                                            if (songQuery.length() == 0) {
                                                matchingSongs = albumSongs;
                                            } else {
                                                ArrayList matches = new ArrayList<>();
                                                matchingSongs = matches;
                                                for (Object song : (Iterable) albumSongs) {
                                                    if (SearchMatcher.songMatches((Song) song, songQuery)) {
                                                        matches.add(song);
                                                    }
                                                }
                                            }
                                            // An album whose songs all fail the search shows
                                            // nothing, not even its hero row.
                                            if (!matchingSongs.isEmpty()) {
                                                ItemListBuilder builder = ListFactory.newBuilder();
                                                Album album = albumContent.album;
                                                String heroKey = "detail:album:".concat(album.id);
                                                StaticText albumTitle = new StaticText(album.title);
                                                TextRef summary = ArtworkUtils.albumSummary(album);
                                                Artwork artwork = ArtworkUtils.forEntity(album.artUri, album.artworkKey,
                                                        new AlbumArtworkSource(album, albumSongs));
                                                ShowMeta artistLink = album.artist;
                                                ArtistRef artistRef;
                                                // The hero subtitle links to the album's artist only
                                                // when the album names one.
                                                if (artistLink != null) {
                                                    String artistId = artistLink.key;
                                                    artistRef = new ArtistRef(artistId);
                                                } else {
                                                    artistRef = null;
                                                }
                                                ItemType albumType = ItemType.ALBUM;
                                                builder.add(new DetailHeroState(heroKey, albumType, albumTitle, summary,
                                                        artwork, artistRef, 64));
                                                for (Song song : (List<Song>) matchingSongs) {
                                                    builder.add(PlayerUtils2.songToSearchItem(song, selection));
                                                }
                                                built = ListFactory.build(builder);
                                            } else {
                                                built = fallbackList;
                                            }
                                        }
                                        selected = selection;
                                        break buildCommon;
                                    }
                                    // Genre rows use key "genre:<key>" and a song-count summary,
                                    // built like the artist rows.
                                    List genres = ((GenreListSource) content).genres;
                                    String genreQuery = StringsKt.trim((CharSequence) query).toString();
                                    if (genreQuery.length() != 0) {
                                        ArrayList matches = new ArrayList<>();
                                        Iterator iterator = ((Iterable) genres).iterator();
                                        while (iterator.hasNext()) {
                                            String[] names = new String[1];
                                            Object next = iterator.next();
                                            LibraryGenre genre = (LibraryGenre) next;
                                            names[0] = genre.name;
                                            if (SearchMatcher.anyMatches(genreQuery, names)) {
                                                matches.add(next);
                                            }
                                        }
                                        genres = matches;
                                    }
                                    entityRows = new ArrayList<>(CollectionUtils.sizeOrDefault((Iterable) genres, 10));
                                    for (LibraryGenre genre : (Iterable<LibraryGenre>) genres) {
                                        String genreId = genre.key;
                                        String rowKey = TextJoin.join("genre:", genreId);
                                        GenreId key = new GenreId(genreId);
                                        StaticText name = new StaticText(genre.name);
                                        List countArgs = ListFactory.singleton(genre.songIds.size());
                                        TextRef summary = new TextRef(R.string.local_music_song_count, countArgs);
                                        GenreRef ref = new GenreRef(genreId);
                                        LocalMusicRowActionSet menu = ItemFactory2.create(genreType, null, false, null, false, 30);
                                        boolean isSelected = selection.contains(new GenreId(genreId));
                                        entityRows.add(new Media(rowKey, genreType, key, name, summary, null, ref, null,
                                                null, menu, isSelected, 23456));
                                    }
                                }
                                finalLoadState = loadState;
                                selected = selection;
                                built = entityRows;
                            }
                        } else {
                            List songs = ((SongListSource) content).songs;
                            String songQuery = StringsKt.trim((CharSequence) query).toString();
                            if (songQuery.length() != 0) {
                                ArrayList matches = new ArrayList<>();
                                for (Object song : (Iterable) songs) {
                                    if (SearchMatcher.songMatches((Song) song, songQuery)) {
                                        matches.add(song);
                                    }
                                }
                                songs = matches;
                            }
                            // A song list with no matching songs is empty; otherwise a
                            // PlaybackActions row comes first.
                            if (songs.isEmpty()) {
                                built = emptyList;
                            } else {
                                ItemListBuilder builder = ListFactory.newBuilder();
                                builder.add(new PlaybackActions());
                                for (Song song : (List<Song>) songs) {
                                    builder.add(PlayerUtils2.songToSearchItem(song, selection));
                                }
                                built = ListFactory.build(builder);
                            }
                            finalLoadState = loadState;
                            selected = selection;
                        }
                    }
                    // All branches that reach this point share the empty fallback list and take
                    // the sort, reorder target and query unchanged; the playlist detail branch
                    // sets these itself and jumps past this step.
                    fallbackList = emptyList;
                }
                rowSort = sort;
                resolvedReorder = reorderTarget;
                filter = query;
            }
            Iterable builtRows = (Iterable) built;
            ArrayList viewRows = new ArrayList<>(CollectionUtils.sizeOrDefault(builtRows, 10));
            rows = viewRows;
            // Every Media from every branch is copied with the current sort's view mode here,
            // so all rows follow the active list or grid mode. Other row types pass through as
            // built.
            for (PlaybackActionSpec row : (Iterable<PlaybackActionSpec>) builtRows) {
                if (row instanceof Media) {
                    row = Media.copy((Media) row, null, null, null, null, false, toViewMode(rowSort.viewMode), 16383);
                }
                viewRows.add(row);
            }
            resolvedSort = rowSort;
        } else {
            // Without content every resolved value is copied straight from the inputs and no row
            // list exists yet.
            finalLoadState = loadState;
            selecting = selectionMode;
            selected = selection;
            currentTarget = target;
            playlistDetail = isPlaylistDetail;
            fallbackList = emptyList;
            resolvedKind = kind;
            resolvedSort = sort;
            resolvedReorder = reorderTarget;
            filter = query;
            rows = null;
        }
        if (rows == null) {
            rows = fallbackList;
        }
        long artworkVersion = state.artworkRevision;
        // A non-zero artwork revision is stamped on the artwork of every hero row and every media
        // row, and rows without artwork keep null; with revision 0 rows are left as they are.
        if (artworkVersion != 0L) {
            Iterable currentRows = (Iterable) rows;
            ArrayList updatedRows = new ArrayList<>(CollectionUtils.sizeOrDefault(currentRows, 10));
            for (PlaybackActionSpec row : (Iterable<PlaybackActionSpec>) currentRows) {
                if (row instanceof DetailHeroState) {
                    DetailHeroState hero = (DetailHeroState) row;
                    Artwork artwork = hero.artwork;
                    Artwork versioned = artwork != null ? Artwork.withVersion(artwork, artworkVersion) : null;
                    row = new DetailHeroState(hero.stableId, hero.kind, hero.title, hero.subtitle, versioned,
                            hero.subtitleDestination, hero.playbackTarget);
                } else if (row instanceof Media) {
                    Media mediaRow = (Media) row;
                    Artwork artwork = mediaRow.artwork;
                    row = Media.copy(mediaRow, null,
                            artwork != null ? Artwork.withVersion(artwork, artworkVersion) : null, null, null, false,
                            null, 32255);
                }
                updatedRows.add(row);
            }
            rows = updatedRows;
        }
        UiState failure = UiState.FAILURE;
        LocalMusicLoadStatus failed = LocalMusicLoadStatus.FAILED;
        LocalMusicLoadStatus currentLoad = finalLoadState;
        UiState status;
        // A failed load always wins; otherwise missing content means LOADING, no rows means EMPTY
        // and anything else CONTENT.
        if (currentLoad == failed) {
            status = failure;
        } else if (content == null && currentLoad != failed) {
            status = UiState.LOADING;
        } else if (rows.isEmpty()) {
            status = UiState.EMPTY;
        } else {
            status = UiState.CONTENT;
        }
        BrowseTarget screenTarget = state.destination;
        String entityTitle;
        if (content instanceof AlbumSource) {
            entityTitle = ((AlbumSource) content).album.title;
        } else if (content instanceof ArtistSource) {
            entityTitle = ((ArtistSource) content).artist.name;
        } else if (content instanceof GenreSource) {
            entityTitle = ((GenreSource) content).genre.name;
        } else if (playlistDetail) {
            entityTitle = ((PlaylistDetailContent) content).playlist.name;
        } else if (content instanceof LibraryPage) {
            entityTitle = ((LibraryPage) content).rootItem.name;
        } else {
            entityTitle = null;
        }
        UiText title;
        boolean loading;
        // A non-blank entity name, such as the album title or folder name, becomes the title;
        // otherwise the destination decides, with the library title for home and for unknown
        // destinations.
        if (entityTitle != null && !StringsKt.isBlank(entityTitle)) {
            title = new StaticText(entityTitle);
            loading = true;
        } else if (!Checks.areEqual(screenTarget, HomeTarget.INSTANCE)) {
            if (screenTarget instanceof SectionKey) {
                // Section titles follow the category order used on the home page, except that
                // section 0 uses the songs string instead of the tracks title.
                int ordinal = ((SectionKey) screenTarget).section.ordinal();
                int titleRes;
                if (ordinal != 0) {
                    loading = true;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            if (ordinal != 3) {
                                if (ordinal != 4) {
                                    if (ordinal != 5) {
                                        Failures.noWhenBranchMatched();
                                        return null;
                                    }
                                    titleRes = R.string.folders_title;
                                } else {
                                    titleRes = R.string.genres_title;
                                }
                            } else {
                                titleRes = R.string.playlists_title;
                            }
                        } else {
                            titleRes = R.string.artists_title;
                        }
                    } else {
                        titleRes = R.string.albums_title;
                    }
                } else {
                    loading = true;
                    titleRes = R.string.songs;
                }
                title = new TextRef(titleRes);
            } else {
                loading = true;
                title = screenTarget instanceof FolderId ? new TextRef(R.string.folders_title)
                        : new TextRef(R.string.library_title);
            }
        } else {
            title = new TextRef(R.string.library_title);
            loading = true;
        }
        ViewMode viewMode = toViewMode(resolvedSort.viewMode);
        int gridColumns = resolvedSort.gridColumns;
        LocalMusicLoadStatus loadingState = LocalMusicLoadStatus.LOADING;
        boolean canCreatePlaylist = true;
        // Every title branch above sets loading to true, and it is cleared here unless the load
        // status is LOADING, so loading ends up true exactly when the load is still running.
        if (currentLoad != loadingState) {
            loading = false;
        }
        int statusOrdinal = status.ordinal();
        UiText message;
        // This relies on UiState declaration order: ordinal 2 gets the empty-state text and
        // ordinal 3 gets the error text. Every other status has no message.
        if (statusOrdinal != 2) {
            if (statusOrdinal == 3) {
                Failure error = state.failure;
                if (error != null) {
                    String errorMessage = error.message;
                    message = new StaticText(errorMessage);
                } else {
                    message = null;
                }
            } else {
                message = null;
            }
        } else if (!StringsKt.isBlank(filter)) {
            message = new TextRef(R.string.empty_search);
        } else {
            // Without a query the empty text depends on content: albums, artists, genres, playlist
            // detail, and the song-list text for everything else, including home and folders.
            int emptyRes = content instanceof Albums ? R.string.empty_albums
                    : content instanceof ArtistListSource ? R.string.empty_artists
                    : content instanceof GenreListSource ? R.string.empty_genres
                    : playlistDetail ? R.string.empty_playlist : R.string.empty_songlist;
            message = new TextRef(emptyRes);
        }
        int columns;
        UiText statusMessage;
        boolean isFailure;
        if (status == failure) {
            columns = gridColumns;
            statusMessage = message;
            isFailure = true;
        } else {
            columns = gridColumns;
            statusMessage = message;
            isFailure = false;
        }
        boolean searchOpen = state.searchVisible;
        int selectedCount = selected.size();
        List finalRows;
        // Creating a playlist is offered only outside selection mode and only on the playlists
        // section.
        if (!selecting) {
            finalRows = rows;
            MediaCategory playlistsCategory = MediaCategory.PLAYLISTS;
            if (!currentTarget.equals(new SectionKey(playlistsCategory))) {
                canCreatePlaylist = false;
            }
        } else {
            finalRows = rows;
            canCreatePlaylist = false;
        }
        List screenRows;
        boolean hasActions;
        // Actions appear only outside selection mode, while no playlist change runs and the content
        // has at least one song.
        if (!selecting && !state.playlistMutationInProgress
                && !((Collection) ActionResolver.getSongs(state.content)).isEmpty()) {
            screenRows = finalRows;
            hasActions = true;
        } else {
            screenRows = finalRows;
            hasActions = false;
        }
        PlaylistDetailContent detailContent;
        if (playlistDetail) {
            detailContent = (PlaylistDetailContent) content;
        } else {
            detailContent = null;
        }
        boolean showSearch;
        boolean canRemove;
        // Removing songs is offered only on a user-created or favorites playlist detail, and only
        // while something is selected.
        if (detailContent != null) {
            PlaylistType origin = detailContent.playlist.type;
            int removable = origin != userCreated && origin != favorites ? 0 : 1;
            if (!((Collection) selected).isEmpty() && removable != 0) {
                canRemove = true;
                showSearch = searchOpen;
            } else {
                showSearch = searchOpen;
                canRemove = false;
            }
        } else {
            showSearch = searchOpen;
            canRemove = false;
        }
        // The selection count and search visibility come straight from the state; the reorder
        // target is the one that survived the checks above, or null.
        return new LocalMusicScreen(screenTarget, title, status, screenRows, viewMode, columns, resolvedKind, resolvedSort,
                loading, statusMessage, isFailure, filter, showSearch, selectedCount, canCreatePlaylist, hasActions,
                canRemove, resolvedReorder);
    }

    /** The row view mode of a stored layout: the list stays a list, both grid layouts are grids. */
    private static ViewMode toViewMode(LibraryLayoutMode layout) {
        return layout == LibraryLayoutMode.LIST ? ViewMode.LIST : ViewMode.GRID;
    }

    /**
     * Returns one list of decoded certificate byte arrays per certificate set. Resource id 0 and
     * an empty array both return the empty list.
     */
    public static List readCertificateArrays(Resources resources, int arrayRes) {
        if (arrayRes == 0) {
            return Collections.EMPTY_LIST;
        }
        TypedArray array = resources.obtainTypedArray(arrayRes);
        ArrayList certificates;
        try {
            if (array.length() == 0) {
                return Collections.EMPTY_LIST;
            }
            certificates = new ArrayList<>();
            // A reference entry means one nested string array per certificate set.
            if (array.getType(0) == 1) {
                for (int i = 0; i < array.length(); i++) {
                    int resourceId = array.getResourceId(i, 0);
                    if (resourceId != 0) {
                        String[] encoded = resources.getStringArray(resourceId);
                        ArrayList decoded = new ArrayList<>();
                        for (String value : encoded) {
                            // Each string is Base64-decoded with the default flags.
                            decoded.add(Base64.decode(value, 0));
                        }
                        certificates.add(decoded);
                    }
                }
            } else {
                String[] encoded = resources.getStringArray(arrayRes);
                ArrayList decoded = new ArrayList<>();
                for (String value : encoded) {
                    decoded.add(Base64.decode(value, 0));
                }
                certificates.add(decoded);
            }
        } finally {
            // The typed array is recycled on every path, including the early empty return and a
            // decoding exception.
            array.recycle();
        }
        return certificates;
    }

    /**
     * Returns 0, a fully transparent color, when the carousel setting is off, so glows drawn from
     * it become invisible; otherwise the theme accent with alpha 64.
     */
    public static int getAccentColor(Context context) {
        if (!PlaybackUiHelper.isCarouselEnabled(context)) {
            return 0;
        }
        return ColorUtils.withAlpha(PlaybackUiHelper.buildThemePalette(context).accentColor, 64);
    }

    /**
     * Themes that do not follow the system return the opaque surface color when
     * "pref_theme_use_secondary_background" is set, else the opaque background color; the selected
     * flag does not matter for them.
     */
    public static int getChipTextColor(Context context, boolean selected) {
        AppThemeState config = StationPlaybackUtils.getThemeConfig(context);
        if (!config.followsSystem()) {
            if (SettingsManager.getBooleanPref("pref_theme_use_secondary_background", false)) {
                return ColorUtils.withAlpha(PlaybackUiHelper.buildThemePalette(context).surfaceColor, 255);
            }
            return ColorUtils.withAlpha(PlaybackUiHelper.buildThemePalette(context).backgroundColor, 255);
        }
        boolean systemDark = config.isSystemDark;
        float darkAmount = 0.12F;
        // The extra tone step below is used only for a system-following dark theme that is not
        // AMOLED; every other case falls through to the surface rules.
        if (systemDark) {
            if (!config.isAmoledTheme()) {
                int surface = ColorUtils.withAlpha(PlaybackUiHelper.buildThemePalette(context).surfaceColor, 255);
                // Opaque black (-16777216) as surface is replaced by the theme's opaque primary
                // color. The base is blended with the fixed dark color -15526373 at 0.74 when
                // selected or 0.82 when not, then with black at 0.12 or 0.18.
                int tone = ColorUtils.blend(ColorUtils.blend(surface == -16777216
                        ? ColorUtils.withAlpha(StationPlaybackUtils.loadThemeSettings(context).colors.primaryColor, 255)
                        : surface, selected ? 0.74F : 0.82F, -15526373), !selected ? 0.18F : darkAmount, -16777216);
                // A result with luminance below 0.035 is blended with white (-1) at 0.04, so it
                // does not become pure black.
                return ColorUtils.withAlpha(ColorUtils.luminance(tone) < 0.035 ? ColorUtils.blend(tone, 0.04F, -1) : tone,
                        255);
            }
        }
        int surface = ColorUtils.withAlpha(PlaybackUiHelper.buildThemePalette(context).surfaceColor, 255);
        // Any surface other than opaque black goes directly through the selected or unselected
        // tone helper.
        if (surface != -16777216) {
            if (selected) {
                return PlaybackUiHelper.toSelectedTone(surface);
            }
            return PlaybackUiHelper.toUnselectedTone(surface);
        }
        int seed = ColorUtils.withAlpha(StationPlaybackUtils.loadThemeSettings(context).colors.primaryColor, 255);
        double luminance = ColorUtils.luminance(seed);
        // With a black surface the opaque primary color is the seed. Bands are checked from the
        // outside in: above 0.72 blend with black at 0.22, below 0.18 with white at 0.16, above
        // 0.55 with black at 0.12, below 0.32 with white at 0.08, otherwise with black at 0.06. A
        // seed of luminance 0.6 takes the 0.12 black step.
        if (luminance > 0.72) {
            if (selected) {
                return PlaybackUiHelper.toSelectedTone(blendColors(seed, -16777216, 0.22F));
            }
            return PlaybackUiHelper.toUnselectedTone(blendColors(seed, -16777216, 0.22F));
        }
        if (luminance < 0.18) {
            if (selected) {
                return PlaybackUiHelper.toSelectedTone(blendColors(seed, -1, 0.16F));
            }
            return PlaybackUiHelper.toUnselectedTone(blendColors(seed, -1, 0.16F));
        }
        if (luminance > 0.55) {
            if (selected) {
                return PlaybackUiHelper.toSelectedTone(blendColors(seed, -16777216, 0.12F));
            }
            return PlaybackUiHelper.toUnselectedTone(blendColors(seed, -16777216, 0.12F));
        }
        if (luminance < 0.32) {
            if (selected) {
                return PlaybackUiHelper.toSelectedTone(blendColors(seed, -1, 0.08F));
            }
            return PlaybackUiHelper.toUnselectedTone(blendColors(seed, -1, 0.08F));
        }
        if (selected) {
            return PlaybackUiHelper.toSelectedTone(blendColors(seed, -16777216, 0.06F));
        }
        return PlaybackUiHelper.toUnselectedTone(blendColors(seed, -16777216, 0.06F));
    }

    /**
     * Returns the color made opaque unchanged unless isDarkTheme returns true for a non-null
     * context; then the opaque theme background is blended with the color at 0.14.
     */
    public static final int getLightBackgroundTint(int color, Context context) {
        int opaque = ColorUtils.withAlpha(color, 255);
        if (!isDarkTheme(context) || context == null) {
            return opaque;
        }
        return ColorUtils.withAlpha(ColorUtils.blend(PlaybackUiHelper.ensureOpaqueColor(
                PlaybackUiHelper.buildThemePalette(context).backgroundColor, context), 0.14F, opaque), 255);
    }

    /**
     * Same gate as getLightBackgroundTint, but blends from the opaque surface color, at 0.08 for
     * colors with luminance below 0.55 and 0.2 for brighter ones.
     */
    public static final int getDarkBackgroundTint(int color, Context context) {
        int opaque = ColorUtils.withAlpha(color, 255);
        if (!isDarkTheme(context) || context == null) {
            return opaque;
        }
        return ColorUtils.withAlpha(ColorUtils.blend(PlaybackUiHelper.ensureOpaqueColor(
                PlaybackUiHelper.buildThemePalette(context).surfaceColor, context),
                ColorUtils.luminance(opaque) < 0.55 ? 0.08F : 0.2F, opaque), 255);
    }

    /**
     * A null context returns the preferred color untouched. Otherwise a color is picked against
     * the background with argument 4.5, then given alpha 204 when its opaque luminance is above
     * 0.5, else 220.
     */
    public static final int getContrastingColor(Context context, int backgroundColor, int preferredColor) {
        if (context == null) {
            return preferredColor;
        }
        int contrast = PlaybackUiHelper.pickContrastColor(context, preferredColor, backgroundColor, 4.5);
        return ColorUtils.withAlpha(contrast, ColorUtils.luminance(ColorUtils.withAlpha(contrast, 255)) > 0.5 ? 204 : 220);
    }

    public static int getSeedColor(Context context) {
        ThemeColors palette = PlaybackUiHelper.buildThemePalette(context);
        // Blends surface and background at 0.52.
        return blendColors(palette.surfaceColor, palette.backgroundColor, 0.52F);
    }

    /**
     * Resumes continuation with the state taken from handle, either directly or, when undispatched
     * is true, inside the thread-context elements of the wrapped continuation. takeState is called
     * once here, so the state is consumed by this resume.
     */
    public static final void resumeCoroutine(DispatchedTask handle, Continuation continuation,
            boolean undispatched) {
        Object state = handle.takeState$kotlinx_coroutines_core();
        Throwable error = handle.getExceptionalResult$kotlinx_coroutines_core(state);
        Object result;
        // A failed state resumes with a failure Result wrapping the error. Any other state resumes
        // with the success value.
        if (error != null) {
            result = kotlin.ResultKt.createFailure(error);
        } else {
            result = handle.getSuccessfulResult$kotlinx_coroutines_core(state);
        }
        if (undispatched) {
            // In undispatched mode the continuation must be a DispatchedContinuation; its inner
            // continuation is resumed directly on the current thread after its thread-context
            // elements from countOrElement are installed.
            DispatchedContinuation call = (DispatchedContinuation) continuation;
            Continuation delegate = call.continuation;
            Object threadState = call.countOrElement;
            CoroutineContext context = delegate.getContext();
            Object oldValue = ThreadContextKt.updateThreadContext(context, threadState);
            UndispatchedCoroutine undispatchedCall;
            // An UndispatchedCoroutine is looked up only when updateThreadContext reported
            // installed elements, so there is something to restore later.
            if (oldValue != ThreadContextKt.NO_THREAD_ELEMENTS) {
                undispatchedCall = CoroutineContextKt.updateUndispatchedCompletion(delegate, context, oldValue);
            } else {
                undispatchedCall = null;
            }
            try {
                delegate.resumeWith(result);
            } catch (Throwable e) {
                // On an exception the context is restored under the same rule as on normal return,
                // and the exception is rethrown unchanged.
                if (undispatchedCall == null || undispatchedCall.clearThreadContext()) {
                    ThreadContextKt.restoreThreadContext(context, oldValue);
                }
                throw e;
            }
            // When an UndispatchedCoroutine exists and its clearThreadContext returns false, restoring
            // is left to that call and skipped here.
            if (undispatchedCall != null && !undispatchedCall.clearThreadContext()) {
                return;
            }
            ThreadContextKt.restoreThreadContext(context, oldValue);
            return;
        }
        continuation.resumeWith(result);
    }

    public static boolean isDarkTheme(Context context) {
        // A null context gives false. A system-following theme with the system in dark mode also
        // gives false; in every other case the result is whether the opaque background's luminance
        // is at least 0.55.
        if (context != null) {
            AppThemeState config = StationPlaybackUtils.loadThemeSettings(context).flags;
            if (config.followsSystem()) {
                if (config.isSystemDark) {
                    return false;
                }
            }
            if (ColorUtils.luminance(PlaybackUiHelper.ensureOpaqueColor(
                    PlaybackUiHelper.buildThemePalette(context).backgroundColor, context)) >= 0.55) {
                return true;
            }
        }
        return false;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The type parameter is inferred as an unchecked type at the call site, so a checked
        // exception leaves a method that does not declare it. The return type lets callers write
        // throw sneakyThrow(e), so the compiler sees that the branch ends.
        throw (T) thrown;
    }

    /** The character in title case, as a string (some characters title-case to two). */
    public static String capitalizeChar(char c, Locale locale) {
        return kotlin.text.CharsKt.titlecase(c, locale);
    }

    public static StringBuilder newBuilderWithInt(int n, String a, String b, String c, String d) {
        // Delegates to AppUtils2 with the same arguments.
        return AppUtils2.newBuilderWithInt(n, a, b, c, d);
    }

    public static void appendFlags(StringBuilder sb, boolean a, String b, boolean c, String d) {
        // Delegates to AppUtils2 with the same arguments.
        AppUtils2.appendFlags(sb, a, b, c, d);
    }

    public static void appendAndLogDebug(StringBuilder sb, String prefix, String tag) {
        // Delegates to AppUtils2 with the same arguments.
        AppUtils2.appendAndLogDebug(sb, prefix, tag);
    }

    /** Logs a + b + c + n under tag. */
    public static void logDebugWithGenre(int n, String a, String b, String c, String tag) {
        AppUtils2.logDebugConcat(a, b, c, String.valueOf(n), tag);
    }

    public static void showError(Context context, String prefix, Throwable error) {
        // Same behavior as showErrorToast.
        showErrorToast(context, prefix, error);
    }

    /** The else branch of an exhaustive when that no value reaches. */
    public static void throwVerification() {
        Assertions.throwNoWhenBranchMatched();
    }

    /** Marks the view activated or not, so its state-dependent drawables and accessibility follow. */
    public static void setActiveState(View view, boolean active) {
        view.setActivated(active);
    }
}
