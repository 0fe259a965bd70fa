/*
 * Adapts a zzgxd output to the ProtoWriter interface. The constructor stores the output and points
 * its a field back at this adapter, which writeGroup then hands to the schema for nested writes.
 */
package unnamed;

import com.google.android.gms.internal.ads.zzgwm;
import com.google.android.gms.internal.ads.zzgxd;
import com.google.android.gms.internal.ads.zzgyl;
import com.google.android.gms.internal.ads.zzgzj;

import java.io.IOException;
import java.nio.charset.Charset;

public final class ProtoEncoderAdapter implements ProtoWriter
{
    public final zzgxd output;

    public ProtoEncoderAdapter(final zzgxd output) {
        Charset charset = zzgyl.a;
        this.output = output;
        output.a = this;
    }

    public final void writeGroup(int n, final Object o, final MessageSchema3 messageSchema3) throws IOException {
        final zzgzj message = (zzgzj)o;
        final zzgxd output = this.output;
        // zzs is called with the field number and 3 before the body and 4 after, the start-group
        // and end-group wire type numbers in protobuf.
        output.zzs(n, 3);
        messageSchema3.writeTo(message, output.a);
        output.zzs(n, 4);
    }

    public final void writeMessage(final int n, final Object o) {
        try {
            if (o instanceof zzgwm) {
                this.output.zzp(n, (zzgwm)o);
            }
            else {
                // Any value that is not a zzgwm is cast to zzgzj, so other types throw
                // ClassCastException.
                this.output.zzo(n, (zzgzj)o);
            }
        }
        catch (Throwable thrown) {
            throw rethrowUnchecked(thrown);
        }
    }

    // Rethrows any throwable as is, checked or not
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
