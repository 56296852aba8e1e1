package co.vellezo.offerwall.model.enums

/** Who sees an ad: everyone, or tester devices only. */
enum class AOShowStatus {
    ALL,
    TESTER,
}
