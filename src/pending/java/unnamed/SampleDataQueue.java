package unnamed;


import android.media.MediaCodec;
import android.os.Build;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.Arrays;
import java.util.HashMap;

/** A queue of sample data held in a linked list of allocation nodes, indexed by absolute position. */
public final class SampleDataQueue {

  /**
   * The allocation length is read under the allocator's lock, the same lock held for every
   * allocate and release.
   */
  public final PlayerAllocator allocator;
  public final int allocationLength;
  public final ParsableByteArray scratchSpace;

  /**
   * Nodes are chained through sourceTable; each covers absolute positions from dataLength up to,
   * but not including, position.
   */
  public CachedSeekMap firstAllocationNode;
  public CachedSeekMap writeAllocationNode;

  /**
   * Never before firstAllocationNode; discardTo moves it forward when its node is released.
   */
  public CachedSeekMap readAllocationNode;
  public long totalBytesWritten;

  /**
   * @param allocator An allocator.
   */
  public SampleDataQueue(PlayerAllocator allocator) {
    this.allocator = allocator;
    int individualAllocationLength;
    synchronized (allocator) {
      individualAllocationLength =
          ((AllocatorRegistry) allocator.registry).allocator.individualAllocationLength;
    }
    allocationLength = individualAllocationLength;
    scratchSpace = new ParsableByteArray(32);
    // The queue starts with one node covering 0 to allocationLength and no allocation;
    // prepareWriteSpace attaches memory on first write.
    firstAllocationNode = new CachedSeekMap(0, allocationLength);
    readAllocationNode = firstAllocationNode;
    writeAllocationNode = firstAllocationNode;
  }

  /**
   * Reads the sample described by {@code info} from the queue into {@code buffer}, including its
   * encryption data and supplemental data when present.
   *
   * @param reference The node to start reading from.
   * @param buffer The buffer to populate.
   * @param info The size, offset and encryption data of the sample; size and offset are advanced
   *     past the read data.
   * @param extrasHolder Scratch space used while parsing.
   * @return The node at the end of the read.
   */
  public static CachedSeekMap readSampleData(CachedSeekMap reference, SampleBuffer buffer,
      SampleExtrasHolder info, ParsableByteArray extrasHolder) {
    // Flag 1 << 30: the sample is encrypted.
    if (buffer.hasFlag(1073741824)) {
      long sampleOffset = info.offset;
      int subsampleCount = 1;
      extrasHolder.reset(1);
      CachedSeekMap fd = readToByteArray(reference, sampleOffset, extrasHolder.data, 1);
      long position = sampleOffset + 1;

      byte signalByte = extrasHolder.data[0];
      // Signal byte: the top bit says a subsample table follows, the low seven bits give the IV
      // length, so 0x88 means subsamples with an 8-byte IV.
      boolean mayHaveSubSamples = (signalByte & 0x80) != 0;
      int ivSize = signalByte & 0x7F;

      SampleCryptoInfo cryptoInfo = buffer.cryptoInfo;
      // The IV array is 16 bytes and is zeroed first, so a shorter IV, such as 8 bytes, leaves the
      // remaining bytes zero.
      if (cryptoInfo.iv == null) {
        cryptoInfo.iv = new byte[16];
      } else {
        Arrays.fill(cryptoInfo.iv, (byte) 0);
      }

      reference = readToByteArray(fd, position, cryptoInfo.iv, ivSize);
      position += ivSize;

      // With subsamples, a 2-byte unsigned count follows the IV; otherwise the whole sample counts
      // as one subsample.
      if (mayHaveSubSamples) {
        extrasHolder.reset(2);
        reference = readToByteArray(reference, position, extrasHolder.data, 2);
        position += 2;
        subsampleCount = extrasHolder.readUnsignedShort();
      }
      int[] clearDataSizes = cryptoInfo.numBytesOfClearData;
      // Arrays from the previous sample are reused when long enough; only the first subsampleCount
      // entries are meaningful.
      if (clearDataSizes == null || clearDataSizes.length < subsampleCount) {
        clearDataSizes = new int[subsampleCount];
      }
      int[] encryptedDataSizes = cryptoInfo.numBytesOfEncryptedData;
      if (encryptedDataSizes == null || encryptedDataSizes.length < subsampleCount) {
        encryptedDataSizes = new int[subsampleCount];
      }
      if (mayHaveSubSamples) {
        // Each subsample entry is 6 bytes, a 2-byte clear size then a 4-byte encrypted size, so 3
        // subsamples take 18 bytes.
        int subsampleDataLength = 6 * subsampleCount;
        extrasHolder.reset(subsampleDataLength);
        reference = readToByteArray(reference, position, extrasHolder.data, subsampleDataLength);
        position += subsampleDataLength;
        extrasHolder.setPosition(0);
        for (int i = 0; i < subsampleCount; i++) {
          clearDataSizes[i] = extrasHolder.readUnsignedShort();
          encryptedDataSizes[i] = extrasHolder.readInt();
        }
      } else {
        clearDataSizes[0] = 0;
        // Without subsamples everything after the header is encrypted: size 1000 with an 8-byte IV
        // gives 1000 - (1 + 8) = 991.
        encryptedDataSizes[0] = info.size - (int) (position - info.offset);
      }

      // Populate the cryptoInfo.
      CryptoData cryptoData = (CryptoData) info.cryptoData;
      byte[] key = cryptoData.key;
      byte[] iv = cryptoInfo.iv;
      int cryptoMode = cryptoData.mode;
      int encryptedBlocks = cryptoData.encryptedBlocks;
      int clearBlocks = cryptoData.clearBlocks;
      cryptoInfo.numSubSamples = subsampleCount;
      cryptoInfo.numBytesOfClearData = clearDataSizes;
      cryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
      cryptoInfo.key = key;
      cryptoInfo.iv = iv;
      cryptoInfo.mode = cryptoMode;
      cryptoInfo.encryptedBlocks = encryptedBlocks;
      cryptoInfo.clearBlocks = clearBlocks;
      // The same values go to both the wrapper and the framework MediaCodec.CryptoInfo, which
      // share the same arrays.
      MediaCodec.CryptoInfo frameworkCryptoInfo = cryptoInfo.frameworkCryptoInfo;
      frameworkCryptoInfo.numSubSamples = subsampleCount;
      frameworkCryptoInfo.numBytesOfClearData = clearDataSizes;
      frameworkCryptoInfo.numBytesOfEncryptedData = encryptedDataSizes;
      frameworkCryptoInfo.key = key;
      frameworkCryptoInfo.iv = iv;
      frameworkCryptoInfo.mode = cryptoMode;
      // The block pattern is applied only on API level 24 and above.
      if (Build.VERSION.SDK_INT >= 24) {
        cryptoInfo.patternHolder.set(encryptedBlocks, clearBlocks);
      }

      // Adjust the offset and size to take into account the bytes read.
      long startOffset = info.offset;
      // Moves the sample past the encryption header so later reads start at the payload.
      int bytesRead = (int) (position - startOffset);
      info.offset = startOffset + bytesRead;
      info.size -= bytesRead;
    }
    // Flag 1 << 28: the sample carries supplemental data.
    if (buffer.hasFlag(268435456)) {
      // Read supplemental data.
      extrasHolder.reset(4);
      // Supplemental layout: a 4-byte size, that many bytes of sample data for buffer.data, then
      // the rest of the sample as supplemental data.
      reference = readToByteArray(reference, info.offset, extrasHolder.data, 4);
      int supplementalDataSize = extrasHolder.readInt();
      info.offset += 4;
      info.size -= 4;

      // Write the sample data into the buffer.
      buffer.ensureSpaceForWrite(supplementalDataSize);

      reference = readToByteBuffer(reference, info.offset, buffer.data, supplementalDataSize);
      info.offset += supplementalDataSize;
      info.size -= supplementalDataSize;

      // The supplemental buffer is reallocated only when it cannot hold the remaining bytes;
      // otherwise it is cleared and reused.
      if (buffer.supplementalData == null || !(buffer.supplementalData.capacity() >= info.size)) {
        buffer.supplementalData = ByteBuffer.allocate(info.size);
      } else {
        ((Buffer) buffer.supplementalData).clear();
      }

      // Write the remaining data into the supplemental data buffer.
      reference = readToByteBuffer(reference, info.offset, buffer.supplementalData, info.size);
    } else {
      // Without supplemental data the whole remaining sample goes to buffer.data.
      buffer.ensureSpaceForWrite(info.size);
      // Write the sample data into the buffer.
      reference = readToByteBuffer(reference, info.offset, buffer.data, info.size);
    }
    return reference;
  }

  /**
   * Discards data up to the specified absolute position, returning the allocations to the
   * allocator.
   *
   * @param absolutePosition The absolute position up to which data should be discarded. If {@code
   *     -1}, no discarding is performed.
   */
  public final void discardTo(long absolutePosition) {
    if (absolutePosition == -1) {
      return;
    }
    CachedSeekMap firstNode;
    while (true) {
      firstNode = firstAllocationNode;
      // Stops at the first node ending beyond absolutePosition; every node ending at or before it
      // is released.
      if (absolutePosition < firstNode.position) {
        break;
      }
      MemoryChunk allocation = (MemoryChunk) firstNode.outputHolder;
      // Release and forget happen together under the allocator lock.
      synchronized (allocator) {
        ((AllocatorRegistry) allocator.registry).allocator.releaseAllocation(allocation);
        allocator.forgetAllocation(allocation);
      }
      CachedSeekMap releasedNode = firstAllocationNode;
      // Unlinking drops the released node's allocation and its next pointer.
      releasedNode.outputHolder = null;
      CachedSeekMap nextNode = (CachedSeekMap) releasedNode.sourceTable;
      releasedNode.sourceTable = null;
      firstAllocationNode = nextNode;
    }
    // If we discarded the node referenced by the readAllocationNode then we need to advance it to
    // the first remaining node.
    if (readAllocationNode.dataLength < firstNode.dataLength) {
      readAllocationNode = firstNode;
    }
  }

  /**
   * Makes sure the write node has an allocation and returns how many of {@code bytesInFd} bytes
   * fit into it.
   */
  public final int prepareWriteSpace(int bytesInFd) {
    CachedSeekMap writeNode = writeAllocationNode;
    // Allocation is lazy: a node gets memory and a successor only when first written into.
    if (writeNode.outputHolder == null) {
      MemoryChunk outputHolder;
      synchronized (allocator) {
        outputHolder = ((AllocatorRegistry) allocator.registry).allocator.allocate();
        ((HashMap) allocator.allocationOwners).put(outputHolder, (AllocationOwner) allocator.owner);
        AllocationListener listener = (AllocationListener)
            ((AllocatorRegistry) allocator.registry).listeners.get((AllocationOwner) allocator.owner);
        if (listener != null) {
          listener.onAllocated();
        }
      }
      // The successor node starts where this node ends.
      CachedSeekMap nextNode = new CachedSeekMap(writeAllocationNode.position, allocationLength);
      writeNode.outputHolder = outputHolder;
      writeNode.sourceTable = nextNode;
    }
    // Returns the space left in the write node; with a node ending at 128 and 100 bytes written,
    // at most 28 bytes fit.
    return Math.min(bytesInFd, (int) (writeAllocationNode.position - totalBytesWritten));
  }

  /**
   * Releases the allocations starting from {@code firstNode} inclusive, up to the first node
   * without an allocation.
   *
   * <p>{@code firstNode} is cleared to contain no allocation and no next node.
   *
   * @param firstNode The node to start releasing allocations from.
   */
  public final void releaseNodes(CachedSeekMap firstNode) {
    // A node without an allocation has nothing to release.
    if (firstNode.outputHolder == null) {
      return;
    }
    synchronized (allocator) {
      ((AllocatorRegistry) allocator.registry).allocator.releaseChain(firstNode);
      CachedSeekMap node = firstNode;
      while (node != null) {
        allocator.forgetAllocation((MemoryChunk) node.outputHolder);
        node = (CachedSeekMap) node.sourceTable;
        // The walk stops at the first successor without an allocation.
        if (node != null && node.outputHolder == null) {
          node = null;
        }
      }
    }
    // Cleared after releasing so firstNode can be reused as an empty node.
    firstNode.outputHolder = null;
    firstNode.sourceTable = null;
  }

  /**
   * Copies {@code length} bytes starting at the absolute position {@code positionInFd} into
   * {@code outputArray}.
   *
   * @param fd A node at or before the one holding {@code positionInFd}.
   * @param length The number of bytes to copy.
   * @return The node at the end of the read.
   */
  public static CachedSeekMap readToByteArray(CachedSeekMap fd, long positionInFd,
      byte[] outputArray, int length) {
    // Skips forward to the node holding positionInFd, so any earlier node is a valid start.
    while (positionInFd >= fd.position) {
      fd = (CachedSeekMap) fd.sourceTable;
    }
    int remainingLength = length;
    while (remainingLength > 0) {
      // Bytes left in this node from positionInFd; a read crossing a node boundary is split into
      // several copies.
      int fdRemainingLength =
          (int) (fd.position - positionInFd);
      int bytesToCopy = Math.min(remainingLength, fdRemainingLength);
      MemoryChunk allocation = (MemoryChunk) fd.outputHolder;
      // The offset inside the allocation is the distance from the node start, dataLength.
      System.arraycopy(allocation.data, allocation.offset + (int) (positionInFd - fd.dataLength),
          outputArray, length - remainingLength, bytesToCopy);
      remainingLength -= bytesToCopy;
      positionInFd += bytesToCopy;
      // Advancing on an exact end makes the returned node the one holding the next unread byte.
      if (positionInFd == fd.position) {
        fd = (CachedSeekMap) fd.sourceTable;
      }
    }
    return fd;
  }

  /**
   * Copies {@code length} bytes starting at the absolute position {@code positionInFd} into
   * {@code outputByteBuffer}.
   *
   * @return The node at the end of the read.
   */
  public static CachedSeekMap readToByteBuffer(CachedSeekMap fd, long positionInFd,
      ByteBuffer outputByteBuffer, int length) {
    // Same walk as readToByteArray, writing at the buffer's current position.
    while (positionInFd >= fd.position) {
      fd = (CachedSeekMap) fd.sourceTable;
    }
    int remainingLength = length;
    while (remainingLength > 0) {
      int fdRemainingLength =
          (int) (fd.position - positionInFd);
      int bytesToCopy = Math.min(remainingLength, fdRemainingLength);
      MemoryChunk allocation = (MemoryChunk) fd.outputHolder;
      outputByteBuffer.put(
          allocation.data,
          allocation.offset + (int) (positionInFd - fd.dataLength),
          bytesToCopy);
      remainingLength -= bytesToCopy;
      positionInFd += bytesToCopy;
      if (positionInFd == fd.position) {
        fd = (CachedSeekMap) fd.sourceTable;
      }
    }
    return fd;
  }
}
