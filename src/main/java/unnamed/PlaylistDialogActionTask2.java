package unnamed;

/**
 * The values of PlaylistDialogActionTask2 that DispatchRunnable5 reads.
 */
public class PlaylistDialogActionTask2 {
    public Object commandHandler;

    public Object executor;
}
