// Stand-in for com.kakao.sdk.auth.TokenManager, of the Kakao SDK's sign-in, which the registry does
// not serve. The sign-in service is not rebuilt: no Kakao token is ever held, so the log-in
// screen's Kakao sign-in is refused.
package com.kakao.sdk.auth;

import com.kakao.sdk.auth.model.OAuthToken;

public class TokenManager {
    private static final TokenManager INSTANCE = new TokenManager();

    public static TokenManager getInstance() {
        return INSTANCE;
    }

    /** The token of the Kakao account signed in on this device: none here. */
    public OAuthToken getToken() {
        return null;
    }
}
