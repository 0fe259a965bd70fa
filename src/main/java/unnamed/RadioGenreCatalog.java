/*
 * Builds two catalogs once, when the class loads. The first is a map from two-letter country codes
 * to each country's pair of (category, genre) entries. The second is a separate default list of
 * two Pop genres. Each country is first built as an ObjectPair of its code and its list. The pairs
 * are then copied in array order into a LinkedHashMap, so iterating the map follows the array's
 * order.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.MapsKt;

public abstract class RadioGenreCatalog {
    public static final LinkedHashMap countryGenres;
    public static final List defaultGenres;

    static {
        // Several countries share identical arguments, but each list comes from its own
        // list.
        List pkk = java.util.Arrays.asList(new ObjectPair("International", "Hindi"), new ObjectPair("International", "Bollywood"));
        // first is the code used as the map key; second is the genre list stored under it.
        ObjectPair pk = new ObjectPair("PK", pkk);
        List npk = java.util.Arrays.asList(new ObjectPair("International", "Hindi"), new ObjectPair("International", "Bollywood"));
        ObjectPair np = new ObjectPair("NP", npk);
        List lkk = java.util.Arrays.asList(new ObjectPair("International", "Hindi"), new ObjectPair("International", "Bollywood"));
        ObjectPair bd = new ObjectPair("BD", lkk);
        List lxk = java.util.Arrays.asList(new ObjectPair("International", "Bollywood"), new ObjectPair("International", "Tamil"));
        // Example lookup: countryGenres.get("LK") gives [(International, Bollywood),
        // (International, Tamil)], with no Hindi entry unlike PK, NP and BD.
        ObjectPair lk = new ObjectPair("LK", lxk);
        List aek = java.util.Arrays.asList(new ObjectPair("International", "Middle Eastern"), new ObjectPair("International", "Arabic"));
        ObjectPair ae = new ObjectPair("AE", aek);
        List sak = java.util.Arrays.asList(new ObjectPair("International", "Middle Eastern"), new ObjectPair("International", "Arabic"));
        ObjectPair sa = new ObjectPair("SA", sak);
        List qak = java.util.Arrays.asList(new ObjectPair("International", "Middle Eastern"), new ObjectPair("International", "Arabic"));
        ObjectPair qa = new ObjectPair("QA", qak);
        List kwk = java.util.Arrays.asList(new ObjectPair("International", "Middle Eastern"), new ObjectPair("International", "Arabic"));
        ObjectPair kw = new ObjectPair("KW", kwk);
        List omk = java.util.Arrays.asList(new ObjectPair("International", "Middle Eastern"), new ObjectPair("International", "Arabic"));
        ObjectPair om = new ObjectPair("OM", omk);
        List jpk = java.util.Arrays.asList(new ObjectPair("Pop", "JPOP"), new ObjectPair("International", "Japanese"));
        // JP and KR pair a Pop genre with an International one; most other countries use one
        // category for both entries.
        ObjectPair jp = new ObjectPair("JP", jpk);
        List krk = java.util.Arrays.asList(new ObjectPair("Pop", "KPOP"), new ObjectPair("International", "Korean"));
        ObjectPair kr = new ObjectPair("KR", krk);
        List cnk = java.util.Arrays.asList(new ObjectPair("International", "Asian"), new ObjectPair("International", "Chinese"));
        ObjectPair cn = new ObjectPair("CN", cnk);
        List brk = java.util.Arrays.asList(new ObjectPair("Latin", "Samba"), new ObjectPair("International", "Brazilian"));
        ObjectPair br = new ObjectPair("BR", brk);
        List mxk = java.util.Arrays.asList(new ObjectPair("Latin", "Mariachi"), new ObjectPair("Latin", "Latin Pop"));
        // MX, AR and CO use Latin for both entries; each pairs Latin Pop with a different second
        // genre.
        ObjectPair mx = new ObjectPair("MX", mxk);
        List ark = java.util.Arrays.asList(new ObjectPair("Latin", "Latin Pop"), new ObjectPair("Latin", "Tango"));
        ObjectPair ar = new ObjectPair("AR", ark);
        List cok = java.util.Arrays.asList(new ObjectPair("Latin", "Latin Pop"), new ObjectPair("Latin", "Salsa"));
        ObjectPair co = new ObjectPair("CO", cok);
        List frk = java.util.Arrays.asList(new ObjectPair("International", "European"), new ObjectPair("International", "French"));
        ObjectPair fr = new ObjectPair("FR", frk);
        List dek = java.util.Arrays.asList(new ObjectPair("International", "European"), new ObjectPair("International", "German"));
        ObjectPair de = new ObjectPair("DE", dek);
        List rwk = java.util.Arrays.asList(new ObjectPair("International", "European"), new ObjectPair("International", "Russian"));
        // rwk holds the list stored under the RU key.
        ObjectPair ru = new ObjectPair("RU", rwk);
        List grk = java.util.Arrays.asList(new ObjectPair("International", "European"), new ObjectPair("International", "Greek"));
        ObjectPair gr = new ObjectPair("GR", grk);
        List trk = java.util.Arrays.asList(new ObjectPair("International", "Middle Eastern"), new ObjectPair("International", "Turkish"));
        ObjectPair tr = new ObjectPair("TR", trk);
        List zak = java.util.Arrays.asList(new ObjectPair("International", "Worldbeat"), new ObjectPair("International", "African"));
        ObjectPair za = new ObjectPair("ZA", zak);
        List ngk = java.util.Arrays.asList(new ObjectPair("International", "Worldbeat"), new ObjectPair("International", "African"));
        ObjectPair ng = new ObjectPair("NG", ngk);
        List kek = java.util.Arrays.asList(new ObjectPair("International", "Worldbeat"), new ObjectPair("International", "African"));
        ObjectPair ke = new ObjectPair("KE", kek);
        List usk = java.util.Arrays.asList(new ObjectPair("Pop", "Adult Contemporary"), new ObjectPair("Pop", "Top 40"));
        // US, CA, AU and GB list Adult Contemporary before Top 40, while defaultGenres has them
        // the other way round.
        ObjectPair us = new ObjectPair("US", usk);
        List cak = java.util.Arrays.asList(new ObjectPair("Pop", "Adult Contemporary"), new ObjectPair("Pop", "Top 40"));
        ObjectPair ca = new ObjectPair("CA", cak);
        List auk = java.util.Arrays.asList(new ObjectPair("Pop", "Adult Contemporary"), new ObjectPair("Pop", "Top 40"));
        ObjectPair au = new ObjectPair("AU", auk);
        // GB's ObjectPair is built inline in the array below rather than in a named
        // variable.
        List gbk = java.util.Arrays.asList(new ObjectPair("Pop", "Adult Contemporary"), new ObjectPair("Pop", "Top 40"));
        // Holds 28 entries; their order here becomes the map's iteration order.
        ObjectPair[] countryLanguagesArr = {pk, np, bd, lk, ae, sa, qa, kw, om, jp, kr, cn, br, mx, ar, co, fr, de, ru, gr, tr, za, ng, ke, us, ca, au, new ObjectPair("GB", gbk)};
        // This count must equal the array length: a smaller value drops the last countries, and a
        // larger one throws ArrayIndexOutOfBoundsException.
        int i = 28;
        // Sized up front for the 28 entries.
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(28));
        int i2 = 0;
        while (i2 < i) {
            ObjectPair countryLanguages = countryLanguagesArr[i2];
            // A code that appeared twice would keep its first position in the map but take the
            // later list.
            linkedHashMap.put(countryLanguages.first, countryLanguages.second);
            i2 += 1;
        }
        countryGenres = linkedHashMap;
        // Not stored under any country key. Like every list here it comes from Arrays.asList, so
        // it has a fixed size: set works, but add and remove throw.
        defaultGenres = java.util.Arrays.asList(new ObjectPair("Pop", "Top 40"), new ObjectPair("Pop", "Adult Contemporary"));
    }

    /**
     * Wraps the two pairs, in argument order, as a fixed-size two-element list; the static
     * initializer does not call it.
     */
    public static List genresOf(ObjectPair pair, ObjectPair pair2) {
        return java.util.Arrays.asList(pair, pair2);
    }
}
