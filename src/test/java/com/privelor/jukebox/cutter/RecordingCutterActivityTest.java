/*
 * Builds a two-second WAV tone and registers its samples with Robolectric's media extractor and a
 * pass-through raw decoder. It then drives the cutter screen through its buttons and polls the
 * saving flag until the background save ends. One test marks 500 to 1750 ms and checks the written
 * MP3's length. The other points the cutter at a text file and expects no clip, an error toast and
 * an empty clips folder. start() supplies the intent extras the screen reads.
 */
package com.privelor.jukebox.cutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import org.jaudiotagger.audio.AudioFileIO;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaCodec;
import org.robolectric.shadows.ShadowMediaExtractor;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class RecordingCutterActivityTest {

    @Test
    public void cutsTheMarkedRangeOfASongIntoAnMp3Clip() throws Exception {
        // Two seconds of a 440 Hz tone, 44.1 kHz mono, in a WAV file. The media framework's
        // extractor and decoder are Robolectric's: they hand over the file's PCM as it is.
        Context context = RuntimeEnvironment.getApplication();
        File wav = new File(context.getCacheDir(), "song.wav");
        // 44 header bytes plus 88,200 16-bit samples (2 s × 44,100 Hz, 2 bytes each = 176,400 data
        // bytes); the RIFF size field is 36 plus that data size.
        ByteBuffer file = ByteBuffer.allocate(44 + 88200 * 2).order(ByteOrder.LITTLE_ENDIAN);
        // Header fields in order: PCM format 1, one channel, 44,100 Hz, byte rate 88,200 (44,100 ×
        // 2 bytes), block align 2, 16 bits per sample.
        file.put("RIFF".getBytes()).putInt(36 + 88200 * 2).put("WAVEfmt ".getBytes()).putInt(16).putShort((short) 1)
                .putShort((short) 1).putInt(44100).putInt(88200).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes()).putInt(88200 * 2);
        for (int i = 0; i < 88200; i++) file.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100.0)));
        Files.write(wav.toPath(), file.array());
        Uri uri = Uri.fromFile(wav);
        ShadowMediaExtractor.addTrack(DataSource.toDataSource(context, uri, null),
                MediaFormat.createAudioFormat("audio/raw", 44100, 1), Arrays.copyOfRange(file.array(), 44, file.capacity()));
        // The decoder copies each input buffer to its output unchanged, so the cutter encodes
        // exactly the generated samples.
        ShadowMediaCodec.addDecoder("audio/raw", new ShadowMediaCodec.CodecConfig(200_000, 200_000, (in, out) -> out.put(in)));

        RecordingCutterActivity cutter = start(uri);
        cutter.seekTo(500L);
        click(cutter, "Set start");
        cutter.seekTo(1750L);
        click(cutter, "Set end");
        click(cutter, "Save");
        // Up to 1,200 rounds of 50 ms (about 60 s), running posted main-thread work each round so
        // the save's completion can clear saving.
        for (int i = 0; i < 1200 && cutter.saving; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNotNull(cutter.savedClipFile);
        // End minus start: 1750 − 500 = 1250 ms.
        assertEquals(1250L, cutter.savedClipLength);
        double seconds = AudioFileIO.read(cutter.savedClipFile).getAudioHeader().getPreciseTrackLength();
        // Reads the written file's header with jaudiotagger and accepts a length strictly between
        // 1.2 and 1.4 s around the expected 1.25 s.
        assertTrue("clip length " + seconds, seconds > 1.2 && seconds < 1.4);
    }

    @Test
    public void aSourceWithoutAudioLeavesNoClip() throws Exception {
        File text = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.txt");
        Files.write(text.toPath(), "not audio".getBytes());
        RecordingCutterActivity cutter = start(Uri.fromFile(text));
        click(cutter, "Save");
        for (int i = 0; i < 1200 && cutter.saving; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertNull(cutter.savedClipFile);
        assertEquals("Could not save the clip", ShadowToast.getTextOfLatestToast());
        assertEquals(0, new File(cutter.getFilesDir(), "audio-clips").list().length);
    }

    private static RecordingCutterActivity start(Uri uri) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RecordingCutterActivity.class)
                .putExtra("source_mode", "local_song").putExtra("source_uri", uri.toString())
                .putExtra("source_title", "Song").putExtra("source_duration_ms", 2000L);
        return Robolectric.buildActivity(RecordingCutterActivity.class, intent).setup().get();
    }

    private static void click(RecordingCutterActivity cutter, String label) {
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText matches any text containing the label, ignoring case, so the exact
        // comparison below picks the right button; a matching view that is not a Button fails the
        // cast.
        cutter.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        for (View view : found) {
            if (((Button) view).getText().toString().equals(label)) {
                view.performClick();
                return;
            }
        }
        throw new AssertionError("no button " + label);
    }
}
