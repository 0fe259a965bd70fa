package unnamed;

import androidx.media3.common.util.Size;

/**
 * A step that gives the output size of a frame from its input size; AppUtils4 chains them.
 */
public interface SizeTransform {
    Size configure(int inputWidth, int inputHeight);
}
