package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The weights of an on-device model, by name. cache maps a weight name found in a model file to
 * the name the model uses; names not in it are kept.
 */
public final class RuleSet {
    public static final HashMap<String, String> cache = new HashMap<>();

    public final Map<String, FloatTable> weights;

    public RuleSet(Map<String, FloatTable> weights) {
        this.weights = weights;
    }
}
