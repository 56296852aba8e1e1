/*
 * Contract for producing one value from a ComponentContainer.
 */
package unnamed;

public interface ValueProducer {
   Object produce(ComponentContainer container);
}
