/*
 * Models one app notification: optional versions list and url plus a message that decoding
 * requires, serialized through kotlinx.serialization under the wire names versions, url and
 * message. The $serializer reads elements into locals and a presence bitmask, then calls the
 * masked constructor, which nulls absent optional elements and throws FieldException when message
 * was not seen. Encoding drops a null optional element unless the format asks for defaults, and
 * always writes message as a plain string. AppConfigResponse decodes its notification list through
 * this type's $serializer.INSTANCE.
 */
package info.velreto.kanjinumbercrossword.data.webapi.response;

import errors.FieldException;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import serializers.ElementListSerializer;

@Serializable
public final class AppNotificationResponse {
    public static final Companion Companion = new Companion(null);

    /**
     * Null when the versions element was absent or explicitly null.
     */
    public final List<String> versions;

    public final String url;

    /**
     * Read only through decodeStringElement, so it is filled whenever the message bit is set.
     */
    public final String message;

    // Bit n of seen marks element n as present; the message element is required.
    public AppNotificationResponse(int seen, List versionList, String urlValue, String messageValue) {
        // E.g. seen 6 (binary 110) nulls versions, keeps url and passes the message check, while
        // seen 3 (binary 011) throws because bit 4 is clear.
        if ((seen & 1) == 0) {
            this.versions = null;
        } else {
            this.versions = versionList;
        }
        if ((seen & 2) == 0) {
            this.url = null;
        } else {
            this.url = urlValue;
        }
        // message has no default, so a missing message stops construction instead of leaving the
        // field null.
        if ((seen & 4) == 0) {
            throw new FieldException("message");
        }
        this.message = messageValue;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppNotificationResponse)) {
            return false;
        }
        AppNotificationResponse appNotificationResponse = (AppNotificationResponse) obj;
        if (!Intrinsics.areEqual(this.versions, appNotificationResponse.versions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, appNotificationResponse.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, appNotificationResponse.message)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List versionList = this.versions;
        int urlHashCode = 0;
        // The two optional fields count as 0 when null.
        int hashCode = (versionList == null ? 0 : versionList.hashCode()) * 31;
        String urlValue = this.url;
        if (urlValue != null) {
            urlHashCode = urlValue.hashCode();
        }
        // message is hashed without a null check; with versions and url null the result is
        // message.hashCode() + (0*31+0)*31, i.e. message.hashCode().
        return this.message.hashCode() + ((hashCode + urlHashCode) * 31);
    }

    @Override
    public String toString() {
        return new StringBuilder("AppNotificationResponse(versions=").append(this.versions).append(", url=").append(this.url).append(", message=").append(this.message).append(')').toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<AppNotificationResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AppNotificationResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("info.velreto.kanjinumbercrossword.data.webapi.response.AppNotificationResponse", $serializer, 3);
            // true makes versions and url optional.
            serialDescriptor.addElement("versions", true);
            serialDescriptor.addElement("url", true);
            // false makes message required; the constructor enforces it with the bit-4 check.
            serialDescriptor.addElement("message", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order follows indices 0 to 2; only the two optional children are wrapped by
            // getNullable, while message uses the bare StringSerializer.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ElementListSerializer(stringSerializer, 0)), BuiltinSerializersKt.getNullable(stringSerializer), stringSerializer};
        }

        @Override
        public AppNotificationResponse deserialize(Decoder decoder) {
            int seen;
            Object urlValue;
            Object versionList;
            String messageValue;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential mode reads all three elements in order, so the mask is set to 7 directly.
            if (input.decodeSequentially()) {
                StringSerializer stringSerializer = StringSerializer.INSTANCE;
                versionList = input.decodeNullableSerializableElement(descriptor, 0, new ElementListSerializer(stringSerializer, 0), (Object) null);
                urlValue = input.decodeNullableSerializableElement(descriptor, 1, stringSerializer, (Object) null);
                messageValue = input.decodeStringElement(descriptor, 2);
                seen = 7;
            } else {
                boolean reading = true;
                versionList = null;
                String decodedMessage = null;
                int decodedSeen = 0;
                urlValue = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 is CompositeDecoder.DECODE_DONE, ending the loop.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        versionList = input.decodeNullableSerializableElement(descriptor, 0, new ElementListSerializer(StringSerializer.INSTANCE, 0), versionList);
                        decodedSeen |= 1;
                    } else if (index == 1) {
                        urlValue = input.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, urlValue);
                        decodedSeen |= 2;
                    } else if (index == 2) {
                        // message is read as a plain string, and bit 4 feeds the required-element
                        // check in the constructor.
                        decodedMessage = input.decodeStringElement(descriptor, 2);
                        decodedSeen |= 4;
                    } else {
                        // Any index outside 0 to 2 throws FieldException with that index.
                        throw new FieldException(index);
                    }
                }
                // If the message key never arrived decodedMessage stays null, but the constructor
                // throws before storing it.
                messageValue = decodedMessage;
                seen = decodedSeen;
            }
            // endStructure closes the object before the instance is built.
            input.endStructure(descriptor);
            return new AppNotificationResponse(seen, (List<String>) (List) versionList, (String) urlValue, messageValue);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, AppNotificationResponse appNotificationResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(appNotificationResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(appNotificationResponse, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Optional elements are written only when set or when defaults are to be encoded.
            boolean encodeVersions = true;
            // Written as the inverse of the url check: versions is skipped only when defaults are
            // not requested and the list is null.
            if (!output.shouldEncodeElementDefault(descriptor, 0) && appNotificationResponse.versions == null) {
                encodeVersions = false;
            }
            if (encodeVersions) {
                output.encodeNullableSerializableElement(descriptor, 0, new ElementListSerializer(StringSerializer.INSTANCE, 0), appNotificationResponse.versions);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || appNotificationResponse.url != null) {
                output.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, appNotificationResponse.url);
            }
            // message is written unconditionally because the descriptor marks it required.
            output.encodeStringElement(descriptor, 2, appNotificationResponse.message);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // No type parameters, so the array is empty.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }
    }
}
