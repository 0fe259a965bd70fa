/*
 * Serves as one TextWatcher for several screens, with kind choosing how an edit reaches target,
 * which is cast to a different type for each kind. Kinds 0 and 3 validate the trimmed text after
 * each edit against the controller's current value and use the Boolean to set validity or to
 * enable a back-press callback; kind 1 brackets each edit with the view holder's before and after
 * callbacks. Kind 2 forwards every change as a TextChange to an Encoder, kind 4 filters podcast
 * episodes, and any other kind runs a PlaylistTask after each edit.
 */
package unnamed;

import androidx.activity.OnBackPressedCallback;

import android.text.Editable;
import android.text.TextWatcher;

public final class DispatchingTextWatcher implements TextWatcher {
    /**
     * Its runtime type must match kind; a mismatched pair fails with ClassCastException at the
     * first callback that casts it.
     */
    public final Object target;
    public final int kind;

    public DispatchingTextWatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    private void noopChangeK(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeJ(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeI(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeH(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeG(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeF(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeE(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeD(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopChangeC(int start, int before, int count, CharSequence charSequence) {
    }

    private void noopAfterEdit(Editable editable) {
    }

    private void noopBeforeEdit(Editable editable) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        int kind = this.kind;
        String empty = "";
        Object rhs = this.target;
        switch (kind) {
            case 0: {
                SearchBarController bindingSystemImpl = (SearchBarController) rhs;
                RadioFragmentBiAction biFn = bindingSystemImpl.validator;
                String input = null;
                // A null editable or text becomes the empty string, so the validator always gets a
                // non-null first argument.
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        input = StringUtils.trim(text).toString();
                    }
                }
                Boolean ans = (Boolean) biFn.invoke(input != null ? input : empty, bindingSystemImpl.currentValue());
                bindingSystemImpl.setValid(ans);
                return;
            }
            case 1: {
                FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) rhs;
                favoritesViewHolder.getTextCallbacks().afterChanged();
                return;
            }
            // Kinds 2 and 4 react in onTextChanged, during the edit, and do nothing afterwards.
            case 2:
                return;
            case 3: {
                PersonalSourceController personalSourceController = (PersonalSourceController) rhs;
                PodcastEmptyStateBinder validator = personalSourceController.validator;
                String input = null;
                if (editable != null) {
                    String text = editable.toString();
                    if (text != null) {
                        input = StringUtils.trim(text).toString();
                    }
                }
                boolean ans = (Boolean) validator.invoke(input != null ? input : empty, personalSourceController.currentValue());
                OnBackPressedCallback backCallback = personalSourceController.backCallback;
                // With no callback registered the validation result is dropped; otherwise
                // back-press handling is enabled only while the input validates.
                if (backCallback != null) {
                    backCallback.setEnabled(ans);
                }
                return;
            }
            case 4:
                return;
            // Covers every kind above 4 and any negative kind, so an unknown kind expects a
            // PlaylistTask target.
            default:
                ((PlaylistTask) rhs).invoke();
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        switch (this.kind) {
            case 0:
                break;
            case 1:
                FavoritesViewHolder favoritesViewHolder = (FavoritesViewHolder) this.target;
                favoritesViewHolder.getTextCallbacks().beforeChanged();
                break;
            default:
                return;
        }
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        int kind = this.kind;
        String empty = "";
        Object o = this.target;

        switch (kind) {
            case 0:
            case 1:
                break;
            case 2: {
                Encoder encoder = (Encoder) o;
                // While the encoder's updating flag is set, changes produce no TextChange, so text
                // written during that time is not reported to its intent handler.
                if (!encoder.updating) {
                    String input = charSequence != null ? charSequence.toString() : null;
                    ((ValueConsumer) encoder.intentHandler).invoke(
                            new TextChange(input != null ? input : empty)
                    );
                }
                break;
            }
            case 4: {
                PodcastEpisodeFragment fragment = (PodcastEpisodeFragment) o;
                String input;
                if (charSequence != null) {
                    input = charSequence.toString();
                } else {
                    input = null;
                }
                // Runs on every change with the whole current text, null mapped to empty, and null
                // as the second argument.
                fragment.filterEpisodes(input != null ? input : empty, null);
                return;
            }
            case 3:
            default:
                return;
        }
    }
}
