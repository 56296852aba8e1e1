package unnamed

/**
 * The join button of a club's detail header; the join request reports back to its adapter.
 */
class JoinClickHandler(@JvmField val adapter: ClubDetailAdapter)
