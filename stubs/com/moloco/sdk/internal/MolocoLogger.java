// Generated stand-in for com.moloco.sdk.internal.MolocoLogger, of the Moloco ad SDK, which the registry does not serve
// (the code names it as one build of that SDK has it, often by an obfuscated name). The service
// is not rebuilt: only the members the code names are here; they do nothing and return
// null, 0 or false, so no ad, sign-in or event ever comes from them.
package com.moloco.sdk.internal;

public class MolocoLogger {
    public static void debug(String p0, Object p1) {
    }
    public static void debug(String p0, String p1) {
    }
    public static void error(String p0, String p1) {
    }
    public static void info(String p0, Object p1) {
    }
    public static void info(String p0, String p1) {
    }
    public static void info(String p0, String p1, Object p2) {
    }
    public static void info(String p0, String p1, boolean p2) {
    }
    public static void warn(String p0, String p1) {
    }
    public static void warn(String p0, String p1, Object p2) {
    }
}
