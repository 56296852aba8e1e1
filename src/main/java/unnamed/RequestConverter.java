/*
 * Single-method interface that converts a ContextModule into a ResourceDecoder.
 */
package unnamed;

public interface RequestConverter {
    ResourceDecoder convertRequest(ContextModule contextModule);
}
