/*
 * Looks up an artwork image URL for a radio song by trying web searches in a fixed order until one
 * returns a non-empty URL. lookupAsync runs lookup on an IO dispatcher inside the owner's
 * lifecycle coroutine scope, then hands the Result to the callback. lookup first tries song
 * searches (iTunes, then Last.fm, then Deezer) for each artist term and song term pair. It then
 * tries artist searches (Deezer, then Last.fm, then iTunes), logging each attempt through the
 * Logger.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.artwork

import android.os.SystemClock
import android.text.TextUtils
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.ArtworkSearchClient
import unnamed.FontLoader
import unnamed.SearchTermParser

/**
 * Looks up artwork image URLs for radio songs, trying song searches first and artist searches after.
 */
object RadioArtworkLookupTask {

    /**
     * Receives one preformatted key=value line per search attempt, plus a summary line.
     */
    interface Logger {
        fun log(message: String)
    }

    interface Callback {
        fun onComplete(result: Result)
    }

    /**
     * Raw song and artist names are trimmed before use; artworkKey and stationLabel appear only in
     * log text.
     */
    data class Request(
        val songName: String,
        val artistName: String,
        val stationId: String,
        val artworkKey: String,
        val stationLabel: String
    )

    /**
     * imageUrl is null or empty when nothing matched, and then source is an empty string;
     * errorName is empty unless an exception ended the search.
     */
    data class Result(
        val imageUrl: String?,
        val source: String,
        val errorName: String
    )

    /**
     * Java-callable shorthand that fixes the worker dispatcher to Dispatchers.IO.
     */
    @JvmStatic
    fun lookupAsync(
        lifecycleOwner: LifecycleOwner,
        request: Request,
        logger: Logger,
        callback: Callback
    ): Job {
        return lookupAsync(
            lifecycleOwner = lifecycleOwner,
            request = request,
            logger = logger,
            ioDispatcher = Dispatchers.IO,
            callback = callback
        )
    }

    @JvmStatic
    fun lookupAsync(
        lifecycleOwner: LifecycleOwner,
        request: Request,
        logger: Logger,
        ioDispatcher: CoroutineDispatcher,
        callback: Callback
    ): Job {
        // This scope is cancelled when the lifecycle is destroyed, so a lookup still running at
        // that point never reaches the callback.
        val scope = lifecycleOwner.lifecycle.coroutineScope

        return scope.launch {
            // The blocking network searches run on ioDispatcher, while onComplete runs back on the
            // scope's own dispatcher.
            val result = withContext(ioDispatcher) {
                lookup(request, logger)
            }
            callback.onComplete(result)
        }
    }

    /**
     * Blocking, and it reports failures in the Result rather than throwing, because exceptions
     * from the searches are caught below.
     */
    fun lookup(request: Request, logger: Logger): Result {
        val songName = trimToEmpty(request.songName)
        val artistName = trimToEmpty(request.artistName)
        val stationId = trimToEmpty(request.stationId)
        val reason = "stationId=${stationId} key=${request.artworkKey}"

        var imageUrl: String? = null
        var source = ""
        var errorName = ""

        // Start time and detail are evaluated but not kept.
        SystemClock.elapsedRealtime()
        TextUtils.isEmpty(reason)

        try {
            // For example, with songTerms [a, b] and artistTerms [x], the song phase tries (a, x)
            // and then (b, x), and each pair goes through iTunes, Last.fm and Deezer.
            val songTerms = SearchTermParser.songTerms(songName)
            val artistTerms = SearchTermParser.artistTerms(artistName)

            logger.log(
                "event=artist_art_search_terms station=${request.stationLabel} " +
                    "stationId=$stationId rawSong=$songName rawArtist=$artistName " +
                    "songTerms=${if (songTerms.isEmpty()) "[]" else songTerms.joinToString(prefix = "[", postfix = "]")} " +
                    "artistTerms=${if (artistTerms.isEmpty()) "[]" else artistTerms.joinToString(prefix = "[", postfix = "]")}"
            )

            // The song phase needs both term lists; if either is empty it is skipped, and only the
            // artist phases can run.
            if (songTerms.isNotEmpty() && artistTerms.isNotEmpty()) {
                // The labelled break below leaves both loops on the first hit, so later pairs and
                // all artist phases are skipped.
                songTermLoop@ for (artistTerm in artistTerms) {
                    for (songTerm in songTerms) {
                        logger.log(
                            "event=artist_art_attempt station=${request.stationLabel} " +
                                "source=song_itunes songTerm=$songTerm " +
                                "artistTerm=$artistTerm"
                        )

                        imageUrl = ArtworkSearchClient.searchItunesSong(songTerm, artistTerm)?.imageUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            source = "song_itunes"
                            break@songTermLoop
                        }

                        logger.log(
                            "event=artist_art_attempt station=${request.stationLabel} " +
                                "source=song_lastfm songTerm=$songTerm " +
                                "artistTerm=$artistTerm"
                        )

                        // The Last.fm song search takes the artist term first, the reverse of the
                        // iTunes argument order.
                        imageUrl = ArtworkSearchClient.searchLastFmSong(artistTerm, songTerm)?.imageUrl
                        if (!imageUrl.isNullOrEmpty()) {
                            source = "song_lastfm"
                            break@songTermLoop
                        }

                        logger.log(
                            "event=artist_art_attempt station=${request.stationLabel} " +
                                "source=song_deezer songTerm=$songTerm " +
                                "artistTerm=$artistTerm"
                        )

                        // The Deezer result is discarded and imageUrl is reset, so this attempt
                        // never ends the loop.
                        ArtworkSearchClient.searchDeezerSong(songTerm, artistTerm)
                        imageUrl = null
                    }
                }
            }

            // Each artist phase runs only while no URL has been found and the artist name is
            // non-empty and not judged a language or country name by FontLoader.
            if (imageUrl.isNullOrEmpty() &&
                artistName.isNotEmpty() &&
                !FontLoader.isLanguageOrCountryName(artistName)
            ) {
                for (artistTerm in artistTerms) {
                    logger.log(
                        "event=artist_art_attempt station=${request.stationLabel} " +
                            "source=artist_deezer artistTerm=$artistTerm"
                    )

                    // As with the song search, the Deezer artist result is dropped, so this loop
                    // always runs through every term.
                    ArtworkSearchClient.searchDeezerArtist(artistTerm)
                    imageUrl = null
                }
            }

            if (imageUrl.isNullOrEmpty() &&
                artistName.isNotEmpty() &&
                !FontLoader.isLanguageOrCountryName(artistName)
            ) {
                for (artistTerm in artistTerms) {
                    logger.log(
                        "event=artist_art_attempt station=${request.stationLabel} " +
                            "source=artist_lastfm artistTerm=$artistTerm"
                    )

                    // The first artist term that yields a non-empty URL stops this phase, and the
                    // following guard then skips the iTunes phase.
                    imageUrl = ArtworkSearchClient.searchLastFmArtist(artistTerm)?.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        source = "artist_lastfm"
                        break
                    }
                }
            }

            if (imageUrl.isNullOrEmpty() &&
                artistName.isNotEmpty() &&
                !FontLoader.isLanguageOrCountryName(artistName)
            ) {
                for (artistTerm in artistTerms) {
                    logger.log(
                        "event=artist_art_attempt station=${request.stationLabel} " +
                            "source=artist_itunes artistTerm=$artistTerm"
                    )

                    imageUrl = ArtworkSearchClient.searchItunesArtist(artistTerm)?.imageUrl
                    if (!imageUrl.isNullOrEmpty()) {
                        source = "artist_itunes"
                        break
                    }
                }
            }

            // The log shows "none" when nothing matched, while the returned Result keeps an empty
            // source.
            val lookupSourceForLog = source.ifEmpty { "none" }
            val lookupSuccess = !imageUrl.isNullOrEmpty()

            logger.log(
                "event=artist_art_lookup station=${request.stationLabel} song=$songName " +
                    "artist=$artistName source=$lookupSourceForLog success=$lookupSuccess"
            )
        } catch (t: Exception) {
            // Only the exception's simple class name is kept. imageUrl and source keep whatever
            // values they held when the exception was thrown.
            errorName = t.javaClass.simpleName
            logger.log(
                "event=artist_art_lookup station=${request.stationLabel} song=$songName " +
                    "artist=$artistName success=false error=$errorName"
            )
        }

        // Success is recomputed here so that the finish detail also covers the exception path.
        val success = !imageUrl.isNullOrEmpty()
        val sourceForLog = source.ifEmpty { "none" }
        val finishDetail = "success=$success source=$sourceForLog error=$errorName key=${request.artworkKey}"
        // End time and detail are evaluated but not kept.
        SystemClock.elapsedRealtime()
        TextUtils.isEmpty(finishDetail)

        return Result(
            imageUrl = imageUrl,
            source = source,
            errorName = errorName
        )
    }

    /**
     * A null value becomes an empty string, so later code compares only with empty and never with
     * null.
     */
    private fun trimToEmpty(value: String?): String {
        return value?.trim().orEmpty()
    }
}
