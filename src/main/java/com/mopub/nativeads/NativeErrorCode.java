package com.mopub.nativeads;

/**
 * Why a native network adapter failed to load.
 */
public enum NativeErrorCode {
    NATIVE_ADAPTER_CONFIGURATION_ERROR,
    NETWORK_NO_FILL
}
