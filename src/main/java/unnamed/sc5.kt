package unnamed

import org.json.JSONObject

/** A push subscription state; a() gives it as JSON. */
interface sc5 {
    fun a(): JSONObject
}
