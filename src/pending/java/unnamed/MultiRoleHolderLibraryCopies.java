/*
 * Holds three untyped slots whose meaning depends on the constructor or kind that filled them, and
 * offers several unrelated operations over them. The document path starts at resolveOverlays,
 * which loads documents by key and passes them to toResult. toResult fills overlays for those keys
 * through addOverlays, then computeResults applies each overlay, or sends keys with pending local
 * changes to fetchDocumentOverlays, which replays mutation batches and saves fresh overlays per
 * batch. get builds a store from a context, a dispatcher and a scope, createStore wraps an HTTP
 * client, and scheduleUpload turns an upload context into a JobScheduler job. Most methods cast
 * the slots to the types they expect, so calling one on a holder built for another role throws
 * ClassCastException.
 */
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

/**
 * Roles of MultiRoleHolder moved aside unchanged: decompiled library copies that no code of the program
 * builds: Firestore's local documents view (kind 17: overlays over the remote documents and the
 * mutation queue), a DataStore provider (get()), an HTTP network source (createStore()), datatransport's
 * JobInfoScheduler (scheduleUpload) and kind 25's id holder. They read classes the first commit lacks,
 * so this file stays out of the build (src/pending/java).
 */
final class MultiRoleHolderLibraryCopies {
   /**
    * Set to 17 by the four-argument constructor; the int constructor stores whatever it is given.
    */
   public int kind;
   /**
    * Read as QueryParams by the document path, as a Context by scheduleUpload, as a ContextHolder
    * by get and as a GlContextHolder by createStore.
    */
   public Object first;
   public Object second;
   public Object third;

   /**
    * Only kind 25 fills the slots, with a random identifier, the default state and an empty list;
    * any other kind leaves all three null.
    */
   public MultiRoleHolderLibraryCopies(int kind) {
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
      }
   }

   public Object get() {
      Context context = (Context)((ContextHolder)this.first).context;
      // The dispatcher and the scope come from providers on every call, so each get may see fresh
      // instances.
      CoroutineContext dispatcher = (CoroutineContext)((DispatcherProvider)this.second).get();
      SharedScope scope = (SharedScope)((ScopeProvider)this.third).get();
      // These getClass calls throw NullPointerException before anything is built if the context,
      // dispatcher or scope is null.
      context.getClass();
      dispatcher.getClass();
      scope.getClass();
      return StoreBuilder.build(scope, new MediaHelper(25, new MultiCaseFunction(17, scope)), LazyUtils.scopeOf(dispatcher), new ContextSupplier(context, 1));
   }

   /**
    * Masks come from three sources: an existing overlay, an empty mask, or a replay of mutation
    * batches for pending keys.
    */
   public HashMap computeResults(Map documents, Map overlays, Set pendingKeys) {
      HashMap pending = new HashMap();
      HashMap masks = new HashMap();
      Iterator documentIterator = documents.values().iterator();

      // The outer loop runs once, because its body always ends in a return.
      while(true) {
         while(documentIterator.hasNext()) {
            DocumentInfo document = (DocumentInfo)documentIterator.next();
            DocumentId key = (DocumentId)document.key;
            OverlayEntry overlay = (OverlayEntry)overlays.get(key);
            // A pending key with no overlay or only a patch overlay has its mask recomputed; a
            // pending key with any other overlay is treated like a non-pending key, with the
            // overlay applied at the current time.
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

         // Pending keys get no mask in the first loop, so this adds them. A pending document that
         // appears in no batch gets no entry here, and its result ends up with a null mask.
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
    * The pending set is empty, so every document is resolved from overlays alone, and
    * fetchDocumentOverlays runs over an empty map.
    */
   public DocResultMap resolveOverlays(Iterable keys) {
      QueryParams params = (QueryParams)this.first;
      return this.toResult(params.loadAll(keys), new HashSet());
   }

   public NetworkDataSource createStore() {
      // The slots are passed in the order second, third, first.
      return new NetworkSource((HttpClient)this.second, (String)this.third, (GlContextHolder)this.first);
   }

   /**
    * overlays starts empty, so addOverlays loads overlays for every document key. With no
    * documents, ResultMaps.EMPTY is returned unchanged.
    */
   public DocResultMap toResult(Map documents, HashSet pendingKeys) {
      HashMap overlays = new HashMap();
      this.addOverlays(overlays, documents.keySet());
      DocResultMap result = ResultMaps.EMPTY;

      DocResultMap updated;
      // insert returns the map to use next, and the loop stores it back into result on each step.
      for(Iterator entries = this.computeResults(documents, overlays, pendingKeys).entrySet().iterator(); entries.hasNext(); result = updated) {
         Map.Entry entry = (Map.Entry)entries.next();
         DocumentId key = (DocumentId)entry.getKey();
         DocumentInfo document = ((OverlayResult)entry.getValue()).document;
         updated = result.insert(key, document);
      }

      return result;
   }

   /**
    * Only keys not already in overlays are loaded. The TreeSet sorts them so that keys sharing a
    * parent sit next to each other.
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
      // A TreeSet built without a comparator reports a null comparator, so this check passes for
      // the set built above.
      if (missing.comparator() == null) {
         naturalOrder = true;
      } else {
         naturalOrder = false;
      }

      Checks.require(naturalOrder, "getOverlays() requires natural order");
      HashMap loaded = new HashMap();
      PendingTasks tasks = new PendingTasks();
      // collection starts as the empty path. For keys a/x, a/y and b/z the calls are (empty, []),
      // then (a, [x, y]), then (b, [z]).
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

      // Flushes the last group. With no missing keys, this is the only call, with the empty path
      // and no segments.
      host.loadOverlays(loaded, tasks, collection, segments);
      // The same loaded map and task list are shared across every loadOverlays call, and the tasks
      // are drained once before the loaded entries are merged.
      tasks.drain();
      overlays.putAll(loaded);
   }

   /**
    * Finds every mutation batch that touches the given documents for the queue's user, replays the
    * batches over the documents to build field masks, and saves one overlay per key.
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
      // This is the SUBSTR length, which caps each mutations value read at 1,000,000 characters;
      // the user id fills the second placeholder.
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
         // Every sub-query's rows go to the same seenBatchIds set and batches list.
         query.next().forEach(new MutationRowReader(queue, seenBatchIds, batches, 0));
      }

      // Results from several sub-queries must be re-sorted by batch id.
      if (query.batchCount > 1) {
         Collections.sort(batches, new SortComparator(22));
      }

      // Batches are applied in ascending id, and each one starts from the mask the earlier batches
      // left. For example, a key in batches 3 and 7 has its batch-3 mask fed into batch 7.
      HashMap masks = new HashMap();
      TreeMap keysByBatch = new TreeMap();
      Iterator batchIterator = batches.iterator();

      while(batchIterator.hasNext()) {
         MutationBatch batch = (MutationBatch)batchIterator.next();
         Iterator batchKeys = batch.getKeys().iterator();

         while(batchKeys.hasNext()) {
            DocumentId key = (DocumentId)batchKeys.next();
            DocumentInfo document = (DocumentInfo)documents.get(key);
            // Keys in a batch that are not among the requested documents are skipped.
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

      // Walking batch ids from highest to lowest, with processed skipping keys already handled,
      // saves each key's overlay only under the highest batch that touches it. A key in batches 3
      // and 7 is saved under 7, and batch 3 may get an empty changes map, which is still saved.
      HashSet processed = new HashSet();
      Iterator descending = keysByBatch.descendingMap().entrySet().iterator();

      while(descending.hasNext()) {
         Map.Entry entry = (Map.Entry)descending.next();
         HashMap changes = new HashMap();
         Iterator entryKeys = ((Set)entry.getValue()).iterator();

         while(entryKeys.hasNext()) {
            DocumentId key = (DocumentId)entryKeys.next();
            if (!processed.contains(key)) {
               // A null change is not stored, but the key is still marked processed.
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
    * The index store is accepted but not kept.
    */
   public MultiRoleHolderLibraryCopies(QueryParams params, MutationQueue queue, OverlayCache host, IndexStore indexStore) {
      this.kind = 17;
      this.first = params;
      this.second = queue;
      this.third = host;
   }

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

      // Adler32 yields an unsigned 32-bit value in a long; the cast keeps its low 32 bits, so the
      // job id can be negative.
      int jobId = (int)checksum.getValue();
      // Unless forced, an existing job with the same id and an equal or higher attempt number
      // cancels this call. A lower attempt breaks out of the loop and goes on to reschedule, and
      // scheduling with the same id replaces that job.
      if (!force) {
         Iterator<JobInfo> pendingJobs = scheduler.getAllPendingJobs().iterator();

         while(pendingJobs.hasNext()) {
            JobInfo info = pendingJobs.next();
            // getInt yields 0 when a job's extras lack the key, so such a job never blocks an
            // attempt above 0.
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

      // The backend's next allowed request time defaults to 0 when no row matches, and the cursor
      // is closed even if reading it fails.
      Cursor cursor = ((EventDatabase)this.second).getDatabase()
              .rawQuery("SELECT next_request_ms FROM transport_contexts WHERE backend_name = ? and priority = ?",
                      new String[]{backendName, String.valueOf(PriorityCodes.toCode(priority))});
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
      // Every priority needs a config entry; a missing one throws NullPointerException here.
      Set flags = ((ScheduleConfigEntry)config.configs.get(priority)).flags;
      if (flags.contains(JobFlag.NETWORK_UNMETERED)) {
         // 2 is JobInfo.NETWORK_TYPE_UNMETERED and 1 is NETWORK_TYPE_ANY.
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
      // attemptNumber is the key the pending-job check above reads back.
      bundle.putInt("attemptNumber", attempt);
      bundle.putString("backendName", backendName);
      bundle.putInt("priority", PriorityCodes.toCode(priority));
      if (extras != null) {
         bundle.putString("extras", Base64.encodeToString(extras, 0));
      }

      builder.setExtras(bundle);
      Object[] logArgs = new Object[]{uploadContext, jobId, config.computeDelay(priority, nextRequestMs, attempt), nextRequest, attempt};
      // Level 3 is Log.DEBUG; the delay is computed again only for the message.
      if (Log.isLoggable(StationUtils.logTag("JobInfoScheduler"), 3)) {
         Log.d(StationUtils.logTag("JobInfoScheduler"), String.format("Scheduling upload for context %s with jobId=%d in %dms(Backend next call timestamp %d). Attempt %d", logArgs));
      }

      scheduler.schedule(builder.build());
   }
}
