/*
 * Packs many unrelated zero-argument callbacks into one class. The constructor captures a receiver
 * and a selector byte, and invoke casts the receiver to the type the chosen branch expects, then
 * runs one fixed action. Branches range from reading observable state, releasing or invalidating
 * objects and removing a path from a shared locked set, to building an SQLite open helper or
 * compiling a statement. Some branches return the receiver unchanged and some chain into another
 * DispatchLambda. A receiver of the wrong type for its selector fails with ClassCastException.
 */
package unnamed

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import android.graphics.BitmapFactory
import android.os.BaseBundle
import android.os.Trace
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.l
import co.vellezo.offerwall.base.presenter.sort.AOSortViewModel
import java.io.File
import java.util.Objects

/**
 * Shared body of several no-argument lambdas; [kind] selects which one runs against [target].
 */
class DispatchLambda(
    val target: Any,
    val kind: Byte,
) : () -> Any? {

    override fun invoke(): Any? {
        // Any kind outside 0..28, including negative bytes, falls through to the
        // statement-compiling else branch.
        return when (kind.toInt()) {
            0 -> {
                val state = target as VisibilityState
                // True only when both the transition's current phase and the observed target value
                // are PostExit; either one alone yields false.
                state.transition.currentPhase() == VisibilityPhase.PostExit &&
                    (state.targetState as ObservableState<*>).value == VisibilityPhase.PostExit
            }

            1 -> ((target as StateOwner).currentState as ObservableState<*>).value as OwnerValue

            2 -> (target as BitmapDecoder).decode(BitmapFactory.Options())

            // Branches 3, 4, 19, 23 and 27 return the captured receiver itself, cast only to check
            // its type.
            3 -> target as CapturedModel

            4 -> target as CapturedConfig

            // Branches 5, 20, 24 and 28 run a nested DispatchLambda and require its result to be a
            // StoreOwner.
            5 -> (target as DispatchLambda).invoke() as StoreOwner

            6 -> {
                val anchor = target as ViewAnchor
                val same = PackedSizes.equal(0L, 0L)
                val view = anchor.view
                if (same) {
                    ViewBounds.fromView(view)
                } else {
                    val size = DensityConverter.from(view.context).convert(PackedUnits.pack(0L))
                    LongBounds(0L, size)
                }
            }

            7 -> OwnerLambda(target as OwnerSource, 1)

            8 -> {
                val lock = ActiveFiles.lock
                val file = target as File
                // The removal runs under ActiveFiles.lock so it cannot interleave with other code
                // synchronizing on that lock, and the key is the absolute path rather than the
                // File as given.
                synchronized(lock) {
                    ActiveFiles.paths.remove(file.absolutePath)
                }
                Unit
            }

            9 -> {
                (target as Invalidatable).invalidate()
                Unit
            }

            10 -> (target as l).defaultViewModelProviderFactory

            11 -> {
                val config = target as OpenHelperConfig
                val context: Context = config.context
                val name = config.name
                // The no-backup directory is used only when a name is set and useNoBackupDirectory
                // is true; a null name always takes the else branch and passes null on as the
                // name.
                val helper: SQLiteOpenHelper = if (name != null && config.useNoBackupDirectory) {
                    // requireNonNull throws if the context reports no no-backup directory, instead
                    // of building a path from null.
                    val file = File(Objects.requireNonNull(context.noBackupFilesDir), name)
                    DatabaseOpenHelper(
                        context, file.absolutePath, CallbackLambda(17),
                        config.callback, config.allowDataLossOnRecovery
                    )
                } else {
                    DatabaseOpenHelper(
                        context, config.name, CallbackLambda(17),
                        config.callback, config.allowDataLossOnRecovery
                    )
                }
                // The write-ahead logging setting is applied after construction, so it holds for
                // both branches.
                helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
                helper
            }

            12 -> ((target as InputTarget).view as View).context
                .getSystemService("input_method") as InputMethodManager

            13 -> {
                val host = target as SortHost
                SortSelection(
                    (host.sortViewModel.value as AOSortViewModel).selectedId,
                    HostLambda(host, 26)
                )
            }

            14 -> {
                val delegate = (target as LayoutOwner).layoutDelegate
                // Both passes are flagged; the secondary pass is optional and is skipped when
                // null.
                delegate.mainPass.invalidated = true
                val secondary = delegate.secondaryPass
                if (secondary != null) {
                    secondary.invalidated = true
                }
                Unit
            }

            15 -> {
                val controller = target as HideController
                // Pending work is released only while the hidden state is false; when it is true
                // nothing happens.
                if (!((controller.hiddenState as ObservableState<*>).value as Boolean)) {
                    val work = controller.pendingWork
                    if (work != null) {
                        (work as WorkHandle).release()
                    }
                }
                Unit
            }

            16 -> {
                val store = (target as StoreHolder).ref.store as ValueStore
                // Released stores are left untouched. A second entry is reported but still
                // proceeds, and entered is set only after enter() returns, so a throwing enter
                // leaves it false.
                if (!store.released) {
                    if (store.entered) {
                        ErrorReporter.report("ManagedValuesStore tried to enter composition twice. Did you attempt to install the same store multiple times or into two compositions?")
                    }
                    store.enter()
                    store.entered = true
                }
                Unit
            }

            17 -> {
                val arguments: BaseBundle? = (target as UiModeScreen).arguments
                if (arguments != null) {
                    val string = arguments.getString("arg_ui_mode")
                    if (string != null) {
                        // An unrecognised stored name falls back to AUTO instead of throwing; a
                        // missing bundle or key also ends in AUTO below.
                        return runCatching { UiMode.valueOf(string) }.getOrDefault(UiMode.AUTO)
                    }
                }
                UiMode.AUTO
            }

            18 -> {
                (target as Disposer).dispose()
                Unit
            }

            19 -> target as CapturedOptions

            20 -> (target as DispatchLambda).invoke() as StoreOwner

            21 -> (target as ValueBox).content

            22 -> (target as ValueSource).resolve()

            23 -> target as CapturedEntry

            24 -> (target as DispatchLambda).invoke() as StoreOwner

            25 -> {
                val file = (target as FileSupplier).invoke() as File
                val name = file.name
                // Only a name whose extension compares equal to preferences_pb yields the absolute
                // file; any other name raises the formatted error and, if raise returns, yields
                // null.
                if (StringSplits.afterLast('.', name, "") == "preferences_pb") {
                    file.absoluteFile
                } else {
                    MessageErrors.raise(
                        file,
                        " does not match required extension for Preferences file: preferences_pb",
                        "File extension for file: "
                    )
                    null
                }
            }

            26 -> {
                val dispatcher = target as PositionDispatcher
                // The pending request is cleared before dispatching, so a request made during
                // dispatch survives instead of being wiped afterwards.
                dispatcher.pendingRequest = null
                Trace.beginSection("OnPositionedDispatch")
                // The finally block ends the trace section even if dispatch throws, keeping
                // beginSection and endSection paired.
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                Unit
            }

            27 -> target as CapturedProvider

            28 -> (target as DispatchLambda).invoke() as StoreOwner

            else -> {
                val factory = target as StatementFactory
                val sql = factory.createQuery()
                val database = factory.database as DatabaseHandle
                // The thread and transaction checks run before the writable database is opened and
                // the query text is compiled.
                database.checkThread()
                database.checkTransaction()
                database.openHelper().writableDatabase().compile(sql)
            }
        }
    }
}
