/*
 * Encodes a ContentSource by casting it to ContentItem and adding its content string under the
 * "content" key of the given EncoderContext; one shared INSTANCE is provided.
 */
package unnamed;

import java.io.IOException;

public final class ContentFieldEncoder implements ValueEncoder {
   public static final ContentFieldEncoder INSTANCE = new ContentFieldEncoder();
   public static final Key CONTENT_KEY = Key.of("content");

   @Override
   public final void encode(Object obj, Object ctx) throws IOException {
      ContentSource source = (ContentSource)obj;
      EncoderContext context = (EncoderContext)ctx;
      String content = ((ContentItem)source).content;
      context.add(CONTENT_KEY, content);
   }
}
