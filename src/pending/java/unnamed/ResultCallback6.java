package unnamed;

public interface ResultCallback6 {
    /**
     * Single-method callback that is handed a BaseFragment2.
     */
    void onResult(BaseFragment2 baseFragment);
}
