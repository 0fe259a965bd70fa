/*
 * Runs one of five background jobs as a Kotlin suspend lambda, chosen by resumeLabel. Label 0 sets
 * an episode's audio as the default ringtone, 1 creates a playlist from stations, 2 builds the
 * personal browse state for recent, favorite or playlist items, 3 builds podcast language options
 * for a country, and any other label seeds up to two regional genre favorites. The generic fields
 * receiver and param1 to param3 hold each job's captured values, and their types change with the
 * label. invoke calls create to make a fresh instance with the same label and values, then runs
 * invokeSuspend on it, and the job completes without suspending.
 */
package unnamed;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.flow.MutableStateFlow;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;
import com.privelor.jukebox.model.Station;

import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Set;

/**
 * Suspend lambda shared by several screens; {@link #resumeLabel} selects which body runs.
 */
public final class PodcastBrowseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Selects the branch in create, invoke and invokeSuspend. Any value other than 0 to 3 takes the
    * genre-favorites branch.
    */
   public final int resumeLabel;
   public Object receiver;
   public final Object param1;
   public final Object param2;
   public final Object param3;

   /**
    * General constructor for labels 1 to 4. The caller must pass the label that matches the
    * argument types that create and invokeSuspend cast to.
    */
   public PodcastBrowseCoroutine(Object receiver, Object param1, Object param2, Object param3,
                                 Continuation completion, int label
   ) {
      super(2, completion);
      this.resumeLabel = label;
      this.receiver = receiver;
      this.param1 = param1;
      this.param2 = param2;
      this.param3 = param3;
   }

   /**
    * Label 0 constructor. receiver stays null until create stores the coroutine scope in it.
    */
   public PodcastBrowseCoroutine(HttpRequestBuilder requestBuilder, Context context, Song episode,
                                 Continuation completion
   ) {
      super(2, completion);
      this.resumeLabel = 0;
      this.param1 = requestBuilder;
      this.param2 = context;
      this.param3 = episode;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      switch (this.resumeLabel) {
         // Only label 0 stores the value passed to create as receiver. Labels 1 to 4 ignore that
         // value and copy their captured receiver.
         case 0: {
            HttpRequestBuilder requestBuilder = (HttpRequestBuilder) this.param1;
            Context context = (Context) this.param2;
            Song episode = (Song) this.param3;
            PodcastBrowseCoroutine coroutine = new PodcastBrowseCoroutine(requestBuilder, context, episode, completion);
            coroutine.receiver = value;
            return coroutine;
         }
         case 1: {
            List stations = (List) this.receiver;
            BrowseViewModel2 holder = (BrowseViewModel2) this.param1;
            String playlistName = (String) this.param2;
            Station station = (Station) this.param3;
            return new PodcastBrowseCoroutine(
              stations, holder, playlistName, station, completion, 1
            );
         }
         case 2: {
            CoroutineRunner runner = (CoroutineRunner) this.receiver;
            Long playlistId = (Long) this.param1;
            PodcastSource source = (PodcastSource) this.param2;
            String label = (String) this.param3;
            return new PodcastBrowseCoroutine(
              runner, playlistId, source, label, completion, 2
            );
         }
         case 3: {
            CoroutineRunner runner = (CoroutineRunner) this.receiver;
            Scope scope = (Scope) this.param1;
            String country = (String) this.param2;
            String englishLabel = (String) this.param3;
            return new PodcastBrowseCoroutine(
              runner, scope, country, englishLabel, completion, 3
            );
         }
         // Every label above 3 is rebuilt with label 4.
         default: {
            RadioGenreViewModel viewModel = (RadioGenreViewModel) this.receiver;
            String country = (String) this.param1;
            String language = (String) this.param2;
            String extra = (String) this.param3;
            return new PodcastBrowseCoroutine(
              viewModel, country, language, extra, completion, 4
            );
         }
      }
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      int label = this.resumeLabel;
      Unit unit = Unit.INSTANCE;
      CoroutineScope scope = (CoroutineScope) p1;
      Continuation completion = (Continuation) p2;
      // Labels 0 to 3 return whatever invokeSuspend returns. The default branch discards that
      // result and returns Unit.
      switch (label) {
         case 0:
            return ((PodcastBrowseCoroutine) this.create(scope, completion)).invokeSuspend(unit);
         case 1:
            return ((PodcastBrowseCoroutine) this.create(scope, completion)).invokeSuspend(unit);
         case 2:
            return ((PodcastBrowseCoroutine) this.create(scope, completion)).invokeSuspend(unit);
         case 3:
            return ((PodcastBrowseCoroutine) this.create(scope, completion)).invokeSuspend(unit);
         default:
            PodcastBrowseCoroutine coroutine = (PodcastBrowseCoroutine) this.create(scope, completion);
            coroutine.invokeSuspend(unit);
            return unit;
      }
   }

   @Override
   public final Object invokeSuspend(Object body) {
      switch (this.resumeLabel) {
         case 0: {
            // Sets the episode audio as default ringtone and reports whether that worked.
            CoroutineScope scope = (CoroutineScope) this.receiver;
            MediaUtils3.throwOnFailure(body);
            HttpRequestBuilder requestBuilder = (HttpRequestBuilder) this.param1;
            Context context = (Context) this.param2;
            Song episode = (Song) this.param3;
            Object result;
            try {
               context.getClass();
               requestBuilder.getClass();
               // Without permission to write system settings, this check throws. The catch below
               // turns that, and any failure while parsing or setting the URI, into a false
               // result.
               if (!Settings.System.canWrite(context)) {
                  throw new IllegalStateException("Check failed.");
               }
               // Type 1 is RingtoneManager.TYPE_RINGTONE, so only the phone ringtone changes, not
               // the notification or alarm sound.
               RingtoneManager.setActualDefaultRingtoneUri(context, 1, Uri.parse(episode.uri));
               result = Unit.INSTANCE;
            } catch (Throwable e) {
               result = new ResultFailure(e);
            }
            // The boxed result is true only when no throwable was caught.
            return !(result instanceof ResultFailure);
         }
         case 1: {
            // The context is read from the holder's source field. requireNonNull below throws if
            // it is null, but that line is reached only for a non-empty list.
            Context context = ((BrowseViewModel2) this.param1).source;
            MediaUtils3.throwOnFailure(body);
            List stations = (List) this.receiver;
            Boolean created;
            // An empty station list or a playlist id of zero or less returns false without adding
            // anything; only the first episode is prewarmed.
            if (stations.isEmpty()) {
               created = Boolean.FALSE;
            } else {
               PodcastLibraryRepository repository = new PodcastLibraryRepository(Objects.requireNonNull(context));
               // param2 is the playlist name. The returned id is checked before any episode is
               // added.
               long playlistId = repository.createPlaylist((String) this.param2);
               if (playlistId <= 0L) {
                  created = Boolean.FALSE;
               } else {
                  // The whole list is added together with param3. The first element is then
                  // prewarmed under a fixed tag string.
                  repository.addEpisodesToPlaylist(playlistId, (Station) this.param3, stations);
                  Station station = (Station) CollectionUtils.firstOrNull(stations);
                  if (station != null) {
                     context.getClass();
                     PodcastPrewarmer.prewarmEpisode(context, station, "browse3_playlist_create");
                  }
                  created = Boolean.TRUE;
               }
            }
            return created;
         }
         case 2: {
            MediaUtils3.throwOnFailure(body);
            PodcastLibraryRepository repository = new PodcastLibraryRepository(((CoroutineRunner) this.receiver).getContext());
            EmptyList empty = EmptyList.INSTANCE;
            // playlistId starts as param1 and reaches the state unchanged for ordinals 0 and 1.
            // Only ordinal 2 resolves it against the stored playlists.
            Long playlistId = (Long) this.param1;
            int ordinal = ((PodcastSource) this.param2).ordinal();
            List items;
            List playlists;
            // Ordinal 0 maps the continue-listening episodes fetched with argument 500. Each gets
            // its position in that list and no playlist id.
            if (ordinal == 0) {
               ArrayList recent = repository.getContinueListening(500);
               PodcastSource source = (PodcastSource) this.param2;
               String label = (String) this.param3;
               ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(recent, 10));
               int size = recent.size();
               int i = 0;
               int index = 0;
               while (i < size) {
                  Object item = recent.get(i);
                  i++;
                  int next = index + 1;
                  // Overflow guard: an index that has wrapped below zero throws instead of
                  // producing a negative position.
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  Station station = (Station) item;
                  // Each episode is paired with its show, which is looked up by the station id.
                  mapped.add(AppUtils.buildPersonalPodcast(station, repository.getEpisodeShow(station.getStationIdProperty()),
                          source, null, index, label));
                  index = next;
               }
               playlists = empty;
               items = mapped;
            } else if (ordinal == 1) {
               ArrayList favorites = repository.getFavoriteEpisodes();
               PodcastSource source = (PodcastSource) this.param2;
               String label = (String) this.param3;
               ArrayList mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(favorites, 10));
               int size = favorites.size();
               int i = 0;
               int index = 0;
               while (i < size) {
                  Object item = favorites.get(i);
                  i++;
                  int next = index + 1;
                  if (index < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  Station station = (Station) item;
                  mapped.add(AppUtils.buildPersonalPodcast(station, repository.getEpisodeShow(station.getStationIdProperty()),
                          source, null, index, label));
                  index = next;
               }
               ArrayList podcasts = repository.getFavoriteShows();
               ArrayList podcastItems = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(podcasts, 10));
               int podcastCount = podcasts.size();
               int j = 0;
               int podcastIndex = 0;
               while (j < podcastCount) {
                  Object item = podcasts.get(j);
                  j++;
                  int next = podcastIndex + 1;
                  if (podcastIndex < 0) {
                     CollectionsKt.throwIndexOverflow();
                     throw null;
                  }
                  Station station = (Station) item;
                  // Shows are numbered after the episodes. With 3 favorite episodes, the first two
                  // shows get positions 3 and 4.
                  podcastItems.add(BrowseItem.copy(AppUtils.buildPodcastStation(mapped.size() + podcastIndex, station,
                          "podcast_personal_favorites", "podcast_personal_v1"), 0L, null, null, null, 0.0F, 2095103));
                  podcastIndex = next;
               }
               // Shows and episodes are combined with CollectionUtils.plus, with the shows passed
               // first.
               items = CollectionUtils.plus(podcastItems, mapped);
               playlists = empty;
            } else if (ordinal == 2) {
               // Ordinal 2 returns every stored playlist plus the items of one selected playlist.
               ArrayList playlistList = repository.getPlaylists();
               // Keep the requested playlist only if it still exists.
               if (playlistId != null) {
                  long requestedId = playlistId.longValue();
                  boolean found = false;
                  int size = playlistList.size();
                  for (int i = 0; i < size; i++) {
                     if (((PodcastPlaylist) playlistList.get(i)).id == requestedId) {
                        found = true;
                        break;
                     }
                  }
                  if (!found) {
                     playlistId = null;
                  }
               }
               // Otherwise fall back to the first playlist.
               if (playlistId == null) {
                  // For a requested id 7 with playlists 3 and 5, id 7 is dropped and 3 is
                  // selected. With no playlists at all, the id stays null.
                  PodcastPlaylist first = (PodcastPlaylist) CollectionUtils.firstOrNull(playlistList);
                  if (first != null) {
                     long firstId = first.id;
                     playlistId = new Long(firstId);
                  } else {
                     playlistId = null;
                  }
               }
               ArrayList mapped;
               if (playlistId != null) {
                  PodcastSource source = (PodcastSource) this.param2;
                  String label = (String) this.param3;
                  long id = playlistId.longValue();
                  Iterable stations = (Iterable) repository.getPlaylistStations(id);
                  mapped = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(stations, 10));
                  int index = 0;
                  for (Object item : stations) {
                     int next = index + 1;
                     if (index < 0) {
                        CollectionsKt.throwIndexOverflow();
                        throw null;
                     }
                     Station station = (Station) item;
                     mapped.add(AppUtils.buildPersonalPodcast(station, repository.getEpisodeShow(station.getStationIdProperty()),
                             source, new Long(id), index, label));
                     index = next;
                  }
               } else {
                  mapped = null;
               }
               // When there is no playlist to show, items is empty but the playlist list is still
               // returned.
               if (mapped == null) {
                  items = empty;
                  playlists = playlistList;
               } else {
                  playlists = playlistList;
                  items = mapped;
               }
            } else {
               // Ordinals above 2 have no branch here. noBranchMatched is called, and null is
               // returned if that call returns.
               WhenErrors.noBranchMatched();
               return null;
            }
            // playlists is the empty list for ordinals 0 and 1. playlistId is the resolved id for
            // ordinal 2 and param1 otherwise.
            return new PodcastPersonalBrowseState((PodcastSource) this.param2, playlists, playlistId, null, items, 8);
         }
         case 3: {
            MediaUtils3.throwOnFailure(body);
            CoroutineRunner runner = (CoroutineRunner) this.receiver;
            Scope scope = (Scope) this.param1;
            String country = (String) this.param2;
            Context context = runner.getContext();
            // For the global scope, the country is taken from the saved country code, then from
            // the device locale's country, then from param2, in that order. The result is passed
            // through getCountryOrDefault. Example: saved code blank and locale country "BR" gives
            // "BR". Other scopes use param2 directly.
            if (scope == Scope.GLOBAL) {
               Locale defaultLocale = Locale.getDefault();
               String savedCountry = MediaUtils3.getCountryCode(context);
               savedCountry.getClass();
               String localeCountry = defaultLocale.getCountry();
               localeCountry.getClass();
               if (StringUtils.isBlank(savedCountry)) {
                  if (!StringUtils.isBlank(localeCountry)) {
                     country = localeCountry;
                  }
                  savedCountry = country;
               }
               country = LocaleUtils.getCountryOrDefault(context, savedCountry);
            }
            LanguageCoverage coverage = LanguageCoverage.INSTANCE;
            context.getClass();
            Context applicationContext = context.getApplicationContext();
            // The country is trimmed and upper-cased with Locale.US, so the code is the same under
            // every device locale. The string switch below depends on that.
            String trimmed = StringUtils.trim(country).toString();
            String countryCode;
            if (trimmed != null) {
               Locale locale = Locale.US;
               countryCode = AppUtils2.toUpperCaseLocale(locale, trimmed, locale);
            } else {
               countryCode = null;
            }
            if (countryCode == null) {
               countryCode = "";
            }
            applicationContext.getClass();
            // Coverage is loaded for this country code and for the blank code. The regional set
            // always starts with "en".
            List cached = LanguageCoverage.loadCoverage(applicationContext, countryCode);
            List catalog = LanguageCoverage.loadCoverage(applicationContext, "");
            AbstractCollection regionalLanguages = new LinkedHashSet<>();
            regionalLanguages.add("en");
            // Some countries add one extra language. "MX" gives [en, es] and "BR" gives [en, pt];
            // any unlisted code keeps only en.
            switch (countryCode) {
               case "AR":
               case "BO":
               case "CL":
               case "CO":
               case "CR":
               case "CU":
               case "DO":
               case "EC":
               case "GT":
               case "HN":
               case "MX":
               case "NI":
               case "PA":
               case "PE":
               case "PR":
               case "PY":
               case "SV":
               case "UY":
               case "VE":
                  regionalLanguages.add("es");
                  break;
               case "BR":
                  regionalLanguages.add("pt");
                  break;
               case "IN":
                  regionalLanguages.add("hi");
                  break;
               case "RU":
                  regionalLanguages.add("ru");
                  break;
               default:
                  break;
            }

            List regional = CollectionUtils.toList(regionalLanguages);
            Collection[] sources = {cached, catalog, regional};
            // The LinkedHashSet merges the country coverage, the blank-code coverage and the
            // regional list in that order. Each language keeps the position where it first
            // appears, and repeats are dropped.
            AbstractCollection merged = new LinkedHashSet<>();

            for (int i = 0; i < 3; i++) {
               Collection source = sources[i];
               LanguageCoverage sourceCoverage = LanguageCoverage.INSTANCE;
               for (String language : (List<String>) LanguageCoverage.parseLanguages(source)) {
                  merged.add(language);
               }
            }

            List languages = CollectionUtils.toList(merged);
            if (languages.isEmpty()) {
               // cacheCount sums the two loaded coverage lists, and catalogCount is the regional
               // list's size. A blank country code is reported as "*".
               int cachedSize = cached.size();
               int cacheCount = catalog.size() + cachedSize;
               int catalogCount = regional.size();
               String key = "podcast:" + String.valueOf(StringUtils.isBlank(countryCode) ? "*" : countryCode);
               // Reports each empty coverage only once.
               if (LanguageCoverage.concurrentSet.add(key)) {
                  AppLog.e("Browse3LanguageCoverage",
                          "DANGEROUS_EMPTY_LANGUAGE_COVERAGE mediaType=podcast country="
                          + String.valueOf(StringUtils.isBlank(countryCode) ? "*" : countryCode) + " cacheCount="
                          + cacheCount + " catalogCount=" + catalogCount);
                  Bundle bundle = new Bundle();
                  bundle.putString("media_type", "podcast");
                  bundle.putString("country", StringUtils.isBlank(countryCode) ? "*" : countryCode);
                  bundle.putInt("cache_count", cacheCount);
                  bundle.putInt("catalog_count", catalogCount);
                  AnalyticsLogger.logEvent(bundle, "browse3_language_coverage_empty");
               }
            }

            // The resolver receives the merged languages and the country as it was before trimming
            // and upper-casing.
            ArrayList supported = LanguageResolver.languageOptionsForCountry(country, (Collection) languages);
            String englishLabel = (String) this.param3;
            ArrayList options = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(supported, 10));
            int size = supported.size();
            int i = 0;
            while (i < size) {
               Object item = supported.get(i);
               i++;
               LanguageOption option = (LanguageOption) item;
               // The option whose code matches "en" ignoring case takes param3 as its label and is
               // flagged. Every other option keeps its own display name.
               boolean isEnglish = option.code.equalsIgnoreCase("en");
               options.add(new PodcastLanguageOption(option.code, isEnglish ? englishLabel : option.displayName, isEnglish));
            }
            return options;
         }
         default: {
            Unit unit = Unit.INSTANCE;
            MediaUtils3.throwOnFailure(body);
            // receiver is the view model, param1 the country and param2 the language. param3 is
            // not read in this branch.
            RadioGenreViewModel viewModel = (RadioGenreViewModel) this.receiver;
            String country = (String) this.param1;
            String language = (String) this.param2;
            ArrayList picked = new ArrayList<>();
            LinkedHashMap byCountry = RadioGenreCatalog.countryGenres;
            Locale locale = Locale.US;
            String countryCode = AppUtils2.toUpperCaseLocale(locale, country, locale);
            String languageCode = language.toLowerCase(locale);
            languageCode.getClass();
            ArrayList genres;
            // For India the list depends on the language: "ta" first, then any language other than
            // en and hi, then en or hi. Each branch builds its own list through
            // CommonUtils2.buildList.
            if (countryCode.equals("IN")) {
               if (languageCode.equals("ta")) {
                  Collection collection = (Collection) CommonUtils2.buildList("International", "Bollywood",
                          new ObjectPair("International", "Tamil"));
                  genres = new ArrayList<>(collection);
               } else if (!languageCode.equals("en") && !languageCode.equals("hi")) {
                  Collection collection = (Collection) CommonUtils2.buildList("International", "Bollywood",
                          new ObjectPair("International", "Indian"));
                  genres = new ArrayList<>(collection);
               } else {
                  Collection collection = (Collection) CommonUtils2.buildList("International", "Hindi",
                          new ObjectPair("International", "Bollywood"));
                  genres = new ArrayList<>(collection);
               }
            } else {
               // Other countries use their entry in countryGenres, falling back to defaultGenres
               // when the entry is missing or empty. Either way, the loop works on a mutable copy.
               Collection collection = (Collection) (List) RadioGenreCatalog.countryGenres.get(countryCode);
               if (collection != null && !collection.isEmpty()) {
                  genres = new ArrayList<>(collection);
               } else {
                  genres = CollectionUtils.toMutableList((Collection) RadioGenreCatalog.defaultGenres);
               }
            }

            // Picks at most two regional favorites that are not saved yet.
            int size = genres.size();
            int i = 0;
            while (i < size) {
               Object item = genres.get(i);
               i++;
               // Each entry pairs a channel group name with a genre name to find under that group.
               ObjectPair path = (ObjectPair) item;
               MutableStateFlow state = viewModel.uiStateHolder;
               String group = (String) path.first;
               String name = (String) path.second;
               FavoriteGenre candidate = null;
               // If building the categories or resolving the path throws anything, this entry gets
               // no candidate and the scan moves on to the next entry.
               try {
                  // The first channel with a non-null numeric id whose trimmed name matches the
                  // group wins; a match without sub-genres is skipped and the scan continues.
                  for (GenreNode channel : (List<GenreNode>) viewModel.getPlayerRef().buildCategories("genres_root")) {
                     if ((channel != null ? channel.id : null) == null) {
                        continue;
                     }
                     String channelName = channel.name;
                     if (channelName == null) {
                        channelName = "";
                     }
                     String trimmedName = StringUtils.trim(channelName).toString();
                     if (!trimmedName.equalsIgnoreCase(group)) {
                        continue;
                     }
                     String id = channel.id;
                     if (id != null) {
                        Integer number = StringsKt.toIntOrNull(id);
                        if (number != null) {
                           int channelNumber = number;
                           if (!channel.hasChildren) {
                              continue;
                           }
                           // The genre name is searched among the matched channel's sub-genre
                           // categories, whose key is built from the channel number.
                           candidate = RadioGenreViewModel.findPathByName(channelNumber, name, trimmedName,
                                   (List) viewModel.getPlayerRef().buildCategories("genre_" + channelNumber + "_sub"));
                           break;
                        }
                     }
                  }
               } catch (Throwable e) {
                  candidate = null;
               }

               if (candidate != null) {
                  List favorites = ((FavoritesState) state.getValue()).favoriteGenres;
                  // A candidate is kept only if it is not already among the saved favorites, by
                  // key or by path, and has not already been picked.
                  if (RadioGenreViewModel.indexOfPath(candidate.key(), favorites) < 0
                          && !RadioGenreViewModel.containsPath(((FavoritesState) state.getValue()).favoriteGenres, candidate)) {
                     boolean alreadyPicked = false;
                     int pickedCount = picked.size();
                     for (int j = 0; j < pickedCount; j++) {
                        if (((FavoriteGenre) picked.get(j)).key().equals(candidate.key())) {
                           alreadyPicked = true;
                           break;
                        }
                     }
                     if (!alreadyPicked && !RadioGenreViewModel.containsPath(picked, candidate)) {
                        picked.add(candidate);
                     }
                  }
               }
               // This check runs after every entry, so the scan stops as soon as two candidates
               // are held.
               if (picked.size() >= 2) {
                  break;
               }
            }

            viewModel.initialized = false;
            // Seeding happens once. The flag is set whether or not anything was added, but an
            // empty pick list leaves it unset, so a later run tries again.
            if (!viewModel.getPrefs().getBoolean("regional_favorites_initialized", false) && !picked.isEmpty()) {
               // Favorites are read again from the state holder, and each pick is checked against
               // this fresh copy before it is added.
               ArrayList favorites = new ArrayList<>((Collection) ((FavoritesState) viewModel.uiStateHolder.getValue()).favoriteGenres);
               int added = 0;
               for (FavoriteGenre favorite : (List<FavoriteGenre>) CollectionUtils.take(picked, 2)) {
                  if (RadioGenreViewModel.indexOfPath(favorite.key(), favorites) >= 0
                          || RadioGenreViewModel.containsPath(favorites, favorite)) {
                     continue;
                  }
                  favorites.add(favorite);
                  added++;
               }
               if (added == 0) {
                  viewModel.getPrefs().edit().putBoolean("regional_favorites_initialized", true).apply();
               } else {
                  // The favorites are saved and the analytics event is logged only when at least
                  // one pick was added.
                  viewModel.saveFavorites(favorites);
                  viewModel.getPrefs().edit().putBoolean("regional_favorites_initialized", true).apply();
                  FavoriteGenre first = (FavoriteGenre) CollectionUtils.getOrNull(0, picked);
                  if (first != null) {
                     first.key();
                  }
                  FavoriteGenre second = (FavoriteGenre) CollectionUtils.getOrNull(1, picked);
                  if (second != null) {
                     second.key();
                  }
                  HashMap errorCounts = EventBuilder.errorCounts;
                  EventBuilder.logAnalyticsEvent("regional_favorite_defaults");
               }
            }
            return unit;
         }
      }
   }
}
