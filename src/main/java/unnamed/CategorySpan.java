package unnamed;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

/**
 * One level of the genre screen's breadcrumb (RadioGenreFragment.updateBreadcrumb): a tap hands
 * the level's index to the breadcrumb binder's levelClick (RadioCallback 0, which steps the
 * navigation back to that level); the span draws in the breadcrumb's text colour.
 */
public final class CategorySpan extends ClickableSpan {
    public final ActionSet binder;
    public final int index;
    public final int color;

    public CategorySpan(ActionSet binder, int index, int color) {
        this.binder = binder;
        this.index = index;
        this.color = color;
    }

    @Override
    public final void onClick(View view) {
        ((RadioCallback) binder.levelClick).invoke(index);
    }

    @Override
    public final void updateDrawState(TextPaint paint) {
        super.updateDrawState(paint);
        paint.setColor(color);
    }
}
