package unnamed;

/**
 * The CustomRecyclerView contract that SwitchRunnable calls: only those members.
 */
public interface CustomRecyclerView {
}
