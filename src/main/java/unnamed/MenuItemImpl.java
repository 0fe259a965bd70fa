/*
 * Keeps the state of one standalone menu item in public fields and answers the CompatMenuItem
 * interface from them, with every setter returning this for chaining. Enabled, checkable, checked
 * and hidden are packed into bit flags. The icon is tinted again whenever the icon, tint list or
 * tint mode changes, and titles or icons given by resource id are looked up through context.
 * Group, order and id are constants. Setting action views, providers or expand listeners throws
 * UnsupportedOperationException, and click listeners and show-as-action values are not kept.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.view.ActionProvider;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.SubMenu;
import android.view.View;

public final class MenuItemImpl implements CompatMenuItem {
    /**
     * Bits used: 1 checkable, 2 checked, 8 hidden, 16 enabled. Starting from 0, a new item is
     * visible, unchecked, not checkable and disabled.
     */
    public int flags;
    public Intent intent;
    public CharSequence title;
    public CharSequence titleCondensed;
    public android.graphics.drawable.Drawable icon;
    /**
     * setTitle(int) and setIcon(int) need this to resolve resource ids and throw
     * NullPointerException while it is null.
     */
    public Context context;
    public char alphabeticShortcut;
    public int alphabeticModifiers;
    public char numericShortcut;
    public int numericModifiers;

    @Override
    public MenuItem setIntent(Intent intent) {
        this.intent = intent;
        return this;
    }

    @Override
    public Intent getIntent() {
        return intent;
    }

    @Override
    public char getAlphabeticShortcut() {
        return alphabeticShortcut;
    }

    @Override
    public int getAlphabeticModifiers() {
        return alphabeticModifiers;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar) {
        // Stored lowercased, so setAlphabeticShortcut('Q') makes getAlphabeticShortcut return 'q'.
        // The numeric shortcut is stored as given.
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    @Override
    public MenuItem setAlphabeticShortcut(char alphaChar, int alphaModifiers) {
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        // KeyEvent.normalizeMetaState adds the generic modifier bits implied by left or right
        // variants, so a left-shift-only mask also reports META_SHIFT_ON.
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    @Override
    public char getNumericShortcut() {
        return numericShortcut;
    }

    @Override
    public int getNumericModifiers() {
        return numericModifiers;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar) {
        numericShortcut = numericChar;
        return this;
    }

    @Override
    public MenuItem setNumericShortcut(char numericChar, int numericModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        return this;
    }

    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar) {
        numericShortcut = numericChar;
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        return this;
    }

    /**
     * Sets both shortcuts and both modifier masks in one call, with the same lowercasing and
     * normalisation as the single setters.
     */
    @Override
    public MenuItem setShortcut(char numericChar, char alphaChar, int numericModifiers, int alphaModifiers) {
        numericShortcut = numericChar;
        this.numericModifiers = KeyEvent.normalizeMetaState(numericModifiers);
        alphabeticShortcut = Character.toLowerCase(alphaChar);
        alphabeticModifiers = KeyEvent.normalizeMetaState(alphaModifiers);
        return this;
    }

    /**
     * These values are not stored, so every instance reports group 0, order 0 and
     * android.R.id.home.
     */
    @Override
    public int getGroupId() {
        return 0;
    }

    @Override
    public int getItemId() {
        return android.R.id.home;
    }

    @Override
    public int getOrder() {
        return 0;
    }

    @Override
    public MenuItem setTitle(CharSequence title) {
        this.title = title;
        return this;
    }

    @Override
    public MenuItem setTitle(int titleId) {
        // The string is resolved once at call time, and the stored title does not follow later
        // resource changes.
        this.title = context.getResources().getString(titleId);
        return this;
    }

    @Override
    public CharSequence getTitle() {
        return title;
    }

    @Override
    public MenuItem setTitleCondensed(CharSequence titleCondensed) {
        this.titleCondensed = titleCondensed;
        return this;
    }

    @Override
    public CharSequence getTitleCondensed() {
        // Falls back to the full title until a condensed one is set, so after only
        // setTitle("Home") both getters return "Home".
        return titleCondensed != null ? titleCondensed : title;
    }

    @Override
    public MenuItem setIcon(Drawable icon) {
        // Tint is applied again on each icon change, so a tint set earlier carries over to the new
        // drawable.
        this.icon = icon;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setIcon(int iconId) {
        icon = context.getDrawable(iconId);
        applyIconTint();
        return this;
    }

    @Override
    public Drawable getIcon() {
        return icon;
    }

    @Override
    public ColorStateList getIconTintList() {
        return iconTintList;
    }

    @Override
    public MenuItem setIconTintList(ColorStateList iconTintList) {
        this.iconTintList = iconTintList;
        // The has-flag is what makes applyIconTint use the list, so setIconTintList(null) still
        // counts as set and passes null to setTintList.
        hasIconTint = true;
        applyIconTint();
        return this;
    }

    @Override
    public PorterDuff.Mode getIconTintMode() {
        return iconTintMode;
    }

    @Override
    public MenuItem setIconTintMode(PorterDuff.Mode iconTintMode) {
        this.iconTintMode = iconTintMode;
        hasIconTintMode = true;
        applyIconTint();
        return this;
    }

    @Override
    public MenuItem setEnabled(boolean enabled) {
        // Clears bit 16 and sets it again only when enabled. From flags 0, setEnabled(true) gives
        // 16, and setEnabled(false) then gives 0, leaving the other bits unchanged.
        flags = (flags & ~16) | (enabled ? 16 : 0);
        return this;
    }

    @Override
    public boolean isEnabled() {
        return (flags & 16) != 0;
    }

    @Override
    public MenuItem setCheckable(boolean checkable) {
        // Checkable (bit 1) and checked (bit 2) are independent, so setChecked(true) sets bit 2
        // even on a non-checkable item.
        flags = (flags & ~1) | (checkable ? 1 : 0);
        return this;
    }

    @Override
    public boolean isCheckable() {
        return (flags & 1) != 0;
    }

    @Override
    public MenuItem setChecked(boolean checked) {
        flags = (flags & ~2) | (checked ? 2 : 0);
        return this;
    }

    @Override
    public boolean isChecked() {
        return (flags & 2) != 0;
    }

    @Override
    public MenuItem setVisible(boolean visible) {
        // Visibility is stored inverted in bit 8, so the zero default means visible. From flags
        // 16, setVisible(false) gives 24, and isVisible then returns false.
        flags = (flags & ~8) | (visible ? 0 : 8);
        return this;
    }

    @Override
    public boolean isVisible() {
        return (flags & 8) == 0;
    }

    @Override
    public SubMenu getSubMenu() {
        return null; // no submenu
    }

    @Override
    public boolean hasSubMenu() {
        return false;
    }

    @Override
    public ContextMenu.ContextMenuInfo getMenuInfo() {
        return null;
    }

    @Override
    public void setShowAsAction(int actionEnum) {
        // no-op for compat stub
    }

    @Override
    public MenuItem setShowAsActionFlags(int actionEnum) {
        // no-op
        return this;
    }

    /**
     * Both overloads throw. getActionView reports null, and expand or collapse requests return
     * false.
     */
    @Override
    public MenuItem setActionView(View view) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setActionView(int resId) {
        throw new UnsupportedOperationException();
    }

    @Override
    public View getActionView() {
        return null;
    }

    @Override
    public MenuItem setActionProvider(ActionProvider actionProvider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public ActionProvider getActionProvider() {
        throw new UnsupportedOperationException();
    }

    @Override
    public androidx.core.view.ActionProvider getCompatActionProvider() {
        return null;
    }

    @Override
    public CompatMenuItem setCompatActionProvider(androidx.core.view.ActionProvider provider) {
        throw new UnsupportedOperationException();
    }

    @Override
    public MenuItem setOnActionExpandListener(MenuItem.OnActionExpandListener listener) {
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean expandActionView() {
        return false;
    }

    @Override
    public boolean collapseActionView() {
        return false;
    }

    @Override
    public boolean isActionViewExpanded() {
        return false;
    }

    @Override
    public MenuItem setOnMenuItemClickListener(MenuItem.OnMenuItemClickListener menuItemClickListener) {
        // the listener is ignored
        return this;
    }

    @Override
    public CharSequence getContentDescription() {
        return contentDescription;
    }

    /**
     * The compat and platform content-description setters write the same field, as do the two
     * tooltip setters below.
     */
    @Override
    public CompatMenuItem setContentDescriptionCompat(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public MenuItem setContentDescription(CharSequence contentDescription) {
        this.contentDescription = contentDescription;
        return this;
    }

    @Override
    public CharSequence getTooltipText() {
        return tooltipText;
    }

    @Override
    public CompatMenuItem setTooltipTextCompat(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    @Override
    public MenuItem setTooltipText(CharSequence tooltipText) {
        this.tooltipText = tooltipText;
        return this;
    }

    // compat fields
    public android.content.res.ColorStateList iconTintList;
    public android.graphics.PorterDuff.Mode iconTintMode;
    /**
     * Only setIconTintList and setIconTintMode set these, and nothing here clears them, so once
     * given, a tint is applied to every later icon.
     */
    public boolean hasIconTint;
    public boolean hasIconTintMode;
    public CharSequence contentDescription;
    public CharSequence tooltipText;

    // helper to apply tint
    public void applyIconTint() {
        // Does nothing until an icon exists and a tint list or mode has been set. The tint fields
        // alone have no effect without their has-flags.
        if (icon != null && (hasIconTint || hasIconTintMode)) {
            Drawable wrapped = icon;
            // mutate() gives the icon its own drawable state, so tinting it leaves other drawables
            // loaded from the same resource unchanged. The mutated drawable replaces icon.
            icon = wrapped.mutate();
            if (hasIconTint) {
                icon.setTintList(iconTintList);
            }
            if (hasIconTintMode) {
                icon.setTintMode(iconTintMode);
            }
        }
    }
}
