package unnamed

/** The local browse screen is shown again: its destination is loaded anew, the library may have changed. */
object ResumeLibraryAction
