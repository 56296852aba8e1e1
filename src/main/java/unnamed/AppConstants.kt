package unnamed

/** Constants the app's lists share. */
object AppConstants {
    /** The view type AdxRecyclerAdapter gives the ad rows it places among the content. */
    const val ADX_CONTENT_TYPE = -1024
}
