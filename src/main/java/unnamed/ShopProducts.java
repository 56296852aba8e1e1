package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Triple;

/**
 * The point products the shop can verify, as (product id, price, points). A purchase whose
 * product is not listed here is not sent for receipt verification. The list starts empty; the
 * code has no catalogue of its own.
 */
public final class ShopProducts {
    public static final List<Triple<String, String, String>> dataPair = new ArrayList<>();

    private ShopProducts() {
    }
}
