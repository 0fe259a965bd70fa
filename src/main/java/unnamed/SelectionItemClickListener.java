/*
 * Handles a click in a dialog list by looking up the locale option at the clicked position. It
 * passes that option to the presenter's onSelected, then dismisses the dialog.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

public final class SelectionItemClickListener implements AdapterView.OnItemClickListener {
    public final BrowseActionSet presenter;
    public final AppAlertDialog dialog;

    public SelectionItemClickListener(BrowseActionSet presenter, AppAlertDialog listDialog) {
        this.presenter = presenter;
        this.dialog = listDialog;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        BrowseActionSet presenter = this.presenter;
        LocaleRequest localeRequest;
        // Options are read from the render state at click time; a null from getOrNull returns
        // early and leaves the dialog open.
        if ((localeRequest = (LocaleRequest) CollectionUtils.getOrNull(position, ((BrowseLanguagePickerRenderState) presenter.renderState.invoke()).options)) == null) {
            return;
        }
        presenter.onSelected.invoke(localeRequest);
        this.dialog.dismiss();
    }
}
