/*
 * Turns a list of option labels into the rows a picker shows. It filters by a search query,
 * optionally sorts and groups options into sections under headers, and hides options in collapsed
 * sections. rebuild does all of this in one pass, reading an expanded-key snapshot supplied by the
 * caller. The comparison helpers give the ordering used when sections are collapsible.
 */
package com.caldanix.media.music.musicplayer.search.player.ui.radio.browse;

import kotlin.jvm.functions.Function2;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import unnamed.AppUtils2;
import unnamed.ComparatorWrapper;
import unnamed.IndexComparator;
import unnamed.PlaybackUtils;
import unnamed.RadioUtils;
import unnamed.SearchKeyUtils;
import unnamed.StringUtils;

public final class RadioBrowsePickerRows {
   public static final RadioBrowsePickerRows INSTANCE;

   private RadioBrowsePickerRows() {
   }

   /**
    * Passes the comparator to applyComparator and returns its int result.
    */
   public static int invokeComparator(IndexComparator comparator, Object first, Object second) {
      return applyComparator(comparator, first, second);
   }

   public static int compareLabelIndices(List labels, Integer first, Integer second) {
      return compareIndices(labels, first, second);
   }

   // Index 0 always sorts first; the others sort by normalized label, ties broken by index.
   private static final int compareIndices(List<String> labels, Integer first, Integer second) {
      // Example: first 0 and second 5 gives -1, first 5 and second 0 gives 1, and both 0 gives 0.
      if (first != null && first == 0 || second != null && second == 0) {
         return PlaybackUtils.objectsEqual(first, second) ? 0 : ((first == null || first != 0) ? 1 : -1);
      } else {
         // Labels are looked up by index, so both indices must be valid positions in labels.
         String firstLabel = SearchKeyUtils.normalize((String)labels.get(first));
         String secondLabel = SearchKeyUtils.normalize((String)labels.get(second));
         int result = firstLabel.compareToIgnoreCase(secondLabel);
         int finalResult = result;
         if (result == 0) {
            // Equal labels are ordered by index, so the ordering stays total and repeatable.
            finalResult = PlaybackUtils.compareInts(first, second);
         }

         return finalResult;
      }
   }

   private static final int applyComparator(Function2 function, Object first, Object second) {
      // The function must return a Number. Its int value is the comparison result.
      return ((Number)function.invoke(first, second)).intValue();
   }

   public static final List<PickerRow> rebuild(String searchQueryRaw, List<String> labels, String selectedLabel, boolean collapsibleSections, boolean groupSections, Set<String> expandedSectionKeysSnapshot) {
      ArrayList<PickerRow> rows = new ArrayList<>();
      // The query is trimmed and lower-cased in the US locale, and any non-empty result switches
      // to search mode.
      String trimmedQuery = StringUtils.trim(searchQueryRaw).toString();
      Locale locale = Locale.US;
      String query = AppUtils2.toLowerCaseLocale(locale, trimmedQuery, locale);
      boolean searching;
      if (query.length() > 0) {
         searching = true;
      } else {
         searching = false;
      }

      HashMap<String, Integer> sectionCounts = new HashMap<>();
      ArrayList<Integer> visibleIndices = new ArrayList<>();
      int index = 0;
      Iterator<String> labelIterator = labels.iterator();

      while(labelIterator.hasNext()) {
         String rawLabel = labelIterator.next();
         int nextIndex = index + 1;
         // A negative index here means the int counter wrapped past its maximum.
         if (index < 0) {
            RadioUtils.throwIndexOverflow();
         }

         String normalized = SearchKeyUtils.normalize(rawLabel);
         if (searching) {
            locale = Locale.US;
            // Each label is normalized and lower-cased before the substring test, so matching
            // ignores case. Example: query "rock" matches a label "Classic Rock".
            String lowered = normalized.toLowerCase(locale);
            if (!StringUtils.contains(lowered, query, false)) {
               index = nextIndex;
               continue;
            }
         }

         visibleIndices.add(index);
         index = nextIndex;
      }

      // Sorting happens only when not searching and sections are both grouped and collapsible.
      // Otherwise visible options keep their original order.
      if (!searching && groupSections && collapsibleSections) {
         kotlin.collections.CollectionsKt.sortWith(visibleIndices, new ComparatorWrapper(4, new IndexComparator(labels, 0)));
      }

      if (!searching && groupSections && collapsibleSections) {
         // Counts cover every label from index 1 on, not only visible ones. A collapsed header
         // therefore shows its full section size, and index 0 is never counted.
         int size = labels.size();

         for(int position = 1; position < size; ++position) {
            String sectionKey = SearchKeyUtils.toGroupKey(SearchKeyUtils.normalize(labels.get(position)));
            Integer count = sectionCounts.get(sectionKey);
            int current;
            if (count != null) {
               current = count;
            } else {
               current = 0;
            }

            sectionCounts.put(sectionKey, current + 1);
         }
      }

      // Outside search, a non-empty selected label becomes a leading non-expandable header with
      // optionIndex -1.
      if (!searching && !TextUtils.isEmpty(selectedLabel)) {
         rows.add(new PickerRow(true, -1, selectedLabel, false, null, false, 56, null));
      }

      Iterator<Integer> indexIterator = visibleIndices.iterator();

      // Starting from an empty key means the first grouped option always opens a section.
      String previousSectionKey = "";

      while(indexIterator.hasNext()) {
         int optionIndex = indexIterator.next();
         if (optionIndex >= 0 && optionIndex < labels.size()) {
            String label = SearchKeyUtils.normalize(labels.get(optionIndex));
            // Index 0 is never grouped: it gets no header and is shown even when collapsing
            // applies.
            if (!searching && groupSections && optionIndex > 0) {
               String sectionKey = SearchKeyUtils.toGroupKey(label);
               // A header is added at each change of key along the visible order. Unsorted input
               // can therefore repeat a section's header.
               if (!PlaybackUtils.objectsEqual(sectionKey, previousSectionKey)) {
                  boolean expanded;
                  if (!collapsibleSections || expandedSectionKeysSnapshot.contains(sectionKey)) {
                     expanded = true;
                  } else {
                     expanded = false;
                  }

                  Integer count = sectionCounts.get(sectionKey);
                  int sectionCount;
                  if (count != null) {
                     sectionCount = count;
                  } else {
                     sectionCount = 0;
                  }

                  String headerLabel;
                  if (collapsibleSections) {
                     // Example: key "A" with 3 labels gives the header "A (3)" when collapsible,
                     // and plain "A" otherwise.
                     headerLabel = sectionKey + " (" + sectionCount + ')';
                  } else {
                     headerLabel = sectionKey;
                  }

                  rows.add(new PickerRow(true, -1, headerLabel, collapsibleSections, sectionKey, expanded));
                  previousSectionKey = sectionKey;
               }

               // A collapsed section keeps its header but skips its option rows.
               if (collapsibleSections && !expandedSectionKeysSnapshot.contains(sectionKey)) {
                  continue;
               }
            }

            // Option rows carry the source index, so a tap can map back to the caller's list after
            // filtering and sorting.
            rows.add(new PickerRow(false, optionIndex, label, false, null, false, 56, null));
         }
      }

      return rows;
   }

   static {
      RadioBrowsePickerRows instance = new RadioBrowsePickerRows();
      INSTANCE = instance;
   }
}
