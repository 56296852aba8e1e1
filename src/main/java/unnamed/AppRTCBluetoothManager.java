package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.bluetooth.BluetoothProfile;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.List;

/**
 * The Bluetooth headset side of a face talk call's audio: it follows the headset profile and the
 * SCO audio link, and tells AppRtcAudioManager when either changes. Starting and stopping are done
 * by the audio manager's start and stop; SCO connects within four seconds or is given up.
 */
public final class AppRTCBluetoothManager {
    private static final String TAG = "AppRTCBluetoothManager";

    public final Context context;
    public final AppRtcAudioManager apprtcAudioManager;
    public final AudioManager audioManager;
    public final Handler handler;

    public int scoConnectionAttempts;
    public BluetoothState bluetoothState = BluetoothState.UNINITIALIZED;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothHeadset bluetoothHeadset;
    public BluetoothDevice bluetoothDevice;

    /** Runs when SCO has not connected in time. */
    public final Runnable timeoutRunnable = new SwitchRunnable(this, (byte) 17);

    /** Holds the headset profile proxy while the profile service is connected. */
    public final BluetoothProfile.ServiceListener serviceListener = new BluetoothProfile.ServiceListener() {
        @Override
        public void onServiceConnected(int profile, BluetoothProfile proxy) {
            if (profile != BluetoothProfile.HEADSET || bluetoothState == BluetoothState.UNINITIALIZED) {
                return;
            }
            Log.d(TAG, "BluetoothServiceListener.onServiceConnected: BT state=" + bluetoothState);
            bluetoothHeadset = (BluetoothHeadset) proxy;
            notifyStateChanged();
        }

        @Override
        public void onServiceDisconnected(int profile) {
            if (profile != BluetoothProfile.HEADSET || bluetoothState == BluetoothState.UNINITIALIZED) {
                return;
            }
            Log.d(TAG, "BluetoothServiceListener.onServiceDisconnected: BT state=" + bluetoothState);
            stopScoAudio();
            bluetoothHeadset = null;
            bluetoothDevice = null;
            bluetoothState = BluetoothState.HEADSET_UNAVAILABLE;
            notifyStateChanged();
        }
    };

    /** Follows the headset's connection and its SCO audio link. */
    public final BroadcastReceiver bluetoothHeadsetReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context receiverContext, Intent intent) {
            if (bluetoothState == BluetoothState.UNINITIALIZED) {
                return;
            }
            String action = intent.getAction();
            if (BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothProfile.STATE_DISCONNECTED);
                Log.d(TAG, "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_CONNECTION_STATE_CHANGED, s=" + stateToString(state));
                if (state == BluetoothProfile.STATE_CONNECTED) {
                    scoConnectionAttempts = 0;
                    notifyStateChanged();
                } else if (state == BluetoothProfile.STATE_DISCONNECTED) {
                    // The headset went away, for example switched off during the call.
                    stopScoAudio();
                    notifyStateChanged();
                }
            } else if (BluetoothHeadset.ACTION_AUDIO_STATE_CHANGED.equals(action)) {
                int state = intent.getIntExtra(BluetoothProfile.EXTRA_STATE, BluetoothHeadset.STATE_AUDIO_DISCONNECTED);
                Log.d(TAG, "BluetoothHeadsetBroadcastReceiver.onReceive: a=ACTION_AUDIO_STATE_CHANGED, s=" + stateToString(state));
                if (state == BluetoothHeadset.STATE_AUDIO_CONNECTED) {
                    cancelScoTimeout();
                    if (bluetoothState == BluetoothState.SCO_CONNECTING) {
                        Log.d(TAG, "+++ Bluetooth audio SCO is now connected");
                        bluetoothState = BluetoothState.SCO_CONNECTED;
                        scoConnectionAttempts = 0;
                        notifyStateChanged();
                    } else {
                        Log.w(TAG, "Unexpected state BluetoothHeadset.STATE_AUDIO_CONNECTED");
                    }
                } else if (state == BluetoothHeadset.STATE_AUDIO_DISCONNECTED) {
                    // The sticky broadcast delivered on registration is not a real change.
                    if (isInitialStickyBroadcast()) {
                        return;
                    }
                    Log.d(TAG, "+++ Bluetooth audio SCO is now disconnected");
                    notifyStateChanged();
                }
            }
        }
    };

    public AppRTCBluetoothManager(Context context, AppRtcAudioManager audioManager) {
        this.context = context;
        this.apprtcAudioManager = audioManager;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Reads the connected headset again: the first connected device makes the headset available,
     * none makes it unavailable. Nothing changes before start or without the profile proxy.
     */
    public void updateDevice() {
        if (bluetoothState == BluetoothState.UNINITIALIZED || bluetoothHeadset == null) {
            return;
        }
        List<BluetoothDevice> devices = bluetoothHeadset.getConnectedDevices();
        if (devices.isEmpty()) {
            bluetoothDevice = null;
            bluetoothState = BluetoothState.HEADSET_UNAVAILABLE;
            Log.d(TAG, "No connected bluetooth headset");
        } else {
            bluetoothDevice = devices.get(0);
            bluetoothState = BluetoothState.HEADSET_AVAILABLE;
            Log.d(TAG, "Connected bluetooth headset: name=" + bluetoothDevice.getName());
        }
    }

    /** Closes a connecting or open SCO link; in any other state it does nothing. */
    public void stopScoAudio() {
        if (bluetoothState != BluetoothState.SCO_CONNECTING && bluetoothState != BluetoothState.SCO_CONNECTED) {
            return;
        }
        cancelScoTimeout();
        audioManager.stopBluetoothSco();
        audioManager.setBluetoothScoOn(false);
        bluetoothState = BluetoothState.SCO_DISCONNECTING;
        Log.d(TAG, "stopScoAudio done: BT state=" + bluetoothState);
    }

    public void cancelScoTimeout() {
        handler.removeCallbacks(timeoutRunnable);
    }

    /** Lets the audio manager choose the output again. */
    public void notifyStateChanged() {
        apprtcAudioManager.updateAudioDeviceState();
    }

    /** A BluetoothAdapter or BluetoothProfile state as its name. */
    public static String stateToString(int state) {
        switch (state) {
            case BluetoothAdapter.STATE_DISCONNECTED:
                return "DISCONNECTED";
            case BluetoothAdapter.STATE_CONNECTING:
                return "CONNECTING";
            case BluetoothAdapter.STATE_CONNECTED:
                return "CONNECTED";
            case BluetoothAdapter.STATE_DISCONNECTING:
                return "DISCONNECTING";
            case BluetoothAdapter.STATE_OFF:
                return "OFF";
            case BluetoothAdapter.STATE_TURNING_ON:
                return "TURNING_ON";
            case BluetoothAdapter.STATE_ON:
                return "ON";
            case BluetoothAdapter.STATE_TURNING_OFF:
                return "TURNING_OFF";
            default:
                return "INVALID";
        }
    }
}
