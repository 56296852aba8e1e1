/*
 * A mapper element that declares mapResult, taking a Density and an object.
 */
package unnamed;

public interface ResultMapper extends MapperElement {
    Object mapResult(Density mutableReference, Object obj);
}
