package co.vellezo.offerwall.lumberjack.data.dto

import co.vellezo.offerwall.lumberjack.data.enums.AOLbjkEventType

/** The last event logged, which the next event refers to as its previous one. */
data class EventPrevData(
    val eventType: AOLbjkEventType,
    val eventName: String,
)
