/*
 * Adapts one of three dialog callbacks to the single-argument OneArgFunction interface, with the
 * kind chosen by selector at construction. Each constructor stores its six arguments in the same
 * six generic fields. invoke casts them back and passes them, together with the call's argument,
 * to LocalPlaybackSpeedDialog or ArtworkOnlineSearchDialog. Selectors 0 and 1 serve speed and
 * pitch changes, and 2 serves an image tap.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldanix.media.music.musicplayer.search.player.ui.adapters.ArtworkChooserAdapter;
import com.caldanix.media.music.musicplayer.search.player.ui.artwork.ArtworkOnlineSearchDialog;
import com.caldanix.media.music.musicplayer.search.player.ui.dialog.LocalPlaybackSpeedDialog;

import java.io.Serializable;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DialogCallback implements OneArgFunction {
    /**
     * Only the constructors set this, to 0, 1 or 2. invoke handles every value other than 0 and 1
     * as the image-tap case.
     */
    public final int selector;

    /**
     * In modes 0 and 1, primary and adapter hold the changed control's IntHolder and TextView,
     * secondary and view hold the other control's pair, extra holds the speeds array and context
     * holds the Context. In mode 2 the fields hold the loading flag, request, search URL, adapter,
     * grid and dialog.
     */
    public final Serializable primary;
    public final Object secondary;
    public final Serializable extra;
    public final Object adapter;
    public final View view;
    public final Object context;

    // selector 0
    public DialogCallback(IntHolder speedValue, float[] speeds, TextView speedText, Context context, TextView pitchText, IntHolder pitchValue) {
        this.selector = 0;
        this.primary = speedValue;
        this.extra = speeds;
        this.adapter = speedText;
        this.context = context;
        this.view = pitchText;
        this.secondary = pitchValue;
    }

    // selector 1
    public DialogCallback(IntHolder pitchValue, TextView pitchText, Context context, float[] speeds, IntHolder speedValue, TextView speedText) {
        this.selector = 1;
        this.primary = pitchValue;
        this.adapter = pitchText;
        this.context = context;
        this.extra = speeds;
        this.secondary = speedValue;
        this.view = speedText;
    }

    // selector 2
    public DialogCallback(ArtworkRequest source, DataHolder2 dialog, RecyclerView grid, ArtworkChooserAdapter adapterRef, String searchUrl, AtomicBoolean loading) {
        this.selector = 2;
        this.primary = loading;
        this.secondary = source;
        this.extra = searchUrl;
        this.adapter = adapterRef;
        this.view = grid;
        this.context = dialog;
    }

    /**
     * value must be an Integer in modes 0 and 1 and a String in mode 2, or the cast throws
     * ClassCastException. Modes 0 and 1 return whatever the dialog method returns, and mode 2
     * always returns Unit.
     */
    @Override
    public Object invoke(Object value) {
        switch (selector) {
            case 0:
                IntHolder speedValue = (IntHolder) primary;
                float[] speeds = (float[]) extra;
                TextView speedText = (TextView) adapter;
                Context context = (Context) this.context;
                TextView pitchText = (TextView) view;
                IntHolder pitchValue = (IntHolder) secondary;
                Integer seekArg = (Integer) value;
                // The speed pair goes first and the pitch pair after, while mode 1 passes pitch
                // first, matching the parameter orders of the two dialog methods.
                return LocalPlaybackSpeedDialog.onSpeedChanged(speedValue, speedText, context, speeds, pitchValue, pitchText, seekArg);
            case 1:
                IntHolder pitchValue1 = (IntHolder) primary;
                TextView pitchText1 = (TextView) adapter;
                Context context1 = (Context) this.context;
                float[] speeds1 = (float[]) extra;
                IntHolder speedValue1 = (IntHolder) secondary;
                TextView speedText1 = (TextView) view;
                Integer seekArg1 = (Integer) value;
                return LocalPlaybackSpeedDialog.onPitchChanged(pitchValue1, pitchText1, context1, speeds1, speedValue1, speedText1, seekArg1);
            default:
                AtomicBoolean loading = (AtomicBoolean) primary;
                ArtworkRequest source = (ArtworkRequest) secondary;
                String searchUrl = (String) extra;
                ArtworkChooserAdapter adapterRef = (ArtworkChooserAdapter) adapter;
                RecyclerView grid = (RecyclerView) view;
                DataHolder2 dialog = (DataHolder2) this.context;
                String clicked = (String) value;
                // The handler's own result is not used. Unit is returned so the function still
                // yields a value.
                ArtworkOnlineSearchDialog.handleImageTap(loading, source, searchUrl, adapterRef, grid, dialog, clicked);
                return kotlin.Unit.INSTANCE;
        }
    }
}
