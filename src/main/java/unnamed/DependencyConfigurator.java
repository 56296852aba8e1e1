package unnamed;

import co.vellezo.offerwall.common.di.AOModule;

import java.util.concurrent.Executors;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * The offerwall's own module (VellezoModules.offerwallModule): the stores its factories look up,
 * built as ServiceFactory3's kinds 0x1A and 0x16 build them (ServiceFactory3 itself needs the
 * offerwall's repositories, which aren't here, and stays out of the build).
 */
public final class DependencyConfigurator {
    private DependencyConfigurator() {
    }

    public static final Function1<AOModule, Unit> OFFERWALL_DEFINITION = module -> {
        module.single(Reflection.getOrCreateKotlinClass(PrefsStore.class), "", () -> new PrefsStore(Executors.newSingleThreadExecutor()));
        module.single(Reflection.getOrCreateKotlinClass(ItemListHolder.class), "", ItemListHolder::new);
        return Unit.INSTANCE;
    };
}
