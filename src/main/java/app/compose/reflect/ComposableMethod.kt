/*
 * Calls a composable function through reflection by rebuilding its full JVM argument list from the
 * caller's value arguments. The counts come from the ArpEntry signature. The parameter views
 * expose only the leading parameterCount entries, and invoke fills the composer, the zero int
 * slots and the default bitmasks that follow them.
 */
package app.compose.reflect

import androidx.compose.runtime.Composer
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Parameter

internal class ComposableMethod(
    internal val method: Method,
    private val signature: ArpEntry
) {
    val parameterCount get() = signature.parameterCount
    val parameterTypes: Array<Class<*>> get() = method.parameterTypes.copyOfRange(0, signature.parameterCount)
    val parameters: Array<Parameter> get() = method.parameters.copyOfRange(0, signature.parameterCount)

    @Throws(IllegalAccessException::class, InvocationTargetException::class)
    fun invoke(composer: Composer, receiver: Any?, vararg args: Any?): Any? {
        // Real parameter layout: value parameters, the composer, the extra int
        // parameters and finally the default bitmasks.
        val valueCount = signature.valueCount
        val extraCount = signature.extraCount
        val maskCount = signature.maskCount
        val realParamCount = method.parameterTypes.size

        val defaultsParameterIndex = valueCount + 1
        val maskSegmentIndex = defaultsParameterIndex + extraCount

        // defaults are a single int bitmask per 31 parameters.
        val defaultMasks = Array(maskCount) { maskIndex ->
            val bitStart = maskIndex * 31
            (bitStart until minOf(bitStart + 31, valueCount)).map { argIndex ->
                if (argIndex >= args.size || args[argIndex] == null) 1 else 0
            }.foldIndexed(0) { i, acc, bit ->
                acc or (bit shl i)
            }
        }

        val defaultSegmentStart = maskSegmentIndex
        // Example: valueCount 2, extraCount 1, maskCount 1 and five real parameters give slots 0-1
        // for values, slot 2 for the composer, slot 3 for a zero int and slot 4 for the mask.
        val realParameters = Array(realParamCount) { index ->
            when {
                index < valueCount -> {
                    if (index <= args.lastIndex) {
                        args[index]
                    } else {
                        // An unpassed value slot gets a placeholder from IndicatorDefaults for its
                        // declared type, and its mask bit is already set to 1.
                        IndicatorDefaults.defaultValue(method.parameterTypes[index])
                    }
                }

                index == valueCount -> {
                    composer
                }

                index == defaultsParameterIndex || index in (valueCount + 2) until defaultSegmentStart -> {
                    0
                }

                index in defaultSegmentStart until realParamCount -> {
                    defaultMasks[index - defaultSegmentStart]
                }

                else -> error("Unexpected index")
            }
        }
        return method.invoke(receiver, *realParameters)
    }

    override fun equals(other: Any?) = other is ComposableMethod && method == other.method
    override fun hashCode(): Int {
        return method.hashCode()
    }
}
