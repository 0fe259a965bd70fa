/*
 * Wraps an android.os.LocaleList and hands each read straight to it, so size, lookup, tags, text,
 * equality and hash all follow the wrapped list.
 */
package unnamed;

import android.os.LocaleList;

import java.util.Locale;

/**
 * The platform's locale list, as a compat locale list reads it.
 */
public final class PlatformLocaleList {
    public final LocaleList localeList;

    public PlatformLocaleList(LocaleList localeList) {
        this.localeList = localeList;
    }

    public Locale get(int index) {
        return localeList.get(index);
    }

    public int size() {
        return localeList.size();
    }

    public boolean isEmpty() {
        return localeList.isEmpty();
    }

    public String toLanguageTags() {
        return localeList.toLanguageTags();
    }

    @Override
    public boolean equals(Object other) {
        // Two wrappers are equal when their wrapped lists are equal, which keeps this consistent
        // with hashCode, as that also comes from the list.
        return other instanceof PlatformLocaleList && localeList.equals(((PlatformLocaleList) other).localeList);
    }

    @Override
    public int hashCode() {
        return localeList.hashCode();
    }

    @Override
    public String toString() {
        return localeList.toString();
    }
}
