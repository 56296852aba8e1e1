package unnamed

/** Makes the loaders for one kind of model. */
interface ModelFactory
