package unnamed

import org.json.JSONArray
import org.json.JSONObject

/** A remote config template: b its values by key, f its version, g its rollout metadata. */
class m91(@JvmField val b: JSONObject, @JvmField val f: Long, @JvmField val g: JSONArray)
