/*
 * Reads and writes a kotlinx JsonArray as a list of JSON elements: deserialize decodes a list with
 * ElementSerializer and wraps it, while serialize opens a list structure on the encoder, writes
 * each element by index, then ends the structure.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class JsonArraySerializer implements KSerializer {
   public static final JsonArraySerializer INSTANCE = new JsonArraySerializer();
   public static final ArrayDescriptor DESCRIPTOR = ArrayDescriptor.INSTANCE;

   @Override
   public final Object deserialize(Decoder decoder) {
      SerializationChecks.checkDecoder(decoder);
      ElementSerializer elementSerializer = ElementSerializer.INSTANCE;
      // Each list item is decoded through ElementSerializer before the list is wrapped as a
      // JsonArray.
      List elements = (List)(new ListDeserializer(elementSerializer, (byte) 0)).decode(decoder);
      return new kotlinx.serialization.json.JsonArray(elements);
   }

   @Override
   public final SerialDescriptor getDescriptor() {
      return DESCRIPTOR;
   }

   @Override
   public final void serialize(Encoder encoder, Object value) {
      Collection elements = (kotlinx.serialization.json.JsonArray)value;
      // getClass() on the cast value throws NullPointerException when the value is null, before
      // anything is encoded.
      elements.getClass();
      SerializationChecks.checkEncoder(encoder);
      KSerializer elementSerializer = ElementSerializer.INSTANCE;
      ListDescriptor descriptor = new ListDescriptor(Objects.requireNonNull(elementSerializer.getDescriptor()), (byte) 1);
      int size = elements.size();
      Encoder2 composite = encoder.C(descriptor);
      Iterator iterator = elements.iterator();

      // Runs size times, taking one item per index from the iterator, so indices 0 to size-1
      // follow iteration order.
      for(int i = 0; i < size; ++i) {
         composite.encodeElement(descriptor, i, elementSerializer, iterator.next());
      }

      composite.endStructure(descriptor);
   }
}
