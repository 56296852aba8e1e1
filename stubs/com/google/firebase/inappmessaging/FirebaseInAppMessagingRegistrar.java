// Generated stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar, of the Firebase, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.firebase.inappmessaging;

import unnamed.ComponentSource;

public class FirebaseInAppMessagingRegistrar {
    /** Builds the in-app messaging component from the container; the service is not rebuilt. */
    public static Object a(FirebaseInAppMessagingRegistrar registrar, ComponentSource container) {
        return null;
    }
}
