/*
 * Presents the range of an int array from start inclusive to end exclusive as a List of Integer,
 * holding the array reference itself, so set writes into the shared array and outside changes to
 * the array show through the list. subList returns another view over the same array, and equals
 * and hashCode follow the element-by-element List rules.
 */
package unnamed;

import java.io.Serializable;
import java.util.AbstractList;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class IntArraySlice extends AbstractList
    implements RandomAccess, Serializable {
  public final int[] array;
  public final int start;
  public final int end;

  /**
   * No range check is made here; callers must keep 0 <= start <= end <= array.length.
   */
  public IntArraySlice(int start, int end, int[] array) {
    this.array = array;
    this.start = start;
    this.end = end;
  }

  @Override
  public final int size() {
    return this.end - this.start;
  }

  @Override
  public final Object get(int index) {
    // The index is relative to the slice: with start 2, index 1 reads array[3].
    CodeUtils.checkElementIndex(index, this.size());
    int position = this.start + index;
    return this.array[position];
  }

  @Override
  public final Object set(int index, Object element) {
    // A non-Integer element fails this cast before the index check, and a null fails when it is
    // unboxed into the array.
    Integer value = (Integer) element;
    CodeUtils.checkElementIndex(index, this.size());
    int position = this.start + index;
    int previous = this.array[position];
    this.array[position] = value;

    return previous;
  }

  @Override
  public final List subList(int fromIndex, int toIndex) {
    CodeUtils.checkRangeIndices(fromIndex, toIndex, this.size());
    // An empty range returns the shared immutable empty list rather than a slice.
    if (fromIndex == toIndex) return Collections.EMPTY_LIST;
    int offset = this.start;
    // Offsets are added to this slice's start, so nested sublists still index the original array
    // directly.
    return new IntArraySlice(offset + fromIndex, offset + toIndex, this.array);
  }

  @Override
  public final boolean contains(Object element) {
    if (element instanceof Integer) {
      int value = (Integer) element;
      for (int i = this.start; i < this.end; i++) {
        if (this.array[i] == value) return true;
      }
    }
    return false;
  }

  @Override
  public final int indexOf(Object element) {
    if (element instanceof Integer) {
      int value = (Integer) element;
      for (int i = this.start; i < this.end; i++) {
        // The result is relative to the slice start, matching get.
        if (this.array[i] == value) return i - this.start;
      }
    }
    return -1;
  }

  @Override
  public final int lastIndexOf(Object element) {
    if (element instanceof Integer) {
      int value = (Integer) element;
      for (int i = this.end - 1; i >= this.start; i--) {
        if (this.array[i] == value) return i - this.start;
      }
    }
    return -1;
  }

  @Override
  public final boolean isEmpty() {
    return false;
  }

  @Override
  public final boolean equals(Object other) {
    if (other == this) return true;
    // Two slices compare raw ints without boxing; any other list falls back to AbstractList's
    // element-by-element comparison.
    if (other instanceof IntArraySlice) {
      IntArraySlice that = (IntArraySlice) other;
      int size = this.size();
      if (that.size() != size) return false;
      for (int i = 0; i < size; i++) {
        if (this.array[this.start + i] != that.array[that.start + i]) return false;
      }
      return true;
    } else {
      return super.equals(other);
    }
  }

  @Override
  public final int hashCode() {
    int acc = 1;
    int h = this.start;
    int last = this.end;
    for (int i = h; i < last; i++) {
      // Same formula as List.hashCode, because an Integer hashes to its own value, so a slice and
      // an equal ArrayList hash alike.
      acc = acc * 31 + this.array[i];
    }
    return acc;
  }

  @Override
  public final String toString() {
    // Initial capacity allows about five characters per element.
    StringBuilder builder = new StringBuilder(5 * this.size());

    builder.append('[');
    int value = this.array[this.start];
    builder.append(value);
    int from = this.start + 1;
    int to = this.end;
    for (int i = from; i < to; i++) {
      builder.append(", ");
      value = this.array[i];
      builder.append(value);
    }
    builder.append(']');
    return builder.toString();
  }
}
