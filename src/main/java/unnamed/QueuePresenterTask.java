/*
 * Runnable that calls one QueuePresenter static operation on the stored presenter, chosen by kind.
 */
package unnamed;

import com.caldanix.media.music.musicplayer.search.player.ui.presenters.QueuePresenter;

public final class QueuePresenterTask implements Runnable {
    public final int kind;
    public final QueuePresenter presenter;

    public QueuePresenterTask(QueuePresenter queuePresenter, int i) {
        this.kind = i;
        this.presenter = queuePresenter;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.kind;
        QueuePresenter queuePresenter = this.presenter;
        // Kind 0 refreshes the queue; any other value, negative included, clears it.
        switch (i) {
            case 0:
                QueuePresenter.refreshQueue(queuePresenter);
                return;
            default:
                QueuePresenter.clearQueue(queuePresenter);
                return;
        }
    }
}
