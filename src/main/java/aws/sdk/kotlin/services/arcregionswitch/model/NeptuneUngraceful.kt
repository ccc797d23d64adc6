/*
 * Immutable value holding an optional Neptune ungraceful behavior, created only through its nested
 * Builder. Callers use the companion invoke with a DSL block, or copy, which seeds a Builder from
 * an existing instance before applying the block. Either way, build hands the Builder to the
 * private constructor, which reads ungraceful from it. Only ungraceful determines toString,
 * hashCode and equals.
 */
package aws.sdk.kotlin.services.arcregionswitch.model

import aws.smithy.kotlin.runtime.SdkDsl

/**
 * This is the configuration to override the current default ungraceful option
 */
public class NeptuneUngraceful private constructor(builder: Builder) {
    public val ungraceful: NeptuneUngracefulBehavior? = builder.ungraceful

    override fun toString(): String = buildString {
        append("NeptuneUngraceful(")
        append("ungraceful=$ungraceful")
        append(")")
    }

    override fun hashCode(): Int {
        // A null ungraceful hashes to 0, so two instances without a behavior hash alike and also
        // compare equal.
        var result = ungraceful?.hashCode() ?: 0
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Comparing exact runtime classes means an object of any other class is never equal.
        if (other == null || this::class != other::class) return false

        other as NeptuneUngraceful

        if (ungraceful != other.ungraceful) return false

        return true
    }

    public inline fun copy(block: Builder.() -> kotlin.Unit = {}): NeptuneUngraceful = Builder(this).apply(block).build()

    public companion object {
        public operator fun invoke(block: Builder.() -> kotlin.Unit): NeptuneUngraceful = Builder().apply(block).build()
    }

    @SdkDsl
    public class Builder {
        public var ungraceful: NeptuneUngracefulBehavior? = null

        @PublishedApi
        internal constructor()
        @PublishedApi
        internal constructor(x: NeptuneUngraceful) : this() {
            this.ungraceful = x.ungraceful
        }

        @PublishedApi
         internal fun build(): NeptuneUngraceful = NeptuneUngraceful(this)

         /**
          * Does nothing, because ungraceful may stay null.
          */
         internal fun correctErrors(): Builder = apply {
        }
    }
}
