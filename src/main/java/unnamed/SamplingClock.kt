package unnamed

/** Where SamplingGate's sampled session events are logged. */
interface SamplingClock
