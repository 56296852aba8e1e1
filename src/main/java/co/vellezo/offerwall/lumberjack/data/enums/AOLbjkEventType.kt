package co.vellezo.offerwall.lumberjack.data.enums

/** Kinds of logged events; serialized as "page", "event", "transaction", "item" and "var". */
enum class AOLbjkEventType {
    PAGE,
    EVENT,
    TRANSACTION,
    ITEM,
    VAR,
}
