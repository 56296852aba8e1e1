/*
 * Reads typed values out of a JSON object by key. Each reader that returns a non-null type calls
 * its OrNull twin and, when that gives null, logs the key through Logx and returns a fixed default
 * such as false, 0 or 0.0. The array and string readers log the same way but still return null.
 * Nested objects become plain Kotlin maps through a recursive converter.
 */
package co.vellezo.offerwall.web.ext

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.boolean
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.floatOrNull
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.long
import kotlinx.serialization.json.longOrNull
import unnamed.Logx

internal fun JsonObject.aoToValueBoolean(key: String): Boolean {
    return aoToValueBooleanOrNull(key) ?: run {
        Logx.log("value is null for key: $key")
        false
    }
}

/**
 * A missing key gives null, but a present value, JSON null included, must be a primitive reading
 * as true or false, since jsonPrimitive and boolean throw instead of returning null.
 */
internal fun JsonObject.aoToValueBooleanOrNull(key: String): Boolean? {
    return get(key)?.jsonPrimitive?.boolean
}

internal fun JsonObject.aoToValueDouble(key: String): Double {
    return aoToValueDoubleOrNull(key) ?: run {
        Logx.log("value is null or not a valid double for key: $key")
        0.0
    }
}

/**
 * doubleOrNull gives null for non-numeric text, so aoToValueDouble turns "abc" into 0.0.
 */
internal fun JsonObject.aoToValueDoubleOrNull(key: String): Double? {
    return get(key)?.jsonPrimitive?.doubleOrNull
}

internal fun JsonObject.aoToValueFloat(key: String): Float {
    return aoToValueFloatOrNull(key) ?: run {
        Logx.log("value is null or not a valid float for key: $key")
        0f
    }
}

internal fun JsonObject.aoToValueFloatOrNull(key: String): Float? {
    return get(key)?.jsonPrimitive?.floatOrNull
}

internal fun JsonObject.aoToValueInt(key: String): Int {
    return aoToValueIntOrNull(key) ?: run {
        Logx.log("value is null for key: $key")
        0
    }
}

/**
 * Unlike the double and float readers this uses int, which throws on content such as "1.5" or a
 * number outside the Int range.
 */
internal fun JsonObject.aoToValueIntOrNull(key: String): Int? {
    return get(key)?.jsonPrimitive?.int
}

internal fun JsonObject.aoToValueJsonArray(key: String): JsonArray? {
    return aoToValueJsonArrayOrNull(key) ?: run {
        Logx.log("value is null or not a JsonArray for key: $key")
        null
    }
}

internal fun JsonObject.aoToValueJsonArrayOrNull(key: String): JsonArray? {
    return get(key) as? JsonArray
}


internal fun JsonObject.aoToValueLong(key: String): Long {
    return aoToValueLongOrNull(key) ?: run {
        Logx.log("value is null for key: $key")
        0L
    }
}

internal fun JsonObject.aoToValueLongOrNull(key: String): Long? {
    return get(key)?.jsonPrimitive?.long
}

/**
 * Gives null when the key is absent or holds anything but an object; {"a":{"b":1}} yields a map
 * holding a map.
 */
internal fun JsonObject.aoToValueMapOrNull(key: String): Map<String, Any?>? {
    return (get(key) as? JsonObject)?.let { jsonObject ->
        jsonObject.mapValues { entry ->
            entry.value.toKotlinValue()
        }
    }
}

internal fun JsonObject.aoToValueString(key: String): String? {
    return aoToValueStringOrNull(key) ?: run {
        Logx.log("value is null for key: $key")
        null
    }
}

internal fun JsonObject.aoToValueStringOrNull(key: String): String? {
    // Returns the raw text for numbers and booleans too, e.g. 5 becomes "5"; JSON null gives null.
    return get(key)?.jsonPrimitive?.contentOrNull
}

/**
 * Turns JSON into strings, null, Boolean, Double, Int or Long, nested maps and lists.
 */
private fun JsonElement.toKotlinValue(): Any? {
    return when (this) {
        is JsonPrimitive -> {
            // Examples: 12 gives Int 12; 3000000000 exceeds 2147483647 and stays Long; 1.5 gives
            // Double. Text that fails to parse is kept as a string.
            when {
                // Checked first, so a quoted "1.5" or "true" stays a String.
                isString -> content
                this is JsonNull -> null
                // Tested before the number branches, so unquoted true and false become Boolean.
                booleanOrNull != null -> boolean
                // A decimal point or exponent marks a floating-point number
                content.contains('.') || content.contains('e', ignoreCase = true) -> doubleOrNull ?: content
                // Whole numbers become Int when they fit, otherwise Long
                else -> longOrNull?.let { if (it in Int.MIN_VALUE..Int.MAX_VALUE) it.toInt() else it } ?: content
            }
        }

        is JsonObject -> mapValues { it.value.toKotlinValue() }
        is JsonArray -> map { it.toKotlinValue() }
    }
}
