/*
 * Decodes a CBOR map into an AbbreviatedPlan. Field descriptors pair each wire key with a serial
 * kind, and the object descriptor registers them so that findNextFieldIndex can report which known
 * key comes next. Each matched value is written into a builder and unknown keys are skipped. When
 * the map ends, correctErrors runs and then build. Descriptors are local and rebuilt on every
 * call, so calls share no state.
 */
package aws.sdk.kotlin.services.arcregionswitch.serde

import aws.sdk.kotlin.services.arcregionswitch.model.AbbreviatedPlan
import aws.sdk.kotlin.services.arcregionswitch.model.RecoveryApproach
import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.serde.SerialKind
import aws.smithy.kotlin.runtime.serde.cbor.CborDeserializer
import aws.smithy.kotlin.runtime.serde.cbor.CborSerialName
import aws.smithy.kotlin.runtime.serde.deserializeList
import aws.smithy.kotlin.runtime.serde.deserializeStruct
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads one AbbreviatedPlan from CBOR. */
internal fun deserializeAbbreviatedPlanDocument(deserializer: CborDeserializer): AbbreviatedPlan {
    // Collects values as they arrive. Keys may come in any order, and a key absent from the
    // payload leaves its builder member untouched.
    val builder = AbbreviatedPlan.Builder()
    val ACTIVEPLANEXECUTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("activePlanExecution"))
    val ARN_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("arn"))
    val DESCRIPTION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("description"))
    val EXECUTIONROLE_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("executionRole"))
    val NAME_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("name"))
    val OWNER_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("owner"))
    val PRIMARYREGION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("primaryRegion"))
    val RECOVERYAPPROACH_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Enum, CborSerialName("recoveryApproach"))
    val RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Integer, CborSerialName("recoveryTimeObjectiveMinutes"))
    val REGIONS_DESCRIPTOR = SdkFieldDescriptor(SerialKind.List, CborSerialName("regions"))
    val UPDATEDAT_DESCRIPTOR = SdkFieldDescriptor(SerialKind.Timestamp, CborSerialName("updatedAt"))
    val VERSION_DESCRIPTOR = SdkFieldDescriptor(SerialKind.String, CborSerialName("version"))
    // Registering each field here is what lets findNextFieldIndex match its key; a descriptor left
    // out of this list would never be reported.
    val OBJ_DESCRIPTOR = SdkObjectDescriptor.build {
        trait(CborSerialName("AbbreviatedPlan"))
        field(ACTIVEPLANEXECUTION_DESCRIPTOR)
        field(ARN_DESCRIPTOR)
        field(DESCRIPTION_DESCRIPTOR)
        field(EXECUTIONROLE_DESCRIPTOR)
        field(NAME_DESCRIPTOR)
        field(OWNER_DESCRIPTOR)
        field(PRIMARYREGION_DESCRIPTOR)
        field(RECOVERYAPPROACH_DESCRIPTOR)
        field(RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR)
        field(REGIONS_DESCRIPTOR)
        field(UPDATEDAT_DESCRIPTOR)
        field(VERSION_DESCRIPTOR)
    }
    deserializer.deserializeStruct(OBJ_DESCRIPTOR) {
        // Reads key by key until findNextFieldIndex returns null at the end of the map.
        loop@while (true) {
            when (findNextFieldIndex()) {
                ACTIVEPLANEXECUTION_DESCRIPTOR.index -> builder.activePlanExecution = deserializeString()
                ARN_DESCRIPTOR.index -> builder.arn = deserializeString()
                DESCRIPTION_DESCRIPTOR.index -> builder.description = deserializeString()
                EXECUTIONROLE_DESCRIPTOR.index -> builder.executionRole = deserializeString()
                NAME_DESCRIPTOR.index -> builder.name = deserializeString()
                OWNER_DESCRIPTOR.index -> builder.owner = deserializeString()
                PRIMARYREGION_DESCRIPTOR.index -> builder.primaryRegion = deserializeString()
                // The enum arrives as a plain string and is converted with
                // RecoveryApproach.fromValue.
                RECOVERYAPPROACH_DESCRIPTOR.index -> builder.recoveryApproach = RecoveryApproach.fromValue(deserializeString())
                RECOVERYTIMEOBJECTIVEMINUTES_DESCRIPTOR.index -> builder.recoveryTimeObjectiveMinutes = deserializeInt()
                // Regions are read as a list of strings in wire order. An empty CBOR list gives an
                // empty list, not null.
                REGIONS_DESCRIPTOR.index -> builder.regions = deserializer.deserializeList(REGIONS_DESCRIPTOR) {
                    val col0 = mutableListOf<String>()
                    while (hasNextElement()) {
                        // A null element is not dropped: it fails the whole read with
                        // DeserializationException, so the list never has gaps.
                        if (!nextHasValue()) {
                            throw DeserializationException("Invalid server response, missing required field from 'regions'.")
                        }
                        val el0 = deserializeString()
                        col0.add(el0)
                    }
                    col0
                }
                // Decoded as epoch seconds; for example a value of 90 gives an Instant 90 seconds
                // after the epoch.
                UPDATEDAT_DESCRIPTOR.index -> builder.updatedAt = deserializeInstant(TimestampFormat.EPOCH_SECONDS)
                VERSION_DESCRIPTOR.index -> builder.version = deserializeString()
                // null marks the end of the map. Any key not listed above has its value skipped,
                // so the reader stays aligned on the next key.
                null -> break@loop
                else -> skipValue()
            }
        }
    }
    // correctErrors is called on the builder before build, the same order Workflow.Builder relies
    // on so that an absent required member does not make build throw.
    builder.correctErrors()
    return builder.build()
}
