// Stand-in for the runtime's CBOR serial-name trait.
package aws.smithy.kotlin.runtime.serde.cbor

import aws.smithy.kotlin.runtime.serde.FieldTrait
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor

/** The key under which a member goes in a CBOR map. */
public data class CborSerialName(public val name: String) : FieldTrait

internal val SdkFieldDescriptor.serialName: String
    get() = findTrait<CborSerialName>()?.name ?: throw IllegalStateException("field has no CborSerialName")
