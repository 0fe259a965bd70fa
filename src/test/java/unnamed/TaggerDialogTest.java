/*
 * Tests TaggerDialog against a real one-second silent WAV in a temp file. One test edits the title
 * and checks that it is written to the file's tag. The other checks that the track-total and disc
 * fields show blank text for a song that sets none of them. Each test builds a Song2 pointing at
 * the file and passes it as the "model" argument. It then shows the dialog in a Robolectric
 * activity and idles the main looper, so the dialog's views exist before they are read.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import androidx.appcompat.app.AppCompatActivity;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.concurrent.TimeUnit;
import org.jaudiotagger.audio.AudioFileIO;
import org.jaudiotagger.tag.FieldKey;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TaggerDialogTest {

    @Test
    public void editedTitleIsWrittenToTheFile() throws Exception {
        File wav = File.createTempFile("song", ".wav");
        wav.deleteOnExit();
        writeSilentWav(wav, 1);
        Song2 song = new Song2();
        song.id = 7L;
        song.path = wav.getPath();
        song.title = "Old title";

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("model", song);
        TaggerDialog dialog = new TaggerDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "TaggerDialog");
        shadowOf(Looper.getMainLooper()).idle();

        dialog.trackNameInput.setText("New title");
        dialog.alertDialog.getButtonByWhich(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits up to ten seconds for an empty task on TaggerTask.executor, so that work the save
        // click queued ahead of it can finish first; the looper idle that follows runs anything
        // that work posted back to the main thread.
        TaggerTask.executor.submit(() -> { }).get(10, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();

        // The title is read back from the file on disk through jaudiotagger, not from the dialog.
        assertEquals("New title", AudioFileIO.read(wav).getTag().getFirst(FieldKey.TITLE));
    }

    @Test
    public void songShowsNoNullInTrackTotalAndDiscFields() throws Exception {
        File wav = File.createTempFile("song", ".wav");
        wav.deleteOnExit();
        writeSilentWav(wav, 1);
        Song2 song = new Song2();
        song.id = 7L;
        song.path = wav.getPath();
        song.title = "Title";

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Bundle args = new Bundle();
        args.putSerializable("model", song);
        TaggerDialog dialog = new TaggerDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "TaggerDialog");
        shadowOf(Looper.getMainLooper()).idle();

        // The song sets no track total, disc number or disc total, so each field must be empty
        // rather than showing "null".
        assertEquals("", dialog.trackTotalInput.getText().toString());
        assertEquals("", dialog.discNumberInput.getText().toString());
        assertEquals("", dialog.discTotalInput.getText().toString());
    }

    /**
     * Writes a 44-byte WAV header followed by zeroed 16-bit mono PCM samples at 8000 Hz.
     */
    static void writeSilentWav(File file, int seconds) throws Exception {
        // Each sample takes 2 bytes, so one second gives 8000 samples and 16000 data bytes.
        int samples = 8000 * seconds;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        // The RIFF size is the file length minus 8, here 36 + 16000. The format chunk follows:
        // size 16, PCM format 1, one channel, 8000 Hz, a byte rate of 8000 * 2 = 16000, block
        // align 2 and 16 bits. Last comes the data chunk's byte count.
        wav.put("RIFF".getBytes()).putInt(36 + samples * 2).put("WAVEfmt ".getBytes()).putInt(16)
                .putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2)
                .putShort((short) 16).put("data".getBytes()).putInt(samples * 2);
        // allocate leaves the sample bytes zero, so the whole buffer is written as silence.
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(wav.array());
        }
    }
}
