package unnamed

/** Where a converter's value comes from. */
interface ConverterSource
