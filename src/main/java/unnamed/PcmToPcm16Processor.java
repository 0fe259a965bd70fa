package unnamed;

import androidx.media3.common.audio.AudioProcessor.AudioFormat;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.common.audio.BaseAudioProcessor;
import androidx.media3.common.util.Util;

import java.nio.ByteBuffer;

/**
 * Processes PCM input and converts it to 16-bit PCM.
 */
public final class PcmToPcm16Processor extends BaseAudioProcessor {
  @Override
  public final AudioFormat onConfigure(AudioFormat inputAudioFormat)
      throws UnhandledAudioFormatException {
    int encoding = inputAudioFormat.encoding;
    // Only these eight input encodings are accepted. Any other encoding is rejected at configure
    // time.
    if (encoding != 3
        && encoding != 2
        && encoding != 268435456
        && encoding != 21
        && encoding != 1342177280
        && encoding != 22
        && encoding != 1610612736
        && encoding != 4) {
      throw new UnhandledAudioFormatException(inputAudioFormat);
    }
    // Every accepted encoding is output with encoding 2, keeping the sample rate and channel
    // count. Input already at encoding 2 returns AudioFormat.NOT_SET.
    return (encoding != 2)
        ? new AudioFormat(inputAudioFormat.sampleRate, inputAudioFormat.channelCount, 2)
        : AudioFormat.NOT_SET;
  }

  @Override
  public final void queueInput(ByteBuffer inputBuffer) {
    int position = inputBuffer.position();
    int limit = inputBuffer.limit();
    int size = limit - position;

    // Output size assumes the input holds whole samples. For example, 9 bytes of 3-byte samples
    // give 6 bytes, 8 one-byte bytes give 16, and 8 float bytes give 4.
    int resampledSize;
    switch (inputAudioFormat.encoding) {
      case 3:
        resampledSize = size * 2;
        break;
      case 268435456:
        resampledSize = size;
        break;
      case 21:
      case 1342177280:
        resampledSize = (size / 3) * 2;
        break;
      case 4:
      case 22:
      case 1610612736:
        resampledSize = size / 2;
        break;
      default:
        Checks.fail();
        return;
    }

    ByteBuffer buffer = replaceOutputBuffer(resampledSize);
    switch (inputAudioFormat.encoding) {
      case 3:
        // 8->16 bit resampling. Shift each byte from [0, 256) to [-128, 128) and scale up.
        for (int i = position; i < limit; i++) {
          // Low byte is zero. For example, input 0xFF becomes high byte 127, giving 0x7F00.
          buffer.put((byte) 0);
          buffer.put((byte) ((inputBuffer.get(i) & 0xFF) - 128));
        }
        break;
      case 21:
        // 24->16 bit resampling. Drop the least significant byte.
        for (int i = position; i < limit; i += 3) {
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i + 2));
        }
        break;
      case 22:
        // 32->16 bit resampling. Drop the two least significant bytes.
        for (int i = position; i < limit; i += 4) {
          buffer.put(inputBuffer.get(i + 2));
          buffer.put(inputBuffer.get(i + 3));
        }
        break;
      case 4:
        // Float samples are clamped to [-1, 1] and scaled to 16-bit.
        for (int i = position; i < limit; i += 4) {
          // For example, 0.5f gives 16383, because 16383.5 is truncated by the short cast.
          short value = (short) (Util.constrainValue(inputBuffer.getFloat(i), -1f, 1f) * Short.MAX_VALUE);
          // The low byte is written before the high byte.
          buffer.put((byte) (value & 0xFF));
          buffer.put((byte) ((value >> 8) & 0xFF));
        }
        break;
      case 268435456:
        // Swap the two bytes of each sample.
        for (int i = position; i < limit; i += 2) {
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i));
        }
        break;
      case 1342177280:
        // Keep the two leading bytes of each 3-byte sample, swapped.
        for (int i = position; i < limit; i += 3) {
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i));
        }
        break;
      case 1610612736:
        // Keep the two leading bytes of each 4-byte sample, swapped.
        for (int i = position; i < limit; i += 4) {
          buffer.put(inputBuffer.get(i + 1));
          buffer.put(inputBuffer.get(i));
        }
        break;
      default:
        Checks.fail();
        return;
    }

    // Marks the whole input as consumed.
    inputBuffer.position(inputBuffer.limit());
    // Flip so the output can be read from its start.
    buffer.flip();
  }
}
