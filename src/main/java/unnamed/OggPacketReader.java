package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.ParserException;

import com.google.android.gms.internal.ads.zzacl;
import com.google.android.gms.internal.ads.zzaco;
import com.google.android.gms.internal.ads.zzek;

import java.io.EOFException;
import java.io.IOException;

/** Maintains the state of a single logical stream, extracting it a packet at a time. */
public final class OggPacketReader {

  /** Ogg packets can be at most 255 x 255 bytes in length. */
  private static final int MAX_PACKET_LENGTH = 255 * 255;

  /** The page header, an {@link OggPageHeader}. */
  public final Object pageHeader;
  /** The packet payload, a {@link zzek} in mode 1, else a {@link ParsableByteArray}. */
  public final Object payload;
  /**
   * Number of segments consumed by the last getPacketLength or getAdsPacketLength call.
   */
  public int lacingOffset;
  /**
   * A negative value means the next page header must be read before any segment.
   */
  public int segmentIndex;
  /**
   * True once the payload holds a whole packet. The next read then resets the payload before
   * appending.
   */
  public boolean packetContinued;

  /**
   * @param mode 1 to read from a {@link zzacl} into a {@link zzek}, any other value to read from a
   *     {@link DataReader} into a {@link ParsableByteArray}.
   */
  public OggPacketReader(int mode) {
    switch (mode) {
      case 1:
        pageHeader = new OggPageHeader(1);
        // The buffer starts at the largest possible packet, 65,025 bytes.
        payload = new zzek(new byte[MAX_PACKET_LENGTH], 0);
        segmentIndex = C.INDEX_UNSET;
        return;
      default:
        pageHeader = new OggPageHeader(0);
        payload = new ParsableByteArray(new byte[MAX_PACKET_LENGTH], 0);
        segmentIndex = C.INDEX_UNSET;
        return;
    }
  }

  /**
   * Sums the lengths of the segments starting at the given index, up to and including the first
   * segment shorter than 255 bytes, and stores the number of segments read in {@link
   * #lacingOffset}.
   *
   * @param index an index into the segments of the loaded page.
   * @return total length of the segments read.
   */
  public int getPacketLength(int index) {
    OggPageHeader pageHeader = (OggPageHeader) this.pageHeader;
    int length = 0;
    lacingOffset = 0;
    // The scan stops at the end of the page. A run ending in 255 means the packet continues on the
    // next page. Example: sizes 255, 255, 10 from index 0 give 520, with lacingOffset 3.
    while (lacingOffset + index < pageHeader.segmentCount) {
      int segmentLength = pageHeader.segmentSizes[index + lacingOffset++];
      length += segmentLength;
      if (segmentLength != 255) {
        break;
      }
    }
    return length;
  }

  /**
   * Attempts to populate the payload with the next packet.
   *
   * @param input The {@link DataReader} from which to read.
   * @return Whether a packet was populated.
   * @throws ParserException If parsing fails.
   */
  public boolean readPacket(DataReader input) throws ParserException, EOFException {
    OggPageHeader pageHeader = (OggPageHeader) this.pageHeader;
    ParsableByteArray payload = (ParsableByteArray) this.payload;
    CodeUtils.checkStateFlag(input != null);
    if (packetContinued) {
      packetContinued = false;
      payload.reset(0);
    }
    while (!packetContinued) {
      if (segmentIndex < 0) {
        if (!pageHeader.skipToPageHeader(input, C.LENGTH_UNSET) || !pageHeader.populate(input,
            true)) {
          return false;
        }
        int bytesToSkip = pageHeader.headerSize;
        int firstSegment;
        // Header bit 0x01 marks a page that begins with the tail of an earlier packet. With an
        // empty payload that head was never read, so the tail's segments are skipped along with
        // the header.
        if ((pageHeader.headerType & 0x01) == 0x01 && payload.position == 0) {
          bytesToSkip += getPacketLength(0);
          firstSegment = lacingOffset;
        } else {
          firstSegment = 0;
        }
        try {
          // the callee can throw EOFException without declaring it
          if (false) {
            throw (EOFException) null;
          }
          input.skipFully(bytesToSkip);
        } catch (EOFException e) {
          return false;
        }
        segmentIndex = firstSegment;
      }
      int segmentLength = getPacketLength(segmentIndex);
      // startOffset is the index of the first segment not yet consumed on this page.
      int startOffset = segmentIndex + lacingOffset;
      // A lone zero lacing value adds no bytes and leaves packetContinued false, so the loop keeps
      // reading.
      if (segmentLength > 0) {
        payload.ensureCapacity(payload.position + segmentLength);
        try {
          if (false) {
            throw (EOFException) null;
          }
          input.readFully(payload.data, payload.position, segmentLength);
        } catch (EOFException e) {
          return false;
        }
        payload.setPosition(payload.position + segmentLength);
        // The packet is complete only when its last segment is shorter than 255 bytes.
        packetContinued = pageHeader.segmentSizes[startOffset - 1] != 255;
      }
      // Once the page is exhausted, the next iteration reads a new page header.
      segmentIndex = startOffset == pageHeader.segmentCount ? C.INDEX_UNSET : startOffset;
    }
    return true;
  }

  /**
   * Attempts to populate the payload with the next packet.
   *
   * @param input The {@link zzacl} from which to read.
   * @return Whether a packet was populated.
   */
  public boolean readAdsPacket(zzacl input) throws IOException {
    OggPageHeader pageHeader = (OggPageHeader) this.pageHeader;
    zzek payload = (zzek) this.payload;
    if (packetContinued) {
      packetContinued = false;
      payload.zzH(0);
    }
    while (!packetContinued) {
      int segmentIndex = this.segmentIndex;
      if (segmentIndex < 0) {
        if (!pageHeader.skipToPageHeader(input, C.LENGTH_UNSET)
            || !pageHeader.populate(input, true)) {
          return false;
        }
        int bytesToSkip = pageHeader.headerSize;
        // This branch skips an orphaned continuation just like readPacket, but uses payload.zze()
        // as the fill level.
        if ((pageHeader.headerType & 0x01) == 0x01 && payload.zze() == 0) {
          bytesToSkip += getAdsPacketLength(0);
          segmentIndex = lacingOffset;
        } else {
          segmentIndex = 0;
        }
        if (!zzaco.zze(input, bytesToSkip)) {
          return false;
        }
        this.segmentIndex = segmentIndex;
      }
      int segmentLength = getAdsPacketLength(segmentIndex);
      int startOffset = this.segmentIndex + lacingOffset;
      if (segmentLength > 0) {
        payload.zzE(payload.zze() + segmentLength);
        if (!zzaco.zzd(
                input, payload.zzM(), payload.zze(), segmentLength)) {
          return false;
        }
        payload.zzJ(payload.zze() + segmentLength);
        packetContinued = pageHeader.segmentSizes[startOffset - 1] != 255;
      }
      this.segmentIndex = startOffset == pageHeader.segmentCount ? C.INDEX_UNSET : startOffset;
    }
    return true;
  }

  /**
   * Same as {@link #getPacketLength(int)}, used by {@link #readAdsPacket(zzacl)}.
   *
   * @param index an index into the segments of the loaded page.
   * @return total length of the segments read.
   */
  public int getAdsPacketLength(int index) {
    OggPageHeader pageHeader = (OggPageHeader) this.pageHeader;
    int length = 0;
    lacingOffset = 0;
    while (lacingOffset + index < pageHeader.segmentCount) {
      int segmentLength = pageHeader.segmentSizes[index + lacingOffset++];
      length += segmentLength;
      if (segmentLength != 255) {
        break;
      }
    }
    return length;
  }
}
