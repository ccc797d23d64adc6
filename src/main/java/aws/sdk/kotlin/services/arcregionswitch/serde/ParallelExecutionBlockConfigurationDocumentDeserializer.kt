/*
 * Decodes a ParallelExecutionBlockConfiguration from CBOR. Its one known key, steps, holds a list
 * of Step maps. Each element is handed to deserializeStepDocument with the same deserializer, so
 * nested steps are read in place from the shared stream.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.ParallelExecutionBlockConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.Step
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

/** Reads one ParallelExecutionBlockConfiguration from CBOR. */
internal fun deserializeParallelExecutionBlockConfigurationDocument(deserializer: CborDeserializer): ParallelExecutionBlockConfiguration {
    val builder = ParallelExecutionBlockConfiguration.Builder()
    val STEPS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("steps"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("ParallelExecutionBlockConfiguration"))
        field(STEPS_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            when (findNextFieldIndex()) {
                // Elements are appended in stream order, so the list keeps the server's step
                // order.
                STEPS_DESCRIPTOR.index -> builder.steps = deserializer.deserializeList(STEPS_DESCRIPTOR) {
                    val col0 = mutableListOf<Step>()
                    while (hasNextElement()) {
                        // A null element fails the whole configuration with a
                        // DeserializationException instead of being skipped or stored.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'steps'.")
                        }
                        // deserializeStepDocument reads from this same deserializer, so it has to
                        // consume the whole element before hasNextElement is asked again.
                        val el0 = deserializeStepDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    builder.correctErrors()
    return builder.build()
}
