package unnamed;

import co.vellezo.offerwall.common.di.AOServiceLocatorContext;
import co.vellezo.offerwall.common.utils.AODateUtils;
import co.vellezo.offerwall.core.data.dto.CustomDialogData;
import co.vellezo.offerwall.core.data.dto.ErrorData;
import co.vellezo.offerwall.core.data.repo.ParameterRepository;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.internal.Reflection;

import kotlinx.serialization.KSerializer;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class ApiResponseInterceptor implements Interceptor {
    /**
     * Resolved from the service locator; it is first read when syncServerTime calls getValue.
     */
    public final Lazy parameterRepository = AOServiceLocatorContext.INSTANCE.getServiceLocator().inject(Reflection.a(ParameterRepository.class), "");

    /**
     * Never returns normally: every path ends in a throw.
     */
    public static void throwApiError(Response response) {
        try {
            try {
                String body = response.b().f();
                KSerializer serializer = ErrorData.Companion.serializer();
                ErrorData errorData = (ErrorData) JsonCodec.json.decodeFromString(body, serializer);
                CustomDialogData dialog = errorData.getDialog();
                String message;
                // Falls back to the top-level message when there is no dialog or the dialog has no
                // message, so message can still be null.
                if (dialog == null || (message = dialog.getMessage()) == null) {
                    message = errorData.getMessage();
                }
                // Thrown inside the inner try, so the catch below sees it and applies the same
                // checks before rethrowing it.
                throw new WrappedException(errorData.getCode(), message, errorData.getDialog());
            } catch (Exception e) {
                Exception e2 = e;
                // A parse failure or a cancellation becomes a generic error that uses response.d
                // as its code and in its text, e.g. a value of 502 gives "Failed to parse server
                // error response (Code: 502)".
                if (e2 instanceof CancelledException || e2 instanceof IllegalArgumentException) {
                    e2 = new WrappedException(response.d, "Failed to parse server error response (Code: " + response.d + ")", null);
                } else if (isLocalProxyError(e2)) {
                    e2 = new WrappedException(9999, "잘못된 접근입니다. VPN 혹은 광고 차단 서비스를 사용하고 있다면 해제해 주시길 권장합니다.", null);
                }
                throw e2;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Null messages count as no match, so an exception without messages or a cause returns false.
     */
    public static boolean isLocalProxyError(Exception exc) {
        String message;
        Throwable cause = exc.getCause();
        boolean hasIpv4Any = false;
        boolean causedByLocalhost = (cause == null || (message = cause.getMessage()) == null) ? false : StringSuffixKt.contains(message, "localhost", false);
        String message2 = exc.getMessage();
        boolean hasIpv6Any = message2 != null ? StringSuffixKt.contains(message2, "[::]]", false) : false;
        String message3 = exc.getMessage();
        if (message3 != null) {
            hasIpv4Any = StringSuffixKt.contains(message3, "0.0.0.0", false);
        }
        return causedByLocalhost || hasIpv6Any || hasIpv4Any;
    }

    @Override
    public final Response a(RealInterceptorChain chain) {
        try {
            try {
                // The header is read before the q check, so rejected responses still update the
                // server time gap.
                Response response = chain.a(chain.e);
                String serverTime = response.f.a("X-Server-Time");
                if (serverTime != null) {
                    syncServerTime(serverTime);
                }
                if (response.q) {
                    return response;
                }
                // throwApiError always throws, so the return below is never reached.
                throwApiError(response);
                return null;
            } catch (Exception e) {
                // This catch also receives the WrappedException thrown by throwApiError, which is
                // replaced by the code-9999 error only when it matches the proxy check.
                if (isLocalProxyError(e)) {
                    throw new WrappedException(9999, "잘못된 접근입니다. VPN 혹은 광고 차단 서비스를 사용하고 있다면 해제해 주시길 권장합니다.", null);
                }
                throw e;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Stores the difference between the server clock and the device clock.
    public final void syncServerTime(String str) {
        // If parsing fails, the fallback is the current time, so the stored gap becomes about
        // zero.
        Object obj;
        try {
            obj = AODateUtils.yyyy_MM_dd_T_HH_mm_ssZ.parseDate(str).getTime();
        } catch (Throwable th) {
            obj = new Result.Failure(th);
        }
        if (obj instanceof Result.Failure) {
            obj = System.currentTimeMillis();
        }
        ((ParameterRepository) this.parameterRepository.getValue()).setServerTimeGap(((Number) obj).longValue() - System.currentTimeMillis());
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is rethrown unchanged and
        // no RuntimeException is ever returned.
        throw (T) thrown;
    }
}
