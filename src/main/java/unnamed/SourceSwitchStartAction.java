package unnamed;

/**
 * The transient reducer a source switch starts with (ActionInvoker2's beginSourceSwitch): the
 * switch to sourceKey under generation is pending, the two values BrowseResultMapper.shouldNotify
 * and the rows decision (PlayerStateDispatcher 4) compare against.
 */
public final class SourceSwitchStartAction implements OneArgFunction {
    /** The browse helper that started the switch. */
    public final BrowseResultMapper mapper;
    public final String sourceKey;
    public final int generation;

    public SourceSwitchStartAction(BrowseResultMapper mapper, String sourceKey, int generation) {
        this.mapper = mapper;
        this.sourceKey = sourceKey;
        this.generation = generation;
    }

    @Override
    public final Object invoke(Object state) {
        // Bits 9 (sourceSwitchPendingKey) and 11 (sourceSwitchGeneration) take the arguments; every
        // other field keeps its value.
        return Browse3RadioTransientUiState.copy((Browse3RadioTransientUiState) state, 0, 0, null, null, null, null, this.sourceKey, 0,
                this.generation, false, null, null, null, null, null, false, null, null, null, null, null, null, null, null, null, null,
                false, false, null, null, 0L, 0L, null, null, false, 0, ~((1 << 9) | (1 << 11)), 255);
    }
}
