package unnamed;

import android.widget.ListView;

/**
 * Posted on a list to bring one row to the top once the list has laid out its new rows (the language picker's checked
 * option, RadioActionHandler 26).
 */
public final class ScrollToPositionRunnable implements Runnable {
    public final ListView listView;
    public final int position;
    public final int offset;

    public ScrollToPositionRunnable(ListView listView, int position, int offset) {
        this.listView = listView;
        this.position = position;
        this.offset = offset;
    }

    @Override
    public final void run() {
        this.listView.setSelectionFromTop(this.position, this.offset);
    }
}
