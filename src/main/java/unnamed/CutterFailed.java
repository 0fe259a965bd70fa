package unnamed;

/** Reports that the audio cutter could not be opened for a song; the local music screen shows a message for it. */
public final class CutterFailed {
    public static final CutterFailed INSTANCE = new CutterFailed();

    private CutterFailed() {
    }
}
