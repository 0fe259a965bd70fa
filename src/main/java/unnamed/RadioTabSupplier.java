/*
 * Supplies a logical radio tab index from the controller: kind 0 asks for the pinned tab, and any
 * other kind asks for the initial one.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.pager.RadioLogicalTabFragmentController;

import java.util.function.IntSupplier;

public final class RadioTabSupplier
        implements IntSupplier {
    public final int kind;

    public final RadioLogicalTabFragmentController controller;

    public RadioTabSupplier(RadioLogicalTabFragmentController controller, int kind) {
        this.kind = kind;
        this.controller = controller;
    }

    /**
     * Nothing is cached, so each call asks the controller again.
     */
    @Override
    public final int getAsInt() {
        int kind = this.kind;
        RadioLogicalTabFragmentController target = this.controller;
        switch (kind) {
            case 0:
                return target.resolvePinnedLogicalTab();
            default:
                return target.resolveInitialLogicalTab();
        }
    }
}
