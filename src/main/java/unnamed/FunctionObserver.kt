/*
 * Adapts a one-argument function into a lifecycle Observer and exposes that function through
 * FunctionAdapter. As a result, observers wrapping equal functions compare equal and share a hash
 * code. Every branch of onChanged, equals and hashCode runs the same code, so the type byte
 * changes neither behaviour nor equality.
 */
package unnamed

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * The type byte is left out of equals and hashCode, so two wrappers of the same function with
 * different type values are equal.
 */
class FunctionObserver(
    val function: Function1<Any?, Unit>,
    val type: Byte,
) : Observer<Any?>, FunctionAdapter {
    /**
     * The value goes to the function unchanged, null included.
     */
    override fun onChanged(t: Any?) {
        when(type.toInt()){
            0->{
                // The function runs synchronously inside onChanged, so any exception it throws
                // propagates to whoever delivers the change.
                function.invoke(t)
            }
            1->{
                function.invoke(t)
            }
            2->{
                function.invoke(t)
            }
            3->{
                function.invoke(t)
            }
            4->{
                function.invoke(t)
            }
            5->{
                function.invoke(t)
            }
            6->{
                function.invoke(t)
            }
            7->{
                function.invoke(t)
            }
            8->{
                function.invoke(t)
            }
            9->{
                function.invoke(t)
            }
            10->{
                function.invoke(t)
            }
            else->{
                // Negative bytes and values above 10 also end here, with the same call.
                function.invoke(t)
            }
        }
    }

    /**
     * Exposing the function lets another wrapper's equals compare against it without knowing this
     * class.
     */
    override fun getFunctionDelegate(): Function<*> =function

    override fun equals(other: Any?): Boolean {
        when(type.toInt()){
            0->{
                // Equality needs the other object to be both an Observer and a FunctionAdapter, so
                // a plain Observer never matches. The functions are compared with the function's
                // own equals, so a new wrapper around the same function instance matches one
                // already registered.
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            1->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            2->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            3->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            4->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            5->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            6->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            7->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            8->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            9->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            10->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
            else->{
                return other is Observer<*> &&
                        other is FunctionAdapter &&
                        function == other.getFunctionDelegate()
            }
        }
    }

    /**
     * Returning the function's own hash keeps hashCode consistent with equals: wrappers that
     * compare equal also hash alike.
     */
    override fun hashCode(): Int {
        when(type.toInt()){
            0->{
                return function.hashCode()
            }
            1->{
                return function.hashCode()
            }
            2->{
                return function.hashCode()
            }
            3->{
                return function.hashCode()
            }
            4->{
                return function.hashCode()
            }
            5->{
                return function.hashCode()
            }
            6->{
                return function.hashCode()
            }
            7->{
                return function.hashCode()
            }
            8->{
                return function.hashCode()
            }
            9->{
                return function.hashCode()
            }
            10->{
                return function.hashCode()
            }
            else->{
                return function.hashCode()
            }
        }
    }
}
