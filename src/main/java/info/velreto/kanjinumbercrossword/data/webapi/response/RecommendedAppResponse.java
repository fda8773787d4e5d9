/*
 * Holds the eight text fields of one recommended-app entry and converts it to and from a
 * kotlinx.serialization format under snake_case names such as package_name. The nested $serializer
 * declares the element list once in its static block. serialize writes the fields by element
 * index. deserialize reads them in any order, records each element it sees as a bit, and hands the
 * values plus that bitmask to the checking constructor. The element index, the constructor's bit
 * and the field must stay aligned: element i sets bit 1 << i. Companion.serializer() returns the
 * single serializer instance.
 */
package info.velreto.kanjinumbercrossword.data.webapi.response;

import errors.FieldException;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;


@Serializable
public final class RecommendedAppResponse {

    /**
     * Serialized as package_name; every field is required, so the constructor rejects input that
     * lacks any of the eight.
     */
    public final String packageName;

    public final String thumbnailUrl;

    public final String iconUrl;

    public final String title;

    public final String caption;

    public final String description;

    public final String positiveButtonTitle;

    public final String negativeButtonTitle;
    public static final Companion Companion = new Companion(null);

    /**
     * Builds an instance from decoded values and a bitmask of the elements actually read, where
     * bit 1 << i stands for element i. The checks run in element order, so the first absent field
     * in that order is the one reported. For seenFields 247 (all bits but 8), the packageName,
     * thumbnailUrl and iconUrl checks pass and FieldException("title") is thrown. Bits above 128
     * are never checked.
     */
    public RecommendedAppResponse(int seenFields, String packageName, String thumbnailUrl, String iconUrl, String title, String caption, String description, String positiveButtonTitle, String negativeButtonTitle) {
        if (1 != (seenFields & 1)) {
            throw new FieldException("package_name");
        }
        this.packageName = packageName;
        if (2 != (seenFields & 2)) {
            throw new FieldException("thumbnail_url");
        }
        this.thumbnailUrl = thumbnailUrl;
        if (4 != (seenFields & 4)) {
            throw new FieldException("icon_url");
        }
        this.iconUrl = iconUrl;
        if (8 != (seenFields & 8)) {
            throw new FieldException("title");
        }
        this.title = title;
        if (16 != (seenFields & 16)) {
            throw new FieldException("caption");
        }
        this.caption = caption;
        if (32 != (seenFields & 32)) {
            throw new FieldException("description");
        }
        this.description = description;
        if (64 != (seenFields & 64)) {
            throw new FieldException("positive_button_title");
        }
        this.positiveButtonTitle = positiveButtonTitle;
        if (128 != (seenFields & 128)) {
            throw new FieldException("negative_button_title");
        }
        this.negativeButtonTitle = negativeButtonTitle;
    }

    /**
     * Two instances are equal only when all eight strings match; Intrinsics.areEqual compares with
     * equals and treats two nulls as equal.
     */
    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RecommendedAppResponse)) {
            return false;
        }
        RecommendedAppResponse recommendedAppResponse = (RecommendedAppResponse) other;
        if (!Intrinsics.areEqual(this.packageName, recommendedAppResponse.packageName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.thumbnailUrl, recommendedAppResponse.thumbnailUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.iconUrl, recommendedAppResponse.iconUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.title, recommendedAppResponse.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.caption, recommendedAppResponse.caption)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, recommendedAppResponse.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.positiveButtonTitle, recommendedAppResponse.positiveButtonTitle)) {
            return false;
        }
        return Intrinsics.areEqual(this.negativeButtonTitle, recommendedAppResponse.negativeButtonTitle);
    }

    /**
     * Combines the same fields that equals compares, in declaration order, so equal instances hash
     * alike; each field is dereferenced directly, so a null field makes this throw
     * NullPointerException.
     */
    @Override
    public int hashCode() {
        int packageNameHash = this.packageName.hashCode() * 31;
        int thumbnailUrlHash = this.thumbnailUrl.hashCode();
        int iconUrlHash = this.iconUrl.hashCode();
        // The running value is multiplied by 31 before each next field's hash is added; int
        // overflow simply wraps around.
        return ((((((((((((packageNameHash + thumbnailUrlHash) * 31) + iconUrlHash) * 31) + this.title.hashCode()) * 31) + this.caption.hashCode()) * 31) + this.description.hashCode()) * 31) + this.positiveButtonTitle.hashCode()) * 31) + this.negativeButtonTitle.hashCode();
    }

    @Override
    public String toString() {
        // Uses the Java field names rather than the serial names, e.g.
        // RecommendedAppResponse(packageName=..., thumbnailUrl=..., ...).
        return "RecommendedAppResponse(packageName=" + this.packageName + ", thumbnailUrl=" + this.thumbnailUrl + ", iconUrl=" + this.iconUrl + ", title=" + this.title + ", caption=" + this.caption + ", description=" + this.description + ", positiveButtonTitle=" + this.positiveButtonTitle + ", negativeButtonTitle=" + this.negativeButtonTitle + ')';
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Takes a marker argument only to give a distinct signature; the argument is ignored and
         * construction delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the same $serializer.INSTANCE on every call.
         */
        public final KSerializer<RecommendedAppResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Singleton serializer whose descriptor fixes the element names and indices that both
     * serialize and deserialize rely on.
     */
    public static final class $serializer implements GeneratedSerializer<RecommendedAppResponse> {
        public static final $serializer INSTANCE;

        public static final SerialDescriptor descriptor;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The descriptor is created with this serializer and room for 8 elements; the order of
            // the addElement calls below fixes indices 0 to 7.
            PluginGeneratedSerialDescriptor generatedDescriptor = new PluginGeneratedSerialDescriptor("info.velreto.kanjinumbercrossword.data.webapi.response.RecommendedAppResponse", serializer, 8);
            // The false flag marks each element as not optional, matching the constructor, which
            // demands every bit.
            generatedDescriptor.addElement("package_name", false);
            generatedDescriptor.addElement("thumbnail_url", false);
            generatedDescriptor.addElement("icon_url", false);
            generatedDescriptor.addElement("title", false);
            generatedDescriptor.addElement("caption", false);
            generatedDescriptor.addElement("description", false);
            generatedDescriptor.addElement("positive_button_title", false);
            generatedDescriptor.addElement("negative_button_title", false);
            descriptor = generatedDescriptor;
        }

        /**
         * Private, so INSTANCE is the only instance.
         */
        private $serializer() {
        }

        /**
         * Writes all eight fields unconditionally inside one structure, each under the index it
         * holds in the descriptor; endStructure closes the structure after the last element.
         */
        public void serialize(Encoder encoder, RecommendedAppResponse value) {
            SerialDescriptor serialDesc = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            output.encodeStringElement(serialDesc, 0, value.packageName);
            output.encodeStringElement(serialDesc, 1, value.thumbnailUrl);
            output.encodeStringElement(serialDesc, 2, value.iconUrl);
            output.encodeStringElement(serialDesc, 3, value.title);
            output.encodeStringElement(serialDesc, 4, value.caption);
            output.encodeStringElement(serialDesc, 5, value.description);
            output.encodeStringElement(serialDesc, 6, value.positiveButtonTitle);
            output.encodeStringElement(serialDesc, 7, value.negativeButtonTitle);
            output.endStructure(serialDesc);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One child serializer per element in descriptor order; all eight are StringSerializer
            // because every field is a String.
            KSerializer[] serializers = new KSerializer[8];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = stringSerializer;
            serializers[6] = stringSerializer;
            serializers[7] = stringSerializer;
            return serializers;
        }

        @Override
        public RecommendedAppResponse deserialize(Decoder decoder) {
            String packageName;
            String thumbnailUrl;
            String iconUrl;
            String title;
            String caption;
            String description;
            String positiveButtonTitle;
            String negativeButtonTitle;
            int seenFields;
            SerialDescriptor serialDesc = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            // When the decoder reports that elements arrive in descriptor order, all eight are
            // read directly and seenFields is set to 255, with every bit 0 to 7 set, so the
            // constructor's checks all pass.
            if (input.decodeSequentially()) {
                packageName = input.decodeStringElement(serialDesc, 0);
                thumbnailUrl = input.decodeStringElement(serialDesc, 1);
                iconUrl = input.decodeStringElement(serialDesc, 2);
                title = input.decodeStringElement(serialDesc, 3);
                caption = input.decodeStringElement(serialDesc, 4);
                description = input.decodeStringElement(serialDesc, 5);
                positiveButtonTitle = input.decodeStringElement(serialDesc, 6);
                negativeButtonTitle = input.decodeStringElement(serialDesc, 7);
                seenFields = 255;
            } else {
                // Locals start as null; a field whose element never arrives stays null, and its
                // clear bit makes the constructor throw before that null is stored.
                String readNegativeButtonTitle = null;
                String readPackageName = null;
                String readThumbnailUrl = null;
                String readIconUrl = null;
                String readTitle = null;
                String readCaption = null;
                String readDescription = null;
                String readPositiveButtonTitle = null;
                boolean reading = true;
                int seen = 0;
                // Elements may come in any order: each index read sets its bit and stores the
                // value, until decodeElementIndex returns -1. A repeated index overwrites the
                // earlier value and leaves its bit set. Example: input holding only package_name
                // and title gives seen = 1 | 8 = 9, and the constructor then throws for
                // thumbnail_url.
                while (reading) {
                    int index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            seen |= 1;
                            readPackageName = input.decodeStringElement(serialDesc, 0);
                            break;
                        case 1:
                            seen |= 2;
                            readThumbnailUrl = input.decodeStringElement(serialDesc, 1);
                            break;
                        case 2:
                            seen |= 4;
                            readIconUrl = input.decodeStringElement(serialDesc, 2);
                            break;
                        case 3:
                            seen |= 8;
                            readTitle = input.decodeStringElement(serialDesc, 3);
                            break;
                        case 4:
                            seen |= 16;
                            readCaption = input.decodeStringElement(serialDesc, 4);
                            break;
                        case 5:
                            seen |= 32;
                            readDescription = input.decodeStringElement(serialDesc, 5);
                            break;
                        case 6:
                            seen |= 64;
                            readPositiveButtonTitle = input.decodeStringElement(serialDesc, 6);
                            break;
                        case 7:
                            seen |= 128;
                            readNegativeButtonTitle = input.decodeStringElement(serialDesc, 7);
                            break;
                        // Any index outside 0..7 stops decoding with FieldException carrying that index.
                        default:
                            throw new FieldException(index);
                    }
                }
                packageName = readPackageName;
                thumbnailUrl = readThumbnailUrl;
                iconUrl = readIconUrl;
                title = readTitle;
                caption = readCaption;
                description = readDescription;
                positiveButtonTitle = readPositiveButtonTitle;
                negativeButtonTitle = readNegativeButtonTitle;
                seenFields = seen;
            }
            // endStructure runs before construction, so the input structure is closed even when
            // the constructor then rejects a missing field.
            input.endStructure(serialDesc);
            return new RecommendedAppResponse(seenFields, packageName, thumbnailUrl, iconUrl, title, caption, description, positiveButtonTitle, negativeButtonTitle);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }
    }
}
