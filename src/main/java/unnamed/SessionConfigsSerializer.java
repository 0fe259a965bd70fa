/*
 * Converts SessionConfigs to and from kotlinx.serialization structures through one shared
 * descriptor. Element indices 0 to 4 tie together the descriptor, childSerializers, deserialize
 * and serialize. Deserializing loops over the indices the decoder reports, decoding each into a
 * nullable local. It records each index read in a bitmask, which goes with the values to the
 * SessionConfigs constructor. Serializing writes the five fields in index order.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.DoubleSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Reads and writes SessionConfigs as an object of its five fields, each of which may be null and
 * all of which must be present.
 */
public final class SessionConfigsSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block so that INSTANCE is already set when the descriptor is
     * built with it; static initialisers run in textual order.
     */
    public static final SessionConfigsSerializer INSTANCE = new SessionConfigsSerializer();
    private static final PluginGeneratedSerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor d = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.settings.SessionConfigs", INSTANCE, 5);
        // The false argument marks the element as not optional, and the order of these calls fixes
        // each name's index.
        d.addElement("sessionsEnabled", false);
        d.addElement("sessionSamplingRate", false);
        d.addElement("sessionTimeoutSeconds", false);
        d.addElement("cacheDurationSeconds", false);
        d.addElement("cacheUpdatedTimeSeconds", false);
        descriptor = d;
    }

    private SessionConfigsSerializer() {
    }

    @Override
    public SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public KSerializer[] childSerializers() {
        // The order here must match the addElement order: entry i of this array serves element i.
        return new KSerializer[]{
                BuiltinSerializersKt.getNullable(BooleanSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(DoubleSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE),
                BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE)};
    }

    @Override
    public Object deserialize(Decoder decoder) {
        CompositeDecoder input = decoder.beginStructure(descriptor);
        // Bit i is set once element i has been read. For example, reading only sessionsEnabled and
        // sessionTimeoutSeconds leaves seen at 0b101, which is 5.
        int seen = 0;
        Boolean sessionsEnabled = null;
        Double samplingRate = null;
        Integer timeoutSeconds = null;
        Integer cacheDurationSeconds = null;
        Long cacheUpdatedTimeSeconds = null;
        while (true) {
            int index = input.decodeElementIndex(descriptor);
            switch (index) {
                case CompositeDecoder.DECODE_DONE:
                    // The structure is closed before the object is built; an element absent from
                    // the input stays null in its local and leaves its bit clear.
                    input.endStructure(descriptor);
                    return new SessionConfigs(seen, sessionsEnabled, samplingRate, timeoutSeconds, cacheDurationSeconds, cacheUpdatedTimeSeconds);
                case 0:
                    // The current local is passed as the previous value, so a field that appears
                    // twice in the input is decoded again with the earlier result available to the
                    // decoder.
                    sessionsEnabled = (Boolean) input.decodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, sessionsEnabled);
                    break;
                case 1:
                    samplingRate = (Double) input.decodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, samplingRate);
                    break;
                case 2:
                    timeoutSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, timeoutSeconds);
                    break;
                case 3:
                    cacheDurationSeconds = (Integer) input.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, cacheDurationSeconds);
                    break;
                case 4:
                    cacheUpdatedTimeSeconds = (Long) input.decodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, cacheUpdatedTimeSeconds);
                    break;
                default:
                    throw new UnknownFieldException(index);
            }
            // Reached only after cases 0 to 4, since DECODE_DONE returns and any other index
            // throws first, so the shift is always between 0 and 4.
            seen |= 1 << index;
        }
    }

    @Override
    public void serialize(Encoder encoder, Object value) {
        SessionConfigs configs = (SessionConfigs) value;
        CompositeEncoder output = encoder.beginStructure(descriptor);
        // All five fields are written in index order, and null ones are handed to the encoder too
        // rather than skipped.
        output.encodeNullableSerializableElement(descriptor, 0, BooleanSerializer.INSTANCE, configs.sessionsEnabled);
        output.encodeNullableSerializableElement(descriptor, 1, DoubleSerializer.INSTANCE, configs.sessionSamplingRate);
        output.encodeNullableSerializableElement(descriptor, 2, IntSerializer.INSTANCE, configs.sessionTimeoutSeconds);
        output.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, configs.cacheDurationSeconds);
        output.encodeNullableSerializableElement(descriptor, 4, LongSerializer.INSTANCE, configs.cacheUpdatedTimeSeconds);
        output.endStructure(descriptor);
    }
}
