/*
 * Drives a password visibility end icon for an EditText, reporting the icon, its description and
 * its checked state to the EndIconHost. It masks the field's text on setUp for password input
 * types and on tearDown whenever a field is attached. The checked state is read from the field's
 * current transformation method, and refreshIconState runs on init and whenever a field is
 * attached.
 */
package unnamed;

import android.text.InputType;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import frees.com.beautifulapps.media.music.musicplayer.search.player.R;

public final class PasswordToggleDelegate extends EndIconDelegate {
    /**
     * The default eye icon, which the constructor keeps when it is given 0.
     */
    public int iconRes = R.drawable.design_password_eye;

    public final ClickRouter clickListener = new ClickRouter(9, this);

    public EditText editText;

    public PasswordToggleDelegate(EndIconHost host, int iconRes) {
        super(host);
        if (iconRes != 0) {
            this.iconRes = iconRes;
        }
    }

    @Override
    public final void onInit() {
        refreshIconState();
    }

    @Override
    public final int getContentDescriptionRes() {
        return R.string.password_toggle_content_description;
    }

    @Override
    public final int getIconRes() {
        return iconRes;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return clickListener;
    }

    @Override
    public final boolean isIconVisible() {
        return true;
    }

    // True while the text is shown in plain form.
    @Override
    public final boolean isIconChecked() {
        // With no field attached yet, the icon counts as checked.
        return editText == null
                || !(editText.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Override
    public final void attachEditText(EditText editText) {
        this.editText = editText;
        refreshIconState();
    }

    @Override
    public final void setUp() {
        // Masking applies only when the input type equals one of these four variation constants
        // exactly; any other value leaves the transformation untouched.
        if (editText != null
                && (editText.getInputType() == InputType.TYPE_NUMBER_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                        || editText.getInputType() == InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD)) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }

    @Override
    public final void tearDown() {
        if (editText != null) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
    }
}
