package com.caldanix.media.music.musicplayer.search.player.ui.fragments

/** A radio tab as the legacy tab title list holds it, known by its name. */
class TabStation(val name: String)
