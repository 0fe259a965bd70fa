package unnamed;

import android.content.DialogInterface;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The choice dialog of the import list's selection (kind 4): the first item imports the selected
 * stations through the import action the first holder keeps, the second clears the selection and
 * refreshes the list through the action the second holder keeps.
 */
public final class HideClickListener implements DialogInterface.OnClickListener {
    public final DataHolder2 importAction;
    public final List selectedStations;
    public final Collection selectedUrls;
    public final DataHolder2 refreshAction;
    public final int kind;

    public HideClickListener(DataHolder2 importAction, List selectedStations, Collection selectedUrls,
            DataHolder2 refreshAction, int kind) {
        this.importAction = importAction;
        this.selectedStations = selectedStations;
        this.selectedUrls = selectedUrls;
        this.refreshAction = refreshAction;
        this.kind = kind;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (which == 0) {
            ((Function1) importAction.value).invoke(selectedStations);
        } else {
            selectedUrls.clear();
            ((Function0) refreshAction.value).invoke();
        }
    }
}
