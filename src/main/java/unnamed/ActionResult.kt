package unnamed

/**
 * The outcome of one local music screen action: the next state, the effects to run, and the
 * follow-up effects to run after them.
 */
data class ActionResult(
    val state: LocalMusicUiState,
    val effects: List<Any> = emptyList(),
    val followUp: List<Any> = emptyList(),
) {
    /**
     * The form the Java reducers call: bit 2 of [defaults] leaves [effects] empty, bit 4 leaves
     * [followUp] empty.
     */
    constructor(state: LocalMusicUiState, effects: List<Any>?, followUp: List<Any>?, defaults: Int) : this(
        state,
        if (defaults and 2 != 0 || effects == null) emptyList() else effects,
        if (defaults and 4 != 0 || followUp == null) emptyList() else followUp,
    )
}
