package unnamed;

import java.util.ArrayList;

/**
 * The values of InsetsGroup that CallbackAdapter reads.
 */
public class InsetsGroup {
    public ArrayList callbacks;
}
