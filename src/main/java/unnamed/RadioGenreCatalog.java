package unnamed;

import java.util.LinkedHashMap;
import java.util.List;
import kotlin.collections.MapsKt;

/**
 * A static table mapping country codes to suggested genre lists. defaultGenres is a separate list
 * holding Top 40 before Adult Contemporary.
 */
public abstract class RadioGenreCatalog {
    public static final LinkedHashMap countryGenres;
    public static final List defaultGenres;

    static {
        // Several countries share identical arguments, but each list comes from its own
        // list.
        List pkk = java.util.Arrays.asList(new CountryLanguages("International", "Hindi"), new CountryLanguages("International", "Bollywood"));
        CountryLanguages pk = new CountryLanguages("PK", pkk);
        List npk = java.util.Arrays.asList(new CountryLanguages("International", "Hindi"), new CountryLanguages("International", "Bollywood"));
        CountryLanguages np = new CountryLanguages("NP", npk);
        List lkk = java.util.Arrays.asList(new CountryLanguages("International", "Hindi"), new CountryLanguages("International", "Bollywood"));
        // The variable names do not follow the country codes: lkk belongs to BD and lxk to LK.
        CountryLanguages bd = new CountryLanguages("BD", lkk);
        List lxk = java.util.Arrays.asList(new CountryLanguages("International", "Bollywood"), new CountryLanguages("International", "Tamil"));
        CountryLanguages lk = new CountryLanguages("LK", lxk);
        List aek = java.util.Arrays.asList(new CountryLanguages("International", "Middle Eastern"), new CountryLanguages("International", "Arabic"));
        CountryLanguages ae = new CountryLanguages("AE", aek);
        List sak = java.util.Arrays.asList(new CountryLanguages("International", "Middle Eastern"), new CountryLanguages("International", "Arabic"));
        CountryLanguages sa = new CountryLanguages("SA", sak);
        List qak = java.util.Arrays.asList(new CountryLanguages("International", "Middle Eastern"), new CountryLanguages("International", "Arabic"));
        CountryLanguages qa = new CountryLanguages("QA", qak);
        List kwk = java.util.Arrays.asList(new CountryLanguages("International", "Middle Eastern"), new CountryLanguages("International", "Arabic"));
        CountryLanguages kw = new CountryLanguages("KW", kwk);
        List omk = java.util.Arrays.asList(new CountryLanguages("International", "Middle Eastern"), new CountryLanguages("International", "Arabic"));
        CountryLanguages om = new CountryLanguages("OM", omk);
        List jpk = java.util.Arrays.asList(new CountryLanguages("Pop", "JPOP"), new CountryLanguages("International", "Japanese"));
        CountryLanguages jp = new CountryLanguages("JP", jpk);
        List krk = java.util.Arrays.asList(new CountryLanguages("Pop", "KPOP"), new CountryLanguages("International", "Korean"));
        CountryLanguages kr = new CountryLanguages("KR", krk);
        List cnk = java.util.Arrays.asList(new CountryLanguages("International", "Asian"), new CountryLanguages("International", "Chinese"));
        CountryLanguages cn = new CountryLanguages("CN", cnk);
        List brk = java.util.Arrays.asList(new CountryLanguages("Latin", "Samba"), new CountryLanguages("International", "Brazilian"));
        CountryLanguages br = new CountryLanguages("BR", brk);
        List mxk = java.util.Arrays.asList(new CountryLanguages("Latin", "Mariachi"), new CountryLanguages("Latin", "Latin Pop"));
        CountryLanguages mx = new CountryLanguages("MX", mxk);
        List ark = java.util.Arrays.asList(new CountryLanguages("Latin", "Latin Pop"), new CountryLanguages("Latin", "Tango"));
        CountryLanguages ar = new CountryLanguages("AR", ark);
        List cok = java.util.Arrays.asList(new CountryLanguages("Latin", "Latin Pop"), new CountryLanguages("Latin", "Salsa"));
        CountryLanguages co = new CountryLanguages("CO", cok);
        List frk = java.util.Arrays.asList(new CountryLanguages("International", "European"), new CountryLanguages("International", "French"));
        CountryLanguages fr = new CountryLanguages("FR", frk);
        List dek = java.util.Arrays.asList(new CountryLanguages("International", "European"), new CountryLanguages("International", "German"));
        CountryLanguages de = new CountryLanguages("DE", dek);
        List rwk = java.util.Arrays.asList(new CountryLanguages("International", "European"), new CountryLanguages("International", "Russian"));
        // rwk belongs to RU.
        CountryLanguages ru = new CountryLanguages("RU", rwk);
        List grk = java.util.Arrays.asList(new CountryLanguages("International", "European"), new CountryLanguages("International", "Greek"));
        CountryLanguages gr = new CountryLanguages("GR", grk);
        List trk = java.util.Arrays.asList(new CountryLanguages("International", "Middle Eastern"), new CountryLanguages("International", "Turkish"));
        CountryLanguages tr = new CountryLanguages("TR", trk);
        List zak = java.util.Arrays.asList(new CountryLanguages("International", "Worldbeat"), new CountryLanguages("International", "African"));
        CountryLanguages za = new CountryLanguages("ZA", zak);
        List ngk = java.util.Arrays.asList(new CountryLanguages("International", "Worldbeat"), new CountryLanguages("International", "African"));
        CountryLanguages ng = new CountryLanguages("NG", ngk);
        List kek = java.util.Arrays.asList(new CountryLanguages("International", "Worldbeat"), new CountryLanguages("International", "African"));
        CountryLanguages ke = new CountryLanguages("KE", kek);
        List usk = java.util.Arrays.asList(new CountryLanguages("Pop", "Adult Contemporary"), new CountryLanguages("Pop", "Top 40"));
        CountryLanguages us = new CountryLanguages("US", usk);
        List cak = java.util.Arrays.asList(new CountryLanguages("Pop", "Adult Contemporary"), new CountryLanguages("Pop", "Top 40"));
        CountryLanguages ca = new CountryLanguages("CA", cak);
        List auk = java.util.Arrays.asList(new CountryLanguages("Pop", "Adult Contemporary"), new CountryLanguages("Pop", "Top 40"));
        CountryLanguages au = new CountryLanguages("AU", auk);
        // GB's CountryLanguages is built inline in the array below rather than in a named
        // variable.
        List gbk = java.util.Arrays.asList(new CountryLanguages("Pop", "Adult Contemporary"), new CountryLanguages("Pop", "Top 40"));
        // Array order becomes the map's iteration order, since LinkedHashMap keeps insertion
        // order. A repeated code would replace the earlier value but keep the earlier position.
        CountryLanguages[] countryLanguagesArr = {pk, np, bd, lk, ae, sa, qa, kw, om, jp, kr, cn, br, mx, ar, co, fr, de, ru, gr, tr, za, ng, ke, us, ca, au, new CountryLanguages("GB", gbk)};
        // This count must equal the array length. If it is smaller, the trailing countries are
        // skipped. If it is larger, indexing past the end fails class initialisation.
        int i = 28;
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapsKt.mapCapacity(28));
        int i2 = 0;
        while (i2 < i) {
            CountryLanguages countryLanguages = countryLanguagesArr[i2];
            linkedHashMap.put(countryLanguages.first, countryLanguages.second);
            i2 += 1;
        }
        countryGenres = linkedHashMap;
        defaultGenres = java.util.Arrays.asList(new CountryLanguages("Pop", "Top 40"), new CountryLanguages("Pop", "Adult Contemporary"));
    }

    /**
     * Returns a two-element list in the given order; the static initializer does not call it.
     */
    public static List genresOf(CountryLanguages pair, CountryLanguages pair2) {
        return java.util.Arrays.asList(pair, pair2);
    }
}
