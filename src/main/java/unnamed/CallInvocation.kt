package unnamed

import java.lang.reflect.Method

/** Which service interface and method an API request was made from; the request carries it as its tag. */
class CallInvocation(@JvmField val service: Class<*>, @JvmField val method: Method)
