package unnamed;

import com.google.android.gms.internal.play_billing.zzfu;

/**
 * The message-info source of SessionConfigSerializer, moved here unchanged; this class stays out of
 * the build. It copies the protobuf runtime shaded into Play Billing (the generated-message info
 * factory) and reads the library's package-private zzfu.zzr (here f) and protected zzd; nothing in
 * the program uses a SessionConfigSerializer as a MessageInfoSource.
 */
public final class SessionConfigSerializerLibraryCopies implements MessageInfoSource {

    @Override
    public ProtoMessageInfo getMessageInfo(Class cls) {
        // Only subclasses of zzfu carry message info; any other class is logged and yields null
        // instead of throwing.
        if (zzfu.class.isAssignableFrom(cls)) {
            try {
                return (ProtoMessageInfo) zzfu.f(cls.asSubclass(zzfu.class)).zzd(3, (Object) null, (Object) null);
            } catch (Exception e) {
                CoroutineErrors.logError("Unable to get message info for ".concat(cls.getName()), e);
                return null;
            }
        } else {
            CoroutineErrors.logWarning("Unsupported message type: ".concat(cls.getName()));
            return null;
        }
    }

    @Override
    public boolean isMessageType(Class cls) {
        // Must accept exactly the classes getMessageInfo can handle, or lookups would be attempted
        // for classes that always return null.
        return zzfu.class.isAssignableFrom(cls);
    }
}
