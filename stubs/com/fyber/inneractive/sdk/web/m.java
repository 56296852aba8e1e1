// Stand-in for com.fyber.inneractive.sdk.web.m, of the Fyber (DT Exchange) ads SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, by an obfuscated name): the web view an ad's content
// is shown in (ComponentContainer kind 2). The ads SDK is not rebuilt; this is a plain web view.
package com.fyber.inneractive.sdk.web;

import android.content.Context;
import android.webkit.WebView;

public class m extends WebView {
    public m(Context context) {
        super(context);
    }
}
