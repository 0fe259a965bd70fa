/*
 * Adapts a public SessionProvider to the internal zzba base class by forwarding each call to it.
 */
package unnamed;

import com.google.android.gms.cast.framework.Session;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.zzba;
import com.google.android.gms.dynamic.IObjectWrapper;

public final class SessionProviderWrapper extends zzba {
    public final SessionProvider sessionProvider;

    public SessionProviderWrapper(SessionProvider sessionProvider) {
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final IObjectWrapper zzb(String str) {
        // A null session from the provider is returned as null rather than wrapped; otherwise the
        // session's own zzn() wrapper is returned.
        Session sessionCreateSession = this.sessionProvider.createSession(str);
        if (sessionCreateSession == null) {
            return null;
        }
        return sessionCreateSession.zzn();
    }

    @Override
    public final boolean zzc() {
        return this.sessionProvider.isSessionRecoverable();
    }

    @Override
    public final String zzd() {
        return this.sessionProvider.getCategory();
    }
}
