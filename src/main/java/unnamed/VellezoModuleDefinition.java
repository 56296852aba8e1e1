package unnamed;

import co.vellezo.offerwall.common.di.AOModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

/**
 * The offerwall core's module (VellezoModules.vellezoModule): the services the offerwall's
 * factories look up, each under the type and qualifier they ask for, built as ServiceFactory2's
 * kinds build them (ServiceFactory2 itself needs the offerwall's Retrofit services, which aren't
 * here, and stays out of the build).
 */
public final class VellezoModuleDefinition implements Function1<AOModule, Unit> {
    public static final VellezoModuleDefinition INSTANCE = new VellezoModuleDefinition();

    private VellezoModuleDefinition() {
    }

    @Override
    public Unit invoke(AOModule module) {
        // The "IO" dispatcher the repositories and loaders run their work on.
        module.single(Reflection.getOrCreateKotlinClass(CoroutineDispatcher.class), "IO", Dispatchers::getIO);
        return Unit.INSTANCE;
    }
}
