package com.caldanix.media.audiocutter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import org.junit.Test;

import unnamed.BufferHolder;

public class AudioClipExporterTest {

    @Test
    public void cutRangeOfStereoPcmIsEncodedToWholeMp3Frames() throws Exception {
        // One second of a 440 Hz tone at 44.1 kHz stereo, of which 0.25 s to 0.75 s is kept.
        ByteBuffer pcm = ByteBuffer.allocate(44100 * 4).order(ByteOrder.LITTLE_ENDIAN);
        for (int i = 0; i < 44100; i++) {
            short s = (short) (8000 * Math.sin(2 * Math.PI * 440 * i / 44100.0));
            pcm.putShort(s).putShort(s);
        }
        pcm.flip();
        File file = File.createTempFile("clip", ".mp3");
        try (NativeLameMp3Encoder encoder = new NativeLameMp3Encoder(44100, 2);
             FileOutputStream out = new FileOutputStream(file)) {
            AudioClipExporter.exportClip(pcm, 0L, 44100, 2, encoder, out, 250_000L, 750_000L,
                    new BufferHolder(new short[0], new short[0], new byte[0]));
            byte[] tail = new byte[7200];
            out.write(tail, 0, encoder.flush(tail));
        }
        byte[] mp3 = Files.readAllBytes(file.toPath());
        file.delete();
        // MPEG-1 layer III frames at 192 kbps, 44.1 kHz: 626 bytes plus the padding bit, back to back.
        int frames = 0;
        for (int at = 0; at < mp3.length; frames++) {
            assertEquals(0xFF, mp3[at] & 0xFF);
            assertEquals(0xFB, mp3[at + 1] & 0xFF);
            assertEquals(0xB0, mp3[at + 2] & 0xF0);
            at += 626 + ((mp3[at + 2] >> 1) & 1);
        }
        // 22050 frames of samples fill 20 MP3 frames, plus the encoder's delay and padding.
        assertTrue("frames: " + frames, frames >= 20 && frames <= 22);
    }
}
