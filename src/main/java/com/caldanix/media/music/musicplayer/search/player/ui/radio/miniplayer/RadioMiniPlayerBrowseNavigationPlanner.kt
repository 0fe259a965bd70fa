/*
 * Turns the playback service's current state into a navigation plan for the radio mini player's
 * browse action. It reads the station, genre and navigation fields from the service and passes
 * them, with the caller's index, to RadioMiniPlayerBrowseRouteResolver. It then copies the
 * resolver's route into this object's own Plan, mapping the action enum value by value. The
 * station id and queue index come straight from the service, not from the route.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.miniplayer

import com.privelor.jukebox.RadioPlaybackService

object RadioMiniPlayerBrowseNavigationPlanner {
    enum class Action {
        NONE,
        HOME,
        FAVORITES,
        DISPATCH_GENRES
    }

    /**
     * Empty strings and -1 are the defaults used when a Plan is built with only an action.
     */
    data class Plan(
        val action: Action,
        val navigationSourceType: String = "",
        val navigationTargetType: String = "",
        val currentStationId: String = "",
        val targetSurface: String = "",
        val targetTab: Int = -1,
        val genreId: String = "",
        val subGenreId: String = "",
        val queueIndex: Int = -1
    )

    @JvmStatic
    fun plan(service: RadioPlaybackService, index: Int): Plan {
        /**
         * A null station id becomes an empty string, so the plan never holds null here.
         */
        val currentStationId = service.currentStationId.orEmpty()
        val genreId = service.resolveNavigationGenreId()
        val subGenreId = service.resolveNavigationSubGenreId()
        /**
         * The index argument goes only to the resolver; queueIndex below is read separately from
         * service.getCurrentIndex().
         */
        val route = RadioMiniPlayerBrowseRouteResolver.resolve(
            RadioMiniPlayerBrowseRouteResolver.Request(
                service.currentSourceType,
                service.resolveNavigationSourceType(),
                service.getCurrentGenreId(),
                service.resolveNavigationTargetType(),
                genreId,
                subGenreId,
                service.resolveNavigationTargetKey(),
                index,
            )
        )
        return Plan(
            action = when (route.action) {
                // This when is exhaustive, so adding a resolver action without a matching branch
                // here fails to compile.
                RadioMiniPlayerBrowseRouteResolver.Action.NONE -> Action.NONE
                RadioMiniPlayerBrowseRouteResolver.Action.HOME -> Action.HOME
                RadioMiniPlayerBrowseRouteResolver.Action.FAVORITES -> Action.FAVORITES
                RadioMiniPlayerBrowseRouteResolver.Action.DISPATCH_GENRES -> Action.DISPATCH_GENRES
            },
            navigationSourceType = route.navigationSourceType,
            navigationTargetType = route.navigationTargetType,
            currentStationId = currentStationId,
            targetSurface = route.targetSurface,
            targetTab = route.targetTab,
            genreId = route.genreId,
            subGenreId = route.subGenreId,
            queueIndex = service.getCurrentIndex()
        )
    }
}
