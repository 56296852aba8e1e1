/*
 * Adds an Authorization header that carries apiKey under the KakaoAK scheme to every request
 * passing through the OkHttp chain.
 */
package unnamed;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.http.RealInterceptorChain;

public final class KakaoAuthInterceptor implements Interceptor {
    public final String apiKey;

    public KakaoAuthInterceptor() {
        ConfigInit.ensureInitialized();

        this.apiKey = "YOUR_KAKAO_REST_API_KEY";
    }

    @Override
    public final Response intercept(final RealInterceptorChain chain) {
        Request.Builder builder = chain
                .request
                .newBuilder();
        builder.a("Authorization", "KakaoAK " + this.apiKey);

        // The request is rebuilt from the builder and the chain continues with it, so later
        // interceptors and the call itself see the header.
        return chain.proceed(new Request(builder));
    }
}
