// Generated stand-in for com.gomfactory.adpie.sdk.videoads.cache.VideoCacheScanner, of the AdPie ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.gomfactory.adpie.sdk.videoads.cache;

public class VideoCacheScanner {
    public static void b(com.gomfactory.adpie.sdk.videoads.cache.VideoCacheScanCallback p0, java.lang.Exception p1) {
    }
    public static void c(com.gomfactory.adpie.sdk.videoads.cache.VideoCacheScanCallback p0, java.util.List p1) {
    }
}
