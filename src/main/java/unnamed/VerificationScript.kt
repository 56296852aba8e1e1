package unnamed

import java.net.URL

/** A measurement script an ad's web content loads: where from, for which vendor, with which parameters. */
class VerificationScript(@JvmField val vendorKey: String?, @JvmField val resourceUrl: URL, @JvmField val parameters: String?)
