/*
 * Writes a CustomActionLambdaConfiguration as a CBOR struct using the same serial names the
 * matching deserializer reads. Each field is emitted under its descriptor, so write order need not
 * match declaration order. Each lambdas element is delegated to serializeLambdasDocument.
 * ungraceful is nested through serializeLambdaUngracefulDocument.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.CustomActionLambdaConfiguration
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.asSdkSerializable
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.field
import aws.smithy.kotlin.runtime.serde.serializeStruct

fun serializeCustomActionLambdaConfigurationDocument(serializer: Serializer, input: CustomActionLambdaConfiguration) {
    // These names must match the deserializer's descriptors exactly; renaming one side alone
    // breaks round-tripping of that field.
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
    serializer.serializeStruct(OBJ_DESCRIPTOR) {
        // Fields are keyed by name on the wire, so writing timeoutMinutes first while the
        // descriptor lists lambdas first is harmless.
        field(TIMEOUTMINUTES_DESCRIPTOR, input.timeoutMinutes)
        listField(LAMBDAS_DESCRIPTOR) {
            // An empty lambdas list still produces an empty array rather than omitting the key.
            for (el0 in input.lambdas) {
                serializeSdkSerializable(el0.asSdkSerializable(::serializeLambdasDocument))
            }
        }
        field(RETRYINTERVALMINUTES_DESCRIPTOR, input.retryIntervalMinutes)
        // The enum is sent as its string value, which the deserializer converts back with
        // RegionToRunIn.fromValue.
        field(REGIONTORUN_DESCRIPTOR, input.regionToRun.value)
        // Only ungraceful is guarded by a null check, so it is the one field that can be absent
        // from the output.
        input.ungraceful?.let { field(UNGRACEFUL_DESCRIPTOR, it, ::serializeLambdaUngracefulDocument) }
    }
}
