/*
 * Applies one method parameter's value to a request draft, with kind choosing the action. Kind 0
 * copies every header of a Headers value into the draft's headers builder. Any other kind sets the
 * relative URL from the value's string form. A null value throws a parameter error naming the
 * method and parameter index.
 */
package unnamed;

import java.lang.reflect.Method;

import okhttp3.Headers;
import okhttp3.internal._HeadersCommonKt;

public final class RequestPartHandler extends CoreUtils {
    public final byte kind;
    public final Method method;
    public final int index;

    public RequestPartHandler(Method method, int index, byte kind) {
        super();
        this.kind = kind;
        this.method = method;
        this.index = index;
    }

    @Override
    public final void addPart(RequestDraft request, Object value) {
        int i = 0;
        switch (this.kind) {
            case 0:
                Headers headers = (Headers) value;
                if (headers == null) {
                    throw TextUtils2.parameterError(this.method, this.index, "Headers parameter must not be null.");
                }
                Headers.Builder builder = request.headersBuilder;
                int size = headers.size();
                // Walks header indexes 0 to size minus 1 in order, passing each to the builder.
                while (i < size) {
                    _HeadersCommonKt.a(builder, _HeadersCommonKt.c(headers, i), _HeadersCommonKt.e(headers, i));
                    i++;
                }
                return;
            default:
                if (value != null) {
                    // Any non-null object is accepted; its toString replaces any earlier relative
                    // URL.
                    request.relativeUrl = value.toString();
                    return;
                }
                throw TextUtils2.parameterError(this.method, this.index, "@Url parameter is null.");
        }
    }
}
