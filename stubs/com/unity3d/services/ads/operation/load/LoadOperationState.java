// Generated stand-in for com.unity3d.services.ads.operation.load.LoadOperationState, of the Unity Ads SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.unity3d.services.ads.operation.load;

public class LoadOperationState {
    public static void b(com.unity3d.services.ads.operation.load.LoadOperationState p0, Object p1, String p2) {
    }
    public static void b(com.unity3d.services.ads.operation.load.LoadOperationState p0, com.unity3d.ads.UnityAds.UnityAdsLoadError p1, String p2) {
    }
}
