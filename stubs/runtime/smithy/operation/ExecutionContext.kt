// Stand-in for the runtime's per-operation context: the attributes that one call carries.
package aws.smithy.kotlin.runtime.operation

import aws.smithy.kotlin.runtime.collections.Attributes

public class ExecutionContext : Attributes()
