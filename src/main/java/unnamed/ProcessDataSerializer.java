/*
 * Kotlinx-serialization serializer for a two-field record, pid (an int at element 0) and uuid (a
 * String at element 1), under the serial name com.google.firebase.sessions.ProcessData. One shared
 * descriptor, built once in the static block, drives both directions. serialize always writes both
 * elements in index order. deserialize accepts elements in whatever order the decoder reports them
 * and records which ones arrived in a bitmask passed to ProcessDataRecord.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class ProcessDataSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block because static initializers run in textual order; the
     * descriptor constructor receives INSTANCE, which would otherwise still be null.
     */
    public static final ProcessDataSerializer INSTANCE = new ProcessDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        PluginGeneratedSerialDescriptor builder = new PluginGeneratedSerialDescriptor("com.google.firebase.sessions.ProcessData", INSTANCE, 2);
        // The false argument marks each element as non-optional.
        builder.addElement("pid", false);
        builder.addElement("uuid", false);
        descriptor = builder;
    }

    @Override
    public final Object deserialize(Decoder reader) {
        SerialDescriptor descriptor = ProcessDataSerializer.descriptor;
        CompositeDecoder structure = reader.beginStructure(descriptor);
        String uuid = null;
        boolean reading = true;
        // Bit 1 records pid and bit 2 records uuid, so both present gives 3 and only uuid gives 2.
        // Fields that are absent keep their defaults of 0 and null.
        int presentFields = 0;
        int pid = 0;
        while(reading) {
            // A return value of -1 ends the loop, while 0 and 1 select the element to decode.
            int index = structure.decodeElementIndex(descriptor);
            switch(index) {
                case -1: {
                    reading = false;
                    break;
                }
                case 0: {
                    pid = structure.decodeIntElement(descriptor, 0);
                    presentFields |= 1;
                    break;
                }
                case 1: {
                    uuid = structure.decodeStringElement(descriptor, 1);
                    presentFields |= 2;
                    break;
                }
                default: {
                    // Any index other than -1, 0 or 1 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(index);
                }
            }
        }
        structure.endStructure(descriptor);
        return new ProcessDataRecord(presentFields, pid, uuid);
    }

    @Override
    public final void serialize(Encoder writer, Object object0) {
        ProcessDataRecord data = (ProcessDataRecord) object0;
        SerialDescriptor descriptor = ProcessDataSerializer.descriptor;
        CompositeEncoder structure = writer.beginStructure(descriptor);
        int pid = data.pid;
        structure.encodeIntElement(descriptor, 0, pid);
        String uuid = data.uuid;
        structure.encodeStringElement(descriptor, 1, uuid);
        structure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The order matches the element indices: the int serializer for pid at 0 and the string
        // serializer for uuid at 1.
        return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
