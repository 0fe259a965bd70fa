/*
 * Persists crash events as UTF-8 files and lists report files. writeEventAndTrim encodes an event
 * to JSON, names it from a per-instance counter, writes it under the session, then deletes the
 * first entries of the sorted session folder beyond the configured per-session limit. The list
 * methods gather files from three report directories and session folder names, and the static
 * helpers do whole-file reads, writes and deletes.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.NavigableSet;
import java.util.TreeSet;
import java.util.concurrent.atomic.AtomicInteger;

public final class FileEventStore {
   public static final Charset UTF_8 = Charset.forName("UTF-8");
   public static final int MAX_CACHED_FILES = 15;
   public static final CrashEventSerializer EVENT_SERIALIZER = new CrashEventSerializer();
   public static final StringMapper MODIFIED_ORDER = new StringMapper(4);
   public static final FileNameFilter DIRECTORY_FILTER = new FileNameFilter(2);
   /**
    * Shared by every write on this instance; getAndIncrement gives each event a distinct number
    * even across threads, starting from 0 for each new store.
    */
   public final AtomicInteger sequence = new AtomicInteger(0);
   public final StorageDirs rootDirs;
   public final SettingsProvider config;
   public final SessionLimits limits;

   public FileEventStore(StorageDirs rootDirs, SettingsProvider config, SessionLimits limits) {
      this.rootDirs = rootDirs;
      this.config = config;
      this.limits = limits;
   }

   public static void deleteFiles(List files) {
      Iterator iterator = files.iterator();

      // The result of delete is ignored, so a file that cannot be removed is passed over silently.
      while(iterator.hasNext()) {
         ((File)iterator.next()).delete();
      }

   }

   public static String readFile(File file) throws IOException {
      byte[] data = new byte[8192];
      ByteArrayOutputStream output = new ByteArrayOutputStream();

      try (FileInputStream is = new FileInputStream(file)) {
         int read;
         // Reads until the stream returns -1 at end of file; the whole content is buffered in
         // memory before decoding as UTF-8.
         while ((read = is.read(data)) > 0) {
            output.write(data, 0, read);
         }
         byte[] result = output.toByteArray();
         return new String(result, UTF_8);
      }
   }

   public static void writeFile(File file, String content) throws IOException {
      // FileOutputStream without append truncates, so the file holds only this content afterwards.
      try (OutputStreamWriter writer = new OutputStreamWriter(new FileOutputStream(file), UTF_8);) {
         writer.write(content);
      }
   }

   public final ArrayList listFilesOldestFirst() {
      ArrayList result = new ArrayList();

      StorageDirs store = this.rootDirs;
      result.addAll(StorageDirs.safeList(((File) store.priorityReportsDir).listFiles()));
      result.addAll(StorageDirs.safeList(((File) store.nativeReportsDir).listFiles()));

      StringMapper comparator = MODIFIED_ORDER;
      // Priority and native reports are sorted together, while regular reports are sorted on their
      // own and appended after them, so the first two groups always come first whatever their
      // order key.
      Collections.sort(result, comparator);

      List dir = StorageDirs.safeList(((File) store.reportsDir).listFiles());
      Collections.sort(dir, comparator);
      result.addAll(dir);

      return result;
   }

   public final NavigableSet listDirsNewestFirst() {
      String[] names = ((File) this.rootDirs.sessionsDir).list();
      List dirs = StorageDirs.safeList(names);
      // TreeSet keeps names in natural string order and descendingSet reverses it, e.g. "s1",
      // "s2", "s3" come out as "s3", "s2", "s1".
      return new TreeSet(dirs).descendingSet();
   }

   public final void writeEventAndTrim(CrashEvent event, String sessionId, boolean highPriority) {
      StorageDirs store = this.rootDirs;
      int maxEvents = this.config.getSettings().sessionLimits.maxEventsPerSession;
      EVENT_SERIALIZER.getClass();
      String json = CrashEventSerializer.JSON_ENCODER.encode(event);
      int index = this.sequence.getAndIncrement();
      // Zero-pads to ten digits, e.g. 42 becomes "0000000042", so padded numbers of equal width
      // sort as strings the same way they do numerically.
      String sequenceText = String.format(Locale.US, "%010d", index);
      String suffix;
      if (highPriority) {
         suffix = "_";
      } else {
         suffix = "";
      }

      String fileName = MessageFormatter.concat("event", sequenceText, suffix);

      try {
         writeFile(store.sessionFile(sessionId, fileName), json);
      } catch (IOException ignored) {
      }

      FileNameFilter filter = new FileNameFilter(3);
      store.getClass();

      File sessionFolder = new File((File) store.sessionsDir, sessionId);
      // Makes the folder if absent; listFiles returns null for a missing directory.
      sessionFolder.mkdirs();

      List events = StorageDirs.safeList(sessionFolder.listFiles(filter));
      Collections.sort(events, new StringMapper(5));

      // Delete files from the start of the sorted list until only maxEvents remain
      int remaining = events.size();

      // With 12 files and maxEvents 8, the first four in sorted order are deleted, then remaining
      // reaches 8 and the loop stops; with maxEvents 0 every file goes.
      for(Iterator iterator = events.iterator(); iterator.hasNext(); --remaining) {
         File file = (File)iterator.next();
         if (remaining <= maxEvents) {
            break;
         }

         StorageDirs.recursiveDelete(file);
      }
   }
}
