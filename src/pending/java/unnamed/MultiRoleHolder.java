package unnamed;

import kotlin.collections.MapsKt;

import kotlin.coroutines.CoroutineContext;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ClipDescription;
import android.content.ComponentName;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.PersistableBundle;
import android.util.Base64;
import android.util.Log;
import android.view.View;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService;
import com.google.android.gms.common.internal.Preconditions;
import com.google.firebase.Timestamp;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.zip.Adler32;

import javax.net.ssl.HttpsURLConnection;

import androidx.work.Constraints;
import androidx.work.impl.model.WorkSpec;
import kotlinx.coroutines.flow.MutableStateFlow;

public class MultiRoleHolder implements RecyclingPool, ContentInfoSource, InstanceProvider {
   // Selects which of the merged roles this instance plays.
   public final int kind;

   public Object first;

   public Object second;
   public Object third;

   /**
    * Kinds 25, 26 and 27 and the default build their own slots. By default, first is an empty
    * 1024-byte buffer, and the two writers, with indexes 0 and 1, are the ones selectByFlags
    * chooses between.
    */
   public MultiRoleHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 25: {
            String id = UUID.randomUUID().toString();
            id.getClass();
            DefaultMarker marker = DefaultMarker.INSTANCE;
            this.first = IdentifierFactory.fromString(id);
            this.second = InitialState.DEFAULT;
            this.third = new ArrayList();
            return;
         }
         case 26: {
            this.first = new CopyOnWriteArrayList();
            MutableStateFlow state = StationUtils.wrapNullable(null);
            this.second = state;
            this.third = new ReadOnlyStateView(state);
            return;
         }
         case 27: {
            IdleState idle = IdleState.DEFAULT;
            this.first = idle;
            this.second = idle;
            this.third = idle;
            return;
         }
         default: {
            GrowableBytes buffer = new GrowableBytes();
            buffer.length = 0;
            buffer.data = new byte[1024];
            this.first = buffer;
            this.second = new OrderedValueWriter(this, 0);
            this.third = new OrderedValueWriter(this, 1);
            return;
         }
      }
   }

   private void init() {
   }

   private void cleanup() {
   }

   /**
    * Ordinals 0, 2 and 3, and any ordinal above 11, fall back to sort_default.
    */
   public static int sortLabelRes(ItemSortField field) {
      int ordinal = field.ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            return R.string.sort_song_name;
         }

         switch (ordinal) {
            case 4:
               return R.string.local_music_sort_item_count;
            case 5:
               return R.string.sort_song_track_number;
            case 6:
               return R.string.sort_artist_name;
            case 7:
               return R.string.sort_album_name;
            case 8:
               return R.string.sort_artist_album_count;
            case 9:
               return R.string.sort_song_year;
            case 10:
               return R.string.sort_song_date_added;
            case 11:
               return R.string.sort_song_duration;
            default:
               break;
         }
      }

      return R.string.sort_default;
   }

   /**
    * Ordinals 0 and 1 use list, 2, 3 and 5 use grid, and 4 uses grid palette. Any other ordinal
    * calls throwVerification and returns 0.
    */
   public static int viewModeLabelRes(ViewMode mode) {
      int ordinal = mode.ordinal();
      if (ordinal != 0 && ordinal != 1) {
         if (ordinal != 2 && ordinal != 3) {
            if (ordinal == 4) {
               return R.string.view_options_grid_palette;
            }
            if (ordinal != 5) {
               AppUtils.throwVerification();
               return 0;
            }
         }
         return R.string.view_options_grid;
      } else {
         return R.string.view_options_list;
      }
   }

   /**
    * Rules: no override yields the fallback. A current value that is not loading takes the
    * override. Idle reference plus idle override takes the override. An error override always
    * wins. Otherwise a loading current value is kept.
    */
   public static FlaggedBase selectValue(FlaggedBase current, FlaggedBase reference, FlaggedBase fallback, FlaggedBase override) {
      if (override == null) {
         return fallback;
      } else if (!(current instanceof LoadingState2)) {
         return override;
      } else if (reference instanceof IdleState && override instanceof IdleState) {
         return override;
      } else {
         return override instanceof ErrorState2 ? override : current;
      }
   }

   /**
    * params must hold at least one entry, because the first entry is read before hasNext is
    * checked. Values are URL-encoded and keys are not. A null value gives "key=". Entry order
    * follows HashMap iteration. Example: {q:"a b"} with "/s" gives "/s?q=a+b", and with "/s?x=1"
    * gives "/s?x=1&q=a+b".
    */
   public static String appendQuery(HashMap params, String url) throws UnsupportedEncodingException {
      StringBuilder query = new StringBuilder();
      Iterator iterator = params.entrySet().iterator();
      Map.Entry entry = (Map.Entry)iterator.next();
      query.append((String)entry.getKey());
      query.append("=");
      query.append(entry.getValue() != null ? URLEncoder.encode((String)entry.getValue(), "UTF-8") : "");

      while(iterator.hasNext()) {
         Map.Entry next = (Map.Entry)iterator.next();
         query.append("&");
         query.append((String)next.getKey());
         query.append("=");
         query.append(next.getValue() != null ? URLEncoder.encode((String)next.getValue(), "UTF-8") : "");
      }

      String encoded = query.toString();
      if (encoded.isEmpty()) {
         return url;
      } else if (url.contains("?")) {
         // A URL that already ends in "&" gets no second separator.
         String separator = !url.endsWith("&") ? "&" : "";
         return new StringBuilder().append(url).append(separator).append(encoded).toString();
      } else {
         return MessageFormatter.concat(url, "?", encoded);
      }
   }


   /**
    * Each pass builds the combined state from the latest stored value and repeats while f returns
    * false. If the combined state equals the previous one, the method returns without notifying
    * listeners. Head uses states.head as both reference and fallback. Middle and tail compare
    * against states.head too. A slot missing from the previous value starts from
    * IdleState.DEFAULT.
    */
   public void updateState(StateGroup states, StateGroup mediatorStates) {
      states.getClass();
      MutableStateFlow stateFlow = (MutableStateFlow)this.second;
      Object current;
      LoadStateSnapshot combined;

      do {
         current = stateFlow.getValue();
         LoadStateSnapshot previous = (LoadStateSnapshot)current;
         FlaggedBase fallback = IdleState.DEFAULT;
         FlaggedBase base;
         if (previous != null && previous.head != null) {
            base = previous.head;
         } else {
            base = fallback;
         }

         FlaggedBase reference = states.head;
         FlaggedBase head = selectValue(base, reference, reference, mediatorStates != null ? mediatorStates.head : null);
         if (previous != null && previous.middle != null) {
            base = previous.middle;
         } else {
            base = fallback;
         }

         FlaggedBase middle = selectValue(base, reference, states.middle, mediatorStates != null ? mediatorStates.middle : null);
         if (previous != null && previous.tail != null) {
            base = previous.tail;
         } else {
            base = fallback;
         }

         FlaggedBase tail = selectValue(base, reference, states.tail, mediatorStates != null ? mediatorStates.tail : null);
         combined = new LoadStateSnapshot(head, middle, tail, states, mediatorStates);
         if (PlaybackUtils.objectsEqual(previous, combined)) {
            return;
         }
      } while (!stateFlow.compareAndSet(current, combined));

      // Listeners run only after the new value is stored. Iterating the CopyOnWriteArrayList
      // tolerates listeners being added or removed during the calls.
      Iterator listeners = ((CopyOnWriteArrayList)this.first).iterator();

      while(listeners.hasNext()) {
         ((StateListener)listeners.next()).invoke(combined);
      }
   }

   /**
    * Ordinals 0, 1 and 2 map to first, second and third, the same mapping getValueFor, snapshot
    * and assignFrom use. Any other ordinal calls throwVerification.
    */
   public void setValueFor(StateSlot slot, FlaggedBase value) {
      slot.getClass();
      int ordinal = slot.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               this.third = value;
               return;
            }
            AppUtils.throwVerification();
            return;
         }
         this.second = value;
         return;
      }
      this.first = value;
   }




   /**
    * The snapshot is cleared under the same lock that swaps the map, so code that synchronizes on
    * properties never pairs the new values with the old snapshot.
    */
   public void replaceMap(HashMap values) {
      GlContextHolder properties = (GlContextHolder)this.first;
      synchronized (properties) {
         properties.snapshot = null;
         ((HashMap)properties.values).clear();
         ((HashMap)properties.values).putAll(values);
      }
   }



   public StateGroup snapshot() {
      return new StateGroup((FlaggedBase)this.first, (FlaggedBase)this.second, (FlaggedBase)this.third);
   }

   /**
    * The released flag is set before reset, matching acquire, which clears it on every item handed
    * out.
    */
   @Override
   public boolean release(Object instance) {
      if (instance instanceof PooledItem) {
         ((PooledItem)instance).verifier().released = true;
      }

      ((ItemResetter)this.second).reset(instance);
      return ((ok4)this.third).recycle(instance);
   }

   @Override
   public Uri getUri() {
      return (Uri)this.first;
   }
   @Override
   public void reset() {
   }

   @Override
   public Uri getOtherUri() {
      return (Uri)this.third;
   }

   @Override
   public Object acquire() {
      // When third yields nothing, a new item comes from the factory.
      Object instance = ((ok4)this.third).obtain();
      if (instance == null) {
         instance = ((FactoryAction)this.first).create();
         if (Log.isLoggable("FactoryPools", 2)) {
            instance.getClass().toString();
         }
      }

      if (instance instanceof PooledItem) {
         ((PooledItem)instance).verifier().released = false;
      }

      return instance;
   }


   @Override
   public Object peek() {
      return null;
   }

   /**
    * An expedited spec is rejected if it has an initial delay or any constraint besides network
    * and storage. Content triggers count as such a constraint only on SDK 24 and above. The
    * request is built with the current id. The builder then gets a new UUID and a spec keyed by
    * it, so the next call returns a request with a different id.
    */
   public BuiltRequest prepareWorkSpec() {
      BuiltRequest request = new BuiltRequest(
              (UUID)this.first,
              (WorkSpec)this.second,
              (LinkedHashSet)this.third);
      Constraints constraints = ((WorkSpec)this.second).constraints;
      boolean hasOtherConstraints;
      if ((Build.VERSION.SDK_INT < 24 || !constraints.hasContentUriTriggers())
              && !constraints.requiresDeviceIdle()
              && !constraints.requiresCharging()
              && !constraints.requiresBatteryNotLow()) {
         hasOtherConstraints = false;
      } else {
         hasOtherConstraints = true;
      }

      WorkSpec spec = (WorkSpec)this.second;
      if (spec.expedited) {
         if (hasOtherConstraints) {
            throw new IllegalArgumentException("Expedited jobs only support network and storage constraints");
         }

         if (spec.initialDelay > 0L) {
            throw new IllegalArgumentException("Expedited jobs cannot be delayed");
         }
      }

      UUID newId = UUID.randomUUID();
      newId.getClass();
      this.first = newId;
      String idText = newId.toString();
      idText.getClass();
      WorkSpec source = (WorkSpec)this.second;
      source.getClass();
      // The copy keeps every setting of the spec (input and output data and constraints copied)
      // under the new id.
      this.second = new WorkSpec(idText, source);
      return request;
   }

   @Override
   public Object get() {
      Context context = (Context)((ContextHolder)this.first).context;
      CoroutineContext dispatcher = (CoroutineContext)((DispatcherProvider)this.second).get();
      SharedScope scope = (SharedScope)((ScopeProvider)this.third).get();
      context.getClass();
      dispatcher.getClass();
      scope.getClass();
      return StoreBuilder.build(scope, new MediaHelper(25, new MultiCaseFunction(17, scope)), LazyUtils.scopeOf(dispatcher), new ContextSupplier(context, 1));
   }

   @Override
   public ClipDescription getDescription() {
      return (ClipDescription)this.second;
   }


   /**
    * The outer loop always returns on its first pass. Pending keys that have no overlay, or only a
    * patch overlay, get their masks rebuilt from mutation batches. Other overlaid documents get
    * the change applied locally with the current time. Documents with no overlay get an empty
    * mask.
    */
   public HashMap computeResults(Map documents, Map overlays, Set pendingKeys) {
      HashMap pending = new HashMap();
      HashMap masks = new HashMap();
      Iterator documentIterator = documents.values().iterator();

      while(true) {
         while(documentIterator.hasNext()) {
            DocumentInfo document = (DocumentInfo)documentIterator.next();
            DocumentId key = (DocumentId)document.key;
            OverlayEntry overlay = (OverlayEntry)overlays.get(key);
            if (pendingKeys.contains(key) && (overlay == null || overlay.change instanceof PatchChange)) {
               pending.put(key, document);
            } else if (overlay != null) {
               DocChange change = (DocChange)overlay.change;
               masks.put(key, change.fieldMask());
               FieldMaskSet mask = change.fieldMask();
               Date now = new Date();
               change.applyLocal(document, mask, new Timestamp(now));
            } else {
               masks.put(key, FieldMaskSet.EMPTY);
            }
         }

         masks.putAll(this.fetchDocumentOverlays(pending));
         HashMap results = new HashMap();
         Iterator entryIterator = documents.entrySet().iterator();

         while(entryIterator.hasNext()) {
            Map.Entry entry = (Map.Entry)entryIterator.next();
            DocumentId key = (DocumentId)entry.getKey();
            DocumentInfo document = (DocumentInfo)entry.getValue();
            FieldMaskSet mask = (FieldMaskSet)masks.get(entry.getKey());
            OverlayResult result = new OverlayResult();
            result.document = document;
            result.mask = mask;
            results.put(key, result);
         }

         return results;
      }
   }

   /**
    * Kind 8 decodes from the rewound ByteBuffer. Kind 9 resets the stream so earlier header reads
    * do not shift the start. Other kinds decode from the descriptor held in third.
    */
   public Bitmap decodeBitmap(BitmapFactory.Options options) {
      int mode = this.kind;
      Bitmap bitmap;
      if (mode != 8) {
         if (mode != 9) {
            bitmap = BitmapFactory.decodeFileDescriptor(((com.bumptech.glide.load.data.ParcelFileDescriptorRewinder)this.third).rewindAndGet().getFileDescriptor(), null, options);
         } else {
            RecyclableStream stream = (RecyclableStream)((ProductQueryBuilder)this.first).stream;
            stream.reset();
            bitmap = BitmapFactory.decodeStream(stream, null, options);
         }
      } else {
         ByteBuffer source = (ByteBuffer)this.first;
         ByteBuffer buffer = com.bumptech.glide.util.ByteBufferUtil.rewind(source);
         bitmap = BitmapFactory.decodeStream(new ByteBufferInputStream(buffer), null, options);
      }

      return bitmap;
   }

   /**
    * The loader runs while second is null, so a null result is retried on the next call. The lock
    * keeps concurrent callers from running it twice.
    */
   public synchronized void ensureLoaded() {
      if ((LoadedValue)this.second == null) {
         this.second = (LoadedValue)((LoaderFunction)this.first).apply((LoaderOptions)this.third);
      }
   }

   /**
    * Headers come from third through putHeader. Both timeouts are 10 seconds. The body is decoded
    * as UTF-8 regardless of the response charset. On any failure the stream is closed and the
    * connection dropped before the error is rethrown. HttpsURLConnection throws from
    * getInputStream for error status codes.
    */
   public CharCursor fetchUrl() throws IOException {
      Preconditions.checkNotMainThread();
      String body = null;
      InputStream stream = null;
      HttpsURLConnection connection = null;
      int responseCode;

      read: {
         try {
            String url = appendQuery((HashMap)this.second, (String)this.first);
            connection = (HttpsURLConnection)new URL(url).openConnection();
            connection.setReadTimeout(10000);
            connection.setConnectTimeout(10000);
            connection.setRequestMethod("GET");
            Iterator headers = ((HashMap)this.third).entrySet().iterator();

            while(headers.hasNext()) {
               Map.Entry header = (Map.Entry)headers.next();
               connection.addRequestProperty((String)header.getKey(), (String)header.getValue());
            }

            connection.connect();
            responseCode = connection.getResponseCode();
            stream = connection.getInputStream();
            if (stream != null) {
               Reader reader = new BufferedReader(new InputStreamReader(stream, "UTF-8"));
               char[] chunk = new char[8192];
               StringBuilder text = new StringBuilder();

               while(true) {
                  int count = reader.read(chunk);
                  if (count == -1) {
                     break;
                  }

                  text.append(chunk, 0, count);
               }

               // body stays null when the connection returns no stream.
               body = text.toString();
               break read;
            }
         } catch (Throwable e) {
            if (stream != null) {
               stream.close();
            }

            if (connection != null) {
               connection.disconnect();
            }

            throw e;
         }
      }

      if (stream != null) {
         stream.close();
      }

      connection.disconnect();
      return new CharCursor(responseCode, body);
   }

   /**
    * A flag value of exactly 2 picks third, the writer with index 1. Anything else picks second.
    */
   public BaseAdapterItem selectByFlags(int flags) {
      return (OrderedValueWriter)(AppUtils2.intEquals(flags, 2) ? this.third : this.second);
   }

   public FlaggedBase getValueFor(StateSlot slot) {
      slot.getClass();
      int ordinal = slot.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               return (FlaggedBase)this.third;
            }
            AppUtils.throwVerification();
            return null;
         }
         return (FlaggedBase)this.second;
      } else {
         return (FlaggedBase)this.first;
      }
   }

   public DocResultMap resolveOverlays(Iterable keys) {
      QueryParams params = (QueryParams)this.first;
      return this.toResult(params.loadAll(keys), new HashSet());
   }


   /**
    * Kind 8 parses the rewound buffer. Kind 9 resets the shared stream first. Other kinds give
    * each parser a fresh stream over the descriptor, call a() after every attempt, on success and
    * on failure alike, and return the first type that is not UNKNOWN.
    */
   public ImageType getImageType() throws IOException {
      switch(this.kind) {
         case 8:
            return MediaUtils2.getImageTypeFromBuffer((List)this.second, com.bumptech.glide.util.ByteBufferUtil.rewind((ByteBuffer)this.first));
         case 9: {
            List parsers = (List)this.third;
            RecyclableStream stream = (RecyclableStream)((ProductQueryBuilder)this.first).stream;
            stream.reset();
            return MediaUtils2.getImageType(parsers, stream, (com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool)this.second);
         }
         default: {
            List parsers = (List)this.second;
            com.bumptech.glide.load.data.ParcelFileDescriptorRewinder rewinder = (com.bumptech.glide.load.data.ParcelFileDescriptorRewinder)this.third;
            BufferPool pool = (BufferPool)this.first;
            int size = parsers.size();
            for (int index = 0; index < size; index++) {
               HeaderParser parser = (HeaderParser)parsers.get(index);
               RecyclableStream stream = null;
               ImageType type;
               try {
                  stream = new RecyclableStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                  type = parser.readType(stream);
               } catch (Throwable e) {
                  if (stream != null) {
                     stream.release();
                  }

                  rewinder.rewindAndGet();
                  throw e;
               }

               stream.release();
               rewinder.rewindAndGet();
               if (type != ImageType.UNKNOWN) {
                  return type;
               }
            }

            return ImageType.UNKNOWN;
         }
      }
   }



   @Override
   public a11 createStore() {
      return new NetworkSource((HttpClient)this.second, (String)this.third, (GlContextHolder)this.first);
   }

   /**
    * insert's return value replaces result at each step, starting from ResultMaps.EMPTY. No
    * documents gives EMPTY.
    */
   public DocResultMap toResult(Map documents, HashSet pendingKeys) {
      HashMap overlays = new HashMap();
      this.addOverlays(overlays, documents.keySet());
      DocResultMap result = ResultMaps.EMPTY;

      DocResultMap updated;
      for(Iterator entries = this.computeResults(documents, overlays, pendingKeys).entrySet().iterator(); entries.hasNext(); result = updated) {
         Map.Entry entry = (Map.Entry)entries.next();
         DocumentId key = (DocumentId)entry.getKey();
         DocumentInfo document = ((OverlayResult)entry.getValue()).document;
         updated = result.insert(key, document);
      }

      return result;
   }

   /**
    * third holds one line of lookahead. Pushed-back lines are served first and are not trimmed.
    * Lines from the reader are trimmed, and blank ones are skipped. At end of input third is left
    * null and the method returns false.
    */
   public boolean hasNextLine() throws IOException {
      ArrayDeque pushedBack = (ArrayDeque)this.second;
      if (((String)this.third) == null) {
         if (!pushedBack.isEmpty()) {
            String line = (String)pushedBack.poll();
            line.getClass();
            this.third = line;
            return true;
         } else {
            String line;
            do {
               line = ((BufferedReader)this.first).readLine();
               this.third = line;
               if (line == null) {
                  return false;
               }

               line = line.trim();
               this.third = line;
            } while(line.isEmpty());
         }
      }

      return true;
   }

   public void putHeader(String name, String value) {
      ((HashMap)this.third).put(name, value);
   }

   /**
    * Clearing third makes the next call advance. Calling past the end goes to ThrowUtils.fail.
    */
   public String nextLine() throws IOException {
      if (this.hasNextLine()) {
         String line = (String)this.third;
         this.third = null;
         return line;
      } else {
         ThrowUtils.fail();
         return null;
      }
   }



   /**
    * Only keys not already in overlays are loaded. The TreeSet must use natural order so keys
    * sharing a parent are adjacent. The first loadOverlays call receives EMPTY_PATH and an empty
    * segment list.
    */
   public void addOverlays(Map overlays, Set keys) {
      TreeSet missing = new TreeSet();
      Iterator keyIterator = keys.iterator();

      while(keyIterator.hasNext()) {
         DocumentId key = (DocumentId)keyIterator.next();
         if (!overlays.containsKey(key)) {
            missing.add(key);
         }
      }

      OverlayCache host = (OverlayCache)this.third;
      host.getClass();
      boolean naturalOrder;
      if (missing.comparator() == null) {
         naturalOrder = true;
      } else {
         naturalOrder = false;
      }

      Checks.require(naturalOrder, "getOverlays() requires natural order");
      HashMap loaded = new HashMap();
      PendingTasks tasks = new PendingTasks();
      FilePath collection = FilePath.EMPTY_PATH;
      ArrayList segments = new ArrayList();
      Iterator missingIterator = missing.iterator();

      // Keys are sorted, so each parent path is loaded in a single batch.
      while(missingIterator.hasNext()) {
         DocumentId key = (DocumentId)missingIterator.next();
         if (!collection.equals(key.parent())) {
            host.loadOverlays(loaded, tasks, collection, segments);
            collection = key.parent();
            segments.clear();
         }

         segments.add(key.path.lastSegment());
      }

      host.loadOverlays(loaded, tasks, collection, segments);
      // Pending load tasks are drained before the results are copied into overlays.
      tasks.drain();
      overlays.putAll(loaded);
   }

   /**
    * For every batch that touches a given document, the batches are applied in ascending id order,
    * and each batch's mask builds on the mask left by the previous one. The overlay is saved only
    * under the highest batch id that touched the key. Example: if batches 3 and 7 both touch K,
    * K's mask takes in 3 and then 7, and K's change is saved with batch 7 only.
    */
   public HashMap fetchDocumentOverlays(Map documents) {
      MutationQueue queue = (MutationQueue)this.second;
      Iterable keys = documents.keySet();
      queue.getClass();
      ArrayList encodedPaths = new ArrayList();
      Iterator keyIterator = keys.iterator();

      while(keyIterator.hasNext()) {
         DocumentId key = (DocumentId)keyIterator.next();
         encodedPaths.add(StationPlaybackUtils.encodeResourcePath(key.path));
      }

      SqlDatabase database = (SqlDatabase)queue.database;
      // Mutation blobs are read through SUBSTR, which caps each one at 1,000,000 characters.
      Integer maxLength = 1000000;
      String userId = (String)queue.userId;
      Object[] args = new Object[2];
      args[0] = maxLength;
      args[1] = userId;
      List argList = Arrays.asList(args);
      BatchQuery query = new BatchQuery(database, "SELECT DISTINCT dm.batch_id, SUBSTR(m.mutations, 1, ?) FROM document_mutations dm, mutations m WHERE dm.uid = ? AND dm.path IN (", argList, encodedPaths, ") AND dm.uid = m.uid AND dm.batch_id = m.batch_id ORDER BY dm.batch_id");
      ArrayList batches = new ArrayList();
      HashSet seenBatchIds = new HashSet();

      while(((Iterator)query.remaining).hasNext()) {
         // seenBatchIds is shared across sub-queries so each batch is collected only once.
         query.next().forEach(new MutationRowReader(queue, seenBatchIds, batches, 0));
      }

      // Results from several sub-queries must be re-sorted by batch id.
      if (query.batchCount > 1) {
         Collections.sort(batches, new SortComparator(22));
      }

      HashMap masks = new HashMap();
      TreeMap keysByBatch = new TreeMap();
      Iterator batchIterator = batches.iterator();

      while(batchIterator.hasNext()) {
         MutationBatch batch = (MutationBatch)batchIterator.next();
         Iterator batchKeys = batch.getKeys().iterator();

         while(batchKeys.hasNext()) {
            DocumentId key = (DocumentId)batchKeys.next();
            DocumentInfo document = (DocumentInfo)documents.get(key);
            if (document != null) {
               FieldMaskSet previousMask;
               if (masks.containsKey(key)) {
                  previousMask = (FieldMaskSet)masks.get(key);
               } else {
                  previousMask = FieldMaskSet.EMPTY;
               }

               masks.put(key, batch.applyTo(document, previousMask));
               int batchId = batch.batchId;
               if (!keysByBatch.containsKey(batchId)) {
                  keysByBatch.put(batchId, new HashSet());
               }

               ((Set)keysByBatch.get(batchId)).add(key);
            }
         }
      }

      HashSet processed = new HashSet();
      // Descending order makes the first batch seen for a key the highest one. After that the key
      // is marked processed even when its change is null.
      Iterator descending = keysByBatch.descendingMap().entrySet().iterator();

      while(descending.hasNext()) {
         Map.Entry entry = (Map.Entry)descending.next();
         HashMap changes = new HashMap();
         Iterator entryKeys = ((Set)entry.getValue()).iterator();

         while(entryKeys.hasNext()) {
            DocumentId key = (DocumentId)entryKeys.next();
            if (!processed.contains(key)) {
               DocChange change = DocChange.compute((DocumentInfo)documents.get(key), (FieldMaskSet)masks.get(key));
               if (change != null) {
                  changes.put(key, change);
               }

               processed.add(key);
            }
         }

         ((OverlayCache)this.third).saveOverlays((Integer)entry.getKey(), changes);
      }

      return masks;
   }




   /**
    * The job id is an Adler32 checksum of package name, backend name, priority code and extras, so
    * the same upload context always maps to the same id. The 32-bit checksum is cast to int, so
    * values of 2^31 and above become negative ids.
    */
   public void scheduleUpload(UploadContext uploadContext, int attempt, boolean force) {
      UploadScheduleConfig config = (UploadScheduleConfig)this.third;
      Context context = (Context)this.first;
      ComponentName service = new ComponentName(context, JobInfoSchedulerService.class);
      JobScheduler scheduler = (JobScheduler)context.getSystemService("jobscheduler");
      // The job id is a checksum over package, backend, priority and extras.
      Adler32 checksum = new Adler32();
      checksum.update(context.getPackageName().getBytes(Charset.forName("UTF-8")));
      String backendName = uploadContext.backendName;
      checksum.update(backendName.getBytes(Charset.forName("UTF-8")));
      ByteBuffer priorityBytes = ByteBuffer.allocate(4);
      UploadPriority priority = uploadContext.priority;
      checksum.update(priorityBytes.putInt(PriorityCodes.toCode(priority)).array());
      byte[] extras = uploadContext.extras;
      if (extras != null) {
         checksum.update(extras);
      }

      int jobId = (int)checksum.getValue();
      // Unless forced, scheduling stops when a pending job with this id already has an attempt
      // number at least as high. A lower attempt number falls through and schedules again under
      // the same id, which replaces that job.
      if (!force) {
         Iterator<JobInfo> pendingJobs = scheduler.getAllPendingJobs().iterator();

         while(pendingJobs.hasNext()) {
            JobInfo info = pendingJobs.next();
            // A job with no "attemptNumber" extra reads as 0.
            int pendingAttempt = info.getExtras().getInt("attemptNumber");
            if (info.getId() == jobId) {
               if (pendingAttempt >= attempt) {
                  StationUtils.logDebug("JobInfoScheduler", "Upload for context %s is already scheduled. Returning...", uploadContext);
                  return;
               }
               break;
            }
         }
      }

      Cursor cursor = ((EventDatabase)this.second).getDatabase()
              .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                      new String[]{backendName, String.valueOf(PriorityCodes.toCode(priority))});
      // With no stored row for this backend and priority, 0 is used as the next request time.
      Long nextRequest;
      try {
         if (cursor.moveToNext()) {
            nextRequest = cursor.getLong(0);
         } else {
            nextRequest = 0L;
         }
      } finally {
         cursor.close();
      }

      long nextRequestMs = nextRequest;
      JobInfo.Builder builder = new JobInfo.Builder(jobId, service);
      builder.setMinimumLatency(config.computeDelay(priority, nextRequestMs, attempt));
      Set flags = ((ScheduleConfigEntry)config.configs.get(priority)).flags;
      // Network type 2 requires an unmetered network; 1 accepts any connected network.
      if (flags.contains(JobFlag.NETWORK_UNMETERED)) {
         builder.setRequiredNetworkType(2);
      } else {
         builder.setRequiredNetworkType(1);
      }

      if (flags.contains(JobFlag.DEVICE_CHARGING)) {
         builder.setRequiresCharging(true);
      }

      if (flags.contains(JobFlag.DEVICE_IDLE)) {
         builder.setRequiresDeviceIdle(true);
      }

      PersistableBundle bundle = new PersistableBundle();
      bundle.putInt("attemptNumber", attempt);
      bundle.putString("backendName", backendName);
      bundle.putInt("priority", PriorityCodes.toCode(priority));
      if (extras != null) {
         // Flag 0 is Base64.DEFAULT, which may insert line breaks into the stored extras.
         bundle.putString("extras", Base64.encodeToString(extras, 0));
      }

      builder.setExtras(bundle);
      Object[] logArgs = new Object[]{uploadContext, jobId, config.computeDelay(priority, nextRequestMs, attempt), nextRequest, attempt};
      if (Log.isLoggable(StationUtils.logTag("JobInfoScheduler"), 3)) {
         String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", logArgs);
      }

      scheduler.schedule(builder.build());
   }


   public void assignFrom(StateGroup states) {
      states.getClass();
      this.first = states.head;
      this.third = states.tail;
      this.second = states.middle;
   }



   /**
    * The arguments arrive as third, first, second, which is a different order from the overload
    * below.
    */
   public MultiRoleHolder(Object third, Object first, Object second, int kind) {
      this.kind = kind;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   /**
    * The boolean only separates this overload from the one above.
    */
   public MultiRoleHolder(Object first, Object second, Object third, boolean unused, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * acquire and release read these slots: the pool in third, the resetter in second, the factory
    * in first.
    */
   public MultiRoleHolder(ok4 pool, ItemResetter resetter, FactoryAction factory) {
      this.kind = 0;
      this.third = pool;
      this.second = resetter;
      this.first = factory;
   }

   public MultiRoleHolder(ValueConsumer consumer) {
      this.kind = 18;
      this.first = consumer;
   }

   /**
    * The headers map starts empty and is filled through putHeader before fetchUrl.
    */
   public MultiRoleHolder(HashMap params, String url) {
      this.kind = 7;
      this.first = url;
      this.second = params;
      this.third = new HashMap();
   }

   /**
    * Below SDK 33 the handler in first is null.
    */
   public MultiRoleHolder(PlaybackCallback callback, View view) {
      this.kind = 21;
      int sdk = Build.VERSION.SDK_INT;
      Object handler;
      if (sdk >= 34) {
         handler = new Api34Handler();
      } else if (sdk >= 33) {
         handler = new Api33Handler();
      } else {
         handler = null;
      }

      this.first = handler;
      this.second = callback;
      this.third = view;
   }

   public MultiRoleHolder(LoaderFunction loader) {
      this.kind = 3;
      this.first = loader;
      this.third = new LoaderOptions();
   }

   public MultiRoleHolder(OwnerView owner) {
      this.kind = 22;
      this.third = owner;
      this.first = new OwnerBinding(this);
   }

   /**
    * The spec's id string matches first, and the tag set starts with the worker class name.
    */
   public MultiRoleHolder(Class workerClass) {
      this.kind = 29;
      UUID id = UUID.randomUUID();
      id.getClass();
      this.first = id;
      this.second = new WorkSpec(Objects.requireNonNull(((UUID)this.first).toString()), workerClass.getName());
      String[] tags = new String[]{workerClass.getName()};
      LinkedHashSet tagSet = new LinkedHashSet(MapsKt.mapCapacity(1));
      Collections.addAll(tagSet, tags);
      this.third = tagSet;
   }

   public MultiRoleHolder(QueryParams params, MutationQueue queue, OverlayCache host, IndexStore indexStore) {
      this.kind = 17;
      this.first = params;
      this.second = queue;
      this.third = host;
   }

   public MultiRoleHolder(int kind, boolean unused) {
      this.kind = kind;
   }

   public MultiRoleHolder(HttpClient client) {
      this.kind = 28;
      this.second = client;
      this.first = new GlContextHolder(15);
   }

   public MultiRoleHolder(InputStream source, ArrayList parsers, BufferPool pool) {
      this.kind = 9;
      AnimatorAttributes.checkNotNull(pool, "Argument must not be null");
      this.second = pool;
      AnimatorAttributes.checkNotNull(parsers, "Argument must not be null");
      this.third = parsers;
      this.first = new ProductQueryBuilder(source, pool);
   }

   public MultiRoleHolder(ParcelFileDescriptor descriptor, ArrayList parsers, BufferPool pool) {
      this.kind = 10;
      AnimatorAttributes.checkNotNull(pool, "Argument must not be null");
      this.first = pool;
      AnimatorAttributes.checkNotNull(parsers, "Argument must not be null");
      this.second = parsers;
      this.third = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor);
   }

   /**
    * third starts null, so the first hasNextLine reads ahead.
    */
   public MultiRoleHolder(ArrayDeque pushedBack, BufferedReader reader) {
      this.kind = 6;
      this.second = pushedBack;
      this.first = reader;
   }
}
