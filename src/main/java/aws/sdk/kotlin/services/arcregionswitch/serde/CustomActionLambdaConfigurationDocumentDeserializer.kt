/*
 * Decodes a CBOR struct into a CustomActionLambdaConfiguration by reading fields in whatever order
 * they arrive and setting each on a builder. Known fields are matched against local descriptors by
 * index. Unknown fields are skipped. The builder is corrected and built only after the whole
 * struct has been consumed. Its field names mirror those in
 * serializeCustomActionLambdaConfigurationDocument, so a value written there reads back here.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.CustomActionLambdaConfiguration
import aws.sdk.kotlin.services.arcregionswitch.model.RegionToRunIn
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct

fun deserializeCustomActionLambdaConfigurationDocument(deserializer: CborDeserializer): CustomActionLambdaConfiguration {
    val builder = CustomActionLambdaConfiguration.Builder()
    // The serial names here are the wire keys, and they must stay identical to those in the
    // serializer, or round-tripped fields are silently skipped.
    val LAMBDAS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("lambdas"))
    val REGIONTORUN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("regionToRun"))
    val RETRYINTERVALMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Float, CborSerialName("retryIntervalMinutes"))
    val TIMEOUTMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("timeoutMinutes"))
    val UNGRACEFUL_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("ungraceful"))
    val OBJ_DESCRIPTOR = SdkObjectDescriptor {
        trait(CborSerialName("CustomActionLambdaConfiguration"))
        field(LAMBDAS_DESCRIPTOR)
        field(REGIONTORUN_DESCRIPTOR)
        field(RETRYINTERVALMINUTES_DESCRIPTOR)
        field(TIMEOUTMINUTES_DESCRIPTOR)
        field(UNGRACEFUL_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while (true) {
            // Each pass consumes one field; a null index means the struct is exhausted, and any
            // index not listed falls to skipValue so unexpected keys do not abort decoding.
            when (findNextFieldIndex()) {
                LAMBDAS_DESCRIPTOR.index -> builder.lambdas = buildList {
                    deserializer.deserializeList(LAMBDAS_DESCRIPTOR) {
                        while (hasNextElement()) {
                            // A null element inside the lambdas array is rejected outright rather
                            // than dropped, so the resulting list never contains gaps.
                            if (!nextHasValue()) throw DeserializationException("Invalid server response, missing required field from 'lambdas'.")
                            val el0 = deserializeLambdasDocument(deserializer)
                            add(el0)
                        }
                    }
                }
                // The enum arrives as its string form and is mapped through
                // RegionToRunIn.fromValue.
                REGIONTORUN_DESCRIPTOR.index -> builder.regionToRun = deserializeString().let { RegionToRunIn.fromValue(it) }
                RETRYINTERVALMINUTES_DESCRIPTOR.index -> builder.retryIntervalMinutes = deserializeFloat()
                TIMEOUTMINUTES_DESCRIPTOR.index -> builder.timeoutMinutes = deserializeInt()
                UNGRACEFUL_DESCRIPTOR.index -> builder.ungraceful = deserializer.deserializeLambdaUngracefulDocument()
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // Runs after the loop, so it sees exactly the fields the payload supplied, whatever their
    // order or absence.
    builder.correctErrors()
    return builder.build()
}
