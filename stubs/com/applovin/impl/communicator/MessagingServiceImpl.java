// Generated stand-in for com.applovin.impl.communicator.MessagingServiceImpl, of the AppLovin ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.applovin.impl.communicator;

public class MessagingServiceImpl {
    public static void d(com.applovin.impl.communicator.CommunicatorMessageImpl p0) {
    }
}
