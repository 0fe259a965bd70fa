/*
 * Static helpers for several media tasks, plus three abstract callbacks that subclasses implement.
 * They sniff the top-level boxes of an MP4-style stream, emit timed subtitle cues, and decode an
 * audio track into a normalized bar waveform. They also store and read a playback speed, simplify
 * a regex node tree by expanding counted repeats, skip fields in a bit stream, and offer small
 * XML, logging and search helpers. The waveform path runs from extractWaveform through
 * extractPcmAmplitudes into updateAmplitude, and falls back to defaultWaveform. setPlaybackSpeed
 * writes the preference key that getSavedPlaybackSpeed reads. The only shared static state is the
 * SUPPORTED_BRANDS table.
 */
package unnamed;

import kotlin.text.Regex;

import kotlin.ranges.RangesKt;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.net.Uri;
import android.view.View;
import android.view.ViewParent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.TextView;

import androidx.media3.exoplayer.ExoPlayer;

import com.caldanix.media.music.musicplayer.search.player.utils.AppLog;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Abstract only because of the three callback methods at the end; every helper is static and needs
 * no instance.
 */
public abstract class AudioUtil {

    /**
     * Accepted brand codes scanned by isSupportedCodec after its two special cases; that method
     * loops a fixed 29 times, so entries added here are ignored unless that bound is changed too.
     */
    public static final int[] SUPPORTED_BRANDS = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};

    /**
     * Walks the top-level boxes of the input looking for a supported brand and for fragmentation boxes.
     * Box types are four-character codes read as big-endian ints.
     */
    public static androidx.media3.extractor.SniffFailure parseBoxes(DataReader dataReader, boolean fragmented, boolean acceptHeic) {
        boolean foundFragment;
        long length = dataReader.getLength();
        // A length of -1 means the input length is unknown (the same test appears below for
        // zero-sized boxes), which gives a sign of 0.
        int lengthSign = (length > (-1L) ? 1 : (length == (-1L) ? 0 : -1));
        // The scan starts bounded to 4096 bytes or the whole input if shorter; for example a
        // 2000-byte input gives 2000, while a 10000-byte or unknown-length input gives 4096.
        int searchLimit = (lengthSign == 0 || length > 4096) ? 4096 : (int) length;
        ParsableByteArray parsableByteArray = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean foundBrand = false;
        while (true) {
            if (bytesSearched >= searchLimit) {
                foundFragment = false;
                break;
            }
            parsableByteArray.reset(8);
            // Peeking is allowed to hit end of input here; a false result ends the scan as not
            // fragmented instead of throwing.
            if (!dataReader.peekFully(parsableByteArray.data, 0, 8, true)) {
                foundFragment = false;
                break;
            }
            long boxSize = parsableByteArray.readUnsignedInt();
            int boxType = parsableByteArray.readInt();
            int headerSize;
            // A size of 1 means the real size is a 64-bit value in the next 8 bytes, making the
            // header 16 bytes long.
            if (boxSize == 1) {
                dataReader.peekFully(parsableByteArray.data, 8, 8);
                headerSize = 16;
                parsableByteArray.setLimit(16);
                boxSize = parsableByteArray.readUnsignedLongToLong();
            } else {
                // A size of 0 means the box runs to the end of input; with an unknown length it
                // stays 0 and is then rejected as too small below.
                if (boxSize == 0) {
                    long inputLength = dataReader.getLength();
                    if (inputLength != -1) {
                        boxSize = (inputLength - dataReader.getPeekPosition()) + 8;
                    }
                }
                headerSize = 8;
            }
            long headerLength = headerSize;
            // A size smaller than its own header is reported through AtomSizeTooSmallSniffFailure. The one exception is the
            // type checked here with an 8-byte header, which becomes an empty box instead.
            if (boxSize < headerLength) {
                if (boxType != 1718773093 || headerSize != 8) {
                    return new androidx.media3.extractor.mp4.AtomSizeTooSmallSniffFailure(boxType, boxSize, headerSize);
                }
                boxSize = headerLength;
            }
            bytesSearched += headerSize;
            // This container type grows the limit by its whole size and does not skip its payload,
            // so the next header read is its first child; e.g. a 5000-byte box at limit 4096
            // raises it to 9096, clamped to a known length.
            if (boxType == 1836019574) {
                searchLimit += (int) boxSize;
                if (lengthSign != 0 && searchLimit > length) {
                    searchLimit = (int) length;
                }
                continue;
            }
            // These types are also entered rather than skipped, but without growing the search
            // limit.
            if (boxType == 1953653099 || boxType == 1835297121 || boxType == 1835626086) {
                continue;
            }
            if (boxType == 1836019558 || boxType == 1836475768) {
                foundFragment = true;
                break;
            }
            if (boxType == 1835295092) {
                foundBrand = true;
            }
            // Stops the scan, as not fragmented, when the box would run past the limit or when
            // this type declares more than one million bytes.
            if ((boxType == 1937007212 && boxSize > 1000000) || bytesSearched + boxSize - headerLength >= searchLimit) {
                foundFragment = false;
                break;
            }
            int payloadSize = (int) (boxSize - headerLength);
            bytesSearched += payloadSize;
            if (boxType == 1718909296) {
                if (payloadSize < 8) {
                    return new androidx.media3.extractor.mp4.AtomSizeTooSmallSniffFailure(boxType, payloadSize, 8);
                }
                // The whole payload is peeked into the buffer, which also moves the peek position
                // past it, so this branch needs no advancePeekPosition call before continuing.
                parsableByteArray.reset(payloadSize);
                dataReader.peekFully(parsableByteArray.data, 0, payloadSize);
                int majorBrand = parsableByteArray.readInt();
                if (isSupportedCodec(majorBrand, acceptHeic)) {
                    foundBrand = true;
                }
                // Skips the 4 bytes between the major brand and the list of compatible brands;
                // every remaining 4-byte group is counted as one brand.
                parsableByteArray.skipBytes(4);
                int brandCount = parsableByteArray.bytesLeft() / 4;
                int[] compatibleBrands;
                // Compatible brands are read only until the first supported one. The array is
                // passed to UnsupportedBrandsSniffFailure only when none matched, and it is null when no brands follow.
                if (!foundBrand && brandCount > 0) {
                    compatibleBrands = new int[brandCount];
                    for (int i = 0; i < brandCount; i++) {
                        compatibleBrands[i] = parsableByteArray.readInt();
                        if (isSupportedCodec(compatibleBrands[i], acceptHeic)) {
                            foundBrand = true;
                            break;
                        }
                    }
                } else {
                    compatibleBrands = null;
                }
                if (!foundBrand) {
                    return new androidx.media3.extractor.mp4.UnsupportedBrandsSniffFailure(majorBrand, compatibleBrands);
                }
                continue;
            }
            if (payloadSize != 0) {
                dataReader.advancePeekPosition(payloadSize);
            }
        }
        // With no supported brand the result is NoDeclaredBrandSniffFailure. It is null when the fragmentation found
        // matches the caller's request, otherwise one of the two IncorrectFragmentationSniffFailure results.
        if (!foundBrand) {
            return androidx.media3.extractor.mp4.NoDeclaredBrandSniffFailure.INSTANCE;
        }
        if (fragmented == foundFragment) {
            return null;
        }
        return foundFragment ? androidx.media3.extractor.mp4.IncorrectFragmentationSniffFailure.FILE_FRAGMENTED : androidx.media3.extractor.mp4.IncorrectFragmentationSniffFailure.FILE_NOT_FRAGMENTED;
    }

    public static final String summarizeList(List list) {
        list.getClass();
        // Only the first 24 elements are printed, with a count of the rest; a 30-element list ends
        // with ",...+6]".
        return "[" + CollectionUtils.joinToString(CollectionUtils.take((Iterable) list, 24), ",", null, null, null, 30)
                + (list.size() > 24 ? ",...+" + (list.size() - 24) : "") + "]";
    }

    public static void emitCuesInRange(androidx.media3.extractor.text.Subtitle decodeResult, androidx.media3.extractor.text.SubtitleParser.OutputOptions timestampedFlag, androidx.media3.common.util.Consumer consumer) {
        int startIndex;
        boolean emittedPartial;
        long time = timestampedFlag.startTimeUs;
        // The media3 unset-time value means no start time was requested, so every event from index
        // 0 is emitted and no partial cue is built.
        if (time == -9223372036854775807L) {
            startIndex = 0;
        } else {
            // getNextEventTimeIndex gives the first event strictly after the time, or -1 when
            // none, which is mapped to the event count.
            startIndex = decodeResult.getNextEventTimeIndex(time);
            if (startIndex == -1) {
                startIndex = decodeResult.getEventTimeCount();
            }
            // Steps back when an event falls exactly on the start time, so that event is emitted
            // whole instead of as a partial cue.
            if (startIndex > 0 && decodeResult.getEventTime(startIndex - 1) == time) {
                startIndex--;
            }
        }
        if (time == -9223372036854775807L || startIndex >= decodeResult.getEventTimeCount()) {
            emittedPartial = false;
        } else {
            List cues = decodeResult.getCues(time);
            long nextTime = decodeResult.getEventTime(startIndex);
            // Cues already showing at the start time are cut to run from it to the next event;
            // with events at 0, 1000, 3000 and 5000 and a start of 2000, this emits cues at 2000
            // lasting 1000.
            if (!cues.isEmpty() && timestampedFlag.startTimeUs < nextTime) {
                consumer.accept(new androidx.media3.extractor.text.CuesWithTiming(cues, timestampedFlag.startTimeUs, nextTime - timestampedFlag.startTimeUs));
                emittedPartial = true;
            } else {
                emittedPartial = false;
            }
        }
        for (int i = startIndex; i < decodeResult.getEventTimeCount(); i++) {
            emitCue(decodeResult, i, consumer);
        }
        // When all cues are wanted, the events before the start are emitted afterwards, then the
        // earlier part of the cut cue; in the example that gives 0 to 1000, then 1000 lasting
        // 1000.
        if (timestampedFlag.outputAllCues) {
            int endIndex = emittedPartial ? startIndex - 1 : startIndex;
            for (int i = 0; i < endIndex; i++) {
                emitCue(decodeResult, i, consumer);
            }
            if (emittedPartial) {
                consumer.accept(new androidx.media3.extractor.text.CuesWithTiming(decodeResult.getCues(time), decodeResult.getEventTime(endIndex), time - decodeResult.getEventTime(endIndex)));
            }
        }
    }

    /**
     * Negative presentation times count as zero; sample 22050 at 44100 Hz with a presentation time
     * of 2000000 us gives 500 + 2000 = 2500 ms.
     */
    public static long sampleToTimeMs(int sampleIndex, int sampleRate, long presentationTimeUs) {
        long baseMs = (presentationTimeUs < 0 ? 0 : presentationTimeUs) / 1000;
        return sampleIndex * 1000L / sampleRate + baseMs;
    }

    /**
     * Requires durationMs above zero, since it divides by it. Each bar keeps the largest amplitude
     * mapped to it, with amplitudes clamped to 0..1.
     */
    public static void updateAmplitude(float[] amplitudes, long durationMs, long timeMs, float amplitude) {
        if (amplitudes.length == 0) {
            return;
        }
        // The time is clamped to the duration and scaled to a bar index; 2500 ms of 200000 ms over
        // 100 bars gives 250000 / 200000 = 1.
        int index = RangesKt.coerceIn((int) (RangesKt.coerceIn(timeMs, 0L, durationMs) * amplitudes.length / durationMs), 0, amplitudes.length - 1);
        amplitudes[index] = Math.max(amplitudes[index], RangesKt.coerceIn(amplitude, 0.0f, 1.0f));
    }

    public static void extractPcmAmplitudes(ByteBuffer byteBuffer, MediaCodec.BufferInfo bufferInfo, MediaFormat mediaFormat, long durationMs, float[] amplitudes) {
        int sampleRate = getIntFormatValue(mediaFormat, "sample-rate", 44100);
        if (sampleRate < 1) {
            sampleRate = 1;
        }
        int channelCount = getIntFormatValue(mediaFormat, "channel-count", 1);
        if (channelCount < 1) {
            channelCount = 1;
        }
        int pcmEncoding = getIntFormatValue(mediaFormat, "pcm-encoding", 2);
        // A duplicate is used so that the codec's buffer keeps its own position and limit, and the
        // slice covers only the valid bytes given by bufferInfo.
        ByteBuffer duplicate = byteBuffer.duplicate();
        duplicate.position(bufferInfo.offset);
        duplicate.limit(bufferInfo.offset + bufferInfo.size);
        ByteBuffer samples = duplicate.slice().order(ByteOrder.LITTLE_ENDIAN);
        if (pcmEncoding == 3) {
            // 8-bit unsigned PCM
            samples.getClass();
            long presentationTimeUs = bufferInfo.presentationTimeUs;
            // Integer division drops a trailing partial frame, and every channel of a frame is
            // reduced to its largest magnitude.
            int frameCount = samples.remaining() / channelCount;
            // Samples about every 1/400 s; at 44100 Hz the step is 110 frames, and frame 110 maps
            // to 110000 / 44100 = 2 ms past the buffer start.
            int step = Math.max(1, sampleRate / 400);
            for (int frame = 0; frame < frameCount; frame += step) {
                int offset = frame * channelCount;
                float peak = 0.0f;
                for (int channel = 0; channel < channelCount; channel++) {
                    // Unsigned bytes centre on 128, so byte 0 gives 1.0 and byte 192 gives 0.5.
                    peak = Math.max(peak, Math.abs((samples.get(offset + channel) & 255) - 128) / 128.0f);
                }
                updateAmplitude(amplitudes, durationMs, sampleToTimeMs(frame, sampleRate, presentationTimeUs), peak);
            }
            return;
        }
        // Every encoding other than 3 and 4 is read as 16-bit, including the default of 2 used
        // when the format has no encoding key.
        if (pcmEncoding != 4) {
            // 16-bit PCM
            samples.getClass();
            long presentationTimeUs = bufferInfo.presentationTimeUs;
            ShortBuffer shortBuffer = samples.asShortBuffer();
            int frameCount = shortBuffer.remaining() / channelCount;
            int step = Math.max(1, sampleRate / 400);
            for (int frame = 0; frame < frameCount; frame += step) {
                int offset = frame * channelCount;
                int peak = 0;
                for (int channel = 0; channel < channelCount; channel++) {
                    short sample = shortBuffer.get(offset + channel);
                    // Magnitudes are divided by 32768, so -32768 gives exactly 1.0 and 16384 gives
                    // 0.5.
                    peak = Math.max(peak, sample == -32768 ? 32768 : Math.abs(sample));
                }
                updateAmplitude(amplitudes, durationMs, sampleToTimeMs(frame, sampleRate, presentationTimeUs), peak / 32768.0f);
            }
            return;
        }
        // 32-bit float PCM
        samples.getClass();
        long presentationTimeUs = bufferInfo.presentationTimeUs;
        FloatBuffer floatBuffer = samples.asFloatBuffer();
        int frameCount = floatBuffer.remaining() / channelCount;
        int step = Math.max(1, sampleRate / 400);
        for (int frame = 0; frame < frameCount; frame += step) {
            int offset = frame * channelCount;
            float peak = 0.0f;
            for (int channel = 0; channel < channelCount; channel++) {
                float value = Math.abs(floatBuffer.get(offset + channel));
                // Float samples outside -1..1 are clamped so that one bar never exceeds 1.
                if (value > 1.0f) {
                    value = 1.0f;
                }
                peak = Math.max(peak, value);
            }
            updateAmplitude(amplitudes, durationMs, sampleToTimeMs(frame, sampleRate, presentationTimeUs), peak);
        }
    }

    public static final ExecutorService newWaveformExecutor(boolean z) {
        ThreadFactoryHelper threadFactoryHelper = new ThreadFactoryHelper(z);
        // Uses one fewer thread than the available processors, capped at 4 and raised to at least
        // 2; 8 processors give 4 threads, 2 processors give 2.
        int threadCount = Math.min(Runtime.getRuntime().availableProcessors() - 1, 4);
        ExecutorService executorService = Executors.newFixedThreadPool(Math.max(2, threadCount), threadFactoryHelper);
        executorService.getClass();
        return executorService;
    }

    /**
     * The result has barCount entries unless a fallback is returned, which defaultWaveform raises
     * to at least 48 entries.
     */
    public static float[] extractWaveform(Context context, Uri uri, long durationMs, int barCount) throws IOException {
        float[] amplitudes = new float[barCount];
        MediaExtractor mediaExtractor = new MediaExtractor();
        MediaCodec mediaCodec = null;
        float[] result;
        try {
            mediaExtractor.setDataSource(context, uri, null);
            int trackCount = mediaExtractor.getTrackCount();
            int audioTrackIndex = -1;
            // Only the first track whose MIME type starts with "audio/" is decoded.
            for (int i = 0; i < trackCount; i++) {
                MediaFormat format = mediaExtractor.getTrackFormat(i);
                format.getClass();
                String mime = format.getString("mime");
                if (mime != null && kotlin.text.StringsKt.startsWith(mime, "audio/", false)) {
                    audioTrackIndex = i;
                    break;
                }
            }
            if (audioTrackIndex < 0) {
                float[] fallback = defaultWaveform(barCount);
                // No codec exists yet on this path, so only the extractor is released.
                try {
                    mediaExtractor.release();
                } catch (Throwable ignored) {
                }
                return fallback;
            }
            MediaFormat trackFormat = mediaExtractor.getTrackFormat(audioTrackIndex);
            trackFormat.getClass();
            String mime = trackFormat.getString("mime");
            if (mime == null) {
                float[] fallback = defaultWaveform(barCount);
                try {
                    mediaExtractor.release();
                } catch (Throwable ignored) {
                }
                return fallback;
            }
            mediaExtractor.selectTrack(audioTrackIndex);
            mediaCodec = MediaCodec.createDecoderByType(mime);
            mediaCodec.configure(trackFormat, null, null, 0);
            mediaCodec.start();
            MediaCodec.BufferInfo bufferInfo = new MediaCodec.BufferInfo();
            MediaFormat outputFormat = mediaCodec.getOutputFormat();
            outputFormat.getClass();
            boolean inputDone = false;
            int idleCount = 0;
            boolean outputDone = false;
            while (!outputDone) {
                if (!inputDone) {
                    // Each wait is limited to 10000 us, so the loop keeps alternating between
                    // feeding input and draining output.
                    int inputIndex = mediaCodec.dequeueInputBuffer(10000L);
                    if (inputIndex >= 0) {
                        ByteBuffer inputBuffer = mediaCodec.getInputBuffer(inputIndex);
                        if (inputBuffer != null) {
                            inputBuffer.clear();
                        }
                        int sampleSize = inputBuffer != null ? mediaExtractor.readSampleData(inputBuffer, 0) : -1;
                        // A negative size means the extractor has no more samples; an empty buffer
                        // with the end-of-stream flag (4) is queued so the codec eventually
                        // reports end of stream on output.
                        if (sampleSize < 0) {
                            mediaCodec.queueInputBuffer(inputIndex, 0, 0, 0L, 4);
                            inputDone = true;
                        } else {
                            long sampleTime = mediaExtractor.getSampleTime();
                            if (sampleTime < 0) {
                                sampleTime = 0;
                            }
                            mediaCodec.queueInputBuffer(inputIndex, 0, sampleSize, sampleTime, mediaExtractor.getSampleFlags());
                            mediaExtractor.advance();
                        }
                    }
                }
                int outputIndex = mediaCodec.dequeueOutputBuffer(bufferInfo, 10000L);
                // The value -2 reports a new output format; it replaces the format whose sample
                // rate, channel count and encoding extractPcmAmplitudes reads.
                if (outputIndex == -2) {
                    outputFormat = mediaCodec.getOutputFormat();
                    outputFormat.getClass();
                } else if (outputIndex != -1) {
                    if (outputIndex >= 0) {
                        ByteBuffer outputBuffer = mediaCodec.getOutputBuffer(outputIndex);
                        if (outputBuffer != null && bufferInfo.size > 0) {
                            extractPcmAmplitudes(outputBuffer, bufferInfo, outputFormat, durationMs, amplitudes);
                        }
                        // Output ends at the end-of-stream flag (4); the buffer is still released
                        // after its data has been read.
                        if ((bufferInfo.flags & 4) != 0) {
                            outputDone = true;
                        }
                        mediaCodec.releaseOutputBuffer(outputIndex, false);
                        idleCount = 0;
                    }
                } else if (inputDone) {
                    // Give up after too many empty polls once all input has been queued.
                    idleCount++;
                    // With 10 ms waits, about half a second of empty polls after input ends stops
                    // the loop, even if end of stream never arrives.
                    if (idleCount > 50) {
                        outputDone = true;
                    }
                }
            }
            Float maxAmplitude = kotlin.collections.ArraysKt.maxOrNull(amplitudes);
            float peak = maxAmplitude != null ? maxAmplitude : 0.0f;
            // Near-silent audio falls back to the default pattern, since dividing by a tiny peak
            // would only scale up noise.
            if (peak <= 0.001f) {
                result = defaultWaveform(barCount);
            } else {
                result = new float[barCount];
                for (int i = 0; i < barCount; i++) {
                    // Bars are scaled so the loudest is 1.0 and kept at least 0.04; with a peak of
                    // 0.5, an amplitude of 0.01 gives 0.02, which is raised to 0.04.
                    result[i] = RangesKt.coerceIn(amplitudes[i] / peak, 0.04f, 1.0f);
                }
            }
        } catch (Throwable th) {
            if (mediaCodec != null) {
                try {
                    mediaCodec.stop();
                } catch (Throwable ignored) {
                }
            }
            if (mediaCodec != null) {
                try {
                    mediaCodec.release();
                } catch (Throwable ignored) {
                }
            }
            try {
                mediaExtractor.release();
            } catch (Throwable ignored) {
            }
            // rethrowUnchecked never returns; the outer throw only tells Java that this block ends
            // here.
            throw rethrowUnchecked(th);
        }
        // Reached only after the codec was created, since every earlier exit either returns or
        // goes through the catch block.
        try {
            mediaCodec.stop();
        } catch (Throwable ignored) {
        }
        try {
            mediaCodec.release();
        } catch (Throwable ignored) {
        }
        try {
            mediaExtractor.release();
        } catch (Throwable ignored) {
        }
        return result;
    }

    /**
     * Already-wrapped flows are returned as they are, so repeated calls never nest DistinctFlow.
     */
    public static final FlowMarker wrapIfNeeded(FlowMarker flow) {
        // A CurrentValueFlow is also returned as it is, without being wrapped.
        if (flow instanceof CurrentValueFlow) {
            return flow;
        }
        if (flow instanceof DistinctFlow) {
            return flow;
        }
        return new DistinctFlow(flow);
    }

    public static int dpToPx(int dp, Context context) {
        // Adding 0.5 before truncation rounds to the nearest pixel; 10 dp at density 2.625 gives
        // 26.75, which becomes 26.
        return (int) ((dp * context.getResources().getDisplayMetrics().density) + 0.5f);
    }

    public static float[] defaultWaveform(int count) {
        // Never shorter than 48 bars; every fifth bar, starting at index 0, is taller (0.16
        // against 0.07).
        if (count < 48) {
            count = 48;
        }
        float[] waveform = new float[count];
        for (int i = 0; i < count; i++) {
            waveform[i] = i % 5 == 0 ? 0.16f : 0.07f;
        }
        return waveform;
    }

    public static final float getPlaybackSpeed(Context context, ExoPlayer exoPlayer, boolean usePlayer) {
        context.getClass();
        // The live player speed is used only when a player is given and usePlayer is true;
        // otherwise the stored preference is used. Either value passes through the same coercion.
        return (exoPlayer == null || !usePlayer) ? getSavedPlaybackSpeed(context) : RadioStationUtils.coercePlaybackSpeed(exoPlayer.getPlaybackParameters().speed);
    }

    public static String findAttributeValue(XmlPullParser xmlPullParser, String str) {
        int attributeCount = xmlPullParser.getAttributeCount();
        for (int i = 0; i < attributeCount; i++) {
            // Returns the value of the first attribute whose name matches exactly, or null when
            // none matches.
            if (xmlPullParser.getAttributeName(i).equals(str)) {
                return xmlPullParser.getAttributeValue(i);
            }
        }
        return null;
    }

    public static final float getSavedPlaybackSpeed(Context context) {
        context.getClass();
        // Reads the key written by setPlaybackSpeed, defaulting to 1.0 when nothing has been
        // stored.
        return RadioStationUtils.coercePlaybackSpeed(context.getApplicationContext().getSharedPreferences("radio_service_state", Context.MODE_PRIVATE).getFloat("podcastPlaybackSpeed", 1.0f));
    }

    public static int getIntFormatValue(MediaFormat mediaFormat, String str, int defaultValue) {
        if (!mediaFormat.containsKey(str)) {
            return defaultValue;
        }
        // A key that is present but cannot be read as an integer also yields the default.
        try {
            return mediaFormat.getInteger(str);
        } catch (Throwable th) {
            return defaultValue;
        }
    }

    public static boolean isSupportedCodec(int brand, boolean acceptHeic) {
        // Compares only the top three bytes, so any low byte matches.
        if (brand >>> 8 == 3368816) {
            return true;
        }
        // This brand counts only when the caller accepts it.
        if (brand == 1751476579 && acceptHeic) {
            return true;
        }
        for (int i = 0; i < 29; i++) {
            if (SUPPORTED_BRANDS[i] == brand) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEndTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 3 is XmlPullParser.END_TAG.
        return xmlPullParser.getEventType() == 3 && xmlPullParser.getName().equals(str);
    }

    public static boolean isStartTagNamed(XmlPullParser xmlPullParser, String str) throws XmlPullParserException {
        // Event type 2 is XmlPullParser.START_TAG.
        return xmlPullParser.getEventType() == 2 && xmlPullParser.getName().equals(str);
    }

    public static final void logError(String tag, String message, Throwable th) {
        tag.getClass();
        AnalyticsLogger.e(tag, message, th);
        // The error always goes to AnalyticsLogger. After that it goes either to AppLog or to Analytics,
        // never both. A null tag throws.
        if (AppLog.isEnabled()) {
            AppLog.e(tag, message, th);
            return;
        }
        String throwableMessage;
        // The log line uses the throwable's message, or "null throwable" when there is no
        // throwable or it has no message.
        if (th == null || (throwableMessage = th.getMessage()) == null) {
            throwableMessage = "null throwable";
        }
        String str = tag + ": " + message + "\nThrowable: " + throwableMessage;
        Analytics.getInstance().log(str);
        if (th != null) {
            Analytics.getInstance().recordException(th);
        }
    }

    public static final boolean matchesAllKeywords(BrowseItem browseItem, String query) {
        browseItem.getClass();
        query.getClass();
        Locale locale = Locale.US;
        String lowerCaseQuery = AppUtils2.toLowerCaseLocale(locale, query, locale);
        // Splitting a query such as "  rock uk " leaves empty pieces, which are dropped, so only
        // "rock" and "uk" remain.
        Iterable words = new kotlin.text.Regex("\\s+").split(lowerCaseQuery, 0);
        ArrayList arrayList = new ArrayList();
        for (Object word : words) {
            if (!kotlin.text.StringsKt.isBlank((String) word)) {
                arrayList.add(word);
            }
        }
        // A query with no words matches every item.
        if (arrayList.isEmpty()) {
            return true;
        }
        Locale locale2 = Locale.US;
        // Null fields are dropped, and the rest are joined with spaces into one lowercase string
        // that every word must occur in as a substring.
        String lowerCaseFields = AppUtils2.toLowerCaseLocale(locale2, kotlin.collections.CollectionsKt.joinToString(kotlin.collections.CollectionsKt.filterNotNull(java.util.Arrays.asList(new String[]{browseItem.title, browseItem.subtitle, browseItem.primaryGenre, browseItem.secondaryGenres, browseItem.language, browseItem.country})), " ", "", "", -1, "...", null), locale2);
        for (Object word : arrayList) {
            if (!kotlin.text.StringsKt.contains(lowerCaseFields, (String) word, false)) {
                return false;
            }
        }
        return true;
    }

    public static void clearInputHint(EditorInfo editorInfo, InputConnection inputConnection, TextView textView) {
        // Does nothing when there is no connection or the editor already has hint text.
        if (inputConnection == null || editorInfo.hintText != null) {
            return;
        }
        ViewParent parent = textView.getParent();
        while (parent instanceof View) {
            parent = parent.getParent();
        }
    }

    public static void emitCue(androidx.media3.extractor.text.Subtitle decodeResult, int index, androidx.media3.common.util.Consumer consumer) {
        // An event time with no cues emits nothing; otherwise the cue lasts until the next event
        // time.
        long time = decodeResult.getEventTime(index);
        List cues = decodeResult.getCues(time);
        if (cues.isEmpty()) {
            return;
        }
        if (index == decodeResult.getEventTimeCount() - 1) {
            Checks.fail();
            return;
        }
        long duration = decodeResult.getEventTime(index + 1) - decodeResult.getEventTime(index);
        // Events with the same time give a zero duration and are not emitted.
        if (duration > 0) {
            consumer.accept(new androidx.media3.extractor.text.CuesWithTiming(cues, time, duration));
        }
    }

    /**
     * Reads a value of {@code bits1} bits, extended by {@code bits2} and then {@code bits3} more bits
     * whenever the previous part is all ones. Returns -1 if not enough bits are left.
     */
    public static int readVariableLengthCode(BitReader bitReader, int bits1, int bits2, int bits3) {
        // Every part must fit in 31 bits, and the checked addition throws ArithmeticException if
        // the largest possible sum overflows an int.
        androidx.media3.common.util.Assertions.checkArgument(Math.max(Math.max(bits1, bits2), bits3) <= 31);
        int max1 = (1 << bits1) - 1;
        int max2 = (1 << bits2) - 1;
        com.google.common.math.IntMath.checkedAdd(com.google.common.math.IntMath.checkedAdd(max1, max2), 1 << bits3);
        if (bitReader.bitsLeft() >= bits1) {
            int value = bitReader.readBits(bits1);
            // The next part is read only when the previous one is all ones. With widths 5, 8 and
            // 16, reading 31 and then 10 gives 41; reading 31 and then 255 adds a third 16-bit
            // part.
            if (value == max1) {
                if (bitReader.bitsLeft() < bits2) {
                    return -1;
                }
                int part = bitReader.readBits(bits2);
                value += part;
                if (part == max2) {
                    if (bitReader.bitsLeft() < bits3) {
                        return -1;
                    }
                    value += bitReader.readBits(bits3);
                }
            }
            return value;
        }
        return -1;
    }

    /**
     * Stores the coerced speed before applying it, and the returned state records whether a player
     * was actually updated.
     */
    public static final SpeedState setPlaybackSpeed(Context context, float speed, ExoPlayer exoPlayer, boolean applyToPlayer) {
        context.getClass();
        float coercedSpeed = RadioStationUtils.coercePlaybackSpeed(speed);
        context.getApplicationContext().getSharedPreferences("radio_service_state", Context.MODE_PRIVATE).edit().putFloat("podcastPlaybackSpeed", coercedSpeed).apply();
        if (exoPlayer != null && applyToPlayer) {
            exoPlayer.setPlaybackParameters(new androidx.media3.common.PlaybackParameters(coercedSpeed));
        }
        return new SpeedState(coercedSpeed, exoPlayer != null && applyToPlayer);
    }

    public static RegexNode simplifyTree(RegexNode node) {
        if (node == null) {
            return null;
        }
        // Case labels compare the value from AppUtils2.decrement, while the ops passed to wrapNode
        // and new RegexNode are raw node.op values.
        switch (AppUtils2.decrement(node.op)) {
            case 12:
            case 17:
            case 18: {
                RegexNode result = node;
                // Copy-on-write: the node is copied only when a child first changes, and the child
                // array is cloned so the input tree is never modified.
                for (int i = 0; i < node.subs.length; i++) {
                    RegexNode child = node.subs[i];
                    RegexNode simplifiedChild = simplifyTree(child);
                    if (result == node && simplifiedChild != child) {
                        // Copy on first change so the original node stays untouched.
                        result = new RegexNode();
                        result.op = node.op;
                        result.flags = node.flags;
                        result.subs = node.subs;
                        result.min = node.min;
                        result.max = node.max;
                        result.runes = node.runes;
                        result.cap = node.cap;
                        result.name = node.name;
                        result.sub0 = null;
                        RegexNode[] children = node.subs;
                        result.subs = java.util.Arrays.copyOfRange(children, 0, children.length);
                    }
                    if (result != node) {
                        result.subs[i] = simplifiedChild;
                    }
                }
                return result;
            }
            case 13:
            case 14:
            case 15: {
                RegexNode simplifiedChild = simplifyTree(node.subs[0]);
                return wrapNode(node.op, node.flags, simplifiedChild, node);
            }
            case 16: {
                // Zero to zero repetitions produce a RegexNode(2).
                if (node.min == 0 && node.max == 0) {
                    // Repeats with both bounds at 0 become a RegexNode(2), which wrapNode later
                    // passes through without wrapping.
                    return new RegexNode(2);
                }
                RegexNode simplifiedChild = simplifyTree(node.subs[0]);
                int max = node.max;
                int min = node.min;
                if (max == -1) {
                    if (min == 0) {
                        return wrapNode(14, node.flags, simplifiedChild, null);
                    }
                    if (min == 1) {
                        return wrapNode(15, node.flags, simplifiedChild, null);
                    }
                    // Open-ended repeats with min above 1 become min-1 copies of the child
                    // followed by a wrapNode(15) of it; min 3 gives child, child, then the wrapped
                    // child.
                    RegexNode concat = new RegexNode(18);
                    ArrayList arrayList = new ArrayList();
                    for (int i = 0; i < node.min - 1; i++) {
                        arrayList.add(simplifiedChild);
                    }
                    arrayList.add(wrapNode(15, node.flags, simplifiedChild, null));
                    concat.subs = (RegexNode[]) arrayList.toArray(new RegexNode[arrayList.size()]);
                    return concat;
                }
                if (min == 1 && max == 1) {
                    return simplifiedChild;
                }
                ArrayList arrayList;
                if (min > 0) {
                    arrayList = new ArrayList();
                    for (int i = 0; i < node.min; i++) {
                        arrayList.add(simplifiedChild);
                    }
                } else {
                    arrayList = null;
                }
                // Optional copies are nested; min 1, max 3 gives child, then wrap16(concat(child,
                // wrap16(child))). With min 0 the nested optional is returned alone.
                if (node.max > node.min) {
                    RegexNode optional = wrapNode(16, node.flags, simplifiedChild, null);
                    for (int i = node.min + 1; i < node.max; i++) {
                        RegexNode concat = new RegexNode(18);
                        concat.subs = new RegexNode[]{simplifiedChild, optional};
                        optional = wrapNode(16, node.flags, concat, null);
                    }
                    if (arrayList == null) {
                        return optional;
                    }
                    arrayList.add(optional);
                }
                if (arrayList != null) {
                    RegexNode concat = new RegexNode(18);
                    concat.subs = (RegexNode[]) arrayList.toArray(new RegexNode[arrayList.size()]);
                    return concat;
                }
                return new RegexNode(1);
            }
            default:
                return node;
        }
    }

    public static RegexNode wrapNode(int op, int flags, RegexNode child, RegexNode original) {
        // A RegexNode(2) child, or a child that already has the same op and the same 32 flag bit,
        // is returned as it is, so wrapping is never doubled.
        if (child.op == 2 || (op == child.op && (flags & 32) == (child.flags & 32))) {
            return child;
        }
        // The original node is reused when it would be rebuilt identically, which keeps unchanged
        // subtrees shared.
        if (original != null && original.op == op && (original.flags & 32) == (flags & 32) && child == original.subs[0]) {
            return original;
        }
        RegexNode wrapper = new RegexNode(op);
        wrapper.flags = flags;
        wrapper.subs = new RegexNode[]{child};
        return wrapper;
    }

    public static void skipSequenceHeader(BitReader bitReader) {
        // Always consumes 13 bits plus two optional fields; with both flags set it consumes 3 + 8
        // + 2 + 5 + 6 = 24 bits.
        bitReader.skipBits(3);
        bitReader.skipBits(8);
        boolean hasFirstField = bitReader.readBit();
        boolean hasSecondField = bitReader.readBit();
        if (hasFirstField) {
            bitReader.skipBits(5);
        }
        if (hasSecondField) {
            bitReader.skipBits(6);
        }
    }

    public static void skipUnusedFields(BitReader bitReader) {
        int azimuthBits = 6;
        int layoutType = bitReader.readBits(2);
        // A 2-bit layout value selects the format: 0 skips 6 bits, 1 skips 7 bits per entry, 2
        // reads entries one by one, and 3 reads nothing more.
        if (layoutType == 0) {
            bitReader.skipBits(6);
            return;
        }
        // When too few bits are left, the -1 from readVariableLengthCode gives a count of 0.
        int count = readVariableLengthCode(bitReader, 5, 8, 16) + 1;
        if (layoutType != 1) {
            if (layoutType != 2) {
                return;
            }
            boolean fineScale = bitReader.readBit();
            // The fine flag selects 7-bit and 8-bit fields with a scale of 1 instead of 5-bit and
            // 6-bit fields with a scale of 5; a raw 36 scaled by 5 gives 180, which needs no extra
            // bit.
            int scale = fineScale ? 1 : 5;
            int elevationBits = fineScale ? 7 : 5;
            if (fineScale) {
                azimuthBits = 8;
            }
            for (int i = 0; i < count; i++) {
                int angle;
                if (bitReader.readBit()) {
                    bitReader.skipBits(7);
                    angle = 0;
                } else {
                    if (bitReader.readBits(2) == 3 && bitReader.readBits(elevationBits) * scale != 0) {
                        bitReader.skipBit();
                    }
                    angle = bitReader.readBits(azimuthBits) * scale;
                    if (angle != 0 && angle != 180) {
                        bitReader.skipBit();
                    }
                    bitReader.skipBit();
                }
                // An extra flag may declare a mirrored entry, which is then skipped.
                if (angle != 0 && angle != 180 && bitReader.readBit()) {
                    i++;
                }
            }
            return;
        }
        // Layout 1 uses 7 bits per entry, so a count of 4 skips 28 bits.
        bitReader.skipBits(count * 7);
    }

    public abstract void onData(ConnectionManager connectionManager);

    public abstract void onError(Throwable th);

    public abstract int getCount();

    // Rethrows any throwable, checked or not, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
