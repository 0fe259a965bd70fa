package unnamed;

import androidx.lifecycle.ViewModel;

/**
 * The radio browse screen's view model that FragmentCaseSupplier 8 obtains from the fragment's view
 * model store (the fragment's browseBindingLazy). Nothing reads its members.
 */
public final class LoadingViewModel extends ViewModel {
}
