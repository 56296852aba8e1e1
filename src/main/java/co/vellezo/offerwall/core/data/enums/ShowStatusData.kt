package co.vellezo.offerwall.core.data.enums

import co.vellezo.offerwall.model.enums.AOShowStatus

/** Who the server shows an entry to. */
enum class ShowStatusData {
    ALL,
    TESTER,
    ;

    fun toEntity(): AOShowStatus = when (this) {
        ALL -> AOShowStatus.ALL
        TESTER -> AOShowStatus.TESTER
    }
}
