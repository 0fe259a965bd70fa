package unnamed;

/**
 * The values of LaunchedFragmentInfo that ValueHolder reads.
 */
public class LaunchedFragmentInfo {
    public int requestCode;

    public String who;
}
