package co.vellezo.offerwall.base.presenter.list

/** The view model of a brand's ad list. */
class AOListBrandViewModel : AOBaseListViewModel()
