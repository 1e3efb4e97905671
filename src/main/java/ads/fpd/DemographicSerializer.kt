/*
 * Turns Demographic values into and out of kotlinx.serialization encoders and decoders as a
 * structure of fifteen optional elements: two nullable strings followed by thirteen nullable ints.
 * The order in which init registers element names fixes each element's index. childSerializers,
 * the branches of deserialize and the bits of its presence mask all follow that same index.
 * Deserializing collects each element into a local, records in a bitmask which ones were seen,
 * then passes the mask and values to a Demographic constructor. Serializing opens a structure and
 * leaves the writing of fields to Demographic's write$Self.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ads.fpd

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.SerializationConstructorMarker

/**
 * Serializer for the [Demographic] class.
 *
 * This object implements [GeneratedSerializer] to provide the serialization logic
 * for the [Demographic] class. It defines the structure for encoding and decoding
 * the properties of a [Demographic] object.
 */
@OptIn(InternalSerializationApi::class, ExperimentalSerializationApi::class)
object DemographicSerializer : GeneratedSerializer<Demographic> {
        /**
         * The descriptor is declared with room for 15 elements, the same number that init adds,
         * and this serializer is passed in as its owner. The serial name given here is the type
         * name that formats see.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor("com.vungle.ads.fpd.Demographic", this, 15)
    
    /**
     * Kotlin runs property initializers and init blocks in textual order, so this block runs after
     * the descriptor initializer above and descriptor is already set. Each name's position is its
     * index; for example, yob is index 3. The true flag marks every element optional, so input may
     * leave any of them out.
     */
    init {
        // The property is typed as SerialDescriptor, which has no addElement, so it is cast back
        // to the concrete class.
        val serialDescriptor = descriptor as PluginGeneratedSerialDescriptor
        serialDescriptor.addElement("email", true)
        serialDescriptor.addElement("phone_number", true)
        serialDescriptor.addElement("age_range", true)
        serialDescriptor.addElement("yob", true)
        serialDescriptor.addElement("gender", true)
        serialDescriptor.addElement("education_level", true)
        serialDescriptor.addElement("employment_status", true)
        serialDescriptor.addElement("locale_classification", true)
        serialDescriptor.addElement("length_of_residence", true)
        serialDescriptor.addElement("median_home_value_usd", true)
        serialDescriptor.addElement("monthly_housing_payment_usd", true)
        serialDescriptor.addElement("ownership", true)
        serialDescriptor.addElement("property_type", true)
        serialDescriptor.addElement("marital_status", true)
        serialDescriptor.addElement("income_usd", true)
    }
    
    /**
     * Entry n is the serializer for element n, so reordering names in init without reordering here
     * would pair elements with the wrong type. Entries 0 and 1 are strings and 2 through 14 are
     * ints. Each is wrapped in nullable so that an explicit null can be written or read.
     */
    override fun childSerializers() =
        arrayOf<KSerializer<*>>(
            String.serializer().nullable,
            String.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable,
            Int.serializer().nullable
        )
    
    /**
     * Uses the interface's default, since Demographic is used here without type arguments.
     */
    override fun typeParametersSerializers(): Array<KSerializer<*>> = super.typeParametersSerializers()
    
    /**
     * Accepts elements in whatever order the decoder reports them; any element missing from the
     * input leaves its local at null.
     */
    override fun deserialize(decoder: Decoder): Demographic {
        val descriptor = this.descriptor
        val composite = decoder.beginStructure(descriptor)
        composite.decodeSequentially()
        var index: Int
        var readMore = true
        var incomeUsd: Any? = null
        // Bit n is set once element n has been read
        var presentFields = 0
        var email: Any? = null
        var phoneNumber: Any? = null
        var ageRange: Any? = null
        var yob: Any? = null
        var gender: Any? = null
        var educationLevel: Any? = null
        var employmentStatus: Any? = null
        var localeClassification: Any? = null
        var lengthOfResidence: Any? = null
        var medianHomeValueUsd: Any? = null
        var monthlyHousingPaymentUsd: Any? = null
        var ownership: Any? = null
        var propertyType: Any? = null
        var maritalStatus: Any? = null
        while (readMore) {
            // The decoder reports the index of the next element it found. -1 ends the loop, and
            // any index outside 0 to 14 throws UnknownFieldException rather than being skipped.
            index = composite.decodeElementIndex(descriptor)
            when (index) {
                -1 -> readMore = false
                0 -> {
                    // The current local is passed as the previous value; if the same key appears
                    // twice, the second decode also runs and its result replaces the first.
                    email = composite.decodeNullableSerializableElement(
                        descriptor, 0, String.serializer(), email
                    )
                    // Element n sets bit 1 shl n, here 1 for index 0. The bit is set even when the
                    // decoded value is null, so the mask tells an element given as null apart from
                    // one that was absent.
                    presentFields = presentFields or 1
                }

                1 -> {
                    phoneNumber = composite.decodeNullableSerializableElement(
                        descriptor, 1, String.serializer(), phoneNumber
                    )
                    presentFields = presentFields or 2
                }

                2 -> {
                    ageRange = composite.decodeNullableSerializableElement(
                        descriptor, 2, Int.serializer(), ageRange
                    )
                    presentFields = presentFields or 4
                }

                3 -> {
                    yob = composite.decodeNullableSerializableElement(
                        descriptor, 3, Int.serializer(), yob
                    )
                    presentFields = presentFields or 8
                }

                4 -> {
                    gender = composite.decodeNullableSerializableElement(
                        descriptor, 4, Int.serializer(), gender
                    )
                    // Index 4 maps to 1 shl 4, which is 16.
                    presentFields = presentFields or 16
                }

                5 -> {
                    educationLevel = composite.decodeNullableSerializableElement(
                        descriptor, 5, Int.serializer(), educationLevel
                    )
                    presentFields = presentFields or 32
                }

                6 -> {
                    employmentStatus = composite.decodeNullableSerializableElement(
                        descriptor, 6, Int.serializer(), employmentStatus
                    )
                    presentFields = presentFields or 64
                }

                7 -> {
                    localeClassification = composite.decodeNullableSerializableElement(
                        descriptor, 7, Int.serializer(), localeClassification
                    )
                    presentFields = presentFields or 128
                }

                8 -> {
                    lengthOfResidence = composite.decodeNullableSerializableElement(
                        descriptor, 8, Int.serializer(), lengthOfResidence
                    )
                    presentFields = presentFields or 256
                }

                9 -> {
                    medianHomeValueUsd = composite.decodeNullableSerializableElement(
                        descriptor, 9, Int.serializer(), medianHomeValueUsd
                    )
                    presentFields = presentFields or 512
                }

                10 -> {
                    monthlyHousingPaymentUsd = composite.decodeNullableSerializableElement(
                        descriptor, 10, Int.serializer(), monthlyHousingPaymentUsd
                    )
                    presentFields = presentFields or 1024
                }

                11 -> {
                    ownership = composite.decodeNullableSerializableElement(
                        descriptor, 11, Int.serializer(), ownership
                    )
                    presentFields = presentFields or 2048
                }

                12 -> {
                    propertyType = composite.decodeNullableSerializableElement(
                        descriptor, 12, Int.serializer(), propertyType
                    )
                    presentFields = presentFields or 4096
                }

                13 -> {
                    maritalStatus = composite.decodeNullableSerializableElement(
                        descriptor, 13, Int.serializer(), maritalStatus
                    )
                    presentFields = presentFields or 8192
                }

                14 -> {
                    incomeUsd =
                        composite.decodeNullableSerializableElement(
                            descriptor,
                            14,
                            Int.serializer(),
                            incomeUsd
                        )
                    // Index 14 gives 16384; if all fifteen elements were read, the mask totals
                    // 32767, with the low fifteen bits all set.
                    presentFields = presentFields or 16384
                }

                else -> throw UnknownFieldException(index)
            }
        }
        // Closes the structure only after the loop has consumed every element the decoder
        // reported.
        composite.endStructure(descriptor)
        // Arguments follow the mask in element order, with a null SerializationConstructorMarker
        // last. The casts restore each local from Any? to its declared type.
        return Demographic(
            presentFields,
            email as String?,
            phoneNumber as String?,
            ageRange as Int?,
            yob as Int?,
            gender as Int?,
            educationLevel as Int?,
            employmentStatus as Int?,
            localeClassification as Int?,
            lengthOfResidence as Int?,
            medianHomeValueUsd as Int?,
            monthlyHousingPaymentUsd as Int?,
            ownership as Int?,
            propertyType as Int?,
            maritalStatus as Int?,
            incomeUsd as Int?,
            null as SerializationConstructorMarker?,
        )
    }
    
    /**
     * Wraps the write in beginStructure and endStructure with the same descriptor the reader uses,
     * so element indices agree on both sides.
     */
    override fun serialize(encoder: Encoder, value: Demographic) {
        val descriptor = this.descriptor
        val composite: CompositeEncoder = encoder.beginStructure(descriptor)
        // Which properties are written, and under which indices, is decided by Demographic's
        // write$Self, which receives the open composite encoder and this descriptor.
        Demographic.`write$Self`(
            value,
            composite,
            descriptor
        )
        composite.endStructure(descriptor)
    }
}
