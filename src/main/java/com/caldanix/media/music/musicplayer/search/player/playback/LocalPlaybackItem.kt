/*
 * Immutable description of one local track: its content URI and optional file path, tag metadata
 * with artist and album ids, duration, and a podcast flag.
 */
package com.caldanix.media.music.musicplayer.search.player.playback

data class LocalPlaybackItem(
    val id: Long,
    val contentUri: String,
    val path: String?,
    val title: String,
    val displayName: String,
    val artistId: Long,
    val artistName: String,
    val albumId: Long,
    val albumName: String,
    val albumArtistName: String,
    val durationMs: Long,
    val year: Int,
    val trackNumber: Int,
    val discNumber: Int,
    val dateAddedEpochSeconds: Long,
    val isPodcast: Boolean
)
