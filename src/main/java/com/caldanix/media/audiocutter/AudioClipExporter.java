/*
 * Cuts a time range out of an audio source and writes it as MP3. export picks the first audio
 * track, seeks to the last sync point at or before the start, and runs a MediaCodec decode loop
 * that feeds compressed samples until the end time or the end of the source. Each decoded PCM
 * buffer goes to exportClip, which trims it to the requested range by frame position, reshapes its
 * channels to mono or stereo and passes it to a NativeLameMp3Encoder created on the first
 * non-empty buffer. A BufferHolder carries scratch arrays across calls, so they are reallocated
 * only when a larger buffer arrives.
 */
package com.caldanix.media.audiocutter;

import android.content.Context;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;

import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.ShortBuffer;

import unnamed.BufferHolder;
import unnamed.CutRequest;
import unnamed.IntMath;
import unnamed.IntRanges;

// com.caldanix.media.audiocutter.AudioClipExporter:
public final class AudioClipExporter {
    public final Context appContext;

    public AudioClipExporter(Context ctx) {
        appContext = ctx.getApplicationContext();
    }

    /**
     * Decodes the first audio track of the request's source and writes its [startMs, endMs) range
     * to the output file as MP3, mono for mono sources and stereo for every other layout.
     */
    public void export(CutRequest request) throws AudioClipExportException, IOException {
        MediaExtractor extractor = new MediaExtractor();
        MediaCodec decoder = null;
        NativeLameMp3Encoder encoder = null;
        // The output file is opened, and truncated, before the source is checked, so it exists
        // even when export throws later; try-with-resources closes the stream before the finally
        // block releases the codec objects.
        try (FileOutputStream out = new FileOutputStream(request.outputFile)) {
            extractor.setDataSource(appContext, request.uri, null);
            MediaFormat format = null;
            // Stops at the first track whose MIME type starts with audio/; the format == null
            // condition ends the loop once a track is selected.
            for (int i = 0; i < extractor.getTrackCount() && format == null; i++) {
                String mime = extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME);
                if (mime != null && mime.startsWith("audio/")) {
                    extractor.selectTrack(i);
                    format = extractor.getTrackFormat(i);
                }
            }
            if (format == null) {
                throw new AudioClipExportException("Source has no audio track", null);
            }
            // Milliseconds to microseconds, the unit of MediaExtractor and MediaCodec timestamps;
            // e.g. 2500 ms becomes 2,500,000 µs.
            long startUs = request.startMs * 1000L;
            long endUs = request.endMs * 1000L;
            // Seeking to the previous sync sample starts decoding on a frame the decoder can
            // decode, so the first output buffers can begin before startUs; exportClip drops those
            // leading frames.
            extractor.seekTo(startUs, MediaExtractor.SEEK_TO_PREVIOUS_SYNC);
            decoder = MediaCodec.createDecoderByType(format.getString(MediaFormat.KEY_MIME));
            decoder.configure(format, null, null, 0);
            decoder.start();
            // These values come from the track format; INFO_OUTPUT_FORMAT_CHANGED below replaces
            // them with the decoder's actual output values.
            int sampleRate = format.getInteger(MediaFormat.KEY_SAMPLE_RATE);
            int channelCount = format.getInteger(MediaFormat.KEY_CHANNEL_COUNT);
            // Zero-length arrays make exportClip allocate on first use and then reuse the arrays.
            BufferHolder buffers = new BufferHolder(new short[0], new short[0], new byte[0]);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            boolean inputDone = false;
            while (true) {
                if (!inputDone) {
                    // Waits up to 10 ms (the timeout is in microseconds) for a free input buffer;
                    // if none is free, the loop goes on to drain output.
                    int in = decoder.dequeueInputBuffer(10000L);
                    if (in >= 0) {
                        int size = extractor.readSampleData(decoder.getInputBuffer(in), 0);
                        long timeUs = extractor.getSampleTime();
                        // Input ends at the end of the source (negative size) or at the first
                        // sample at or after endUs; that sample is not fed, and an empty buffer
                        // flagged END_OF_STREAM is queued instead so the decoder drains and then
                        // emits an end-of-stream output.
                        inputDone = size < 0 || timeUs >= endUs;
                        decoder.queueInputBuffer(in, 0, inputDone ? 0 : size, inputDone ? 0L : timeUs,
                                inputDone ? MediaCodec.BUFFER_FLAG_END_OF_STREAM : 0);
                        extractor.advance();
                    }
                }
                int outIndex = decoder.dequeueOutputBuffer(info, 10000L);
                if (outIndex == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                    sampleRate = decoder.getOutputFormat().getInteger(MediaFormat.KEY_SAMPLE_RATE);
                    channelCount = decoder.getOutputFormat().getInteger(MediaFormat.KEY_CHANNEL_COUNT);
                } else if (outIndex >= 0) {
                    if (info.size > 0) {
                        // The encoder is built once, from the rate and channel count current at
                        // the first non-empty output buffer, so a format change reported before
                        // any data is applied; mono stays mono and any other count is encoded as
                        // stereo.
                        if (encoder == null) {
                            encoder = new NativeLameMp3Encoder(sampleRate, channelCount == 1 ? 1 : 2);
                        }
                        ByteBuffer pcm = decoder.getOutputBuffer(outIndex);
                        // Narrows the buffer to the valid decoded bytes; exportClip derives the
                        // frame count from remaining().
                        pcm.limit(info.offset + info.size).position(info.offset);
                        exportClip(pcm, info.presentationTimeUs, sampleRate, channelCount, encoder, out, startUs, endUs, buffers);
                    }
                    // Each output buffer is returned to the codec whether or not it held data, and
                    // the loop ends only after the end-of-stream buffer is seen.
                    decoder.releaseOutputBuffer(outIndex, false);
                    if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                        break;
                    }
                }
            }
            // No non-empty buffer was decoded, so no encoder exists and no audio was written.
            if (encoder == null) {
                throw new AudioClipExportException("Source decoded to no audio", null);
            }
            byte[] tail = new byte[7200];
            // flush puts the encoder's remaining buffered output into tail and returns the byte
            // count to append.
            int tailSize = encoder.flush(tail);
            if (tailSize > 0) {
                out.write(tail, 0, tailSize);
            }
        } finally {
            // Encoder and decoder are still null if setup failed before they were created.
            if (encoder != null) {
                encoder.close();
            }
            if (decoder != null) {
                decoder.release();
            }
            extractor.release();
        }
    }

    /**
     * Trims one buffer of interleaved 16-bit little-endian PCM to the part inside [startTimeUs,
     * endTimeUs), converts it to mono or stereo and encodes it. bufferTimeUs is the time of the
     * buffer's first frame, and Long.MAX_VALUE as endTimeUs means no end limit. Writes nothing
     * when the range misses the buffer.
     */
    public static void exportClip(ByteBuffer pcmBytes, long bufferTimeUs, int sampleRate, int channelCount, 
                                  NativeLameMp3Encoder encoder, FileOutputStream outputStream, 
                                  long startTimeUs, long endTimeUs, BufferHolder buffers) throws AudioClipExportException, IOException {
        if (sampleRate <= 0 || channelCount <= 0) {
            throw new AudioClipExportException("Decoder output format is invalid", null);
        }
        // Two bytes per sample; e.g. 4096 bytes of stereo give 1024 frames, and a trailing partial
        // frame is ignored.
        int totalFrames = pcmBytes.remaining() / (channelCount * 2);
        if (totalFrames <= 0) {
            return;
        }
        // A negative presentation time is treated as 0.
        long bufferStartUs = bufferTimeUs >= 0 ? bufferTimeUs : 0L;
        int startFrameInBuffer = 0;
        // Example: buffer at 1,000,000 µs, start at 1,010,000 µs, 44100 Hz gives 10,000 µs,
        // rounded up to 441 frames skipped; a start past the buffer's end skips every frame.
        if (startTimeUs > bufferStartUs) {
            startFrameInBuffer = toSampleCount(sampleRate, startTimeUs - bufferStartUs);
            if (startFrameInBuffer > totalFrames) {
                startFrameInBuffer = totalFrames;
            }
        }
        int endFrameInBuffer = totalFrames;
        if (endTimeUs != Long.MAX_VALUE) {
            // An end before the buffer gives 0 and one past it is clamped to totalFrames, so a
            // buffer lying wholly outside the range returns at the next check.
            int calculatedEnd = toSampleCount(sampleRate, endTimeUs - bufferStartUs);
            endFrameInBuffer = IntRanges.clamp(calculatedEnd, 0, totalFrames);
        }
        if (startFrameInBuffer >= endFrameInBuffer) {
            return;
        }
        // The order must be set before asShortBuffer, since the view takes the byte order current
        // at its creation.
        pcmBytes.order(ByteOrder.LITTLE_ENDIAN);
        ShortBuffer shortBuffer = pcmBytes.asShortBuffer();
        short[] allSamples = (short[]) buffers.first;
        int totalSamplesInBuffer = totalFrames * channelCount;
        if (allSamples.length < totalSamplesInBuffer) {
            allSamples = new short[totalSamplesInBuffer];
            buffers.first = allSamples;
        }
        // Copies the whole buffer, including frames outside the range; trimming happens when
        // samples are picked from allSamples.
        shortBuffer.get(allSamples, 0, totalSamplesInBuffer);
        
        int outChannels = (channelCount == 1) ? 1 : 2;
        int framesToEncode = endFrameInBuffer - startFrameInBuffer;
        int samplesToEncode = framesToEncode * outChannels;
        short[] encodingSamples = (short[]) buffers.second;
        if (encodingSamples.length < samplesToEncode) {
            encodingSamples = new short[samplesToEncode];
            buffers.second = encodingSamples;
        }
        
        // Mono and stereo sources copy the range unchanged; layouts of three or more channels are
        // mixed down to stereo in the else branch.
        if (channelCount == outChannels) {
            System.arraycopy(allSamples, startFrameInBuffer * channelCount, encodingSamples, 0, samplesToEncode);
        } else {
            if (outChannels == 1) { 
                for (int i = 0; i < framesToEncode; i++) {
                    encodingSamples[i] = allSamples[(startFrameInBuffer + i) * channelCount];
                }
            } else { 
                // Even-indexed channels are averaged into left and odd-indexed into right, with
                // integer division truncating toward zero; e.g. six channels give left =
                // (c0+c2+c4)/3 and right = (c1+c3+c5)/3.
                for (int i = 0; i < framesToEncode; i++) {
                    int readOffset = (startFrameInBuffer + i) * channelCount;
                    int leftSum = 0;
                    int rightSum = 0;
                    int leftCount = 0;
                    int rightCount = 0;
                    for (int ch = 0; ch < channelCount; ch++) {
                        if (ch % 2 == 0) {
                            leftSum += allSamples[readOffset + ch];
                            leftCount++;
                        } else {
                            rightSum += allSamples[readOffset + ch];
                            rightCount++;
                        }
                    }
                    int writeOffset = i * outChannels;
                    // Guards the division; with three or more channels both counts are already
                    // positive.
                    if (leftCount < 1) leftCount = 1;
                    encodingSamples[writeOffset] = (short) (leftSum / leftCount);
                    encodingSamples[writeOffset + 1] = (short) (rightCount > 0 ? rightSum / rightCount : leftSum / leftCount);
                }
            }
        }

        // Sized from the frame count by IntMath.scaleAndAdd; the shared array grows only when this
        // exceeds its current length.
        int mp3OutputSize = IntMath.scaleAndAdd(framesToEncode, 5, 4, 7200);
        byte[] mp3Output = (byte[]) buffers.third;
        if (mp3Output.length < mp3OutputSize) {
            mp3Output = new byte[mp3OutputSize];
            buffers.third = mp3Output;
        }
        
        // Only framesToEncode frames are read from encodingSamples, which may be longer after
        // earlier calls; a non-positive result writes nothing.
        int encodedBytesSize = encoder.encodeInterleaved(encodingSamples, framesToEncode, mp3Output);
        if (encodedBytesSize > 0) {
            outputStream.write(mp3Output, 0, encodedBytesSize);
        }
    }

    /**
     * Converts a duration to a frame count, rounding up and capping at Integer.MAX_VALUE, and
     * returns 0 for non-positive input. Example: 1500 µs at 44100 Hz is 66.15 frames, returned as
     * 67.
     */
    public static int toSampleCount(int sampleRate, long timeUs) {
        if (timeUs <= 0) return 0;
        long totalSamples = (timeUs * sampleRate + 999999L) / 1000000L;
        return (int) (totalSamples > 2147483647L ? 2147483647L : totalSamples);
    }
}
