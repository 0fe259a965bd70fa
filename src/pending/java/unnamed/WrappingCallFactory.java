/*
 * Decorates a CallFactory: each StatusListener it creates is wrapped in a WrappedStatusListener
 * that also holds this wrapper, while getDelegate exposes the inner factory.
 */
package unnamed;

public final class WrappingCallFactory extends DelegatingWrapper {
   public final CallFactory factory;
   public final QueryParams provider;

   public WrappingCallFactory(CallFactory factory, QueryParams provider) {
      this.factory = factory;
      this.provider = provider;
   }

   @Override
   public final StatusListener create(CallSource source, CallTarget target, CallOptions options, MediaUtils2[] transforms) {
      // All arguments go to the inner factory unchanged; only its result is wrapped.
      StatusListener listener = this.factory.create(source, target, options, transforms);
      return new WrappedStatusListener(this, listener);
   }

   @Override
   public final CallFactory getDelegate() {
      return this.factory;
   }
}
