/*
 * Turns the radio mini player's navigation state into a Route that says where a browse action
 * should go. resolve first settles an effective source type and target type from the Request's
 * nullable fields. It then picks an Action from the target type, and otherwise falls back to the
 * genre screens for top500 or genre sources. For source lists it builds a start key with AppUtils2
 * and FontLoader, but only whether that key is non-empty affects the route. The object holds no
 * state, so calls do not depend on each other or on their order.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer

import java.util.Locale
import unnamed.AppUtils2
import unnamed.FontLoader

object RadioMiniPlayerBrowseRouteResolver {

    /**
     * Raw inputs that may be null or padded with spaces; resolve trims each one before use.
     */
    data class Request(
        val sourceType: String?,
        val resolvedNavigationSourceType: String?,
        val currentGenreId: String?,
        val navigationTargetType: String?,
        val genreId: String?,
        val subGenreId: String?,
        val navigationTargetKey: String?,
        val targetGenresTab: Int
    )

    /**
     * Fields not set by a branch keep their defaults: empty strings and targetTab -1.
     */
    data class Route(
        val action: Action,
        val navigationSourceType: String = "",
        val navigationTargetType: String = "",
        val targetSurface: String = "",
        val targetTab: Int = -1,
        val genreId: String = "",
        val subGenreId: String = ""
    )

    enum class Action {
        NONE,
        HOME,
        FAVORITES,
        DISPATCH_GENRES
    }

    /**
     * Each return builds a new Route, and NONE means there is nowhere to navigate.
     */
    @JvmStatic
    fun resolve(request: Request): Route {
        var sourceType = trimToEmpty(request.sourceType)
        // An empty explicit source type falls back to the already resolved one, so either input
        // can supply it.
        if (sourceType.isEmpty()) {
            sourceType = trimToEmpty(request.resolvedNavigationSourceType)
        }

        val currentGenreId = trimToEmpty(request.currentGenreId)
        // A top500 source with a current genre is treated as a genre source. Example: sourceType
        // "top500" and currentGenreId "rock" give "genre", which later reaches DISPATCH_GENRES.
        if (sourceType == "top500" && currentGenreId.isNotEmpty()) {
            sourceType = "genre"
        }

        // A missing target type defaults to the effective source type, so a plain "favorites"
        // source routes as if it were the target.
        var navigationTargetType = trimToEmpty(request.navigationTargetType)
        if (navigationTargetType.isEmpty()) {
            navigationTargetType = sourceType
        }
        if (navigationTargetType.isEmpty() && sourceType.isEmpty()) {
            return Route(Action.NONE)
        }

        // Target types not listed here, and a source_list whose key comes out empty, skip this
        // block and reach the genre check below.
        when (navigationTargetType) {
            "source_list" -> {
                val genreId = request.genreId?.trim().orEmpty()
                val subGenreId = request.subGenreId?.trim().orEmpty()
                val targetKey = request.navigationTargetKey?.trim().orEmpty()
                // Use the explicit target key if present, otherwise derive one from the source type and genre ids
                val startKey = if (targetKey.isNotEmpty()) {
                    targetKey
                } else {
                    // Only source types listed here yield a key. For example, "genre" gives an
                    // empty key, so a genre source_list request dispatches to genres instead of
                    // HOME.
                    when (sourceType.trim()) {
                        "language" -> {
                            // Ids are lower-cased with Locale.US, so prefix and suffix checks do
                            // not depend on the device locale.
                            val genre = AppUtils2.toLowerCaseLocale(Locale.US, genreId.trim(), Locale.US)
                            val variant = AppUtils2.toLowerCaseLocale(Locale.US, subGenreId.trim(), Locale.US)
                            // A genre id without the expected prefix gives an empty key rather
                            // than a partial one.
                            if (!genre.startsWith("language_")) {
                                ""
                            } else {
                                val language = genre.removePrefix("language_")
                                // Example: "language_hindi_news" becomes "hindi_news", then
                                // languageCountryKey("hindi", "news", variant). Ids with no known
                                // suffix use languageKey instead.
                                when {
                                    language.endsWith("_music") ->
                                        FontLoader.languageCountryKey(language.removeSuffix("_music"), "music", variant)
                                    language.endsWith("_news") ->
                                        FontLoader.languageCountryKey(language.removeSuffix("_news"), "news", variant)
                                    language.endsWith("_talk") ->
                                        FontLoader.languageCountryKey(language.removeSuffix("_talk"), "talk", variant)
                                    else -> FontLoader.languageKey(language, variant)
                                }
                            }
                        }

                        "top_global" -> "rb:top500"
                        "recent" -> "special_recent"
                        "top500" -> "top500"
                        "featured" -> "special_featured"

                        "live" -> {
                            val genre = AppUtils2.toLowerCaseLocale(Locale.US, genreId.trim(), Locale.US)
                            if (!genre.startsWith("live_")) {
                                ""
                            } else {
                                var code = genre.removePrefix("live_")
                                var category = ""
                                // Only the first matching suffix is removed, and it is kept with
                                // its underscore. Example: "live_in_music" gives code "in" and
                                // category "_music".
                                for (suffix in listOf("_music", "_news", "_talk", "_devotional", "_business")) {
                                    if (code.endsWith(suffix)) {
                                        code = code.removeSuffix(suffix)
                                        category = suffix
                                        break
                                    }
                                }
                                // A two-letter code is taken as a country and passed to
                                // buildCountryKey. Longer codes go to languageCountryKey with the
                                // category added to "live", as in "live_news".
                                if (code.length == 2) {
                                    "cur:" + FontLoader.buildCountryKey(code, "live") + category
                                } else {
                                    val variant = AppUtils2.toLowerCaseLocale(Locale.US, subGenreId.trim(), Locale.US)
                                    "cur:" + FontLoader.languageCountryKey(code, "live$category", variant)
                                }
                            }
                        }

                        "country" -> {
                            // Works like the language branch, but uses country builders and
                            // countryPrefix when no category suffix matches.
                            val genre = AppUtils2.toLowerCaseLocale(Locale.US, genreId.trim(), Locale.US)
                            if (!genre.startsWith("country_")) {
                                ""
                            } else {
                                val country = genre.removePrefix("country_")
                                when {
                                    country.endsWith("_music") ->
                                        FontLoader.buildCountryKey(country.removeSuffix("_music"), "music")
                                    country.endsWith("_news") ->
                                        FontLoader.buildCountryKey(country.removeSuffix("_news"), "news")
                                    country.endsWith("_talk") ->
                                        FontLoader.buildCountryKey(country.removeSuffix("_talk"), "talk")
                                    else -> FontLoader.countryPrefix(country)
                                }
                            }
                        }

                        else -> ""
                    }
                }
                // An empty start key does not return here and falls through to the genre check
                // after the when block.
                if (startKey.isNotEmpty()) {
                    return Route(
                        action = Action.HOME,
                        navigationSourceType = sourceType,
                        navigationTargetType = navigationTargetType,
                        targetSurface = "source_list"
                    )
                }
            }

            "country_detail",
            "language_detail" -> {
                // Detail targets always go HOME, and the target type itself becomes the surface.
                return Route(
                    action = Action.HOME,
                    navigationSourceType = sourceType,
                    navigationTargetType = navigationTargetType,
                    targetSurface = navigationTargetType
                )
            }

            "favorites" -> {
                // Favorites and playlist both use the FAVORITES action and differ only in
                // targetSurface.
                return Route(
                    action = Action.FAVORITES,
                    navigationSourceType = sourceType,
                    navigationTargetType = navigationTargetType,
                    targetSurface = "saved"
                )
            }

            "playlist" -> {
                return Route(
                    action = Action.FAVORITES,
                    navigationSourceType = sourceType,
                    navigationTargetType = navigationTargetType,
                    targetSurface = "playlist"
                )
            }
        }

        // Genre routes pass the requested tab and trimmed ids from genreId and subGenreId, not
        // from currentGenreId.
        if (sourceType == "top500" || sourceType == "genre") {
            return Route(
                action = Action.DISPATCH_GENRES,
                navigationSourceType = sourceType,
                navigationTargetType = navigationTargetType,
                targetTab = request.targetGenresTab,
                genreId = trimToEmpty(request.genreId),
                subGenreId = trimToEmpty(request.subGenreId)
            )
        }
        // Reached for unknown target types with sources other than top500 or genre.
        return Route(Action.NONE)
    }

    /**
     * Null becomes "", and surrounding spaces are removed, so empty checks treat "  " like null.
     */
    private fun trimToEmpty(value: String?): String = value?.trim().orEmpty()
}
