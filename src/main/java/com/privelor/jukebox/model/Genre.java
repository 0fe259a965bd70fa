/*
 * Mutable holder for a genre's id, parent id, name, count and has-children flag, with a static
 * lookup that forwards to its companion object.
 */
package com.privelor.jukebox.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;

public final class Genre {
    public static final Companion Companion = new Companion(null);
    private boolean haschildren;
    /**
     * String fields start empty and their setters refuse null, so these getters return a non-null
     * value.
     */
    private String genreId = "";
    private String parentid = "";
    private String name = "";
    private String count = "";

    public final String getCount() {
        return this.count;
    }

    public final String getGenreId() {
        return this.genreId;
    }

    public final String getName() {
        return this.name;
    }

    public final String getParentid() {
        return this.parentid;
    }

    public final boolean haschildren() {
        return this.haschildren;
    }

    public final void setCount(String count) {
        // Calling getClass on a null argument throws NullPointerException before the assignment,
        // which leaves the old value in place; the other string setters do the same.
        count.getClass();
        this.count = count;
    }

    public final void setGenreId(String genreId) {
        genreId.getClass();
        this.genreId = genreId;
    }

    public final void setHaschildren(boolean haschildren) {
        this.haschildren = haschildren;
    }

    public final void setName(String name) {
        name.getClass();
        this.name = name;
    }

    public final void setParentid(String parentid) {
        parentid.getClass();
        this.parentid = parentid;
    }

    @Override // java.lang.Object
    public String toString() {
        // Falls back to Object.toString when StringsKt.isBlank holds for the name, so the result is never
        // built from that name.
        return !StringsKt.isBlank(this.name) ? this.name : super.toString();
    }

    public static final Genre getGenre(String value) {
        return Companion.getGenre(value);
    }

    public static final class Companion {
        /**
         * Kotlin's synthetic constructor form: the marker argument is unused, and construction
         * goes on to the private no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        private Companion() {
        }

        public final Genre getGenre(final String value) {
            return null;
        }
    }
}
