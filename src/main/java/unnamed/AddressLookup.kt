package unnamed

import android.content.Context

import emotion.onekm.utils.location.GPSManager

/** Looks addresses up through GPSManager. */
object AddressLookup {
    /** The address at latitude and longitude. */
    fun fromLocation(callback: AddressCallback, latitude: String, longitude: String, context: Context) =
        GPSManager.getMyAddress(context, latitude, longitude, callback)

    /** The address where the device is. */
    fun fromCurrentLocation(callback: AddressCallback, context: Context) = GPSManager.getMyAddress(context, callback)
}
