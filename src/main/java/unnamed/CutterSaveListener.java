package unnamed;

/**
 * The main screen's listener for finished audio cuts: it shows each saved clip's outcome.
 */
public interface CutterSaveListener extends TrackListener {
    void onCutterSaveResult(CutResult result);
}
