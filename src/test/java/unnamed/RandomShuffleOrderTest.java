/*
 * Checks that inserting two indices at position 1 into the shuffle order 1, 0, 2 yields a
 * permutation of 0 to 4, with the old entries kept in order and shifted, and with an inverse array
 * that matches.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Random;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RandomShuffleOrderTest {

    @Test
    public void insertedIndicesShiftTheOldOnesAndKeepAPermutation() {
        RandomShuffleOrder order = new RandomShuffleOrder(new int[] {1, 0, 2}, new Random(7));
        RandomShuffleOrder grown = order.cloneWithInserted(1, 2);

        int[] sorted = grown.shuffledIndices.clone();
        Arrays.sort(sorted);
        assertArrayEquals(new int[] {0, 1, 2, 3, 4}, sorted);
        // The old entries keep their relative order, with 1 and 2 moved up by the two inserted.
        int[] old = Arrays.stream(grown.shuffledIndices).filter(i -> i != 1 && i != 2).toArray();
        // Old values at or above the insertion point move up by two (1 becomes 3, 2 becomes 4)
        // while 0 stays, giving 3, 0, 4.
        assertArrayEquals(new int[] {3, 0, 4}, old);
        for (int i = 0; i < sorted.length; i++) {
            assertEquals(i, grown.inverseIndices[grown.shuffledIndices[i]]);
        }
    }
}
