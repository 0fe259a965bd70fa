/*
 * Mutable holder pairing a user ID with a token. The fields are public, so the accessors are not
 * the only way in.
 */
package com.caldanix.media.music.musicplayer.search.player.services;

public final class User {

	public final String getToken() {
		return this.token;
	}

	public final void setToken(String token) {
		this.token = token;
	}

	public final String getUid() {
		return this.uid;
	}

	public final void setUid(String uid) {
		this.uid = uid;
	}

	public String token;

	public String uid;
}
