package unnamed

import java.lang.reflect.Type

/** Adapts an HTTP call (bh5) to what a service method returns; b is the type of the response body. */
interface gk0 {
    fun b(): Type

    fun j(call: bh5): Any
}
