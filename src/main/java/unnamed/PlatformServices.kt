package unnamed

import android.app.Application
import android.os.Handler
import java.util.concurrent.Executor

/** The services the ads SDK's platform part works with, built by ComponentContainer (kind 6). */
class PlatformServices(
    @JvmField val application: Application,
    @JvmField val configStore: AdConfigStore,
    @JvmField val handler: Handler,
    @JvmField val executor: Executor,
    @JvmField val tracker: TrackingService,
    @JvmField val clock: Any?,
    @JvmField val consent: ConsentState,
    @JvmField val queue: RequestQueue
)
