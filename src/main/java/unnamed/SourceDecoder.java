/*
 * Contract for decoders: handles tests a source, decode builds a sized resource.
 */
package unnamed;

public interface SourceDecoder {
   boolean handles(Object source);

   DecodedResource decode(Object source, int width, int height, DecodeOptions options);
}
