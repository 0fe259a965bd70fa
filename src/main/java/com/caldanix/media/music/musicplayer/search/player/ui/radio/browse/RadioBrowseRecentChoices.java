/*
 * Keeps short most-recent-first lists of browse countries and languages in shared preferences,
 * stored as comma-joined strings. remember normalizes a choice, moves it to the front without
 * duplicates, caps the list and writes it back. load parses the stored text into a fresh list.
 * Countries are stored upper-cased and languages lower-cased.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.browse;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import unnamed.AppUtils2;
import unnamed.CollectionHelpers;
import unnamed.CollectionUtils;
import unnamed.CollectionUtils2;
import unnamed.CommonUtils2;
import unnamed.DataHolder2;
import unnamed.PreferenceAccess;
import unnamed.StringUtils;
import unnamed.TaskDispatcher3;

public final class RadioBrowseRecentChoices {
   public static final RadioBrowseRecentChoices INSTANCE;
   private static final String PREF_RECENT_BROWSE_COUNTRIES = "pref_recent_browse_countries";
   private static final String PREF_RECENT_BROWSE_LANGUAGES = "pref_recent_browse_languages";
   private static final int MAX_RECENT_BROWSE_CHOICES = 4;

   private RadioBrowseRecentChoices() {
   }

   /**
    * Delegates to matchesValue.
    */
   public static boolean matchesChoice(DataHolder2 selectedValue, String candidate) {
      return matchesValue(selectedValue, candidate);
   }

   private final List<String> load(Context context, String key) {
      SharedPreferences preferences = PreferenceAccess.get(context);
      // A missing key reads as empty and gives an empty list.
      String stored = preferences.getString(key, "");
      String raw = stored;
      if (stored == null) {
         raw = "";
      }

      if (raw.length() == 0) {
         return new ArrayList<>();
      } else {
         // Entries are split on commas, each part is trimmed, and empty parts are dropped.
         // Example: " DE, ,FR" loads as [DE, FR].
         Iterable parts = (Iterable)StringUtils.split(raw, new String[]{","}, 6);
         ArrayList trimmedParts = new ArrayList(CollectionUtils2.collectionSizeOrDefault(parts, 10));
         Iterator partIterator = parts.iterator();

         while(partIterator.hasNext()) {
            String part = (String)partIterator.next();
            CommonUtils2.addTrimmed(part, trimmedParts);
         }

         ArrayList nonEmpty = new ArrayList();
         Iterator trimmedIterator = trimmedParts.iterator();

         while(trimmedIterator.hasNext()) {
            Object element = trimmedIterator.next();
            String value = (String)element;
            if (value.length() > 0) {
               nonEmpty.add(element);
            }
         }

         // A new mutable ArrayList is returned, so remember can insert into it and remove from it.
         return new ArrayList<>(nonEmpty);
      }
   }

   public static final List<String> loadCountries(Context context) {
      return INSTANCE.load(context, "pref_recent_browse_countries");
   }

   private final void remember(Context context, String key, String choice, boolean upperCase) {
      // The choice sits in a holder so the removal predicate can read its final normalized value.
      DataHolder2 selectedValue = new DataHolder2();
      String source = choice;
      if (choice == null) {
         source = "";
      }

      CharSequence trimmed = StringUtils.trim(source).toString();
      selectedValue.value = trimmed;
      // Blank or null choices return early and leave the stored list unchanged.
      if (trimmed.length() == 0) {
         return;
      }

      String normalized;
      if (upperCase) {
         Locale locale = Locale.US;
         // The case is set in the US locale, so the stored form does not depend on the device
         // language.
         normalized = AppUtils2.toUpperCaseLocale(locale, (String)selectedValue.value, locale);
      } else {
         Locale locale = Locale.US;
         normalized = AppUtils2.toLowerCaseLocale(locale, (String)selectedValue.value, locale);
      }

      selectedValue.value = normalized;
      List<String> recent = this.load(context, key);
      // Earlier copies of the choice are removed through a predicate over the holder before it is
      // reinserted at the front, so a repeat moves to the front instead of appearing twice.
      CollectionHelpers.removeAll(recent, new TaskDispatcher3(3, selectedValue));
      recent.add(0, (String)selectedValue.value);

      // The list is trimmed from the end to four entries. Example: [DE, FR, US, IT] plus "es"
      // becomes [ES, DE, FR, US].
      while(recent.size() > 4) {
         recent.remove(recent.size() - 1);
      }

      // apply() saves asynchronously. A load right after this call on the same preferences still
      // sees the new value in memory.
      PreferenceAccess.get(context).edit().putString(key, CollectionUtils.joinToString((Iterable)recent, ",", null, null, null, 62)).apply();
   }

   private static final boolean matchesValue(DataHolder2 selectedValue, String candidate) {
      // The comparison ignores case, so "de" matches a stored "DE".
      return candidate.equalsIgnoreCase((String)selectedValue.value);
   }

   public static final void rememberCountry(Context context, String country) {
      // Countries are stored upper-cased.
      INSTANCE.remember(context, "pref_recent_browse_countries", country, true);
   }

   public static final void rememberLanguage(Context context, String language) {
      // Languages are stored lower-cased.
      INSTANCE.remember(context, "pref_recent_browse_languages", language, false);
   }

   static {
      RadioBrowseRecentChoices instance = new RadioBrowseRecentChoices();
      INSTANCE = instance;
   }
}
