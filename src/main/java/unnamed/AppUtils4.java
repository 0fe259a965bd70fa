/*
 * Static helpers of several unrelated kinds, plus five abstract hooks for subclasses. The helpers
 * cover sort keys for folder browsing, bounded system-property parsing, homogeneous 4-vector
 * geometry, a recursive trie encoder that writes int words, colour conversions, Parcel null flags,
 * theme attribute lookup and app bar elevation animation. The only shared mutable state is the
 * volatile session fields, which setConfigValues fills and clearConfigIfMismatch wipes; the
 * numeric tables are only read here.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.StateListAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.opengl.Matrix;
import android.os.Build;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.media3.common.util.Size;
import androidx.room.RoomDatabase;

import com.caldanix.media.music.musicplayer.search.player.MusicPlayerApplication;
import com.google.android.gms.internal.play_billing.zzo;
import com.google.android.material.appbar.AppBarLayout;

import okhttp3.Response;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

public abstract class AppUtils4 {

   public static final float[][] bradfordMatrix = {new float[]{0.401288F, 0.650173F, -0.051461F}, new float[]{-0.250268F, 1.204414F, 0.045854F}, new float[]{-0.002079F, 0.048952F, 0.953127F}};
   public static final float[][] inverseBradfordMatrix = {new float[]{1.8620678F, -1.0112547F, 0.14918678F}, new float[]{0.38752654F, 0.62144744F, -0.00897398F}, new float[]{-0.0158415F, -0.03412294F, 1.0499644F}};
   /**
    * labToArgb multiplies its x, y and z factors by these, so Y ends up on the same 0..100 scale
    * that srgbToLinear returns.
    */
   public static final float[] whitePoint = {95.047F, 100.0F, 108.883F};
   public static final float[][] srgbToXyzMatrix = {new float[]{0.41233894F, 0.35762063F, 0.18051042F}, new float[]{0.2126F, 0.7152F, 0.0722F}, new float[]{0.01932141F, 0.11916382F, 0.9503448F}};
   /**
    * Six planes stored as (a, b, c, d); a point passes isAbovePlane for all six exactly when each
    * of x, y and z lies in -1..1.
    */
   public static final float[][] planeNormals = {new float[]{1.0F, 0.0F, 0.0F, 1.0F}, new float[]{-1.0F, 0.0F, 0.0F, 1.0F}, new float[]{0.0F, 1.0F, 0.0F, 1.0F}, new float[]{0.0F, -1.0F, 0.0F, 1.0F}, new float[]{0.0F, 0.0F, 1.0F, 1.0F}, new float[]{0.0F, 0.0F, -1.0F, 1.0F}};
   /**
    * The five session fields are written together by setConfigValues and reset together by
    * clearConfigIfMismatch; volatile makes each single write visible to other threads.
    */
   public static volatile String sessionKey;
   public static volatile String sessionSecret;
   public static volatile String sessionToken;
   public static volatile String sessionExtra;
   public static volatile long sessionTimestamp;
   public static final int[] stateListAnimatorAttrs = {android.R.attr.stateListAnimator};

   public abstract void onPairChanged(WaiterNode3 ournode, WaiterNode3 predecessor);

   public abstract void onThreadEvent(WaiterNode3 ournode, Thread thread);

   /**
    * The three transition hooks each receive a guard, an expected value and a replacement, and
    * report their outcome as a boolean.
    */
   public abstract boolean onTripleTransition(zzo guard, ListenerNode expect, ListenerNode update);

   public abstract boolean onObjectTransition(zzo guard, Object expect, Object update);

   public abstract boolean onPairTransition(zzo guard, WaiterNode3 expect, WaiterNode3 update);

   /**
    * Only the folders root section or a FolderId target has sort keys; every other target gives
    * null. Ordinal 0 yields the folder-list keys, 1 the file-list keys and 2 null, while any
    * higher ordinal reaches throwNoWhenBranchMatched.
    */
   public static SortPreferenceKeys sortOrderPreference(BrowseTarget browseTarget, BrowseCategory actionType) {
      // getClass() acts as the null check: a null target throws NullPointerException here.
      browseTarget.getClass();
      if (!browseTarget.equals(new SectionKey(MediaCategory.FOLDERS)) && !(browseTarget instanceof FolderId)) {
         return null;
      } else {
         switch (actionType.ordinal()) {
            case 0:
               return new SortPreferenceKeys("folder_browser_folders_sort_order", "folder_browser_folders_ascending", SortTargetType.FOLDER);
            case 1:
               return new SortPreferenceKeys("folder_browser_files_sort_order", "folder_browser_files_ascending", SortTargetType.FILE);
            case 2:
               return null;
            default:
               Assertions.throwNoWhenBranchMatched();
               return null;
         }
      }
   }

   /**
    * When the input has a body, returns a rebuilt response whose body is null; a null response, or
    * one without a body, is returned as is.
    */
   public static Response clearOverride(Response response) {
      if ((response != null ? response.body() : null) != null) {
         Response.Builder builder = response.newBuilder();
         builder.body(null);
         response = builder.build();
      }
      return response;
   }

   /**
    * A missing property, or one hidden by a SecurityException, yields defaultValue with no range
    * check. A non-numeric value, or a number outside minValue..maxValue inclusive, throws
    * IllegalStateException naming the key and the raw text.
    */
   public static final long getLongProperty(String key, long defaultValue, long minValue, long maxValue) {
      int cpuCount = ProcessorInfo.CPU_COUNT;
      String rawValue;
      try {
         rawValue = System.getProperty(key);
      } catch (SecurityException exception) {
         rawValue = null;
      }

      if (rawValue == null) {
         return defaultValue;
      } else {
         Long parsedValue = IntParser.toLongOrNull(rawValue);
         if (parsedValue == null) {
            throw new IllegalStateException(("System property '" + key + "' has unrecognized value '" + rawValue + "'").toString());
         } else {
            long result = parsedValue;
            if (minValue <= result && result <= maxValue) {
               return result;
            } else {
               StringBuilder builder = new StringBuilder("System property '");
               builder.append(key);
               builder.append("' should be in range ");
               builder.append(minValue);
               AppUtils2.appendLong(builder, "..", maxValue, ", but is '");
               String message = builder.append(result).append('\'').toString().toString();
               throw new IllegalStateException(message);
            }
         }
      }
   }

   /**
    * Flag bit 8 raises the upper bound from 2097150 to Integer.MAX_VALUE, and the lower bound is
    * always 1. With flags 0 a property of 3000000 throws; with flags 8 it is returned. The int
    * cast cannot truncate a property value, because both bounds fit in an int.
    */
   public static int getIntProperty(int defaultValue, int flags, String key) {
      long result = getLongProperty(key, defaultValue, 1L, (flags & 8) != 0 ? 2147483647L : 2097150L);
      return (int) result;
   }

   /**
    * Multiplies each 4-vector by the 4x4 matrix in android.opengl.Matrix column-major order, then
    * performs the perspective divide so every output point has w = 1. A zero w gives infinite or
    * NaN coordinates. The output starts with room for four points and grows as needed.
    */
   public static BundleList transformPlanePoints(float[] transformation, BundleListFactory inputPoints) {
      AppUtils.checkNonNegative(4, "initialCapacity");
      Object[] outputArray = new Object[4];
      int count = 0;

      for (int index = 0; index < inputPoints.size(); ++index) {
         float[] result = new float[4];
         float[] inputPoint = (float[]) inputPoints.get(index);
         Matrix.multiplyMV(result, 0, transformation, 0, inputPoint, 0);

         // This holds w itself, not its inverse; it must be read before result[3] is overwritten,
         // or the three divisions below would use 1.
         float inverseW = result[3];
         result[0] /= inverseW;
         result[1] /= inverseW;
         result[2] /= inverseW;
         result[3] = 1.0F;

         // A larger array is allocated only when the required capacity exceeds the current length.
         int newCapacity = ArrayCapacity.newCapacity(outputArray.length, count + 1);
         if (newCapacity > outputArray.length) {
            outputArray = Arrays.copyOf(outputArray, newCapacity);
         }

         outputArray[count] = result;
         ++count;
      }

      return BundleListFactory.fromArray(count, outputArray);
   }

   /**
    * null becomes the empty string; any other input comes back trimmed by StringUtils.trim.
    */
   public static String trimToEmpty(String input) {
      String trimmed = input != null ? StringUtils.trim(input).toString() : null;
      return trimmed == null ? "" : trimmed;
   }

   /**
    * The leading 1 or 0 flag lets readParcelable restore null; both methods must be applied at the
    * same Parcel position.
    */
   public static void writeParcelable(Parcel parcel, Parcelable parcelable) {
      if (parcelable != null) {
         parcel.writeInt(1);
         parcelable.writeToParcel(parcel, 0);
      } else {
         parcel.writeInt(0);
      }
   }

   /**
    * Evaluates to about 18.42: 0.56897 cubed is about 0.18419, and that is multiplied by 100.
    */
   public static float getLabCutoffScale() {
      return (float) Math.pow(0.5689655172413793, 3.0) * 100.0F;
   }

   /**
    * True only when at least one entry is non-empty and every non-empty entry passes
    * PlayerUtils2.isRecentArtworkFailure. Null and empty entries are skipped, so an empty list or
    * a list of only blanks gives false. A non-String entry throws ClassCastException.
    */
   public static boolean containsOnlyValidStrings(ArrayList records) {
      boolean found = false;

      for (Object item : records) {
         String value = (String) item;
         if (!TextUtils.isEmpty(value)) {
            if (!PlayerUtils2.isRecentArtworkFailure(value)) {
               return false;
            }

            found = true;
         }
      }

      return found;
   }

   /**
    * Builds up to three terms in this order: the raw title, the album after trimToNull, and the
    * album artist joined to the artist with "_" through concatThree. Unlike the other two, the
    * title is neither trimmed nor filtered for "<unknown>".
    */
   public static ArrayList buildSearchTerms(Song2 song) {
      ArrayList terms = new ArrayList(4);

      String title = song.title;
      if (!TextUtils.isEmpty(title)) {
         terms.add(title);
      }

      String album = trimToNull(song.albumName);
      if (!TextUtils.isEmpty(album)) {
         terms.add(album);
      }

      String artist = trimToNull(song.artistName);
      String combined = null;
      if (!TextUtils.isEmpty(artist)) {
         // When the album artist is blank the album name stands in. A song with album "A", artist
         // "B" and no album artist therefore gets its combined term from "A", "_" and "B".
         String albumArtist = trimToNull(song.albumArtistName);
         if (TextUtils.isEmpty(albumArtist)) {
            albumArtist = trimToNull(song.albumName);
         }

         if (!TextUtils.isEmpty(albumArtist)) {
            combined = AppUtils2.concatThree(albumArtist, "_", artist);
         }
      }

      if (!TextUtils.isEmpty(combined)) {
         terms.add(combined);
      }

      return terms;
   }

   // Encodes the sorted keys in [start, end) as trie nodes of int words into buffer.
   public static void writeTrieNodes(long position, Buffer buffer, int depth, ArrayList keys, int start, int end, ArrayList values) {
      // Each call needs a non-empty sorted range in which every key is at least depth bytes long;
      // an empty range or a shorter key throws.
      if (start < end) {
         for (int index = start; index < end; ++index) {
            if ((((ByteSequence) keys.get(index)).size() < depth)) {
               CoroutineErrors.throwIllegalArgument("Failed requirement.");
               return;
            }
         }

         ByteSequence first = (ByteSequence) keys.get(start);
         ByteSequence last = (ByteSequence) keys.get(end - 1);
         int prefixStart = start;
         int prefixEnd = end;
         int matchedPrefixLength = -1;

         // A key that ends exactly at depth is a full match for this node: its value becomes the
         // node's second header word and the key leaves the range. Because such a key sorts first,
         // only the first key is checked. Without such a key the header word stays -1.
         if (depth == first.size()) {
            matchedPrefixLength = ((Number) values.get(start)).intValue();
            prefixStart = start + 1;
            first = (ByteSequence) keys.get(prefixStart);
         }

         // When the first and last sorted keys differ at depth, a select node is written with one
         // slot per distinct byte. When they agree, every key shares that byte and a scan node is
         // written instead.
         if (first.getByte(depth) != last.getByte(depth)) {
            int labelCount = 1;
            // In sorted order, each change of the byte at depth between neighbouring keys starts a
            // new distinct label.
            for (int l = prefixStart + 1; l < prefixEnd; ++l) {
               if ((((ByteSequence) keys.get(l - 1)).getByte(depth) != ((ByteSequence) keys.get(l)).getByte(depth))) {
                  ++labelCount;
               }
            }

            // Word index where this node's children begin. It adds the base position, the words
            // already in buffer, two header words, labelCount label words and labelCount slot
            // words. With position 0, an empty buffer and three labels it is 8.
            long nextPosition = buffer.size / 4L + position + 2L + labelCount * 2;

            // A positive first word marks a select node; a scan node writes a negated length here
            // instead.
            buffer.writeInt(labelCount);
            buffer.writeInt(matchedPrefixLength);

            for (int index = prefixStart; index < prefixEnd; ++index) {
               byte ch = ((ByteSequence) keys.get(index)).getByte(depth);
               if (index == prefixStart || ch != ((ByteSequence) keys.get(index - 1)).getByte(depth)) {
                  buffer.writeInt(ch & 255);
               }
            }

            Buffer childBuffer = new Buffer();
            int childStart = prefixStart;

            while (childStart < prefixEnd) {
               byte currentChar = ((ByteSequence) keys.get(childStart)).getByte(depth);
               int nextStart = childStart + 1;
               int rangeEnd = nextStart;

               while (rangeEnd < prefixEnd && currentChar == ((ByteSequence) keys.get(rangeEnd)).getByte(depth)) {
                  ++rangeEnd;
               }

               // A run of one key that ends right after this byte stores its value in the slot.
               // Any other run stores the negated word index of a child node, which is encoded
               // into childBuffer.
               if (nextStart == rangeEnd && (depth + 1 == ((ByteSequence) keys.get(childStart)).size())) {
                  buffer.writeInt(((Number) values.get(childStart)).intValue());
               } else {
                  // The index is taken before the recursive call appends to childBuffer, so it
                  // points at the child's first word.
                  buffer.writeInt((int) (childBuffer.size / 4L + nextPosition) * -1);
                  writeTrieNodes(nextPosition, childBuffer, depth + 1, keys, childStart, rangeEnd, values);
               }

               childStart = rangeEnd;
            }

            // Children are placed after the entire slot table, matching the nextPosition used to
            // compute their indexes.
            buffer.writeAll(childBuffer);
         } else {
            // In sorted order, the bytes shared by the first and last key from depth onward are
            // shared by every key between them.
            int maxCommonLength = Math.min(first.size(), last.size());
            int commonPrefixLength = 0;

            for (int index = depth; index < maxCommonLength && first.getByte(index) == last.getByte(index); ++index) {
               ++commonPrefixLength;
            }

            // Child index: base position plus words in buffer, two header words, the prefix bytes
            // and one slot. For keys "abc" and "abd" at depth 0 the prefix is "ab". The node
            // writes -2, -1, the two bytes and one slot, and the child at depth 2 branches on c
            // and d.
            long childPosition = buffer.size / 4L + position + 2L + commonPrefixLength + 1L;

            buffer.writeInt(-commonPrefixLength);
            buffer.writeInt(matchedPrefixLength);

            int endIndex = depth + commonPrefixLength;
            for (int index = depth; index < endIndex; ++index) {
               buffer.writeInt(first.getByte(index) & 255);
            }

            // When one key remains, it must end exactly where the shared bytes end, and its value
            // fills the slot; otherwise the check throws.
            if (prefixStart + 1 == prefixEnd) {
               if (endIndex == ((ByteSequence) keys.get(prefixStart)).size()) {
                  buffer.writeInt(((Number) values.get(prefixStart)).intValue());
               } else {
                  CoroutineErrors.throwIllegalState("Check failed.");
               }
            } else {
               Buffer childBuffer = new Buffer();
               buffer.writeInt((int) (childBuffer.size / 4L + childPosition) * -1);
               writeTrieNodes(childPosition, childBuffer, endIndex, keys, prefixStart, prefixEnd, values);
               buffer.writeAll(childBuffer);
            }
         }
      } else {
         CoroutineErrors.throwIllegalArgument("Failed requirement.");
      }
   }

   /**
    * Two lowercase hex digits per byte. Formatter treats a negative byte as unsigned, so -1 prints
    * as ff and the output is always twice the input length.
    */
   public static String toHexString(byte[] bytes) {
      StringBuilder builder = new StringBuilder(bytes.length * 2);

      for (int index = 0; index < bytes.length; ++index) {
         builder.append(String.format("%02x", bytes[index]));
      }

      return builder.toString();
   }

   /**
    * Empty strings are stored as null, so readers need only test for null; the timestamp is stored
    * unchanged.
    */
   public static final void setConfigValues(String key, String secret, String token, String extra, long timestamp) {
      sessionKey = key != null && key.length() != 0 ? key : null;
      sessionSecret = secret != null && secret.length() != 0 ? secret : null;
      sessionToken = token != null && token.length() != 0 ? token : null;
      sessionExtra = extra != null && extra.length() != 0 ? extra : null;
      sessionTimestamp = timestamp;
   }

   public static void checkArgument(String message, boolean condition) {
      if (!condition) {
         CoroutineErrors.throwIllegalArgument(message);
      }
   }

   public static void checkNotNull(Object reference, String message) {
      if (reference == null) {
         CoroutineErrors.throwNullPointer(message);
      }
   }

   /**
    * Keeps the session only when both keys are non-empty and differ; otherwise clears all five
    * fields. With stored key "a", incoming "b" keeps it, while incoming "a", null or empty clears
    * it. An empty stored key is always cleared.
    */
   public static final void clearConfigIfMismatch(String incomingKey) {
      String currentKey = sessionKey;
      if (incomingKey != null && incomingKey.length() != 0 && currentKey != null && currentKey.length() != 0 && !incomingKey.equals(currentKey)) {
         return;
      }

      sessionKey = null;
      sessionSecret = null;
      sessionToken = null;
      sessionExtra = null;
      sessionTimestamp = 0L;
   }

   // Intersects the line from rayDirection to planePoint with the plane through rayOrigin whose normal is plane.
   public static float[] intersectRayWithPlane(float[] rayOrigin, float[] plane, float[] rayDirection, float[] planePoint) {
      CodeUtils.requireArgument(plane.length == 4, "Expecting 4 plane parameters");
      float dx = planePoint[0] - rayDirection[0];
      float dy = planePoint[1] - rayDirection[1];
      float dz = planePoint[2] - rayDirection[2];
      // Solves t = n·(rayOrigin - rayDirection) / n·(planePoint - rayDirection) using only
      // plane[0..2]; plane[3] is not read. The result is rayDirection + t·(planePoint -
      // rayDirection) with w = 1. A direction parallel to the plane divides by zero and gives
      // infinite or NaN coordinates.
      float dot1 = (rayOrigin[2] - rayDirection[2]) * plane[2] + ((rayOrigin[1] - rayDirection[1]) * plane[1] + (rayOrigin[0] - rayDirection[0]) * plane[0]);
      float dot2 = plane[2] * dz + (plane[1] * dy + plane[0] * dx);
      float scalar = dot1 / dot2;
      return new float[]{dx * scalar + rayDirection[0], dy * scalar + rayDirection[1], dz * scalar + rayDirection[2], 1.0F};
   }

   /**
    * Non-positive input dimensions are rejected first. Each SizeTransform then sees the previous
    * transform's output, in list order, and an empty list returns the input size.
    */
   public static Size transformDimensions(int width, int height, List transforms) {
      CodeUtils.requireArgument(width > 0, "inputWidth must be positive");
      CodeUtils.requireArgument(height > 0, "inputHeight must be positive");
      Size result = new Size(width, height);
      for (int transformIndex = 0; transformIndex < transforms.size(); transformIndex++) {
         result = ((SizeTransform) transforms.get(transformIndex)).configure(result.getWidth(), result.getHeight());
      }
      return result;
   }

   /**
    * An int[] is widened into a fresh long[]. A long[] is returned itself, so changes reach the
    * caller's array. Any other value, null included, gives null.
    */
   public static long[] toLongArray(Serializable serializable) {
      if (serializable instanceof int[]) {
         int[] intValues = (int[]) serializable;
         long[] longValues = new long[intValues.length];
         for (int index = 0; index < intValues.length; index++) {
            longValues[index] = intValues[index];
         }
         return longValues;
      }
      if (serializable instanceof long[]) {
         return (long[]) serializable;
      }
      return null;
   }

   /**
    * Blank names and the reserved ":memory:" name are rejected with an IllegalArgumentException
    * that points to the in-memory builder. The null returns are reached only if those throw
    * helpers return.
    */
   public static final RoomDatabase.Builder buildDatabase(Context context, Class klass, String name) {
      boolean disallowEmptyName = !StringUtils.isBlank(name);
      if (!disallowEmptyName) {
         CoroutineErrors.throwIllegalArgument("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
         return null;
      } else if (name.equals(":memory:")) {
         CoroutineErrors.throwIllegalArgument("Cannot build a database with the special name ':memory:'. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder");
         return null;
      } else {
         return new RoomDatabase.Builder(context, klass, name);
      }
   }

   /**
    * Looks up each non-empty entry in the application's user-selected artwork map and returns true
    * at the first record with a non-empty path. A null or empty map gives false at once.
    */
   public static boolean hasUserSelectedArtwork(ArrayList records) {
      Map<String, CustomArtworkRecord> artworkMap = MusicPlayerApplication.getInstance().getUserSelectedArtworkMap();
      if (artworkMap == null || artworkMap.isEmpty()) {
         return false;
      }
      for (Object item : records) {
         String record = (String) item;
         if (!TextUtils.isEmpty(record)) {
            CustomArtworkRecord artwork = artworkMap.get(record);
            if (artwork != null && !TextUtils.isEmpty(artwork.path)) {
               return true;
            }
         }
      }
      return false;
   }

   /**
    * Builds a neutral colour for Lab lightness L: below 1 gives opaque black and above 99 opaque
    * white. Otherwise fy = (L + 16) / 116. x and z take fy cubed or its linear form, which match
    * y's factor up to rounding, so the result is grey. For L = 50, fy is about 0.569, the factor
    * about 0.1842, and XYZ about 17.51, 18.42, 20.06.
    */
   public static int labToArgb(float targetLuminance) {
      if (targetLuminance < 1.0F) {
         return -16777216;
      }
      if (targetLuminance > 99.0F) {
         return -1;
      }

      float delta = (targetLuminance + 16.0F) / 116.0F;
      boolean isLinear = targetLuminance > 8.0F;
      float y = isLinear ? delta * delta * delta : targetLuminance / 903.2963F;
      float cubed = delta * delta * delta;

      boolean branchFlag1 = cubed > 0.008856452F;
      float x = branchFlag1 ? cubed : (delta * 116.0F - 16.0F) / 903.2963F;
      float z = branchFlag1 ? cubed : (delta * 116.0F - 16.0F) / 903.2963F;

      return ColorUtils.xyzToArgb(x * whitePoint[0], y * whitePoint[1], z * whitePoint[2]);
   }

   /**
    * True when the name is none of the eight listed hop-by-hop headers, compared
    * case-insensitively: "Content-Type" gives true and "keep-alive" gives false. A null name
    * matches none of them and gives true.
    */
   public static boolean isHopByHopHeader(String headerName) {
      return !"Connection".equalsIgnoreCase(headerName)
            && !"Keep-Alive".equalsIgnoreCase(headerName)
            && !"Proxy-Authenticate".equalsIgnoreCase(headerName)
            && !"Proxy-Authorization".equalsIgnoreCase(headerName)
            && !"TE".equalsIgnoreCase(headerName)
            && !"Trailers".equalsIgnoreCase(headerName)
            && !"Transfer-Encoding".equalsIgnoreCase(headerName)
            && !"Upgrade".equalsIgnoreCase(headerName);
   }

   /**
    * True when a·x + b·y + c·z <= d; the point's w is ignored, and a point on the plane passes.
    * Against planeNormals, (2, 0, 0) fails the first plane because 2 > 1.
    */
   public static boolean isAbovePlane(float[] point, float[] plane) {
      CodeUtils.requireArgument(plane.length == 4, "Expecting 4 plane parameters");
      float result = plane[0] * point[0];
      result += plane[1] * point[1];
      result += plane[2] * point[2];
      return result <= plane[3];
   }

   /**
    * Reports true below API 24, where no check is made; from API 24 on it defers to
    * LocaleUtils.isUserUnlocked2.
    */
   public static boolean isDeviceProtected(Context context) {
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
         return LocaleUtils.isUserUnlocked2(context);
      }
      return true;
   }

   /**
    * Scales the 8-bit channel to 0..1, applies the sRGB transfer curve and returns a value in
    * 0..100: 0 gives 0, 255 gives 100 and 128 about 21.59.
    */
   public static float srgbToLinear(int value) {
      float normalized = value / 255.0F;
      float linear = normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316);
      return 100.0F * linear;
   }

   /**
    * Null, empty and blank input, and "<unknown>" in any letter case, all become null; other input
    * is returned trimmed.
    */
   public static String trimToNull(String value) {
      if (TextUtils.isEmpty(value)) {
         return null;
      }
      String trimmed = value.trim();
      return !trimmed.isEmpty() && !"<unknown>".equalsIgnoreCase(trimmed) ? trimmed : null;
   }

   /**
    * Reads the flag written by writeParcelable; a 0 means null with no payload after it, so
    * nothing further is consumed.
    */
   public static Object readParcelable(Parcel parcel, Parcelable.Creator creator) {
      if (parcel.readInt() != 0) {
         return creator.createFromParcel(parcel);
      }
      return null;
   }

   /**
    * References are followed to the final value; an attribute the theme does not define gives
    * null.
    */
   public static TypedValue resolveThemeAttribute(Resources.Theme theme, int attribute) {
      TypedValue value = new TypedValue();
      boolean resolved = theme.resolveAttribute(attribute, value, true);
      return resolved ? value : null;
   }

   public static boolean getThemeBoolean(Context context, int attribute, boolean defaultValue) {
      Resources.Theme theme = context.getTheme();
      return getThemeBoolean(theme, attribute, defaultValue);
   }

   /**
    * Only a TypedValue.TYPE_INT_BOOLEAN (18) value is read, and any non-zero data means true; a
    * missing attribute or any other type gives defaultValue.
    */
   public static boolean getThemeBoolean(Resources.Theme theme, int attribute, boolean defaultValue) {
      TypedValue value = resolveThemeAttribute(theme, attribute);
      if (value != null && value.type == 18) {
         return value.data != 0;
      }
      return defaultValue;
   }

   /**
    * Reads only TypedValue.TYPE_INT_DEC (16) values; hex and all other types fall back to
    * defaultValue.
    */
   public static int getThemeInt(Context context, int attribute, int defaultValue) {
      Resources.Theme theme = context.getTheme();
      TypedValue value = resolveThemeAttribute(theme, attribute);
      if (value != null && value.type == 16) {
         return value.data;
      }
      return defaultValue;
   }

   /**
    * A missing attribute throws with a message naming componentName and the attribute's resource
    * name; the null return is reached only if the helper returns.
    */
   public static TypedValue resolveRequiredAttribute(Context context, int attribute, String componentName) {
      Resources.Theme theme = context.getTheme();
      TypedValue value = resolveThemeAttribute(theme, attribute);
      if (value != null) {
         return value;
      }
      Object[] formatArgs = {componentName, context.getResources().getResourceName(attribute)};
      Assertions.throwIllegalArgumentFormatted(
            "%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
            formatArgs);
      return null;
   }

   /**
    * StateListAnimator plays the first spec that matches, so the most specific spec is added
    * first. Enabled plus liftable plus one further raw state animates elevation to 0, any other
    * enabled state animates to elevation, and the empty catch-all jumps to 0 with no duration.
    * Reordering would let the enabled spec shadow the first one.
    */
   public static void setupElevationAnimation(AppBarLayout appBarLayout, float elevation) {
      int duration = appBarLayout.getResources().getInteger(R.integer.app_bar_elevation_anim_duration);
      StateListAnimator animator = new StateListAnimator();
      int[] liftedFocusedPressed = {android.R.attr.state_enabled, R.attr.state_liftable, -2130970027};
      animator.addState(liftedFocusedPressed, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0F).setDuration(duration));
      int[] enabledState = {android.R.attr.state_enabled};
      animator.addState(enabledState, ObjectAnimator.ofFloat(appBarLayout, "elevation", elevation).setDuration(duration));
      int[] emptyState = {};
      animator.addState(emptyState, ObjectAnimator.ofFloat(appBarLayout, "elevation", 0.0F).setDuration(0));
      appBarLayout.setStateListAnimator(animator);
   }
}
