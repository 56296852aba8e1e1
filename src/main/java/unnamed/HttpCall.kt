package unnamed

/** One HTTP exchange whose outcome an [HttpCallback] hears. */
interface HttpCall
