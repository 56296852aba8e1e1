package co.vellezo.offerwall.base.presenter.detailinfo

import co.vellezo.offerwall.base.presenter.base.AOViewModel

/** The view model of the detail info sheet, which shows what it is given. */
class AODetailInfoViewModel : AOViewModel()
