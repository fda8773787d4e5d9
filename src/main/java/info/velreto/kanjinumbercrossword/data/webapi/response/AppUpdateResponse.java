/*
 * Models one app update entry with six required elements: a list of version strings, a list of
 * excluded SDK version integers, an AppUpdateType, url, message and button title, under snake_case
 * wire names. Decoding collects each element and sets one bit of a six-bit mask. The masked
 * constructor throws FieldException naming the first missing element in declaration order, so an
 * instance only comes into being once all six were seen. Encoding writes all six elements
 * unconditionally, with the type carried by an EnumSerializer keyed to AppUpdateType's qualified
 * name.
 */
package info.velreto.kanjinumbercrossword.data.webapi.response;

import errors.FieldException;

import hashing.HashUtilsKt;

import info.velreto.kanjinumbercrossword.constant.AppUpdateType;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

import serializers.ElementListSerializer;

@Serializable
public final class AppUpdateResponse {
    public static final Companion Companion = new Companion(null);

    public final List<String> versions;

    public final List<Integer> excludedSdkVersion;

    /**
     * Decoded and encoded by an EnumSerializer built over AppUpdateType.values().
     */
    public final AppUpdateType type;

    public final String url;

    public final String message;

    public final String buttonTitle;

    // Bit n of seen marks element n as present; every element is required.
    public AppUpdateResponse(int seen, List versionList, List excludedSdkVersionList, AppUpdateType updateType, String urlValue, String messageValue, String buttonTitleValue) {
        // Checks run from bit 1 upward and only the lowest clear bit is reported; e.g. seen 59
        // (binary 111011, bit 4 clear) throws with "type" even if other bits were also missing.
        if ((seen & 1) == 0) {
            throw new FieldException("versions");
        } else if ((seen & 2) == 0) {
            throw new FieldException("excluded_sdk_version");
        } else if ((seen & 4) == 0) {
            throw new FieldException("type");
        } else if ((seen & 8) == 0) {
            throw new FieldException("url");
        } else if ((seen & 16) == 0) {
            throw new FieldException("message");
        } else if ((seen & 32) == 0) {
            throw new FieldException("button_title");
        } else {
            // Fields are assigned only after all six bits are confirmed.
            this.versions = versionList;
            this.excludedSdkVersion = excludedSdkVersionList;
            this.type = updateType;
            this.url = urlValue;
            this.message = messageValue;
            this.buttonTitle = buttonTitleValue;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppUpdateResponse)) {
            return false;
        }
        AppUpdateResponse appUpdateResponse = (AppUpdateResponse) obj;
        if (!Intrinsics.areEqual(this.versions, appUpdateResponse.versions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludedSdkVersion, appUpdateResponse.excludedSdkVersion)) {
            return false;
        }
        // Enum constants are compared by identity, which is how Java enums are equal.
        if (this.type != appUpdateResponse.type) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, appUpdateResponse.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.message, appUpdateResponse.message)) {
            return false;
        }
        return Intrinsics.areEqual(this.buttonTitle, appUpdateResponse.buttonTitle);
    }

    @Override
    public int hashCode() {
        // Folds versions, excludedSdkVersion and type with multiplier 31, then passes the running
        // value through HashUtilsKt.accumulate for url and then message, and adds buttonTitle's
        // hash last. Every field is dereferenced or passed without a null check here.
        return this.buttonTitle.hashCode() + HashUtilsKt.accumulate(this.message, HashUtilsKt.accumulate(this.url, (this.type.hashCode() + ((this.excludedSdkVersion.hashCode() + (this.versions.hashCode() * 31)) * 31)) * 31, 31), 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder("AppUpdateResponse(versions=");
        builder.append(this.versions);
        builder.append(", excludedSdkVersion=");
        builder.append(this.excludedSdkVersion);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(", url=");
        builder.append(this.url);
        builder.append(", message=");
        builder.append(this.message);
        builder.append(", buttonTitle=");
        builder.append(this.buttonTitle);
        builder.append(')');
        return builder.toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        public final KSerializer<AppUpdateResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AppUpdateResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The count 6 must match the six addElement calls; their order fixes the indices 0 to
            // 5 used in every method below.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("info.velreto.kanjinumbercrossword.data.webapi.response.AppUpdateResponse", $serializer, 6);
            // false marks each element required, so none may be omitted from the input.
            serialDescriptor.addElement("versions", false);
            serialDescriptor.addElement("excluded_sdk_version", false);
            serialDescriptor.addElement("type", false);
            serialDescriptor.addElement("url", false);
            serialDescriptor.addElement("message", false);
            serialDescriptor.addElement("button_title", false);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            // Order matches indices 0 to 5 and no child is wrapped nullable; the enum serial name
            // here must stay the same as in deserialize and serialize.
            return new KSerializer[]{new ElementListSerializer(stringSerializer, 0), new ElementListSerializer(IntSerializer.INSTANCE, 0), new EnumSerializer("info.velreto.kanjinumbercrossword.constant.AppUpdateType", AppUpdateType.values()), stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public AppUpdateResponse deserialize(Decoder decoder) {
            Object urlValue;
            Object messageValue;
            Object versionList;
            Object excludedSdkVersionList;
            Object updateType;
            Object buttonTitleValue;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // The mask starts at 0 so indexed mode builds it up from nothing.
            int seen = 0;
            if (input.decodeSequentially()) {
                Object decodedVersions = input.decodeSerializableElement(descriptor, 0, new ElementListSerializer(StringSerializer.INSTANCE, 0), (Object) null);
                Object decodedExcludedSdkVersion = input.decodeSerializableElement(descriptor, 1, new ElementListSerializer(IntSerializer.INSTANCE, 0), (Object) null);
                Object decodedType = input.decodeSerializableElement(descriptor, 2, new EnumSerializer("info.velreto.kanjinumbercrossword.constant.AppUpdateType", AppUpdateType.values()), (Object) null);
                String decodedUrl = input.decodeStringElement(descriptor, 3);
                String decodedMessage = input.decodeStringElement(descriptor, 4);
                String decodedButtonTitle = input.decodeStringElement(descriptor, 5);
                // 63 is binary 111111, all six bits, since sequential mode reads every element.
                seen = 63;
                updateType = decodedType;
                excludedSdkVersionList = decodedExcludedSdkVersion;
                versionList = decodedVersions;
                urlValue = decodedUrl;
                messageValue = decodedMessage;
                buttonTitleValue = decodedButtonTitle;
            } else {
                boolean reading = true;
                Object decodedVersions = null;
                excludedSdkVersionList = null;
                updateType = null;
                urlValue = null;
                messageValue = null;
                buttonTitleValue = null;
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 is CompositeDecoder.DECODE_DONE; each known index sets bit 1 << index,
                    // e.g. index 3 sets 8 and index 5 sets 32.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The earlier value is handed over as previousValue in case the key
                        // repeats.
                        decodedVersions = input.decodeSerializableElement(descriptor, 0, new ElementListSerializer(StringSerializer.INSTANCE, 0), decodedVersions);
                        seen |= 1;
                    } else if (index == 1) {
                        excludedSdkVersionList = input.decodeSerializableElement(descriptor, 1, new ElementListSerializer(IntSerializer.INSTANCE, 0), excludedSdkVersionList);
                        seen |= 2;
                    } else if (index == 2) {
                        updateType = input.decodeSerializableElement(descriptor, 2, new EnumSerializer("info.velreto.kanjinumbercrossword.constant.AppUpdateType", AppUpdateType.values()), updateType);
                        seen |= 4;
                    } else if (index == 3) {
                        urlValue = input.decodeStringElement(descriptor, 3);
                        seen |= 8;
                    } else if (index == 4) {
                        messageValue = input.decodeStringElement(descriptor, 4);
                        seen |= 16;
                    } else if (index == 5) {
                        buttonTitleValue = input.decodeStringElement(descriptor, 5);
                        seen |= 32;
                    } else {
                        // Any index outside 0 to 5 throws FieldException with that index.
                        throw new FieldException(index);
                    }
                }
                // Elements that never arrived stay null here, and the constructor's mask check
                // rejects them.
                versionList = decodedVersions;
            }
            // endStructure closes the object before construction.
            input.endStructure(descriptor);
            return new AppUpdateResponse(seen, (List<String>) (List) versionList, (List<Integer>) (List) excludedSdkVersionList, (AppUpdateType) updateType, (String) urlValue, (String) messageValue, (String) buttonTitleValue);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, AppUpdateResponse appUpdateResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(appUpdateResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(appUpdateResponse, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // All six elements are written in index order with no shouldEncodeElementDefault
            // check, since none is optional.
            output.encodeSerializableElement(descriptor, 0, new ElementListSerializer(StringSerializer.INSTANCE, 0), appUpdateResponse.versions);
            output.encodeSerializableElement(descriptor, 1, new ElementListSerializer(IntSerializer.INSTANCE, 0), appUpdateResponse.excludedSdkVersion);
            output.encodeSerializableElement(descriptor, 2, new EnumSerializer("info.velreto.kanjinumbercrossword.constant.AppUpdateType", AppUpdateType.values()), appUpdateResponse.type);
            output.encodeStringElement(descriptor, 3, appUpdateResponse.url);
            output.encodeStringElement(descriptor, 4, appUpdateResponse.message);
            output.encodeStringElement(descriptor, 5, appUpdateResponse.buttonTitle);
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
