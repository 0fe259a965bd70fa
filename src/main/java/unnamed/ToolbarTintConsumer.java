/*
 * One IntConsumer class serving two tint actions on a RadioToolbarFragmentController, picked by
 * the id fixed at construction: id 0 passes the int to enforceToolbarTint, and any other id passes
 * it to applyCustomToolbarActionTint.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController;


import java.util.function.IntConsumer;

public final class ToolbarTintConsumer implements IntConsumer {
    public final /* synthetic */ int $r8$classId;
    public final RadioToolbarFragmentController controller;

    public /* synthetic */ ToolbarTintConsumer(RadioToolbarFragmentController radioToolbarFragmentController, int i) {
        this.$r8$classId = i;
        this.controller = radioToolbarFragmentController;
    }

    @Override 
    public final void accept(int i) {
        int i2 = this.$r8$classId;
        RadioToolbarFragmentController radioToolbarFragmentController = this.controller;
        switch (i2) {
            case 0:
                radioToolbarFragmentController.enforceToolbarTint(i);
                return;
            // Every id except 0 lands here, so 1 and 7 act the same.
            default:
                radioToolbarFragmentController.applyCustomToolbarActionTint(i);
                return;
        }
    }

    @Override
    public /* synthetic */ IntConsumer andThen(IntConsumer intConsumer) {
        int i = this.$r8$classId;
        // Composition is the interface default: this consumer runs first, then intConsumer, each
        // with the same int.
        return IntConsumer.super.andThen(intConsumer);
    }
}
