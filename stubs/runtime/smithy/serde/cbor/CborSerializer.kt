// Stand-in for the runtime's CBOR serializer, written on Jackson's CBOR generator.
package aws.smithy.kotlin.runtime.serde.cbor

import aws.smithy.kotlin.runtime.http.HttpBody
import aws.smithy.kotlin.runtime.serde.ListSerializer
import aws.smithy.kotlin.runtime.serde.MapSerializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkSerializable
import aws.smithy.kotlin.runtime.serde.Serializer
import aws.smithy.kotlin.runtime.serde.StructSerializer
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.fasterxml.jackson.dataformat.cbor.CBORGenerator
import java.io.ByteArrayOutputStream

/** Writes one CBOR document; structs and maps are CBOR maps, lists are arrays, timestamps are tag 1 with epoch seconds. */
public class CborSerializer : Serializer, StructSerializer, ListSerializer, MapSerializer {
    private val out = ByteArrayOutputStream()
    private val gen: CBORGenerator = CBORFactory().createGenerator(out)

    override fun beginStruct(descriptor: SdkFieldDescriptor): StructSerializer = apply { gen.writeStartObject() }
    override fun beginList(descriptor: SdkFieldDescriptor): ListSerializer = apply { gen.writeStartArray() }
    override fun beginMap(descriptor: SdkFieldDescriptor): MapSerializer = apply { gen.writeStartObject() }
    override fun endStruct(): Unit = gen.writeEndObject()
    override fun endList(): Unit = gen.writeEndArray()
    override fun endMap(): Unit = gen.writeEndObject()

    override fun serializeInt(value: Int): Unit = gen.writeNumber(value)
    override fun serializeFloat(value: Float): Unit = gen.writeNumber(value)
    override fun serializeString(value: String): Unit = gen.writeString(value)
    override fun serializeSdkSerializable(value: SdkSerializable): Unit = value.serialize(this)

    override fun serializeInstant(value: Instant, format: TimestampFormat) {
        gen.writeTag(1)
        if (value.nanosecondsOfSecond == 0) gen.writeNumber(value.epochSeconds) else gen.writeNumber(value.toEpochDouble())
    }

    private fun name(descriptor: SdkFieldDescriptor) = gen.writeFieldName(descriptor.serialName)

    override fun field(descriptor: SdkFieldDescriptor, value: Int) { name(descriptor); serializeInt(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Float) { name(descriptor); serializeFloat(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: String) { name(descriptor); serializeString(value) }
    override fun field(descriptor: SdkFieldDescriptor, value: Instant, format: TimestampFormat) { name(descriptor); serializeInstant(value, format) }
    override fun field(descriptor: SdkFieldDescriptor, value: SdkSerializable) { name(descriptor); serializeSdkSerializable(value) }

    override fun listField(descriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        name(descriptor)
        beginList(descriptor).apply(block).endList()
    }

    override fun mapField(descriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        name(descriptor)
        beginMap(descriptor).apply(block).endMap()
    }

    override fun entry(key: String, value: String) {
        gen.writeFieldName(key)
        serializeString(value)
    }

    override fun entry(key: String, value: SdkSerializable) {
        gen.writeFieldName(key)
        serializeSdkSerializable(value)
    }

    override fun listEntry(key: String, listDescriptor: SdkFieldDescriptor, block: ListSerializer.() -> Unit) {
        gen.writeFieldName(key)
        beginList(listDescriptor).apply(block).endList()
    }

    override fun mapEntry(key: String, mapDescriptor: SdkFieldDescriptor, block: MapSerializer.() -> Unit) {
        gen.writeFieldName(key)
        beginMap(mapDescriptor).apply(block).endMap()
    }

    /** The bytes written so far. */
    public fun toByteArray(): ByteArray {
        gen.flush()
        return out.toByteArray()
    }

    public fun toHttpBody(): HttpBody = HttpBody.fromBytes(toByteArray())
}
