// Stand-in for the runtime's serde descriptors: field and object descriptors, traits and kinds.
package aws.smithy.kotlin.runtime.serde

/** A piece of information attached to a field or object descriptor, such as its serial name. */
public interface FieldTrait

/** The shape of a serialized value. */
public enum class SerialKind { Integer, Float, String, Enum, Timestamp, List, Map, Struct }

/** Describes one member: its kind and traits; [index] is its position in the enclosing object descriptor. */
public open class SdkFieldDescriptor(public val kind: SerialKind, public var index: Int = -1, public val traits: Set<FieldTrait> = emptySet()) {
    public constructor(kind: SerialKind, vararg trait: FieldTrait) : this(kind, -1, trait.toSet())

    public inline fun <reified T : FieldTrait> findTrait(): T? = traits.filterIsInstance<T>().firstOrNull()
}

/** Describes a struct: its traits and its fields in order. */
public class SdkObjectDescriptor private constructor(traits: Set<FieldTrait>, public val fields: List<SdkFieldDescriptor>) :
    SdkFieldDescriptor(SerialKind.Struct, -1, traits) {

    public class Builder {
        private val traits = mutableSetOf<FieldTrait>()
        private val fields = mutableListOf<SdkFieldDescriptor>()

        public fun trait(trait: FieldTrait) {
            traits.add(trait)
        }

        /** Registers [field]; its index becomes its position here. */
        public fun field(field: SdkFieldDescriptor) {
            field.index = fields.size
            fields.add(field)
        }

        public fun build(): SdkObjectDescriptor = SdkObjectDescriptor(traits, fields)
    }

    public companion object {
        public fun build(block: Builder.() -> Unit): SdkObjectDescriptor = Builder().apply(block).build()

        public operator fun invoke(block: Builder.() -> Unit): SdkObjectDescriptor = build(block)
    }
}

public class SerializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)

public class DeserializationException(message: String?, cause: Throwable? = null) : RuntimeException(message, cause)
