package unnamed;

import co.vellezo.offerwall.common.di.AOModule;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Reflection;

/**
 * The offerwall's own module (VellezoModules.offerwallModule): the stores built by ServiceFactory3
 * that its factories look up.
 */
public final class DependencyConfigurator {
    private DependencyConfigurator() {
    }

    public static final Function1<AOModule, Unit> OFFERWALL_DEFINITION = module -> {
        module.single(Reflection.getOrCreateKotlinClass(PrefsStore.class), "", ServiceFactory3.PREFS_STORE);
        module.single(Reflection.getOrCreateKotlinClass(ItemListHolder.class), "", ServiceFactory3.ITEM_LIST_HOLDER);
        return Unit.INSTANCE;
    };
}
