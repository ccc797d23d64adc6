// Stand-in for the runtime's CBOR deserializer, written on Jackson's CBOR parser.
package aws.smithy.kotlin.runtime.serde.cbor

import aws.smithy.kotlin.runtime.serde.DeserializationException
import aws.smithy.kotlin.runtime.serde.Deserializer
import aws.smithy.kotlin.runtime.serde.PrimitiveDeserializer
import aws.smithy.kotlin.runtime.serde.SdkFieldDescriptor
import aws.smithy.kotlin.runtime.serde.SdkObjectDescriptor
import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat
import com.fasterxml.jackson.core.JsonToken
import com.fasterxml.jackson.dataformat.cbor.CBORFactory
import com.fasterxml.jackson.dataformat.cbor.CBORParser

/** Index returned for a struct member whose key no descriptor names; it matches no registered field. */
private const val UNKNOWN_FIELD = -2

/**
 * Reads one CBOR document. Members are matched by their CborSerialName; unknown members and
 * members whose value is null are passed over.
 */
public class CborDeserializer(payload: ByteArray) : Deserializer {
    private val parser: CBORParser = CBORFactory().createParser(payload)
    private var positioned = false

    /** The token at which the next value starts, reading it if it hasn't been read yet. */
    private fun current(): JsonToken {
        if (!positioned) {
            parser.nextToken()
            positioned = true
        }
        return parser.currentToken() ?: throw DeserializationException("Unexpected end of CBOR payload")
    }

    private fun consume() {
        positioned = false
    }

    private fun expect(vararg tokens: JsonToken): JsonToken {
        val token = current()
        if (token !in tokens) throw DeserializationException("Expected ${tokens.joinToString()} but found $token")
        consume()
        return token
    }

    override fun deserializeInt(): Int = number().toInt()
    override fun deserializeFloat(): Float = number().toFloat()

    override fun deserializeString(): String {
        current()
        val value = parser.text
        expect(JsonToken.VALUE_STRING)
        return value
    }

    override fun deserializeInstant(format: TimestampFormat): Instant = when (val n = number()) {
        is Double, is Float -> Instant.fromEpochSeconds(n.toDouble())
        else -> Instant.fromEpochSeconds(n.toLong())
    }

    private fun number(): Number {
        current()
        val value = parser.numberValue
        expect(JsonToken.VALUE_NUMBER_INT, JsonToken.VALUE_NUMBER_FLOAT)
        return value
    }

    private fun hasValue(): Boolean = current() != JsonToken.VALUE_NULL

    override fun deserializeStruct(descriptor: SdkObjectDescriptor): Deserializer.FieldIterator {
        expect(JsonToken.START_OBJECT)
        return Fields(descriptor)
    }

    override fun deserializeList(descriptor: SdkFieldDescriptor): Deserializer.ElementIterator {
        expect(JsonToken.START_ARRAY)
        return Elements()
    }

    override fun deserializeMap(descriptor: SdkFieldDescriptor): Deserializer.EntryIterator {
        expect(JsonToken.START_OBJECT)
        return Entries()
    }

    private inner class Fields(private val descriptor: SdkObjectDescriptor) : Deserializer.FieldIterator, PrimitiveDeserializer by this@CborDeserializer {
        override fun findNextFieldIndex(): Int? {
            while (true) {
                if (expect(JsonToken.END_OBJECT, JsonToken.FIELD_NAME) == JsonToken.END_OBJECT) return null
                val name = parser.currentName()
                if (!hasValue()) {
                    consume()
                    continue
                }
                return descriptor.fields.firstOrNull { it.findTrait<CborSerialName>()?.name == name }?.index ?: UNKNOWN_FIELD
            }
        }

        override fun skipValue() {
            val token = current()
            if (token == JsonToken.START_OBJECT || token == JsonToken.START_ARRAY) parser.skipChildren()
            consume()
        }
    }

    private inner class Elements : Deserializer.ElementIterator, PrimitiveDeserializer by this@CborDeserializer {
        override fun hasNextElement(): Boolean {
            if (current() != JsonToken.END_ARRAY) return true
            consume()
            return false
        }

        override fun nextHasValue(): Boolean = hasValue()
    }

    private inner class Entries : Deserializer.EntryIterator, PrimitiveDeserializer by this@CborDeserializer {
        override fun hasNextEntry(): Boolean {
            if (current() == JsonToken.FIELD_NAME) return true
            expect(JsonToken.END_OBJECT)
            return false
        }

        override fun key(): String {
            val key = parser.currentName()
            consume()
            return key
        }

        override fun nextHasValue(): Boolean = hasValue()
    }
}
