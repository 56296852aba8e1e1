/*
 * Serves the "round_robin" policy: newBalancer makes a RoundRobinBalancer over the given
 * ColorSpaces.
 */
package unnamed;

import java.util.Map;

public final class RoundRobinProvider extends BalancerProvider {
    public static final int DEFAULT_PRIORITY = 0;

    @Override
    public final String getPolicyName() {
        return "round_robin";
    }

    @Override
    public final Balancer newBalancer(ColorSpaces colorSpaces) {
        return new RoundRobinBalancer(colorSpaces);
    }

    @Override
    public final ConfigResult parseConfig(Map map) {
        // The map is never read; every call, with any map, returns a ConfigResult saying there is
        // no service config.
        return new ConfigResult("no service config");
    }
}
