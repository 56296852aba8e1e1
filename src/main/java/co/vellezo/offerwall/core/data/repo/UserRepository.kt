package co.vellezo.offerwall.core.data.repo

import co.vellezo.offerwall.base.VellezoBase
import co.vellezo.offerwall.model.enums.AOGender

/** The user the app set through Vellezo: id, birth year and gender. */
class UserRepository {
    val uid: String get() = VellezoBase.getUid()

    val birthYear: Int get() = VellezoBase.getBirthYear()

    val gender: AOGender get() = VellezoBase.getGender()
}
