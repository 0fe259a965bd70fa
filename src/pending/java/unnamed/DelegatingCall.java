/*
 * Holds a code and a payload; dispatchPayload passes only the payload to
 * AbstractCall.dispatchResult.
 */
package unnamed;

public final class DelegatingCall extends AbstractCall {
   public final int code;
   public final Object payload;

   public DelegatingCall(int code, Object payload) {
      this.code = code;
      this.payload = payload;
   }

   public final void dispatchPayload() {
      super.dispatchResult(this.payload);
   }
}
