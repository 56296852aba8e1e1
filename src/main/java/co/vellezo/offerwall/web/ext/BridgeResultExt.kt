/*
 * Builds JSON objects to return as bridge results, all through the shared aoJson instance. The
 * single-value helpers wrap one value as {key: value}; for example,
 * 5.aoToSingleBridgeResult("count") gives {"count":5}. aoToWebBridgeResult serializes a whole
 * object instead.
 */
package co.vellezo.offerwall.web.ext

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.encodeToJsonElement
import kotlinx.serialization.json.jsonObject

internal val aoJson =
    Json {
        // Fields left at their default values are still written into results.
        encodeDefaults = true
    }

internal fun Int.aoToSingleBridgeResult(
    key: String,
): JsonObject =
    aoJson
        .encodeToJsonElement<Map<String, Int>>(mapOf(key to this))
        .jsonObject

internal fun Long.aoToSingleBridgeResult(
    key: String,
): JsonObject =
    aoJson
        .encodeToJsonElement<Map<String, Long>>(mapOf(key to this))
        .jsonObject

internal fun Float.aoToSingleBridgeResult(
    key: String,
): JsonObject =
    aoJson
        .encodeToJsonElement<Map<String, Float>>(mapOf(key to this))
        .jsonObject

internal fun Double.aoToSingleBridgeResult(
    key: String,
): JsonObject =
    aoJson
        .encodeToJsonElement<Map<String, Double>>(mapOf(key to this))
        .jsonObject

internal fun Boolean.aoToSingleBridgeResult(
    key: String,
): JsonObject =
    aoJson
        .encodeToJsonElement<Map<String, Boolean>>(mapOf(key to this))
        .jsonObject

/**
 * A null receiver is written as JSON null under the key.
 */
internal fun String?.aoToSingleBridgeResult(
    key: String,
): JsonObject =
    aoJson
        .encodeToJsonElement<Map<String, String?>>(mapOf(key to this))
        .jsonObject

/**
 * T needs a serializer resolved through reification, and jsonObject throws when T encodes to
 * something other than an object, such as a list.
 */
internal inline fun <reified T : Any> T.aoToWebBridgeResult(): JsonObject = aoJson.encodeToJsonElement(this).jsonObject
