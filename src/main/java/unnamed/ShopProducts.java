package unnamed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Triple;

/**
 * The point products the shop can verify, as (product id, price in won, points), in the order of
 * the point sheet's packs (BuyPointDialog), which index this list: 100cm for ₩1,100, 300cm for
 * ₩3,300, 500cm for ₩4,900, 1000cm for ₩9,800 and 5000cm for ₩49,700. A purchase whose product
 * is not listed here is not sent for receipt verification. The product ids follow the naming of
 * the app's other Play products (kr.co.emotion.onekm.product.point.1000.rew); the code names no
 * others for the packs.
 */
public final class ShopProducts {
    public static final List<Triple<String, String, String>> dataPair = new ArrayList<>(Arrays.asList(
            new Triple<>("kr.co.emotion.onekm.product.point.100", "1100", "100"),
            new Triple<>("kr.co.emotion.onekm.product.point.300", "3300", "300"),
            new Triple<>("kr.co.emotion.onekm.product.point.500", "4900", "500"),
            new Triple<>("kr.co.emotion.onekm.product.point.1000", "9800", "1000"),
            new Triple<>("kr.co.emotion.onekm.product.point.5000", "49700", "5000")));

    private ShopProducts() {
    }
}
