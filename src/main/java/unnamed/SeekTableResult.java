/*
 * Serves as one of several helpers, where kind decides what data holds and what size means. Kind 6
 * makes data a growable long[] with size as its count, and the queue default uses a PriorityQueue
 * with size as its limit. Kind 10 holds MP4 brands, with size as the major brand. Kinds 9 and 13
 * hold an 8-byte scratch buffer, with size as the number of bytes decoded. Other paths hold a
 * bitmap format with size as the quality, a sheet behavior with size as its target state, or a
 * char[] with size as the used length. Each method casts data to the type it needs, so calling it
 * on an instance of another kind throws ClassCastException.
 */
package unnamed;

import androidx.media3.container.Mp4Box;
import com.google.common.primitives.ImmutableIntArray;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.MoreExecutors;
import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import com.google.android.gms.ads.internal.zzu;
import com.google.android.gms.internal.ads.zzaby;
import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzek;
import com.google.android.gms.internal.ads.zzffs;
import com.google.android.gms.internal.ads.zzgcf;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.PriorityQueue;

public final class SeekTableResult implements SheetViewCallback, ResourceConverter, BitmapSource, ExtractorResult, zzgcf {

    /**
     * Shared by every queue-backed instance as the PriorityQueue's ordering.
     */
    public static final StringMapper pool = new StringMapper(20);
    public final int kind;
    public Object data;
    public int size;

    public SeekTableResult(int capacity, int type) {
        this.kind = type;
        switch (type) {
            case 6:
                this.data = new long[capacity];
                break;
            default:
                this.size = capacity;
                // Here size is the most elements the queue may hold, not how many it holds now.
                this.data = new PriorityQueue(capacity, pool);
                break;
        }
    }

    public SeekTableResult(int brand, int[] compatibleBrands) {
        this.kind = 10;
        this.size = brand;
        ImmutableIntArray brands;
        if (compatibleBrands != null) {
            ImmutableIntArray empty = ImmutableIntArray.of();
            // The brands are copied, so later changes to the caller's array do not show here.
            brands = compatibleBrands.length == 0 ? ImmutableIntArray.of() : ImmutableIntArray.copyOf(Arrays.copyOf(compatibleBrands, compatibleBrands.length));
        } else {
            brands = ImmutableIntArray.of();
        }
        this.data = brands;
    }

    public SeekTableResult(int type, byte ignored) {
        this.kind = type;
        switch (type) {
            case 9:
                // Eight bytes fit a first byte plus at most seven more, the largest length the
                // varint decoders can give for a non-zero first byte.
                this.data = new ParsableByteArray(8);
                break;
            case 13:
                this.data = new zzek(8);
                break;
            default:
                // JPEG at quality 100 is what compressBitmap uses for this kind.
                this.data = Bitmap.CompressFormat.JPEG;
                this.size = 100;
                break;
        }
    }

    public SeekTableResult(int existenceFilter, NameFilter unchangedNames) {
        this.kind = 3;
        this.size = existenceFilter;
        this.data = unchangedNames;
    }

    /**
     * data stays null and size stays 0 until they are set elsewhere.
     */
    public SeekTableResult(char ignored, int type) {
        this.kind = type;
    }

    public SeekTableResult(int format, int type, Object data) {
        this.kind = type;
        this.data = data;
        this.size = format;
    }

    @Override
    public boolean onSheetAttached(View view) {
        ((BottomSheetBehavior<?>) this.data).setState(this.size);
        return true;
    }

    public void appendLong(long value) {
        int count = this.size;
        long[] array = (long[]) this.data;
        // A full array doubles, for example from 4 slots to 8.
        if (count == array.length) {
            this.data = Arrays.copyOf(array, count * 2);
        }
        long[] array2 = (long[]) this.data;
        int index = this.size;
        this.size = index + 1;
        array2[index] = value;
    }

    public void appendLongs(long[] values) {
        int newCount = this.size + values.length;
        long[] array = (long[]) this.data;
        if (newCount > array.length) {
            // Grows to the larger of double the length or the exact need: length 4, size 3 and 6
            // new values give 9 slots.
            this.data = Arrays.copyOf(array, Math.max(array.length * 2, newCount));
        }
        System.arraycopy(values, 0, this.data, this.size, values.length);
        this.size = newCount;
    }

    @Override
    public void zzb(Object message) {
        zzffs logger = (zzffs) this.data;
        logger.zzb((String) message, this.size);
    }

    @Override
    public void zza(Throwable e) {
        zzu.zzo().zzw(e, "BufferingUrlPinger.attributionReportingManager");
    }

    // Keeps at most size values, dropping the one the pool comparator orders first.
    public void offerLimited(Long value) {
        PriorityQueue queue = (PriorityQueue) this.data;
        // Values are added freely until the queue holds size elements.
        if (queue.size() < this.size) {
            queue.add(value);
            return;
        }
        Long peek = (Long) queue.peek();
        // Once full, the head is replaced only by a numerically smaller value; equal or larger
        // values are dropped.
        if (value < peek) {
            queue.poll();
            queue.add(value);
        }
    }

    @Override
    public String toString() {
        int code = this.kind;
        // Kinds 3, 4 and 10 have their own text forms; every other kind falls back to
        // Object.toString.
        if (code == 3) {
            StringBuilder sb = new StringBuilder("ExistenceFilter{count=");
            sb.append(this.size);
            sb.append(", unchangedNames=");
            sb.append((NameFilter) this.data);
            sb.append("}");
            return sb.toString();
        }
        if (code == 4) {
            // Kind 4 reads data as a char[] of which only the first size chars are used.
            return new String((char[]) this.data, 0, this.size);
        }
        if (code != 10) {
            return super.toString();
        }
        ImmutableIntArray compatible = (ImmutableIntArray) this.data;
        ArrayList brands = new ArrayList<>(compatible.length());
        for (int i = 0; i < compatible.length(); i++) {
            // Each brand int is shown as its four-character box type.
            brands.add(Mp4Box.getBoxTypeString(compatible.get(i)));
        }
        return "UnsupportedBrands{major=" + Mp4Box.getBoxTypeString(this.size) + ", compatible=" + brands + "}";
    }

    public int getCodePointPair(int index) {
        CharSequence sequence = (CharSequence) this.data;
        // Passes the code point before index and the one at index, with -1 for a side that is out
        // of range.
        return CodeUtils.charClassFlags(
                index > 0 && index <= sequence.length() ? Character.codePointBefore(sequence, index) : -1,
                index < sequence.length() ? Character.codePointAt(sequence, index) : -1
        );
    }

    public void ensureCharCapacity(int start, int length) {
        int end = start + length;
        char[] chars = (char[]) this.data;
        // Grows when end reaches the length, to end or twice start, whichever is larger: length 8,
        // start 6 and 4 new chars give 12.
        if (chars.length <= end) {
            int newLength = start * 2;
            if (end < newLength) {
                end = newLength;
            }
            this.data = Arrays.copyOf(chars, end);
        }
    }

    public void appendString(String value) {
        // A null value throws NullPointerException here.
        value.getClass();
        int length = value.length();
        if (length == 0) {
            return;
        }
        // Appending always starts at the current used length.
        ensureCharCapacity(this.size, length);
        char[] chars = (char[]) this.data;
        int index = this.size;
        value.getChars(0, value.length(), chars, index);
        this.size += length;
    }

    public long getLongAt(int index) {
        if (index >= 0 && index < this.size) {
            return ((long[]) this.data)[index];
        }
        // An out-of-range index builds the message "Invalid index <index>, size is" and passes it
        // with size to Preconditions2.
        StringBuilder sb = AppUtils2.newBuilderIntStr(index, "Invalid index ", ", size is ");
        Preconditions2.throwIndexOutOfBoundsWithIndex(this.size, sb);
        return 0L;
    }

    public int codePointFlags(int index) {
        if (index < this.size) {
            int codePoint = Character.codePointAt((CharSequence) this.data, index);
            // Packs the char count (1 or 2) into the low three bits and the code point above them.
            // The -8 returned past size decodes as code point -1 with count 0.
            return Character.charCount(codePoint) | (codePoint << 3);
        }
        return -8;
    }

    // The count of leading zero bits in the first byte gives the number of bytes that follow.
    public long readUnsignedVarLong(ExtractorSource input) {
        ParsableByteArray source = (ParsableByteArray) this.data;
        byte[] bytes = source.data;
        input.peekBytes(bytes, 0, 1, false);
        int firstByte = source.data[0] & 0xFF;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned and size is
        // unchanged.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        int length = 0;
        int mask = 128;
        // The zero bits above the first set bit give the number of extra bytes. First byte 0x40
        // gives mask 64 and length 1, so result starts at 0 and one more byte is added.
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            length++;
        }
        int result = firstByte & ~mask;
        input.peekBytes(source.data, 1, length, false);
        for (int i = 0; i < length; i++) {
            result = (result << 8) + (source.data[i + 1] & 0xFF);
        }
        // size adds up the bytes decoded across all calls: one first byte plus length more bytes.
        this.size = (length + 1) + this.size;
        return result;
    }

    public long readVarLong(zzacl input) throws IOException {
        // Uses the same decoding as readUnsignedVarLong, but reads into the zzek buffer through
        // the input cast to zzaby.
        zzek source = (zzek) this.data;
        ((zzaby) input).zzm(source.zzM(), 0, 1, false);
        int firstByte = source.zzM()[0] & 0xFF;
        if (firstByte != 0) {
            int length = 0;
            int mask = 128;
            while ((firstByte & mask) == 0) {
                mask >>= 1;
                length++;
            }
            int result = firstByte & ~mask;
            ((zzaby) input).zzm(source.zzM(), 1, length, false);
            for (int i = 0; i < length; i++) {
                result = (result << 8) + (source.zzM()[i + 1] & 0xFF);
            }
            this.size = (length + 1) + this.size;
            return result;
        }
        return Long.MIN_VALUE;
    }

    @Override
    public ListenableFuture loadBitmap(Uri uri) {
        // Wraps the delegate's future and maps its result through CallbackAdapter(12, this) on the
        // direct executor, so the mapping runs on the thread that completes the future.
        ListenableFuture original = ((BitmapSource) this.data).loadBitmap(uri);
        return Futures.transform(original, new CallbackAdapter(12, this)::apply, MoreExecutors.directExecutor());
    }

    @Override
    public ListenableFuture loadBitmapFromMetadata(PlaybackParamsDefaults metadata) {
        ListenableFuture original = ((BitmapSource) this.data).loadBitmapFromMetadata(metadata);
        // A null from the delegate is returned as is, with no transform attached.
        if (original == null) {
            return null;
        }
        return Futures.transform(original, new CallbackAdapter(12, this)::apply, MoreExecutors.directExecutor());
    }

    @Override
    public ListenableFuture decodeBitmap(byte[] data) {
        ListenableFuture original = ((BitmapSource) this.data).decodeBitmap(data);
        return Futures.transform(original, new CallbackAdapter(12, this)::apply, MoreExecutors.directExecutor());
    }

    @Override
    public CachedResource compressBitmap(CachedResource resource, TranscodeOptions params) {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.data, this.size, stream);
        resource.recycle();
        return new ResourceWrapper(stream.toByteArray());
    }
}
