/*
 * A KSerializer for lists that hands every call to the built-in list serializer for the element
 * serializer.
 */
package serializers;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

/** Reads and writes a JSON array whose elements element reads and writes. */
public final class ElementListSerializer<E> implements KSerializer<List<E>> {
    private final KSerializer<List<E>> list;

    public ElementListSerializer(KSerializer<E> element, int tag) {
        // The list serializer is built once and kept for every later call.
        this.list = BuiltinSerializersKt.ListSerializer(element);
    }

    @Override
    public SerialDescriptor getDescriptor() {
        // The list serializer's own descriptor is returned, so formats treat this serializer as an
        // ordinary list.
        return list.getDescriptor();
    }

    @Override
    public List<E> deserialize(Decoder decoder) {
        return list.deserialize(decoder);
    }

    @Override
    public void serialize(Encoder encoder, List<E> value) {
        list.serialize(encoder, value);
    }
}
