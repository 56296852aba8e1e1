// Generated stand-in for com.google.firebase.inappmessaging.FirebaseInAppMessagingDisplay, of the Firebase, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.google.firebase.inappmessaging;

public interface FirebaseInAppMessagingDisplay {
    void displayMessage(com.google.firebase.inappmessaging.model.InAppMessage message,
                        FirebaseInAppMessagingDisplayCallbacks callbacks);

    default void onCancel() {
    }
    default void onFrame(android.graphics.Bitmap p0) {
    }
}
