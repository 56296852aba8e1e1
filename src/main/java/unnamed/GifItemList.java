package unnamed;

/**
 * The GIF search results TenorGifActivity shows, one JSON object a GIF.
 */
public class GifItemList extends JsonArray {
}
