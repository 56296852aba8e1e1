package unnamed

import emotion.onekm.utils.location.GPSManager

/** Hands an address that GPSManager looked up to onAddress. */
class AddressCallback(private val onAddress: (String) -> Unit) : GPSManager.AddressListener {
    override fun onResult(strAddress: String) = onAddress(strAddress)
}
