package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The emoji helpers' view of EmojiCompat: its load state, and the init callbacks (initCallbacks, guarded by lock)
 * that are told once EmojiCompat has loaded.
 */
public final class EmojiCompatFacade {
    private static volatile EmojiCompatFacade instance;
    public final ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
    public final LinkedHashSet initCallbacks = new LinkedHashSet();
    private boolean registered;

    public static EmojiCompatFacade get() {
        if (instance == null) {
            synchronized (EmojiCompatFacade.class) {
                if (instance == null) {
                    instance = new EmojiCompatFacade();
                }
            }
        }
        return instance;
    }

    /** EmojiCompat's load state; LOAD_STATE_DEFAULT while none is configured. */
    public int getLoadState() {
        return EmojiCompat.isConfigured() ? EmojiCompat.get().getLoadState() : EmojiCompat.LOAD_STATE_DEFAULT;
    }

    /** Adds an init callback; it runs when EmojiCompat finishes loading. */
    public void registerInitCallback(EmojiTextWatcherInitCallback callback) {
        Checks.checkNotNull(callback, "initCallback cannot be null");
        lock.writeLock().lock();
        try {
            initCallbacks.add(callback);
        } finally {
            lock.writeLock().unlock();
        }
        synchronized (this) {
            if (!registered && EmojiCompat.isConfigured()) {
                registered = true;
                EmojiCompat.get().registerInitCallback(new EmojiCompat.InitCallback() {
                    @Override
                    public void onInitialized() {
                        notifyCallbacks();
                    }
                });
            }
        }
    }

    private void notifyCallbacks() {
        ArrayList callbacks;
        lock.readLock().lock();
        try {
            callbacks = new ArrayList(initCallbacks);
        } finally {
            lock.readLock().unlock();
        }
        for (Object callback : callbacks) {
            ((EmojiTextWatcherInitCallback) callback).onInitialized();
        }
    }
}
