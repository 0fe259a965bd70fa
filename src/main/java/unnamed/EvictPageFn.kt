package unnamed

/** A presentation of the local browse screen could not be kept: reported as a failed action. */
object EvictPageFn : (Failure) -> SongAction {
    override fun invoke(failure: Failure): SongAction = PlaybackActionFailed(failure)
}
