// Stand-in for the runtime's typed attribute bag: keys, the mutable map, and the helpers the client calls.
package aws.smithy.kotlin.runtime.collections

/** A typed key into [Attributes]. */
public class AttributeKey<T : Any>(public val name: String) {
    override fun toString(): String = "AttributeKey($name)"
}

/** A bag of values keyed by [AttributeKey]. */
public open class Attributes {
    private val values = mutableMapOf<AttributeKey<*>, Any>()

    @Suppress("UNCHECKED_CAST")
    public operator fun <T : Any> get(key: AttributeKey<T>): T =
        values[key] as T? ?: throw IllegalStateException("No instance for $key")

    @Suppress("UNCHECKED_CAST")
    public fun <T : Any> getOrNull(key: AttributeKey<T>): T? = values[key] as T?

    public operator fun <T : Any> set(key: AttributeKey<T>, value: T) {
        values[key] = value
    }

    public operator fun contains(key: AttributeKey<*>): Boolean = key in values

}

/** Sets [key] unless it already holds a value. */
public fun <T : Any> Attributes.putIfAbsent(key: AttributeKey<T>, value: T) {
    if (key !in this) set(key, value)
}

/** Sets [key] unless it already holds a value or [value] is null. */
public fun <T : Any> Attributes.putIfAbsentNotNull(key: AttributeKey<T>, value: T?) {
    if (value != null) putIfAbsent(key, value)
}

/** Builds a string-keyed attribute bag with `"name" to value` pairs. */
public fun attributesOf(block: AttributesBuilder.() -> Unit): Attributes = AttributesBuilder().apply(block).attributes

public class AttributesBuilder {
    public val attributes: Attributes = Attributes()

    public infix fun String.to(value: Any) {
        attributes[AttributeKey(this)] = value
    }
}
