/*
 * Runs blocking event-store work (read all, count, delete) inside a cancellable continuation so
 * callers can await it as a coroutine-style result. Each method resumes the continuation before
 * reading getResult, and turns any exception into a Result.Failure instead of throwing it to the
 * caller.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Result;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;

public final class EventRepository {

    /**
     * Database helper behind getEvents and getEventCount; deleteEvents is static and relies only
     * on its block.
     */
    public final DatabaseHelper store;

    public EventRepository(DatabaseHelper store) {
        this.store = store;
    }

    /**
     * The block does the work and must return a Number; its int value is resumed as an Integer, so
     * a block returning 5L yields 5.
     */
    public static Object deleteEvents(DeleteEventsUpToIdLambda block, BaseContinuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));

        // Cancellability is initialised before the work runs and before any resume call.
        cancellableContinuationImpl.initCancellability();
        try {
            int result = ((Number) block.invoke()).intValue();
            int n = Result.b;
            cancellableContinuationImpl.resumeWith(Integer.valueOf(result));
        } catch (Exception e) {
            int n2 = Result.b;
            // The failure is resumed before logging, so the caller already holds the error when
            // the log line is written.
            cancellableContinuationImpl.resumeWith(new Result.Failure(e));
            String message = "Error while deleting events : " + e.getMessage();
            // Only this method logs; getEvents and getEventCount pass failures on without logging.
            MiscUtils.logError(message, e);
        }

        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public final Object getEvents(BaseContinuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));

        cancellableContinuationImpl.initCancellability();
        try {
            DatabaseHelper store = this.store;
            TableName staticField = TableName.EVENTS;
            String name = DatabaseHelper.NAME;
            ArrayList events = store.queryAllEvents();
            int n = Result.b;
            // The list returned by the store is resumed unchanged as the success value.
            cancellableContinuationImpl.resumeWith(events);
        } catch (Exception e) {
            int n2 = Result.b;
            cancellableContinuationImpl.resumeWith(new Result.Failure(e));
        }

        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }

    public final Object getEventCount(CountEventsContinuation continuation) {
        CancellableContinuationImpl cancellableContinuationImpl = new CancellableContinuationImpl(1, IntrinsicsKt.intercepted(continuation));

        cancellableContinuationImpl.initCancellability();
        try {
            DatabaseHelper store = this.store;
            TableName staticField = TableName.EVENTS;
            // A count of zero is an ordinary success, distinct from a Result.Failure.
            int count = store.countEvents();
            int n = Result.b;
            cancellableContinuationImpl.resumeWith(Integer.valueOf(count));
        } catch (Exception e) {
            int n2 = Result.b;
            cancellableContinuationImpl.resumeWith(new Result.Failure(e));
        }

        Object result = cancellableContinuationImpl.getResult();
        CoroutineSingletons COROUTINE_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        return result;
    }
}
