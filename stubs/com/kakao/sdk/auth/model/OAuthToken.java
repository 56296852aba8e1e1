// Stand-in for com.kakao.sdk.auth.model.OAuthToken, of the Kakao SDK's sign-in, which the registry
// does not serve: a Kakao access token (TokenManager never hands one out).
package com.kakao.sdk.auth.model;

public class OAuthToken {
    private String accessToken;

    public String getAccessToken() {
        return accessToken;
    }
}
