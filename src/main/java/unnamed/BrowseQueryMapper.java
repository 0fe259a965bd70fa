/*
 * A single-argument function whose behaviour is fixed by kind when it is built: invoke switches on
 * kind, casts the argument to the type that branch expects and returns the mapped value. The
 * branches cover map-entry keys, list iterators, hex text for bytes, search-clause strings,
 * URL-encoded name=value pairs and Boolean string tests. Other branches build a new
 * Browse3RadioTransientUiState or PersonalUiState through that type's static copy. An argument of
 * any other type throws ClassCastException, and most branches call getClass() first, which throws
 * NullPointerException on null before any other work.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

public final class BrowseQueryMapper implements OneArgFunction {

    /**
     * Chooses the branch of invoke; any value without its own case, negative values included,
     * takes the default state-copy branch.
     */
    public final int kind;

    /**
     * Kind is stored as given with no range check; only the matching case decides what it means.
     */
    public BrowseQueryMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke(Object obj) {
        // Every branch returns directly, so no case falls through into the next one.
        switch (this.kind) {
            case 0:
                // Case 0: a null entry fails the getClass check, but a null key is returned as
                // null, because casting null to String succeeds.
                Map.Entry entry = (Map.Entry) obj;
                entry.getClass();
                return (String) entry.getKey();
            case 1:
                List list = (List) obj;
                list.getClass();
                // Case 1: the iterator starts before the first element, so for the list [a, b] the
                // first next() yields a.
                return list.listIterator(0);
            // Case 2: formats the byte as two lowercase hex digits; Formatter treats a negative
            // Byte as unsigned, so 10 gives 0a and -1 gives ff.
            case 2:
                Byte b = (Byte) obj;
                // Unboxing throws NullPointerException on a null Byte before the format call.
                b.byteValue();
                Object[] objArr = {b};
                // Arrays.copyOf only clones the one-element varargs array, so the result is the
                // same as formatting b directly.
                return String.format("%02x", Arrays.copyOf(objArr, objArr.length));
            case 3:
                String str = (String) obj;
                str.getClass();
                // Case 3: builds a clause with NOT before a title, a subject and a description
                // part, each holding the string in quotes and parentheses.
                StringBuilder sb = new StringBuilder("NOT title:(\"");
                sb.append(str);
                sb.append("\") NOT subject:(\"");
                sb.append(str);
                // appendThree gets the builder and the three closing pieces; for rock the builder
                // already holds NOT title:("rock") NOT subject:("rock when it is called.
                return CommonUtils2.appendThree(sb, "\") NOT description:(\"", str, "\")");
            case 4:
                kotlin.Pair pair = (kotlin.Pair) obj;
                pair.getClass();
                // Case 4: both members of the pair must be Strings; each goes through
                // AudiobookRepository.urlEncode on its own, and concatThree joins them with an
                // equals sign between.
                String str2 = (String) pair.getFirst();
                String str3 = (String) pair.getSecond();
                return AppUtils2.concatThree(
                        AudiobookRepository.urlEncode(str2),
                        "=",
                        AudiobookRepository.urlEncode(str3)
                );
            case 5:
                kotlin.Pair pair2 = (kotlin.Pair) obj;
                pair2.getClass();
                // Case 5 does the same as case 4: cast both members, encode each, join around an
                // equals sign.
                String str4 = (String) pair2.getFirst();
                String str5 = (String) pair2.getSecond();
                return AppUtils2.concatThree(
                        AudiobookRepository.urlEncode(str4),
                        "=",
                        AudiobookRepository.urlEncode(str5)
                );
            case 6:
                String str6 = (String) obj;
                str6.getClass();
                // Case 6: wraps the string in a subject clause, so rock becomes subject:("rock").
                StringBuilder sb2 = new StringBuilder("subject:(\"");
                sb2.append(str6);
                sb2.append("\")");
                return sb2.toString();
            case 7:
                String str7 = (String) obj;
                str7.getClass();
                // Case 7: same shape as case 6 but with title, so rock becomes title:("rock").
                StringBuilder sb3 = new StringBuilder("title:(\"");
                sb3.append(str7);
                sb3.append("\")");
                return sb3.toString();
            case 8:
                Map.Entry entry2 = (Map.Entry) obj;
                entry2.getClass();
                // Case 8: unlike case 0, the key and the value are each null-checked before their
                // casts; they are then encoded and joined as in case 4.
                Object key = entry2.getKey();
                key.getClass();
                String str8 = (String) key;
                Object value = entry2.getValue();
                value.getClass();
                String str9 = (String) value;
                return AppUtils2.concatThree(
                        AudiobookRepository.urlEncode(str8),
                        "=",
                        AudiobookRepository.urlEncode(str9)
                );
            case 9:
                // Case 9 gives the same output as case 2, including the unsigned handling of
                // negative bytes, so 10 gives 0a and -1 gives ff.
                Byte b2 = (Byte) obj;
                b2.byteValue();
                Object[] objArr2 = {b2};
                return String.format("%02x", Arrays.copyOf(objArr2, objArr2.length));
            case 10:
                String query = (String) obj;
                // Case 10: no getClass check here; the same string is passed as both arguments of
                // CommonUtils2.normalize, and that result is returned.
                return CommonUtils2.normalize(query, query);
            case 11:
                String str10 = (String) obj;
                str10.getClass();
                // Case 11: returns a boxed Boolean that is false for blank text and for the word
                // null in any letter case, so NULL and Null give false while jazz gives true.
                return (StringUtils.isBlank(str10) || str10.equalsIgnoreCase("null")) ? false : true;
            case 12:
                String str11 = (String) obj;
                str11.getClass();
                // Case 12: the test for all is case-sensitive, so all gives false while All gives
                // true; blank text also gives false.
                return (StringUtils.isBlank(str11) || str11.equals("all")) ? false : true;
            case 13:
                // Case 13: returns a new state built by copy from the given one; apart from that
                // source, its only non-default arguments are EmptyList.INSTANCE in two list
                // positions and the two trailing ints, which appear in no other case.
                Browse3RadioTransientUiState browse3RadioTransientUiState =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState.getClass();
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        EmptyList.INSTANCE,
                        null,
                        null,
                        null,
                        EmptyList.INSTANCE,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -16252929,
                        255
                );
            case 14:
                // Case 14: every value argument is the zero, false or null default; only the first
                // trailing int sets it apart from cases 16, 24 and 25 and the default branch,
                // which share this form.
                Browse3RadioTransientUiState browse3RadioTransientUiState2 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState2.getClass();
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState2,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -1048577,
                        255
                );
            // Case 15 is the only branch that writes a log line.
            case 15:
                Browse3RadioTransientUiState browse3RadioTransientUiState3 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState3.getClass();
                // The source's browseGeneration is raised by one, so 4 becomes 5; after
                // Integer.MAX_VALUE it wraps to Integer.MIN_VALUE.
                int generation = browse3RadioTransientUiState3.browseGeneration + 1;
                // The log line is written before the copy and shows the new generation, which is
                // also passed as the second argument of copy.
                AppLog.d(
                        "Browse3RadioFilterProcessor",
                        "browse generation advanced reason=sub_filter generation=" + generation
                );
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState3,
                        generation,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -2,
                        255
                );
            case 16:
                // Case 16: the all-default form shared with case 14, with its own first trailing
                // int.
                Browse3RadioTransientUiState browse3RadioTransientUiState4 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState4.getClass();
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState4,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -2097153,
                        255
                );
            case 17:
                String query2 = (String) obj;
                // Case 17 repeats case 10, with no getClass check and the string passed twice to
                // normalize.
                return CommonUtils2.normalize(query2, query2);
            case 18:
                String str12 = (String) obj;
                str12.getClass();
                // Case 18: a boxed Boolean that is true for any non-blank string, the word null
                // included, unlike case 11.
                return !StringUtils.isBlank(str12);
            case 19:
                PersonalUiState filterState = (PersonalUiState) obj;
                filterState.getClass();
                // Case 19: the only branch that copies a PersonalUiState; it passes null and 0L
                // for every value argument, followed by 223.
                return PersonalUiState.copy(
                        filterState,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0L,
                        223
                );
            case 20:
                Browse3RadioTransientUiState browse3RadioTransientUiState5 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState5.getClass();
                // Case 20: passes the source's radioStationUiRevision plus one, so 7 becomes 8, in
                // the last value position, followed by the trailing ints -1 and 127.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState5,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        browse3RadioTransientUiState5.radioStationUiRevision + 1,
                        -1,
                        127
                );
            case 21:
                Browse3RadioTransientUiState browse3RadioTransientUiState6 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState6.getClass();
                // Case 21: all-default form whose trailing ints -1 and 247 differ from those of
                // case 14.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState6,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -1,
                        247
                );
            case 22:
                Browse3RadioTransientUiState browse3RadioTransientUiState7 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState7.getClass();
                // Case 22: the source's own remoteSearchFailedQuery is handed back in its
                // position, next to a first trailing int that no other case uses.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState7,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        browse3RadioTransientUiState7.remoteSearchFailedQuery,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        1610612735,
                        255
                );
            case 23:
                Browse3RadioTransientUiState browse3RadioTransientUiState8 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState8.getClass();
                // Case 23: passes empty strings, not null, in three string positions, together
                // with a first trailing int of its own.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState8,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        "",
                        "",
                        false,
                        false,
                        "",
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        134217727,
                        255
                );
            case 24:
                Browse3RadioTransientUiState browse3RadioTransientUiState9 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState9.getClass();
                // Case 24: all-default form that differs from case 14 only in the first trailing
                // int.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState9,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -449,
                        255
                );
            case 25:
                Browse3RadioTransientUiState browse3RadioTransientUiState10 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState10.getClass();
                // Case 25: the same all-default form, with its own first trailing int.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState10,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -65537,
                        255
                );
            case 26:
                Browse3RadioTransientUiState browse3RadioTransientUiState11 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState11.getClass();
                // Case 26: all-default form whose last int is 254 rather than 255.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState11,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -262145,
                        254
                );
            case 27:
                Browse3RadioTransientUiState browse3RadioTransientUiState12 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState12.getClass();
                // Case 27: passes EmptyMapHolder.INSTANCE in one position; no other branch passes
                // it.
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState12,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        EmptyMapHolder.INSTANCE,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -50331649,
                        255
                );
            default:
                // Default: any other kind gets the all-default form with its own first trailing
                // int, so a kind outside 0 to 27 never fails on kind but still needs a
                // Browse3RadioTransientUiState argument.
                Browse3RadioTransientUiState browse3RadioTransientUiState13 =
                        (Browse3RadioTransientUiState) obj;
                browse3RadioTransientUiState13.getClass();
                return Browse3RadioTransientUiState.copy(
                        browse3RadioTransientUiState13,
                        0,
                        0,
                        null,
                        null,
                        null,
                        null,
                        null,
                        0,
                        0,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        false,
                        false,
                        null,
                        null,
                        0L,
                        0L,
                        null,
                        null,
                        false,
                        0,
                        -24577,
                        255
                );
        }
    }

    public BrowseQueryMapper(AudiobookRepository repository, int kind) {
        this.kind = kind;
    }

}
