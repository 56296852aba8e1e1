package co.vellezo.offerwall.base.presenter.list

/** The view model of one tab's ad list. */
class AOListNormalViewModel : AOBaseListViewModel()
