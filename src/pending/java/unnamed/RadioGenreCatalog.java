package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

/**
 * A static table mapping country codes to suggested genre lists. defaultGenres is a separate list
 * holding Top 40 before Adult Contemporary.
 */
public abstract class RadioGenreCatalog {
    public static final LinkedHashMap countryGenres;
    public static final List defaultGenres;

    static {
        // Several countries share identical arguments, but each list comes from its own
        // GenreLists.of call.
        List pkk = GenreLists.of("International", "Hindi", new GenreEntry("International", "Bollywood"));
        CountryLanguages pk = new CountryLanguages("PK", pkk);
        List npk = GenreLists.of("International", "Hindi", new GenreEntry("International", "Bollywood"));
        CountryLanguages np = new CountryLanguages("NP", npk);
        List lkk = GenreLists.of("International", "Hindi", new GenreEntry("International", "Bollywood"));
        // The variable names do not follow the country codes: lkk belongs to BD and lxk to LK.
        CountryLanguages bd = new CountryLanguages("BD", lkk);
        List lxk = GenreLists.of("International", "Bollywood", new GenreEntry("International", "Tamil"));
        CountryLanguages lk = new CountryLanguages("LK", lxk);
        List aek = GenreLists.of("International", "Middle Eastern", new GenreEntry("International", "Arabic"));
        CountryLanguages ae = new CountryLanguages("AE", aek);
        List sak = GenreLists.of("International", "Middle Eastern", new GenreEntry("International", "Arabic"));
        CountryLanguages sa = new CountryLanguages("SA", sak);
        List qak = GenreLists.of("International", "Middle Eastern", new GenreEntry("International", "Arabic"));
        CountryLanguages qa = new CountryLanguages("QA", qak);
        List kwk = GenreLists.of("International", "Middle Eastern", new GenreEntry("International", "Arabic"));
        CountryLanguages kw = new CountryLanguages("KW", kwk);
        List omk = GenreLists.of("International", "Middle Eastern", new GenreEntry("International", "Arabic"));
        CountryLanguages om = new CountryLanguages("OM", omk);
        List jpk = GenreLists.of("Pop", "JPOP", new GenreEntry("International", "Japanese"));
        CountryLanguages jp = new CountryLanguages("JP", jpk);
        List krk = GenreLists.of("Pop", "KPOP", new GenreEntry("International", "Korean"));
        CountryLanguages kr = new CountryLanguages("KR", krk);
        List cnk = GenreLists.of("International", "Asian", new GenreEntry("International", "Chinese"));
        CountryLanguages cn = new CountryLanguages("CN", cnk);
        List brk = GenreLists.of("Latin", "Samba", new GenreEntry("International", "Brazilian"));
        CountryLanguages br = new CountryLanguages("BR", brk);
        List mxk = GenreLists.of("Latin", "Mariachi", new GenreEntry("Latin", "Latin Pop"));
        CountryLanguages mx = new CountryLanguages("MX", mxk);
        List ark = GenreLists.of("Latin", "Latin Pop", new GenreEntry("Latin", "Tango"));
        CountryLanguages ar = new CountryLanguages("AR", ark);
        List cok = GenreLists.of("Latin", "Latin Pop", new GenreEntry("Latin", "Salsa"));
        CountryLanguages co = new CountryLanguages("CO", cok);
        List frk = GenreLists.of("International", "European", new GenreEntry("International", "French"));
        CountryLanguages fr = new CountryLanguages("FR", frk);
        List dek = GenreLists.of("International", "European", new GenreEntry("International", "German"));
        CountryLanguages de = new CountryLanguages("DE", dek);
        List rwk = GenreLists.of("International", "European", new GenreEntry("International", "Russian"));
        // rwk belongs to RU.
        CountryLanguages ru = new CountryLanguages("RU", rwk);
        List grk = GenreLists.of("International", "European", new GenreEntry("International", "Greek"));
        CountryLanguages gr = new CountryLanguages("GR", grk);
        List trk = GenreLists.of("International", "Middle Eastern", new GenreEntry("International", "Turkish"));
        CountryLanguages tr = new CountryLanguages("TR", trk);
        List zak = GenreLists.of("International", "Worldbeat", new GenreEntry("International", "African"));
        CountryLanguages za = new CountryLanguages("ZA", zak);
        List ngk = GenreLists.of("International", "Worldbeat", new GenreEntry("International", "African"));
        CountryLanguages ng = new CountryLanguages("NG", ngk);
        List kek = GenreLists.of("International", "Worldbeat", new GenreEntry("International", "African"));
        CountryLanguages ke = new CountryLanguages("KE", kek);
        List usk = GenreLists.of("Pop", "Adult Contemporary", new GenreEntry("Pop", "Top 40"));
        CountryLanguages us = new CountryLanguages("US", usk);
        List cak = GenreLists.of("Pop", "Adult Contemporary", new GenreEntry("Pop", "Top 40"));
        CountryLanguages ca = new CountryLanguages("CA", cak);
        List auk = GenreLists.of("Pop", "Adult Contemporary", new GenreEntry("Pop", "Top 40"));
        CountryLanguages au = new CountryLanguages("AU", auk);
        // GB's CountryLanguages is built inline in the array below rather than in a named
        // variable.
        List gbk = GenreLists.of("Pop", "Adult Contemporary", new GenreEntry("Pop", "Top 40"));
        // Array order becomes the map's iteration order, since LinkedHashMap keeps insertion
        // order. A repeated code would replace the earlier value but keep the earlier position.
        CountryLanguages[] countryLanguagesArr = {pk, np, bd, lk, ae, sa, qa, kw, om, jp, kr, cn, br, mx, ar, co, fr, de, ru, gr, tr, za, ng, ke, us, ca, au, new CountryLanguages("GB", gbk)};
        // This count must equal the array length. If it is smaller, the trailing countries are
        // skipped. If it is larger, indexing past the end fails class initialisation.
        int i = 28;
        LinkedHashMap linkedHashMap = new LinkedHashMap(MapUtils.mapCapacity(28));
        int i2 = 0;
        while (i2 < i) {
            CountryLanguages countryLanguages = countryLanguagesArr[i2];
            linkedHashMap.put(countryLanguages.countryCode, countryLanguages.genres);
            i2 += 1;
        }
        countryGenres = linkedHashMap;
        defaultGenres = ArrayUtils.asListOrEmpty(new GenreEntry[]{new GenreEntry("Pop", "Top 40"), new GenreEntry("Pop", "Adult Contemporary")});
    }

    /**
     * Returns a two-element list in the given order; the static initializer does not call it.
     */
    public static List genresOf(GenreEntry pair, GenreEntry pair2) {
        return ArrayUtils.asListOrEmpty(new GenreEntry[]{pair, pair2});
    }
}
