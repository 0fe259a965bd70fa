package unnamed

/** Which podcast source a browse screen reads from. */
interface SourceChoice
