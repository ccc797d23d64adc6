package aws.sdk.kotlin.services.arcregionswitch.model

/** Base of every error that the Region switch service answers with. */
public open class ArcRegionSwitchException : aws.smithy.kotlin.runtime.ServiceException {
    public constructor(message: kotlin.String?) : super(message)

    public constructor(message: kotlin.String?, cause: kotlin.Throwable) : super(message, cause)
}
