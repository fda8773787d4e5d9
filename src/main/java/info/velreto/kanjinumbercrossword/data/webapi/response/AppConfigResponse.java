/*
 * Models the app-configuration payload as three optional elements: a notification list, an update
 * list and a recommended app, each null when absent. It is serialized with kotlinx.serialization.
 * Companion.serializer hands out the single $serializer instance, whose descriptor maps the fields
 * to the wire names app_notifications, app_updates and recommend_app as elements 0 to 2. Decoding
 * gathers the values plus a presence bitmask and passes both to the masked constructor, which
 * keeps a value only if its bit is set. Encoding skips a null element unless the output format
 * asks for defaults, and the nested response types' own serializers handle the list items.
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

import serializers.ElementListSerializer;

@Serializable
public final class AppConfigResponse {
    /**
     * Single companion instance; callers reach the serializer through Companion.serializer().
     */
    public static final Companion Companion = new Companion(null);

    /**
     * Null when the input had no app_notifications element or carried an explicit null for it.
     */
    public final List<AppNotificationResponse> appNotifications;

    public final List<AppUpdateResponse> appUpdates;

    public final RecommendedAppResponse recommendedApp;

    /**
     * All-null instance, equal under equals to one decoded from an empty object, where the mask is
     * 0.
     */
    public AppConfigResponse() {
        this.appNotifications = null;
        this.appUpdates = null;
        this.recommendedApp = null;
    }

    // Bit n of seen marks element n as present in the decoded input.
    public AppConfigResponse(int seen, List notifications, List updates, RecommendedAppResponse recommendedAppResponse) {
        // Mask 1 is notifications, 2 is updates and 4 is the recommended app; e.g. seen 5 (binary
        // 101) keeps notifications and recommendedApp and forces appUpdates to null whatever was
        // passed.
        if ((seen & 1) == 0) {
            this.appNotifications = null;
        } else {
            this.appNotifications = notifications;
        }
        if ((seen & 2) == 0) {
            this.appUpdates = null;
        } else {
            this.appUpdates = updates;
        }
        if ((seen & 4) == 0) {
            this.recommendedApp = null;
        } else {
            this.recommendedApp = recommendedAppResponse;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppConfigResponse)) {
            return false;
        }
        AppConfigResponse appConfigResponse = (AppConfigResponse) obj;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the lists
        // compare element by element under List.equals.
        if (!Intrinsics.areEqual(this.appNotifications, appConfigResponse.appNotifications)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.appUpdates, appConfigResponse.appUpdates)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.recommendedApp, appConfigResponse.recommendedApp)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List notifications = this.appNotifications;
        // Fold with multiplier 31 that counts null as 0; with all three fields null the result is
        // (0*31+0)*31+0 = 0.
        int hashCode = (notifications == null ? 0 : notifications.hashCode()) * 31;
        List updates = this.appUpdates;
        int combinedHashCode = (hashCode + (updates == null ? 0 : updates.hashCode())) * 31;
        RecommendedAppResponse recommendedAppResponse = this.recommendedApp;
        return combinedHashCode + (recommendedAppResponse != null ? recommendedAppResponse.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AppConfigResponse(appNotifications=").append(this.appNotifications).append(", appUpdates=").append(this.appUpdates).append(", recommendedApp=").append(this.recommendedApp).append(')').toString();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }

        /**
         * Returns the shared $serializer built once in its static block, so every caller gets the
         * same instance.
         */
        public final KSerializer<AppConfigResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<AppConfigResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // The element count 3 must match the addElement calls below, and the addElement order
            // fixes the indices 0 to 2 used in deserialize and serialize.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("info.velreto.kanjinumbercrossword.data.webapi.response.AppConfigResponse", $serializer, 3);
            // true marks each element optional, so its absence leaves the field null instead of
            // failing.
            serialDescriptor.addElement("app_notifications", true);
            serialDescriptor.addElement("app_updates", true);
            // The wire name recommend_app differs from the field name recommendedApp; only this
            // string decides which JSON key is matched.
            serialDescriptor.addElement("recommend_app", true);
            descriptor = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Order must follow indices 0 to 2; each child is wrapped by getNullable so an
            // explicit null value is accepted.
            return new KSerializer[]{BuiltinSerializersKt.getNullable(new ElementListSerializer(AppNotificationResponse.$serializer.INSTANCE, 0)), BuiltinSerializersKt.getNullable(new ElementListSerializer(AppUpdateResponse.$serializer.INSTANCE, 0)), BuiltinSerializersKt.getNullable(RecommendedAppResponse.$serializer.INSTANCE)};
        }

        @Override
        public AppConfigResponse deserialize(Decoder decoder) {
            Object updates;
            int seen;
            Object notifications;
            Object recommendedAppValue;
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Sequential mode reads all three elements in index order without tracking keys, so
            // the mask is set to 7, all bits, directly.
            if (input.decodeSequentially()) {
                notifications = input.decodeNullableSerializableElement(descriptor, 0, new ElementListSerializer(AppNotificationResponse.$serializer.INSTANCE, 0), (Object) null);
                updates = input.decodeNullableSerializableElement(descriptor, 1, new ElementListSerializer(AppUpdateResponse.$serializer.INSTANCE, 0), (Object) null);
                recommendedAppValue = input.decodeNullableSerializableElement(descriptor, 2, RecommendedAppResponse.$serializer.INSTANCE, (Object) null);
                seen = 7;
            } else {
                boolean reading = true;
                notifications = null;
                Object decodedRecommendedApp = null;
                updates = null;
                int decodedSeen = 0;
                // Indexed mode: elements may arrive in any order or not at all, and each read sets
                // its bit so the constructor can tell absent from present.
                while (reading) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 is CompositeDecoder.DECODE_DONE, the end of the object.
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // The current value is handed to the decoder as previousValue, which
                        // matters only if the same key appears again.
                        notifications = input.decodeNullableSerializableElement(descriptor, 0, new ElementListSerializer(AppNotificationResponse.$serializer.INSTANCE, 0), notifications);
                        decodedSeen |= 1;
                    } else if (index == 1) {
                        updates = input.decodeNullableSerializableElement(descriptor, 1, new ElementListSerializer(AppUpdateResponse.$serializer.INSTANCE, 0), updates);
                        decodedSeen |= 2;
                    } else if (index == 2) {
                        decodedRecommendedApp = input.decodeNullableSerializableElement(descriptor, 2, RecommendedAppResponse.$serializer.INSTANCE, decodedRecommendedApp);
                        decodedSeen |= 4;
                    } else {
                        // Any index outside 0 to 2 throws FieldException carrying that index.
                        throw new FieldException(index);
                    }
                }
                recommendedAppValue = decodedRecommendedApp;
                seen = decodedSeen;
            }
            // endStructure closes the object after the last element read and before the instance
            // is built.
            input.endStructure(descriptor);
            // Unchecked casts; the element serializers passed above decide the runtime types.
            return new AppConfigResponse(seen, (List<AppNotificationResponse>) (List) notifications, (List<AppUpdateResponse>) (List) updates, (RecommendedAppResponse) recommendedAppValue);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public void serialize(Encoder encoder, AppConfigResponse appConfigResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(appConfigResponse, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            Intrinsics.checkNotNullParameter(appConfigResponse, "self");
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor, "serialDesc");
            // Optional elements are written only when set or when defaults are to be encoded.
            boolean encodeRecommendedApp = false;
            // A null list is omitted unless shouldEncodeElementDefault requests element 0; a
            // non-null list is always written.
            if (output.shouldEncodeElementDefault(descriptor, 0) || appConfigResponse.appNotifications != null) {
                output.encodeNullableSerializableElement(descriptor, 0, new ElementListSerializer(AppNotificationResponse.$serializer.INSTANCE, 0), appConfigResponse.appNotifications);
            }
            if (output.shouldEncodeElementDefault(descriptor, 1) || appConfigResponse.appUpdates != null) {
                output.encodeNullableSerializableElement(descriptor, 1, new ElementListSerializer(AppUpdateResponse.$serializer.INSTANCE, 0), appConfigResponse.appUpdates);
            }
            // Same rule for the recommended app, routed through a flag before the write.
            if (output.shouldEncodeElementDefault(descriptor, 2) || appConfigResponse.recommendedApp != null) {
                encodeRecommendedApp = true;
            }
            if (encodeRecommendedApp) {
                output.encodeNullableSerializableElement(descriptor, 2, RecommendedAppResponse.$serializer.INSTANCE, appConfigResponse.recommendedApp);
            }
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters, so there are no type-argument serializers.
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        private $serializer() {
        }
    }
}
