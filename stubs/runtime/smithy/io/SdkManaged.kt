// Stand-in for the runtime's managed resources: what a client made itself and closes with itself.
package aws.smithy.kotlin.runtime.io

import java.io.Closeable

/** A resource that the client made for itself, not one that a caller handed in. */
public interface SdkManaged : Closeable

/** The managed resources of one client. */
public class SdkManagedGroup {
    private val resources = mutableListOf<SdkManaged>()

    public fun add(resource: SdkManaged) {
        resources.add(resource)
    }

    /** Closes every resource in the group and empties it. */
    public fun unshareAll() {
        resources.forEach { it.close() }
        resources.clear()
    }
}

public fun SdkManagedGroup.addIfManaged(resource: Any?) {
    if (resource is SdkManaged) add(resource)
}
