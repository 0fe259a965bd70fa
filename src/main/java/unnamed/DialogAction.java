package unnamed;

/**
 * The DialogAction contract that PlaybackUiHelper calls: only those members.
 */
public interface DialogAction {
}
