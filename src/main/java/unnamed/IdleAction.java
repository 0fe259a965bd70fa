package unnamed;

/**
 * The sub-filter snapshot goes idle: the data reducer that drops the snapshot shown, used when
 * "__all__", an open playlist source or an unknown filter leaves nothing to load
 * (SwitchingFunction 0, through Browse3RadioFilterProcessor.dispatcher).
 */
public final class IdleAction implements OneArgFunction {
    public static final IdleAction INSTANCE = new IdleAction();

    @Override
    public Object invoke(Object state) {
        return PersonalUiState.copy((PersonalUiState) state, null, null, null, null, null, null, null, 0L, 251);
    }
}
