/*
 * Reads and writes PopupAd objects with kotlinx.serialization as a structure of seven indexed
 * elements. A single static descriptor lists the element names in a fixed order. deserialize,
 * serialize and childSerializers all rely on those same indices 0 to 6.
 */
package unnamed;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

public final class PopupAdSerializer implements StructSerializer {
   public static final PopupAdSerializer INSTANCE;
   public static final SerializerHolder descriptor;

   static {
      // The descriptor is built once with seven elements, each added with a false flag, and that
      // order fixes every index used below.
      PopupAdSerializer serializer = new PopupAdSerializer();
      INSTANCE = serializer;
      SerializerHolder holder = new SerializerHolder("co.vellezo.offerwall.base.ui.web.req.PopupRequest.Ad", serializer, 7);
      holder.addElement("id", false);
      holder.addElement("landingUrl", false);
      holder.addElement("priority", false);
      holder.addElement("buttonText", false);
      holder.addElement("title", false);
      holder.addElement("subtitle", false);
      holder.addElement("thumbImage", false);
      descriptor = holder;
   }

   /**
    * Reads element indices until -1, storing each decoded value; fields never seen keep 0, 0.0 or
    * null.
    */
   public Object deserialize(Decoder decoder) {
      SerializerHolder desc = descriptor;
      StructureDecoder reader = decoder.c(desc);
      int id = 0;
      int mask = 0;
      String landingUrl = (String)null;
      String buttonText = (String)null;
      String title = buttonText;
      String subtitle = buttonText;
      String thumbImage = buttonText;
      float priority = 0.0F;

      int index;
      while(true) {
         index = reader.decodeElementIndex(desc);
         switch(index) {
         case -1:
            reader.endStructure(desc);
            return new PopupAd(mask, id, landingUrl, priority, buttonText, title, subtitle, thumbImage);
         case 0:
            id = reader.decodeIntElement(desc, 0);
            // Each decoded field sets its own bit, and the mask goes to the PopupAd constructor;
            // decoding only id and priority gives 1 | 4 = 5.
            mask |= 1;
            break;
         case 1:
            landingUrl = reader.decodeStringElement(desc, 1);
            mask |= 2;
            break;
         case 2:
            priority = reader.decodeFloatElement(desc, 2);
            mask |= 4;
            break;
         case 3:
            buttonText = reader.decodeStringElement(desc, 3);
            mask |= 8;
            break;
         case 4:
            title = reader.decodeStringElement(desc, 4);
            mask |= 16;
            break;
         case 5:
            subtitle = reader.decodeStringElement(desc, 5);
            mask |= 32;
            break;
         case 6:
            thumbImage = reader.decodeStringElement(desc, 6);
            mask |= 64;
            break;
         default:
            // Any index outside 0 to 6 goes to SerializationErrors.unknownField, and null is
            // returned if that call returns.
            SerializationErrors.unknownField(index);
            return null;
         }
      }
   }

   /**
    * Writes all seven fields unconditionally, in descriptor order, and then closes the structure.
    */
   public void serialize(Encoder encoder, Object value) {
      PopupAd ad = (PopupAd)value;
      SerializerHolder desc = descriptor;
      StructureEncoder writer = encoder.c(desc);
      writer.encodeIntElement(desc, 0, ad.id);
      writer.encodeStringElement(desc, 1, ad.landingUrl);
      writer.encodeFloatElement(desc, 2, ad.priority);
      writer.encodeStringElement(desc, 3, ad.buttonText);
      writer.encodeStringElement(desc, 4, ad.title);
      writer.encodeStringElement(desc, 5, ad.subtitle);
      writer.encodeStringElement(desc, 6, ad.thumbImage);
      writer.endStructure(desc);
   }

   /**
    * The serializer for each position matches the element type at that index: int, string, float,
    * then four strings.
    */
   public KSerializer[] childSerializers() {
      return new KSerializer[]{(KSerializer)IntValueSerializer.INSTANCE, (KSerializer)StringValueSerializer.INSTANCE, (KSerializer)FloatValueSerializer.INSTANCE, (KSerializer)StringValueSerializer.INSTANCE, (KSerializer)StringValueSerializer.INSTANCE, (KSerializer)StringValueSerializer.INSTANCE, (KSerializer)StringValueSerializer.INSTANCE};
   }

   public SerialDescriptor getDescriptor() {
      return (SerialDescriptor)descriptor;
   }

   public KSerializer[] typeParametersSerializers() {
      return EmptySerializers.EMPTY;
   }
}
