/*
 * Builds two AOModule instances once, when the class loads: one from
 * VellezoModuleDefinition.INSTANCE and one from DependencyConfigurator.OFFERWALL_DEFINITION.
 */
package unnamed;

import co.vellezo.offerwall.common.di.AOModule;
import co.vellezo.offerwall.common.di.AOModuleKt;

public abstract class VellezoModules {
    public static final AOModule vellezoModule = AOModuleKt.aoModule(VellezoModuleDefinition.INSTANCE);

    public static final AOModule offerwallModule = AOModuleKt.aoModule(DependencyConfigurator.OFFERWALL_DEFINITION);
}
