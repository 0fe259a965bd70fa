/*
 * Holds three untyped slots (first, second, third) plus an int kind, and each constructor fills
 * the slots for one role while the methods cast them back to the types that role needs. The roles
 * include an object pool (acquire and release over a pool, a resetter and a factory), paging
 * load-state tracking (a state flow with listeners, plus head, middle and tail states), an HTTPS
 * GET with a query string and headers, a trimmed line reader with pushback, image-type detection
 * and bitmap decoding, lazy loading, and building work requests. Calling a method on an instance
 * whose constructor stored other types fails with a ClassCastException. Static helpers map sort
 * and view enums to string resources and merge load states.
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

public class MultiRoleHolder implements RecyclingPool, ContentInfoSource, InstanceProvider {
   // Selects which of the merged roles this instance plays.
   public final int kind;

   /**
    * Like second and third, this slot holds a role-specific value and is cast by whichever method
    * reads it.
    */
   public Object first;

   public Object second;
   public Object third;

   /**
    * Kinds 26 and 27 and the default build their own slots (kind 25 stands in MultiRoleHolderLibraryCopies). By default, first is an empty
    * 1024-byte buffer, and the two writers, with indexes 0 and 1, are the ones selectByFlags
    * chooses between.
    */
   public MultiRoleHolder(int kind) {
      this.kind = kind;
      switch (kind) {
         case 26: {
            this.first = new CopyOnWriteArrayList();
            // The state flow starts at null and third is a read-only view of it; updateState
            // expects exactly this layout, with listeners in first and the flow in second.
            MutableStateFlow state = StationUtils.wrapNullable(null);
            this.second = state;
            this.third = new ReadOnlyStateView(state);
            return;
         }
         case 27: {
            // All three slots share the same idle state, so snapshot then returns an all-idle
            // group.
            IdleState idle = IdleState.DEFAULT;
            this.first = idle;
            this.second = idle;
            this.third = idle;
            return;
         }
         default: {
            GrowableBytes buffer = new GrowableBytes();
            // The length starts at zero with a capacity of 1024, so the buffer is empty but room
            // is already allocated.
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
    * Ordinals 0, 2 and 3, and any ordinal above 12, fall back to sort_default.
    */
   public static int sortLabelRes(ItemSortField field) {
      // Ordinals 4 and 12 share the item-count label, and ordinal 1 is handled before the switch,
      // so the switch only covers 4 to 12.
      int ordinal = field.ordinal();
      if (ordinal != 0) {
         if (ordinal == 1) {
            return R.string.sort_song_name;
         }

         switch (ordinal) {
            case 4:
            case 12:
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

   public static int viewModeLabelRes(ViewMode mode) {
      int ordinal = mode.ordinal();
      // Ordinals 0 and 1 give the list label, 2, 3 and 5 the grid label, and 4 the palette label;
      // any other ordinal goes to throwVerification and returns 0.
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
    * The checks run in order: with no override the fallback wins; if current is not loading the
    * override wins; if reference and override are both idle the override wins; otherwise current
    * is kept unless the override is an error. For example, current loading, reference loading and
    * override idle keep current.
    */
   public static PageLoadState selectValue(PageLoadState current, PageLoadState reference, PageLoadState fallback, PageLoadState override) {
      if (override == null) {
         return fallback;
      } else if (!(current instanceof PageLoadingState)) {
         return override;
      } else if (reference instanceof IdleState && override instanceof IdleState) {
         return override;
      } else {
         return override instanceof PageErrorState ? override : current;
      }
   }

   /**
    * The first entry is read before the loop, so params must hold at least one entry. Keys are
    * appended as given, values are UTF-8 form-encoded and null values become empty, and pairs
    * follow HashMap iteration order. For example, {q="a b"} and "/s" give "/s?q=a+b".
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
         // If the URL already ends in "&", no second separator is added, so "/s?a=1&" plus "q=x"
         // gives "/s?a=1&q=x".
         String separator = !url.endsWith("&") ? "&" : "";
         return new StringBuilder().append(url).append(separator).append(encoded).toString();
      } else {
         return MessageFormatter.concat(url, "?", encoded);
      }
   }


   /**
    * Runs a compare-and-set loop on the state flow. Each slot is merged from the previous
    * snapshot's value (or IdleState.DEFAULT) using selectValue, and the loop retries if another
    * thread changed the flow in between. Listeners run only after a successful set.
    */
   public void updateState(StateGroup states, StateGroup mediatorStates) {
      // Throws a NullPointerException on a null states argument before any work is done.
      states.getClass();
      MutableStateFlow stateFlow = (MutableStateFlow)this.second;
      Object current;
      LoadStateSnapshot combined;

      do {
         current = stateFlow.getValue();
         LoadStateSnapshot previous = (LoadStateSnapshot)current;
         PageLoadState fallback = IdleState.DEFAULT;
         PageLoadState base;
         if (previous != null && previous.head != null) {
            base = previous.head;
         } else {
            base = fallback;
         }

         PageLoadState reference = states.head;
         // For head, the fallback equals the reference, while middle and tail fall back to their
         // own entries in states.
         PageLoadState head = selectValue(base, reference, reference, mediatorStates != null ? mediatorStates.head : null);
         if (previous != null && previous.middle != null) {
            base = previous.middle;
         } else {
            base = fallback;
         }

         PageLoadState middle = selectValue(base, reference, states.middle, mediatorStates != null ? mediatorStates.middle : null);
         if (previous != null && previous.tail != null) {
            base = previous.tail;
         } else {
            base = fallback;
         }

         PageLoadState tail = selectValue(base, reference, states.tail, mediatorStates != null ? mediatorStates.tail : null);
         combined = new LoadStateSnapshot(head, middle, tail, states, mediatorStates);
         // An unchanged result returns without setting the flow or notifying listeners.
         if (PlaybackUtils.objectsEqual(previous, combined)) {
            return;
         }
      } while (!stateFlow.compareAndSet(current, combined));

      // The copy-on-write list is iterated over a snapshot, so listeners added during a callback
      // are not called in this pass.
      Iterator listeners = ((CopyOnWriteArrayList)this.first).iterator();

      while(listeners.hasNext()) {
         ((StateListener)listeners.next()).invoke(combined);
      }
   }

   /**
    * Ordinal 0 maps to first, 1 to second and 2 to third, the same mapping used by getValueFor,
    * snapshot and assignFrom.
    */
   public void setValueFor(StateSlot slot, PageLoadState value) {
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
    * Clearing the snapshot and replacing the map inside one synchronized block means code locking
    * the same holder never sees a half-replaced map.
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
      return new StateGroup((PageLoadState)this.first, (PageLoadState)this.second, (PageLoadState)this.third);
   }

   /**
    * Marks pooled items as released before resetting them, then returns whatever the pool's
    * recycle reports.
    */
   @Override
   public boolean release(Object instance) {
      if (instance instanceof PooledItem) {
         ((PooledItem)instance).verifier().released = true;
      }

      ((ItemResetter)this.second).reset(instance);
      return ((SynchronizedPool)this.third).recycle(instance);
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

   /**
    * Takes an instance from the pool and only calls the factory when the pool returns null; pooled
    * items are then marked not released.
    */
   @Override
   public Object acquire() {
      Object instance = ((SynchronizedPool)this.third).obtain();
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
    * Builds the request from the current id, spec and tags, then checks the expedited rules, then
    * replaces the id and the spec with fresh copies so a later call does not reuse the same id. If
    * a check throws, the slots are left unchanged.
    */
   public BuiltRequest prepareWorkSpec() {
      BuiltRequest request = new BuiltRequest(
              (UUID)this.first,
              (WorkSpec)this.second,
              (LinkedHashSet)this.third);
      Constraints constraints = ((WorkSpec)this.second).constraints;
      boolean hasOtherConstraints;
      // Content URI triggers only count from API level N, and network and storage constraints are
      // not checked here, so expedited jobs may still use them.
      if ((Build.VERSION.SDK_INT < Build.VERSION_CODES.N || !constraints.hasContentUriTriggers())
              && !constraints.requiresDeviceIdle()
              && !constraints.requiresCharging()
              && !constraints.requiresBatteryNotLow()) {
         hasOtherConstraints = false;
      } else {
         hasOtherConstraints = true;
      }

      WorkSpec spec = (WorkSpec)this.second;
      // For example, an expedited spec that requires charging, or has an initialDelay of 1 ms,
      // throws here.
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
      // The DataStore provider kind (a library copy) is built by no code of the program; it stands in
      // MultiRoleHolderLibraryCopies.
      throw new UnsupportedOperationException("MultiRoleHolder.get: not in the first commit");
   }

   @Override
   public ClipDescription getDescription() {
      return (ClipDescription)this.second;
   }



   /**
    * Each source is rewound first (buffer position, stream reset, descriptor seek), so decoding
    * starts at the beginning even after getImageType has read the header.
    */
   public Bitmap decodeBitmap(BitmapFactory.Options options) throws java.io.IOException {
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
    * Being synchronized, this runs the loader at most once at a time; a null result leaves second
    * empty, so the next call loads again.
    */
   public synchronized void ensureLoaded() {
      if ((LoadedValue)this.second == null) {
         this.second = (LoadedValue)((LoaderFunction)this.first).apply((LoaderOptions)this.third);
      }
   }

   /**
    * Must run off the main thread. It builds the URL from the params and base URL, sends the
    * stored headers, and reads the UTF-8 body in 8192-char chunks. A failure closes the stream,
    * disconnects and rethrows, and HttpsURLConnection throws from getInputStream for error
    * statuses, so those reach the catch.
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
            // Both timeouts are 10000 ms, so each of connecting and reading is capped at ten
            // seconds.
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
            // If there is no stream, body stays null while the response code is still returned.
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
    * Chooses third (the writer built with index 1) when intEquals(flags, 2) holds, and second
    * (index 0) otherwise.
    */
   public BaseAdapterItem selectByFlags(int flags) {
      return (OrderedValueWriter)(AppUtils2.intEquals(flags, 2) ? this.third : this.second);
   }

   public PageLoadState getValueFor(StateSlot slot) {
      slot.getClass();
      int ordinal = slot.ordinal();
      if (ordinal != 0) {
         if (ordinal != 1) {
            if (ordinal == 2) {
               return (PageLoadState)this.third;
            }
            AppUtils.throwVerification();
            return null;
         }
         return (PageLoadState)this.second;
      } else {
         return (PageLoadState)this.first;
      }
   }



   /**
    * Kind 8 keeps parsers in second and kind 9 keeps them in third, with the pool in second. Any
    * other kind tries each parser in turn on a fresh stream over the descriptor and returns the
    * first type that is not UNKNOWN.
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
                  // Each parser gets its own stream over the rewound descriptor, so no parser sees
                  // bytes already read by another.
                  stream = new RecyclableStream(new FileInputStream(rewinder.rewindAndGet().getFileDescriptor()), pool);
                  type = parser.readType(stream);
               } catch (Throwable e) {
                  if (stream != null) {
                     stream.release();
                  }

                  // The descriptor is rewound even when parsing fails, so the rewinder is always
                  // left at the start.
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





   /**
    * third holds the peeked line. A line pushed back into the deque is used first, as stored,
    * without trimming. Lines from the reader are trimmed and blank ones skipped, so "  \n x \n"
    * yields "x". At end of input third stays null and false is returned.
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

   /**
    * Headers must be added before fetchUrl, which copies this map onto the connection; only the
    * URL constructor creates the map.
    */
   public void putHeader(String name, String value) {
      ((HashMap)this.third).put(name, value);
   }

   /**
    * Clears the peek so the next hasNextLine reads further; at end of input it calls
    * ThrowUtils.fail().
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
    * SessionTask's upload step (a datatransport JobInfoScheduler copy) is built by no code of the
    * program; the body stands in MultiRoleHolderLibraryCopies.
    */
   public void scheduleUpload(UploadContext uploadContext, int attempt, boolean force) {
      throw new UnsupportedOperationException("MultiRoleHolder.scheduleUpload: not in the first commit");
   }


   /**
    * Inverse of snapshot: head goes to first, middle to second and tail to third.
    */
   public void assignFrom(StateGroup states) {
      states.getClass();
      this.first = states.head;
      this.third = states.tail;
      this.second = states.middle;
   }



   /**
    * The parameters arrive in the order third, first, second, unlike the next constructor.
    */
   public MultiRoleHolder(Object third, Object first, Object second, int kind) {
      this.kind = kind;
      this.third = third;
      this.first = first;
      this.second = second;
   }

   /**
    * The boolean only gives this constructor a distinct signature and is not stored.
    */
   public MultiRoleHolder(Object first, Object second, Object third, boolean unused, int kind) {
      this.kind = kind;
      this.first = first;
      this.second = second;
      this.third = third;
   }

   /**
    * Pool role used by acquire and release: the factory in first, the resetter in second, the pool
    * in third.
    */
   public MultiRoleHolder(SynchronizedPool pool, ItemResetter resetter, FactoryAction factory) {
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
    * The header map starts empty and is filled through putHeader.
    */
   public MultiRoleHolder(HashMap params, String url) {
      this.kind = 7;
      this.first = url;
      this.second = params;
      this.third = new HashMap();
   }

   public MultiRoleHolder(PlaybackCallback callback, View view) {
      this.kind = 21;
      int sdk = Build.VERSION.SDK_INT;
      Object handler;
      // Below API level 33 first stays null.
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

   /**
    * second stays null until ensureLoaded runs the loader with these options.
    */
   public MultiRoleHolder(LoaderFunction loader) {
      this.kind = 3;
      this.first = loader;
      this.third = new LoaderOptions();
   }

   public MultiRoleHolder(OwnerView owner) {
      this.kind = 22;
      this.third = owner;
      // third is set before the binding is created with this, so the binding can reach the owner
      // straight away.
      this.first = new OwnerBinding(this);
   }

   /**
    * Builds the id, spec and tag set that prepareWorkSpec reads; the worker class name is used
    * both as the spec's worker name and as the only tag.
    */
   public MultiRoleHolder(Class workerClass) {
      this.kind = 29;
      UUID id = UUID.randomUUID();
      id.getClass();
      this.first = id;
      this.second = new WorkSpec(Objects.requireNonNull(((UUID)this.first).toString()), workerClass.getName());
      String[] tags = new String[]{workerClass.getName()};
      // The set is sized for a single element, the class name.
      LinkedHashSet tagSet = new LinkedHashSet(MapsKt.mapCapacity(1));
      Collections.addAll(tagSet, tags);
      this.third = tagSet;
   }


   /**
    * All three slots are left null.
    */
   public MultiRoleHolder(int kind, boolean unused) {
      this.kind = kind;
   }

   public MultiRoleHolder(HttpClient client) {
      this.kind = 28;
      this.second = client;
      // replaceMap expects this holder in first and synchronizes on it.
      this.first = new GlContextHolder(15);
   }

   public MultiRoleHolder(InputStream source, ArrayList parsers, BufferPool pool) {
      this.kind = 9;
      // The pool is checked before being stored, and it is also shared with the stream wrapper
      // built in first.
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
      // Wrapping the descriptor lets each read of it start from the beginning again.
      this.third = new com.bumptech.glide.load.data.ParcelFileDescriptorRewinder(descriptor);
   }

   /**
    * third starts null, so the first hasNextLine reads from the deque or the reader.
    */
   public MultiRoleHolder(ArrayDeque pushedBack, BufferedReader reader) {
      this.kind = 6;
      this.second = pushedBack;
      this.first = reader;
   }
}
