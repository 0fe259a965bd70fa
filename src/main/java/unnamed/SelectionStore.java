package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * A screen store whose selection can time out: its current state (SelectionUiState) and the
 * handler its actions go to.
 */
public interface SelectionStore {
    Function0<Object> getStateProvider();

    Function1<Object, Object> getActionHandler();
}
