/*
 * Abstract type that adds nothing to HandlerBase, so subclasses get exactly its behavior.
 */
package unnamed;

public abstract class BaseRequestHandler extends HandlerBase {}
