package unnamed;

import kotlinx.coroutines.flow.MutableStateFlow;

/**
 * A countdown to an end time: the seconds left are published in remaining (CountdownState) and
 * onFinished runs at the end.
 */
public interface CountdownController {
    MutableStateFlow<Object> getRemaining();

    Runnable getOnFinished();
}
