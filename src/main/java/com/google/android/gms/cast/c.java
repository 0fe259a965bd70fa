package com.google.android.gms.cast;

import java.util.Objects;

public final class c {
    public final CastRemoteDisplayLocalService a;

    public c(CastRemoteDisplayLocalService castRemoteDisplayLocalService) {
        // Fails fast with NullPointerException on a null service.
        Objects.requireNonNull(castRemoteDisplayLocalService);
        this.a = castRemoteDisplayLocalService;
    }
}
