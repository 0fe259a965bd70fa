/*
 * Replaces a field's local value with a map placeholder that marks it as a pending server
 * timestamp and holds the local write time and the value it replaced. applyToRemote takes the
 * server's result as is, and computeBaseValue keeps no base value.
 */
package unnamed;

public final class ServerTimestampTransform implements MutationTransform {
    public static final ServerTimestampTransform INSTANCE = new ServerTimestampTransform();

    @Override // unnamed.MutationTransform
    public final LocalizedLabel applyToLocal(LocalizedLabel localizedLabel, Timestamp timestamp) {
        ValueBuilder typeBuilder = LocalizedLabel.newBuilder();
        typeBuilder.setStringValue("server_timestamp");
        LocalizedLabel typeValue = (LocalizedLabel) typeBuilder.build();
        MessageBuilder valueBuilder = LocalizedLabel.newBuilder();
        // The write time's seconds and then its nanoseconds are handed to the nested message, with
        // ensureMutable called before each change.
        MessageBuilder timestampBuilder = com.google.protobuf.m.w();
        long seconds = timestamp.seconds;
        timestampBuilder.ensureMutable();
        ((com.google.protobuf.m) timestampBuilder.message).y(seconds);
        int nanoseconds = timestamp.nanoseconds;
        timestampBuilder.ensureMutable();
        ((com.google.protobuf.m) timestampBuilder.message).x(nanoseconds);
        valueBuilder.ensureMutable();
        ((LocalizedLabel) valueBuilder.message).setTimestampValue((com.google.protobuf.m) timestampBuilder.build());
        LocalizedLabel localWriteValue = (LocalizedLabel) valueBuilder.build();
        MapValueBuilder fields = MapValue.newBuilder();
        fields.putFields("__type__", typeValue);
        fields.putFields("__local_write_time__", localWriteValue);
        // If the old value is already such a placeholder, its own stored previous value is used
        // instead, so repeated writes do not nest placeholders.
        LocalizedLabel previousValue = PlayerUtils2.isServerTimestamp(localizedLabel) ? PlayerUtils2.unwrapPreviousValue(localizedLabel) : localizedLabel;
        // A null previous value leaves the __previous_value__ key out of the map.
        if (previousValue != null) {
            fields.putFields("__previous_value__", previousValue);
        }
        ValueBuilder resultBuilder = LocalizedLabel.newBuilder();
        resultBuilder.setMapValue(fields);
        return (LocalizedLabel) resultBuilder.build();
    }

    @Override // unnamed.MutationTransform
    public final LocalizedLabel computeBaseValue(LocalizedLabel localizedLabel) {
        return null;
    }

    @Override // unnamed.MutationTransform
    public final LocalizedLabel applyToRemote(LocalizedLabel localizedLabel, LocalizedLabel localizedLabel2) {
        return localizedLabel2;
    }
}
