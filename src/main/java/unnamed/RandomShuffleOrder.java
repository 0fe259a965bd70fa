package unnamed;

import java.util.Arrays;
import java.util.Random;

/** An order of indices shuffled with a {@link Random}, into which new indices can be inserted. */
public final class RandomShuffleOrder {

  /** The shuffled indices. */
  public final int[] shuffledIndices;
  /** The random instance used for shuffling. */
  public final Random random;
  /** For each index, its position in {@link #shuffledIndices}. */
  public final int[] inverseIndices;

  public RandomShuffleOrder(Random random) {
    this(new int[0], random);
  }

  public RandomShuffleOrder() {
    this(new Random());
  }

  /**
   * The array is kept as given and must be a permutation of 0 to length - 1. Otherwise the inverse
   * table is overwritten or indexed out of bounds.
   */
  public RandomShuffleOrder(int[] shuffledIndices, Random random) {
    this.shuffledIndices = shuffledIndices;
    this.random = random;
    inverseIndices = new int[shuffledIndices.length];
    for (int i = 0; i < shuffledIndices.length; i++) {
      inverseIndices[shuffledIndices[i]] = i;
    }
  }

  /**
   * Returns a new instance with the given number of new indices inserted at random positions.
   *
   * @param insertionIndex Index at which should be inserted.
   * @param insertionCount Number of indices to insert.
   * @return The new instance with the inserted indices at random positions.
   */
  public RandomShuffleOrder cloneWithInserted(int insertionIndex, int insertionCount) {
    // Random positions in the old order; sorted below.
    int[] insertionPoints = new int[insertionCount];
    // The inserted indices in random order.
    int[] insertionValues = new int[insertionCount];
    for (int index = 0; index < insertionCount; index++) {
      // Points run from 0 to length inclusive, so new indices can also land after the last old
      // one.
      insertionPoints[index] = random.nextInt(shuffledIndices.length + 1);
      // An inside-out shuffle places insertionIndex through insertionIndex + insertionCount - 1 in
      // random order.
      int swapIndex = random.nextInt(index + 1);
      insertionValues[index] = insertionValues[swapIndex];
      insertionValues[swapIndex] = index + insertionIndex;
    }
    // Sorting lets one merge pass consume both arrays. Equal points insert consecutively before
    // the same old entry.
    Arrays.sort(insertionPoints);

    int[] newShuffled = new int[shuffledIndices.length + insertionCount];
    int indexInOld = 0;
    int indexInInsertionPoints = 0;
    for (int i = 0; i < shuffledIndices.length + insertionCount; i++) {
      if (indexInInsertionPoints < insertionCount && indexInOld == insertionPoints[indexInInsertionPoints]) {
        // Insert new index
        newShuffled[i] = insertionValues[indexInInsertionPoints];
        indexInInsertionPoints++;
      } else {
        newShuffled[i] = shuffledIndices[indexInOld];
        // Old indices at or above insertionIndex shift up. Example: old order 1, 0, 2 with one
        // index inserted at 1 becomes 2, 0, 3 plus the new 1.
        if (newShuffled[i] >= insertionIndex) {
          // Increment all following indices because of inserted index.
          newShuffled[i] += insertionCount;
        }
        indexInOld++;
      }
    }
    // The new instance is seeded from this random, so a seeded source gives repeatable orders.
    return new RandomShuffleOrder(newShuffled, new Random(random.nextLong()));
  }
}
