/*
 * Reads one CBOR-encoded Plan structure from a CborDeserializer into a Plan.Builder and returns
 * the built Plan. A field descriptor for each key is collected into one object descriptor.
 * deserializeStruct then walks the keys in whatever order the stream presents them, and each known
 * key is routed to a scalar read or to a nested reader. Maps and lists are filled element by
 * element through the same deserializer, so the nested document readers consume the stream in
 * place. Once the struct ends, the builder is passed through correctErrors and built.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AssociatedAlarm
import aws.sdk.kotlin.services.arcregionswitch.model.Plan
import aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach
import aws.sdk.kotlin.services.arcregionswitch.model.Trigger
import aws.sdk.kotlin.services.arcregionswitch.model.Workflow
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeMap
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

internal fun deserializePlanDocument(deserializer: CborDeserializer): Plan {
    val builder = Plan.Builder()
    // Each descriptor pairs a serial kind with the exact CBOR key, so a key spelled differently in
    // the payload never matches and falls to the skip branch. These are built fresh on every call.
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val ASSOCIATEDALARMS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Map, CborSerialName("associatedAlarms"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionRole"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("owner"))
    val PRIMARYREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("primaryRegion"))
    val RECOVERYAPPROACH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("recoveryApproach"))
    val RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("recoveryTimeObjectiveMinutes"))
    val REGIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("regions"))
    val REPORTCONFIGURATION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Struct, CborSerialName("reportConfiguration"))
    val TRIGGERS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("triggers"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("updatedAt"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("version"))
    val WORKFLOWS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("workflows"))
    // The when below compares findNextFieldIndex against each descriptor's index, so a descriptor
    // must be registered here with field() to be recognized.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("Plan"))
        field(ARN_DESCRIPTOR)
        field(ASSOCIATEDALARMS_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXECUTIONROLE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(PRIMARYREGION_DESCRIPTOR)
        field(RECOVERYAPPROACH_DESCRIPTOR)
        field(RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR)
        field(REGIONS_DESCRIPTOR)
        field(REPORTCONFIGURATION_DESCRIPTOR)
        field(TRIGGERS_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
        field(WORKFLOWS_DESCRIPTOR)
    }
    // Fields may arrive in any order and any subset; a field that never appears leaves its builder
    // property untouched, and a repeated field overwrites the earlier value.
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        loop@while(true) {
            when (findNextFieldIndex()) {
                ARN_DESCRIPTOR.index -> builder.arn  = deserializeString()
                // Each map entry needs a non-null value or the whole read fails. Values are parsed
                // by the AssociatedAlarm reader on the shared stream, and a duplicate key replaces
                // the earlier entry. For example, entries a, b, a yield two entries, with the last
                // a kept.
                ASSOCIATEDALARMS_DESCRIPTOR.index -> builder.associatedAlarms = deserializer.deserializeMap(ASSOCIATEDALARMS_DESCRIPTOR) {
                    val col0 = mutableMapOf<String, AssociatedAlarm>()
                    while (hasNextEntry()) {
                        val k0 = key()
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'associatedAlarms'.")
                        }
                        val v0 = deserializeAssociatedAlarmDocument(deserializer)
                        col0[k0] = v0
                    }
                    col0
                }
                DESCRIPTION_DESCRIPTOR.index -> builder.description  = deserializeString()
                EXECUTIONROLE_DESCRIPTOR.index -> builder.executionRole  = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name  = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner  = deserializeString()
                PRIMARYREGION_DESCRIPTOR.index -> builder.primaryRegion  = deserializeString()
                // The wire value is read as a plain string and converted by
                // RecoveryApproach.fromValue, so the enum kind in the descriptor does not change
                // how the bytes are read.
                RECOVERYAPPROACH_DESCRIPTOR.index -> builder.recoveryApproach = RecoveryApproach.fromValue(deserializeString())
                RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR.index -> builder.recoveryTimeObjectiveMinutes  = deserializeInt()
                // Every region element must be present; a single null element aborts the whole
                // Plan read rather than being dropped. An empty CBOR array yields an empty list,
                // not null.
                REGIONS_DESCRIPTOR.index -> builder.regions = deserializer.deserializeList(REGIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'regions'.")
                        }
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                // The nested reader is handed the outer deserializer so it continues from the
                // current stream position.
                REPORTCONFIGURATION_DESCRIPTOR.index -> builder.reportConfiguration = deserializeReportConfigurationDocument(deserializer)
                // Same element rule as regions. A null trigger throws, and each element is parsed
                // by the Trigger reader in stream order, so list order is preserved.
                TRIGGERS_DESCRIPTOR.index -> builder.triggers = deserializer.deserializeList(TRIGGERS_DESCRIPTOR) {
                    val col0 = mutableListOf<Trigger>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'triggers'.")
                        }
                        val el0 = deserializeTriggerDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // The timestamp is interpreted as seconds since the Unix epoch, so a value of 60
                // becomes an instant one minute after the epoch.
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                VERSION_DESCRIPTOR.index -> builder.version  = deserializeString()
                // Workflows follow the same pattern, with a null element throwing and each element
                // read by the Workflow reader.
                WORKFLOWS_DESCRIPTOR.index -> builder.workflows = deserializer.deserializeList(WORKFLOWS_DESCRIPTOR) {
                    val col0 = mutableListOf<Workflow>()
                    while (hasNextElement()) {
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'workflows'.")
                        }
                        val el0 = deserializeWorkflowDocument(deserializer)
                        col0.add(el0)
                    }
                    col0
                }
                // A null index means the struct has no more keys, so the loop ends. Any other
                // index not listed above is unrecognized, and its value is skipped so the stream
                // stays aligned.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors runs on the builder after every present field has been assigned and before
    // build, so it sees exactly what the payload supplied.
    return builder.apply { correctErrors() }.build()
}
