package unnamed

/** The user's consent to ads, as the ads SDK keeps it. */
interface ConsentState
