package unnamed;

public final class ProtobufMessageInfoFactory implements SchemaInfoFactory {

	/**
	 * Variant 0 handles subclasses of com.google.protobuf.LiteMessageBase. Any other variant supports nothing,
	 * and its messageInfoFor throws IllegalStateException.
	 */
	public static final ProtobufMessageInfoFactory instance = new ProtobufMessageInfoFactory(0);

	public final int variant;

	public ProtobufMessageInfoFactory(int variant) {
		this.variant = variant;
	}

	@Override
	public final SchemaInfo messageInfoFor(Class messageType) {
		switch (this.variant) {
			case 0:
				// Other types and lookup failures are reported through CoroutineErrors, a failure
				// with its exception as cause. info stays null unless the lookup succeeds.
				boolean supported = com.google.protobuf.LiteMessageBase.class.isAssignableFrom(messageType);
				SchemaInfo info = null;
				if (supported) {
					try {
						info = (SchemaInfo) com.google.protobuf.LiteMessageBase.h(messageType.asSubclass(com.google.protobuf.LiteMessageBase.class)).g(3);
					}
					catch (Exception e) {
						CoroutineErrors.errorWithCause("Unable to get message info for ".concat(messageType.getName()), e);
					}
				}
				else {
					CoroutineErrors.error("Unsupported message type: ".concat(messageType.getName()));
				}
				return info;
			default:
				throw new IllegalStateException("This should never be called.");
		}
	}

	@Override
	public final boolean isSupported(Class messageType) {
		switch (this.variant) {
			case 0:
				return com.google.protobuf.LiteMessageBase.class.isAssignableFrom(messageType);
			default:
				return false;
		}
	}

}
