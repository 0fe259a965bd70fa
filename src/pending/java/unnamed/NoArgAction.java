/*
 * Packs many zero-argument callbacks into one class: each instance keeps the bound receiver
 * inherited from CallableReference plus a caseId, and invoke casts that receiver to the type its
 * case needs. Cases that act return Unit.INSTANCE, cases that read return the getter's result, and
 * case 13 may return null. Ids 5, 17 and 27 share one body, as do 6 and 18, 4 and 22, 10 and 12,
 * 20 and 24, and 21 and 25, so changing one of them leaves its twins as they were.
 */
package unnamed;

import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import android.content.Context;

import java.util.ArrayList;

// Bound function reference whose invoke() dispatches on caseId to the bound receiver.
public final class NoArgAction extends FunctionReferenceBase implements ZeroArgAction {
    /**
     * Ids outside 0..28 reach the default branch and treat the receiver as a DialogController.
     */
    public final int caseId;

    /**
     * Passes flags second and the receiver fourth, the bound order FunctionReferenceBase expects.
     */
    public NoArgAction(int arity, Object receiver, Class owner, String name, String sig, int flags, int caseId) {
        super(arity, flags, owner, receiver, name, sig);
        this.caseId = caseId;
    }

    @Override
    public final Object invoke() {
        int caseId = this.caseId;
        Unit unit = Unit.INSTANCE;
        // The receiver must have the type the chosen case casts to, or invoke throws
        // ClassCastException.
        switch (caseId) {
            case 0: {
                BrowseActions actions = ((BrowseAdapter) receiver).getActions();
                // Reset is dispatched only when the current sort mode is RECOMMENDED; any other
                // mode makes this a no-op.
                if (((BrowseState) actions.state.current()).settings.sortMode == SortMode.RECOMMENDED) {
                    actions.dispatch.invoke(new ResetAction());
                }
                return unit;
            }
            case 1:
                ((BrowseAdapter) receiver).onPrimaryAction();
                return unit;
            case 2: {
                BrowseActions actions = ((BrowseAdapter) receiver).getActions();
                // Reset is dispatched before the picker is made visible.
                actions.dispatch.invoke(new ResetAction());
                actions.setPickerVisible.invoke(Boolean.TRUE);
                return unit;
            }
            case 3:
                ((SelectionHelper) receiver).finishActionMode();
                return unit;
            case 4:
                return ((ItemStatusProvider) receiver).getStatus();
            case 5:
                ((BrowseViewModel) receiver).incrementPage();
                return unit;
            case 6: {
                BrowseViewModel vm = (BrowseViewModel) receiver;
                // The genre is read when invoke runs, not when the reference is made, and goes to
                // PlaybackSuspendLambda variant 13 launched in the view model's scope.
                BrowseEntry entry = (BrowseEntry) vm.selectedGenre.getValue();
                CoroutineLauncher.launch(MediaUtils3.getViewModelScope(vm), null, null, new PlaybackSuspendLambda(vm, entry, null, 13), 3);
                return unit;
            }
            case 7: {
                HeaderContext header = (HeaderContext) receiver;
                HeaderHost host = header.host;
                // Both suppliers run even when the parent is not a RadioGenreStationFragment and
                // the header is left alone.
                String title = (String) header.titleSupplier.invoke();
                String subtitle = (String) header.subtitleSupplier.invoke();
                Object parentFragment = host.owner.fragment.getParentFragment();
                if (parentFragment instanceof RadioGenreStationFragment) {
                    ((RadioGenreStationFragment) parentFragment).setHeaderText(title, subtitle);
                }
                return unit;
            }
            case 8:
                ((PopOptions) receiver).onShowTimerOptions.invoke();
                return unit;
            case 9: {
                ListSubmitter submitter = (ListSubmitter) receiver;
                BiCallback onSubmit = submitter.onSubmit;
                Object key = submitter.keySupplier.invoke();
                Iterable iterable = (Iterable) submitter.itemsSupplier.invoke();
                ItemMapper mapper = submitter.mapper;
                // Capacity is the iterable's size when it is a Collection and 10 otherwise; mapped
                // items keep iteration order.
                ArrayList list = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(iterable, 10));
                for (Object item : iterable) {
                    list.add(mapper.invoke(item));
                }
                onSubmit.invoke(key, list);
                return unit;
            }
            case 10:
                return ((ItemStatusProvider) receiver).getCountText();
            case 11: {
                ConfirmController controller = (ConfirmController) receiver;
                // canConfirm gets the current value; only on true does onConfirm run, followed by
                // hiding the dialog.
                if ((Boolean) controller.canConfirm.invoke(controller.currentValue.invoke())) {
                    controller.onConfirm.invoke();
                    controller.setDialogVisible.invoke(Boolean.FALSE);
                }
                return unit;
            }
            case 12:
                return ((ItemStatusProvider) receiver).getCountText();
            case 13: {
                Object component = null;
                // Returns null when the fragment has no context or no application context.
                Context context = ((FragmentDelegate) receiver).owner.fragment.getContext();
                if (context != null) {
                    Context applicationContext = context.getApplicationContext();
                    if (applicationContext != null) {
                        component = AppComponents.from(applicationContext);
                    }
                }
                return component;
            }
            case 14:
                ((FragmentDelegate) receiver).confirm();
                return unit;
            case 15:
                ((FragmentDelegate) receiver).cancel();
                return unit;
            case 16:
                ((BrowseAdapter) receiver).onSecondaryAction();
                return unit;
            case 17:
                ((BrowseViewModel) receiver).incrementPage();
                return unit;
            case 18: {
                BrowseViewModel vm2 = (BrowseViewModel) receiver;
                BrowseEntry entry2 = (BrowseEntry) vm2.selectedGenre.getValue();
                CoroutineLauncher.launch(MediaUtils3.getViewModelScope(vm2), null, null, new PlaybackSuspendLambda(vm2, entry2, null, 13), 3);
                return unit;
            }
            case 19:
                ((DownloadAdapter) receiver).showVideoOptions();
                return unit;
            case 20:
                return ((SelectionHelper) receiver).getSelectedItems();
            case 21:
                return ((SelectionHelper) receiver).getSelectionLabel();
            case 22:
                return ((ItemStatusProvider) receiver).getStatus();
            case 23:
                ((BrowseAdapter) receiver).getMenuEvents().onEvent.invoke(new IndexedEvent(28));
                return unit;
            case 24:
                return ((SelectionHelper) receiver).getSelectedItems();
            case 25:
                return ((SelectionHelper) receiver).getSelectionLabel();
            case 26:
                ((SelectionHelper) receiver).selectAll();
                return unit;
            case 27:
                ((BrowseViewModel) receiver).incrementPage();
                return unit;
            case 28:
                ((NavigationDrawerFragment) receiver).showLanguageDialog();
                return unit;
            default:
                ((DialogController) receiver).dismiss();
                return unit;
        }
    }
}
