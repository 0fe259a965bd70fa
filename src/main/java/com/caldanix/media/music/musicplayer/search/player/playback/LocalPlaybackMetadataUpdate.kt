/*
 * Groups a list of paths with optional title, artist, album-artist and album names.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class LocalPlaybackMetadataUpdate(
    val paths: List<String>,
    val title: String?,
    val artistName: String?,
    val albumArtistName: String?,
    val albumName: String?,
)
