package unnamed;

import androidx.emoji2.text.EmojiCompat;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.concurrent.locks.ReentrantReadWriteLock;

/**
 * The emoji helpers' view of EmojiCompat: its load state, and the init callbacks (b, guarded by a)
 * that are told once EmojiCompat has loaded.
 */
public final class kg1 {
    private static volatile kg1 instance;
    public final ReentrantReadWriteLock a = new ReentrantReadWriteLock();
    public final LinkedHashSet b = new LinkedHashSet();
    private boolean registered;

    public static kg1 a() {
        if (instance == null) {
            synchronized (kg1.class) {
                if (instance == null) {
                    instance = new kg1();
                }
            }
        }
        return instance;
    }

    /** EmojiCompat's load state; LOAD_STATE_DEFAULT while none is configured. */
    public int b() {
        return EmojiCompat.isConfigured() ? EmojiCompat.get().getLoadState() : EmojiCompat.LOAD_STATE_DEFAULT;
    }

    /** Adds an init callback; it runs when EmojiCompat finishes loading. */
    public void c(EmojiTextWatcherInitCallback callback) {
        Checks.checkNotNull(callback, "initCallback cannot be null");
        a.writeLock().lock();
        try {
            b.add(callback);
        } finally {
            a.writeLock().unlock();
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
        a.readLock().lock();
        try {
            callbacks = new ArrayList(b);
        } finally {
            a.readLock().unlock();
        }
        for (Object callback : callbacks) {
            ((EmojiTextWatcherInitCallback) callback).onInitialized();
        }
    }
}
