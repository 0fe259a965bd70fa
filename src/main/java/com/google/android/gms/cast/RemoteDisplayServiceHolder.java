/*
 * Holds one CastRemoteDisplayLocalService reference, which the constructor guarantees is never
 * null.
 */
package com.google.android.gms.cast;

import java.util.Objects;

public final class RemoteDisplayServiceHolder {
    public final CastRemoteDisplayLocalService a;

    public RemoteDisplayServiceHolder(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        Objects.requireNonNull(castRemoteDisplayLocalService);
        this.a = castRemoteDisplayLocalService;
    }
}
