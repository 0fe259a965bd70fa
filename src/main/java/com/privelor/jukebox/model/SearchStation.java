/*
 * Holds one station found by a search (string metadata, a list of stream Uris and a numeric id)
 * and connects it to the Station model and to the search-station database store. The Companion's
 * two getStation methods convert to and from Station. Writes (save, delete, deleteAll) go to
 * RadioStationSync.runDatabaseTask with the application context; reads (find, listAll,
 * getStationRandom) go through a StationRepository built on each call. The id comes from the
 * stationId hash the first time setStationId or save finds it null, and an empty Uri list is
 * filled from a numeric stationId when read. When MusicPlayerApplication.getInstance() is null,
 * writes are skipped and reads return nothing.
 */
package com.privelor.jukebox.model;

import android.content.Context;
import android.net.Uri;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import unnamed.DefaultArgsMarker;
import unnamed.RadioDatabaseAction;
import unnamed.RadioDbQuery;
import unnamed.RadioStationSync;
import unnamed.RadioUtils;
import unnamed.StationRepository;
import unnamed.StringUtils;
import unnamed.TaskDispatcher3;
import unnamed.Logger2;
import unnamed.WebServiceHosts;

public final class SearchStation {

    /**
     * The single Companion instance; each static method below forwards to it, so
     * SearchStation.x(...) and SearchStation.Companion.x(...) behave the same.
     */
    public static final Companion Companion = new Companion((DefaultArgsMarker) null);
    public String brbitrate;
    public String cst;
    public String ctqueryString;
    public String genre;
    public String genre2;
    public String genre3;
    /**
     * Private, unlike the other fields, so it changes only through setId, setStationId or save.
     */
    private Long id;
    public String lc;
    public String logo;
    public String ml;
    public String mt;
    public String name;
    public String stationId;
    /**
     * The setter stores the list it is given without copying it, and getUriArrayList may append to
     * it, so callers share and can change this one list.
     */
    public ArrayList<Uri> uriArrayList;

    public static final SearchStation getStation(Station station) {
        return Companion.getStation(station);
    }

    public static final Station getStation(SearchStation searchStation) {
        return Companion.getStation(searchStation);
    }

    public static final boolean isFavourite(String str) {
        return Companion.isFavourite(str);
    }

    public static final long save(SearchStation searchStation) {
        return Companion.save(searchStation);
    }

    public static final boolean delete(SearchStation searchStation) {
        return Companion.delete(searchStation);
    }

    public static final boolean deleteAll(Class<?> cls) {
        return Companion.deleteAll(cls);
    }

    public static final <T> List<T> find(Class<T> cls, String str, String... strArr) {
        return Companion.find(cls, str, strArr);
    }

    public static final <T> T findById(Class<T> cls, Long l) {
        return (T) Companion.findById(cls, l);
    }

    public static final SearchStation getStationRandom() {
        return Companion.getStationRandom();
    }

    public static final <T> List<T> listAll(Class<T> cls) {
        return Companion.listAll(cls);
    }

    /**
     * Only these five strings start as empty strings, and their setters turn null into an empty
     * string, which keeps the length() calls in save and getFallbackUriString off null; genre, mt,
     * lc, ml and brbitrate start null.
     */
    public SearchStation() {
        String str = "";
        this.name = str;
        this.ctqueryString = str;
        this.stationId = str;
        this.logo = str;
        this.cst = str;
        this.uriArrayList = new ArrayList<>();
    }

    public final String getCtqueryString() {
        return this.ctqueryString;
    }

    public final void setCtqueryString(String str) {
        if (str == null) {
            str = "";
        }
        this.ctqueryString = str;
    }

    /**
     * Reads and writes the same field as getCtqueryString and setCtqueryString under a second
     * capitalisation.
     */
    public final String getCtquerystring() {
        return this.ctqueryString;
    }

    public final void setCtquerystring(String str) {
        if (str == null) {
            str = "";
        }
        this.ctqueryString = str;
    }

    public final String getBrbitrate() {
        return this.brbitrate;
    }

    public final void setBrbitrate(String str) {
        this.brbitrate = str;
    }

    public final String getMl() {
        return this.ml;
    }

    public final void setMl(String str) {
        this.ml = str;
    }

    public final String getLc() {
        return this.lc;
    }

    public final void setLc(String str) {
        this.lc = str;
    }

    public final Long getId() {
        return this.id;
    }

    public final void setId(Long l) {
        this.id = l;
    }

    /**
     * Reading can change the list: when it is empty and a fallback URL can be built from the
     * stationId, one parsed Uri is appended and stays there. For example, stationId "8123" with an
     * empty list gives a one-element list; stationId "abc" leaves the list empty.
     */
    public final ArrayList<Uri> getUriArrayList() {
        String fallbackUriString = getFallbackUriString();
        if (this.uriArrayList.isEmpty() && fallbackUriString != null) {
            this.uriArrayList.add(Uri.parse(fallbackUriString));
        }
        return this.uriArrayList;
    }

    public final void setUriArrayList(ArrayList<Uri> arrayList) {
        if (arrayList == null) {
            arrayList = new ArrayList<>();
        }
        this.uriArrayList = arrayList;
    }

    public final String getName() {
        return this.name;
    }

    public final void setName(String str) {
        this.name = str == null ? "" : str;
    }

    public final String getLogo() {
        return this.logo;
    }

    public final void setLogo(String str) {
        this.logo = str == null ? "" : str;
    }

    public final String getStationId() {
        return this.stationId;
    }

    /**
     * Stores "" for null, but derives an id only for a non-null input and only while id is still
     * null, so a second call with another stationId keeps the first id.
     */
    public final void setStationId(String str) {
        this.stationId = str == null ? "" : str;
        if (this.id == null && str != null) {
            this.id = Long.valueOf(stableIdFallback(str));
        }
    }

    public final boolean isFavourite() {
        return Station.Companion.isFavourite(getStationId());
    }

    /**
     * An empty stationId returns -1 and stores nothing. Otherwise the id is fixed before the task
     * is built, so the object handed to the database task already carries it.
     */
    public final long save() {
        String stationId2 = getStationId();
        if (stationId2.length() <= 0) {
            return -1;
        }
        if (getId() == null) {
            setId(Long.valueOf(stableIdFallback(stationId2)));
        }
        // Without an application instance nothing is written, yet the in-memory id is still
        // returned below.
        MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
        if (instance != null) {
            Context applicationContext = instance.getApplicationContext();
            RadioStationSync.runDatabaseTask(applicationContext, "save_search", new TaskDispatcher3(8, this));
        }
        // The return value comes from the in-memory id, not from the outcome of the database task.
        Long id2 = getId();
        if (id2 != null) {
            return id2.longValue();
        }
        return -1;
    }

    // Derives an id from the station id's hash; falls back to the current time for blank ids or a zero hash.
    private final long stableIdFallback(String str) {
        if (StringUtils.trim(str).toString().length() == 0) {
            return System.currentTimeMillis();
        }
        // Widening to long before abs matters: Math.abs on an int hash of Integer.MIN_VALUE stays
        // negative, while as a long it becomes 2147483648. For stationId "1" the hash is 49, so
        // the id is 49.
        long abs = Math.abs((long) str.hashCode());
        // A non-blank id can still hash to 0; the clock value is used then so the id is never 0.
        return abs == 0 ? System.currentTimeMillis() : abs;
    }

    public final String getGenre() {
        return this.genre;
    }

    public final void setGenre(String str) {
        this.genre = str;
    }

    public final String getGenre2() {
        return this.genre2;
    }

    public final void setGenre2(String str) {
        this.genre2 = str;
    }

    public final String getGenre3() {
        return this.genre3;
    }

    public final void setGenre3(String str) {
        this.genre3 = str;
    }

    public final String getStationid() {
        return this.stationId;
    }

    /**
     * Unlike setStationId, this never derives an id, so a SearchStation filled through this setter
     * keeps a null id until save runs.
     */
    public final void setStationid(String str) {
        this.stationId = str == null ? "" : str;
    }

    public final String getCst() {
        return this.cst;
    }

    public final void setCst(String str) {
        this.cst = str == null ? "" : str;
    }

    public final String getMt() {
        return this.mt;
    }

    public final void setMt(String str) {
        this.mt = str;
    }

    private final String getFallbackUriString() {
        // A list that is not empty wins: its first Uri is returned as a string and the stationId
        // is not consulted.
        if (!this.uriArrayList.isEmpty()) {
            return this.uriArrayList.get(0).toString();
        }
        String str = this.stationId;
        if (str.length() <= 0) {
            str = null;
        }
        if (str == null) {
            return null;
        }
        // A stationId of only whitespace yields null. The digit check below runs on the untrimmed
        // string, so " 8123" also fails.
        String obj = StringUtils.trim(str).toString();
        if (obj.length() == 0) {
            return null;
        }
        // Only purely numeric station ids can be turned into a tune-in playlist URL
        Pattern compile = Pattern.compile("\\d+");
        Matcher matcher = compile.matcher(str);
        if (!matcher.matches()) {
            return null;
        }
        // The id is appended unchanged as the query value, and WebServiceHosts.resolve gets the
        // final say on the host used.
        return WebServiceHosts.resolve(Logger2.concat("http://yp.shoutcast.com/", "sbin/tunein-station.m3u", "?id=", str));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultArgsMarker defaultArgsMarker) {
            this();
        }

        /**
         * A new repository is created on every call. It is null when no application instance
         * exists, and each caller maps that to an empty result.
         */
        private final StationRepository repository() {
            MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
            if (instance == null) {
                return null;
            }
            return new StationRepository(Objects.requireNonNull(instance.getApplicationContext()));
        }

        /**
         * Unchecked cast; callers use it only after checking that cls is SearchStation.class, so
         * the element type matches.
         */
        private final <T> List<T> castList(List<?> list) {
            return (List<T>) list;
        }

        /**
         * setStationId runs on a fresh object whose id is null, so the copy gets an id derived
         * from the stationId hash rather than any id of the source.
         */
        public final SearchStation getStation(Station station) {
            SearchStation searchStation = new SearchStation();
            searchStation.setName(station.getName());
            searchStation.setStationId(station.getStationId());
            searchStation.setCst(station.getCst());
            searchStation.setMt(station.getMt());
            searchStation.setGenre2(station.getGenre2());
            searchStation.setGenre3(station.getGenre3());
            searchStation.setGenre(station.getGenre());
            searchStation.setUriArrayList(station.getUriArrayList());
            searchStation.setBrbitrate(station.getBrbitrate());
            searchStation.setCtqueryString(station.getCtqueryString());
            searchStation.setLc(station.getLc());
            searchStation.setLogo(station.getLogo());
            searchStation.setMl(station.getMl());
            return searchStation;
        }

        /**
         * setUriString is given the fallback computed before getUriArrayList may append to the
         * list; both read the same first entry or the same built URL.
         */
        public final Station getStation(SearchStation searchStation) {
            Station station = new Station();
            station.setName(searchStation.getName());
            station.setStationId(searchStation.getStationId());
            station.setCst(searchStation.getCst());
            station.setMt(searchStation.getMt());
            station.setGenre2(searchStation.getGenre2());
            station.setGenre3(searchStation.getGenre3());
            station.setGenre(searchStation.getGenre());
            station.setUriString(searchStation.getFallbackUriString());
            station.setUriArrayList(searchStation.getUriArrayList());
            station.setBrbitrate(searchStation.getBrbitrate());
            station.setCtqueryString(searchStation.getCtqueryString());
            station.setLc(searchStation.getLc());
            station.setLogo(searchStation.getLogo());
            station.setMl(searchStation.getMl());
            return station;
        }

        public final boolean isFavourite(String str) {
            return Station.Companion.isFavourite(str);
        }

        /**
         * Returns the first entry of listAll, or null when the store is empty or unavailable;
         * there is no random choice here.
         */
        public final SearchStation getStationRandom() {
            List<SearchStation> listAll = listAll(SearchStation.class);
            if (!listAll.isEmpty()) {
                return (SearchStation) listAll.get(0);
            }
            return null;
        }

        public final long save(SearchStation searchStation) {
            if (searchStation != null) {
                return searchStation.save();
            }
            return -1;
        }

        /**
         * Nothing is queued when the application instance or the argument is null, or when
         * normalizeId returns null for the stationId.
         */
        public final boolean delete(SearchStation searchStation) {
            MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
            if (instance != null && searchStation != null) {
                Context applicationContext = instance.getApplicationContext();
                String stationKey = RadioStationSync.normalizeId(searchStation.getStationId());
                if (stationKey != null) {
                    RadioStationSync.runDatabaseTask(applicationContext, "delete_search", new RadioDbQuery(stationKey, 19));
                }
            }
            return false;
        }

        /**
         * Only SearchStation.class clears the search store; any other class does nothing.
         */
        public final boolean deleteAll(Class<?> cls) {
            MusicPlayerApplication instance = MusicPlayerApplication.getInstance();
            if (instance != null && cls.equals(SearchStation.class)) {
                Context applicationContext = instance.getApplicationContext();
                RadioStationSync.runDatabaseTask(applicationContext, "clear_search", new RadioDatabaseAction(18));
            }
            return false;
        }

        public final <T> T findById(Class<T> cls, Long l) {
            return null;
        }

        /**
         * Only the first vararg is used, as the key for findSearchStation; str is not read. At
         * most one station is returned, wrapped in a single-element list.
         */
        public final <T> List<T> find(Class<T> cls, String str, String... strArr) {
            if (cls.equals(SearchStation.class) && strArr.length != 0) {
                String str2 = strArr[0];
                if (str2 != null) {
                    StationRepository repository = repository();
                    if (repository == null) {
                        return Collections.emptyList();
                    }
                    SearchStation findSearchStation = repository.findSearchStation(str2);
                    if (findSearchStation == null) {
                        return Collections.emptyList();
                    }
                    return castList(RadioUtils.singletonList(findSearchStation));
                }
            }
            return Collections.emptyList();
        }

        public final <T> List<T> listAll(Class<T> cls) {
            StationRepository repository = repository();
            if (repository != null && cls.equals(SearchStation.class)) {
                return castList(repository.getSearchStations());
            }
            return Collections.emptyList();
        }
    }
}
