package unnamed;

public interface ResultCallback7 {
    void onReady(SpillStore spillStore);
}
