// Stand-in for the runtime's serializer shapes: what the library's serde files call.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Something that writes itself with a [Serializer]. */
public fun interface SdkSerializable {
    public fun serialize(serializer: Serializer)
}

/** Writes single values. */
public interface PrimitiveSerializer {
    public fun serializeInt(value: Int)
    public fun serializeFloat(value: Float)
    public fun serializeString(value: String)
    public fun serializeInstant(value: Instant, format: TimestampFormat)
    public fun serializeSdkSerializable(value: SdkSerializable)
}

/** Writes a document: values, structs, lists and maps. */
public interface Serializer : PrimitiveSerializer {
    public fun beginStruct(descriptor: SdkFieldDescriptor): StructSerializer
    public fun beginList(descriptor: SdkFieldDescriptor): ListSerializer
    public fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer
}

/** Writes the members of an open struct. */
public interface StructSerializer : PrimitiveSerializer {
    public fun field(descriptor: SdkFieldDescriptor, value: Int)
    public fun field(descriptor: SdkFieldDescriptor, value: Float)
    public fun field(descriptor: SdkFieldDescriptor, value: String)
    public fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat)
    public fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable)
    public fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    public fun endStruct()
}

/** Writes the elements of an open list. */
public interface ListSerializer : PrimitiveSerializer {
    public fun endList()
}

/** Writes the entries of an open map. */
public interface MapSerializer : PrimitiveSerializer {
    public fun entry(key: String, value: String)
    public fun entry(key: String, value: SdkSerializable)
    public fun listEntry(key: String, listDescriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit)
    public fun mapEntry(key: String, mapDescriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit)
    public fun endMap()
}

/** Writes a struct: opens it, runs [block] and closes it. */
public fun Serializer.serializeStruct(descriptor: SdkFieldDescriptor, block: StructSerializer.() -> Unit) {
    beginStruct(descriptor).apply(block).endStruct()
}

/** Writes a map: opens it, runs [block] and closes it. */
public fun Serializer.serializeMap(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
    beginMap(descriptor).apply(block).endMap()
}

/** Writes a member whose value goes through its own document serializer [serializeFn]. */
public fun <T> StructSerializer.field(descriptor: SdkFieldDescriptor, value: T, serializeFn: (Serializer, T) -> Unit) {
    field(descriptor, asSdkSerializable(value, serializeFn))
}

/** Pairs [input] with its document serializer. */
public fun <T> asSdkSerializable(input: T, serializeFn: (Serializer, T) -> Unit): SdkSerializable =
    SdkSerializable { serializer -> serializeFn(serializer, input) }

/** The receiver form of [asSdkSerializable]. */
@JvmName("asSdkSerializableOn")
public fun <T> T.asSdkSerializable(serializeFn: (Serializer, T) -> Unit): SdkSerializable = asSdkSerializable(this, serializeFn)
