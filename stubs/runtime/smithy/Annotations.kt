// Stand-in for the runtime's annotations: only what this library's files name.
package aws.smithy.kotlin.runtime

/** Marks the DSL builders of the model classes, so nested builder blocks don't leak receivers. */
@DslMarker
public annotation class SdkDsl

/** Marks an API meant for the library's own generated code, not for callers. */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
public annotation class InternalApi
