/*
 * Adapts RadioToolbarFragmentController.describeToolbarAction to java.util.function.Function, so
 * it can be passed wherever a View-to-result mapping is expected.
 */
package unnamed;

import android.view.View;

import com.caldanix.media.music.musicplayer.search.player.ui.radio.toolbar.RadioToolbarFragmentController;


import java.util.function.Function;

public final class ToolbarActionFunction implements Function {
    public final RadioToolbarFragmentController controller;

    public ToolbarActionFunction(RadioToolbarFragmentController radioToolbarFragmentController) {
        this.controller = radioToolbarFragmentController;
    }

    public final Function andThen(Function function) {
        // andThen and compose use the interface's default methods.
        return Function.super.andThen(function);
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The raw input is cast to View, so a non-View argument throws ClassCastException before
        // the controller is called.
        return this.controller.describeToolbarAction((View) obj);
    }

    public final Function compose(Function function) {
        return Function.super.compose(function);
    }
}
