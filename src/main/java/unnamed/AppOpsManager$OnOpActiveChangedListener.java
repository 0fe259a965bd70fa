package unnamed;

/**
 * The AppOpsManager$OnOpActiveChangedListener contract that its callers call: only those members.
 */
public interface AppOpsManager$OnOpActiveChangedListener {
    void onOpActiveChanged(String p0, int p1, String p2, boolean p3);
}
