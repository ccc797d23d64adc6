// Stand-in for the runtime's deserializer shapes: what the library's serde files call.
package aws.smithy.kotlin.runtime.serde

import aws.smithy.kotlin.runtime.time.Instant
import aws.smithy.kotlin.runtime.time.TimestampFormat

/** Reads single values. */
public interface PrimitiveDeserializer {
    public fun deserializeInt(): Int
    public fun deserializeFloat(): Float
    public fun deserializeString(): String
    public fun deserializeInstant(format: TimestampFormat): Instant
}

/** Reads a document: values, structs, lists and maps. */
public interface Deserializer : PrimitiveDeserializer {
    public fun deserializeStruct(descriptor: SdkObjectDescriptor): FieldIterator
    public fun deserializeList(descriptor: SdkFieldDescriptor): ElementIterator
    public fun deserializeMap(descriptor: SdkFieldDescriptor): EntryIterator

    /** Walks the members of a struct. */
    public interface FieldIterator : PrimitiveDeserializer {
        /** The index of the next known member; null at the end of the struct; another number for an unknown one. */
        public fun findNextFieldIndex(): Int?
        public fun skipValue()
    }

    /** Walks the elements of a list. */
    public interface ElementIterator : PrimitiveDeserializer {
        public fun hasNextElement(): Boolean
        public fun nextHasValue(): Boolean
    }

    /** Walks the entries of a map. */
    public interface EntryIterator : PrimitiveDeserializer {
        public fun hasNextEntry(): Boolean
        public fun key(): String
        public fun nextHasValue(): Boolean
    }
}

public fun <T> Deserializer.deserializeStruct(descriptor: SdkObjectDescriptor, block: Deserializer.FieldIterator.() -> T): T =
    deserializeStruct(descriptor).block()

public fun <T> Deserializer.deserializeList(descriptor: SdkFieldDescriptor, block: Deserializer.ElementIterator.() -> T): T =
    deserializeList(descriptor).block()

public fun <T> Deserializer.deserializeMap(descriptor: SdkFieldDescriptor, block: Deserializer.EntryIterator.() -> T): T =
    deserializeMap(descriptor).block()
