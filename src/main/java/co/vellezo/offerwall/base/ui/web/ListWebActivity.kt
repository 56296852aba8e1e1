package co.vellezo.offerwall.base.ui.web

import kotlinx.serialization.json.JsonObject

/**
 * The offerwall list when it is drawn by a web page: a WebActivity whose page is told of data
 * changes (for example {"type":"all"} after a postback) as "data" events.
 */
class ListWebActivity : WebActivity() {

    fun sendEvent(group: String, action: String, data: JsonObject?) {
        webView.aoWebEvent.send(group, action, data)
    }
}
