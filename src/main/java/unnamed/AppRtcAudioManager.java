/*
 * Tracks which audio outputs a call can use (Bluetooth, wired headset, speakerphone, earpiece) and
 * routes audio to one of them. updateAudioDeviceState is the main path. It refreshes the Bluetooth
 * manager, rebuilds the available set, and adjusts the user's choice to match the plug state. It
 * may then start or stop Bluetooth SCO, and applies the chosen device through
 * setAudioDeviceInternal and setSpeakerphone. This class reads and writes the
 * AppRTCBluetoothManager's fields directly, including its state, attempt count and timer, and its
 * methods check that they run on the main thread.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Build;
import android.util.Log;

import emotion.onekm.ui.facetalk.FaceTalkActivity;

import java.util.HashSet;

import org.webrtc.ThreadUtils;

public final class AppRtcAudioManager {
    public  AudioState audioState;
   public final AudioManager audioManager;
   public final Context context;
    public AudioDeviceListener listener;
    public int lastScoAttempts = -2;
     public AudioSessionHelper audioSessionHelper;
   public final AppRTCBluetoothManager bluetoothManager;

    public boolean audioFocusGranted;
    public boolean hasPendingUpdate;
    public final  String deviceMode;
    public final AudioDevice defaultAudioDevice;
 public AudioEventListener audioEventListener;
     public AudioDevice selectedAudioDevice;
    public boolean wiredHeadsetPlugged;
     /**
      * Replaced by a new set on each update, and Bluetooth can be removed from it later in the
      * same update when starting SCO fails.
      */
     public HashSet availableDevices = new HashSet();
        public final com.facebook.internal.c wiredHeadsetReceiver;
          /**
           * The user's preferred device, which updateAudioDeviceState rewrites when Bluetooth
           * disappears or when the wired headset is plugged in or removed.
           */
          public AudioDevice userSelectedDevice;

    /**
     * ThreadUtils.checkIsOnMainThread makes construction fail off the main thread. The device mode
     * ("auto") and the default device (speakerphone) are fixed here.
     */
    public AppRtcAudioManager(Context context){
        Log.d("AppRTCAudioManager", "ctor");
        ThreadUtils.checkIsOnMainThread();
        this.context = context;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        Log.d("AppRTCBluetoothManager", "create".concat(DebugUtils.getThreadInfo()));
        // The Bluetooth manager is given this instance, so it can refer back to this audio
        // manager.
        this.bluetoothManager = new AppRTCBluetoothManager(context, this);
         this.wiredHeadsetReceiver = new com.facebook.internal.c(this, (byte)5);
        this.audioState = AudioState.UNINITIALIZED;
        String mode = "auto";
         this.deviceMode = mode;
        AudioDevice defaultDevice = AudioDevice.SPEAKER_PHONE;
        this.defaultAudioDevice = defaultDevice;
        MultiTaskRunnable focusCallback = new MultiTaskRunnable(this, (byte)21);
        this.audioSessionHelper = new AudioSessionHelper(context, focusCallback);
        Log.d("AppRTCAudioManager", "defaultAudioDevice: " + this.defaultAudioDevice);
        Log.d("AppRTCAudioManager", "Android SDK: " + Build.VERSION.SDK_INT + ", Release: " + Build.VERSION.RELEASE + ", Brand: " + Build.BRAND + ", Device: " + Build.DEVICE + ", Id: " + Build.ID + ", Hardware: " + Build.HARDWARE + ", Manufacturer: " + Build.MANUFACTURER + ", Model: " + Build.MODEL + ", Product: " + Build.PRODUCT);
    }
    
     /**
      * Records the device as selected after switching the speakerphone to match it.
      */
     public final void setAudioDeviceInternal(AudioDevice device) {
        Log.d("AppRTCAudioManager", "setAudioDeviceInternal(device=" + device + ")");
        // A device missing from the current available set is reported through AssertUtils.fail,
        // and the method returns leaving the selection unchanged.
        if (!this.availableDevices.contains(device)) {
            AssertUtils.fail("Expected condition to be true");
            return;
        }

        // Ordinal 0 routes audio to the speaker, ordinals 1 to 3 turn the speaker off.
        switch(device.ordinal()) {
            case 0:
                this.setSpeakerphone(true);
                break;
            case 1:
            case 2:
                this.setSpeakerphone(false);
                break;
            case 3:
                this.setSpeakerphone(false);
                break;
            default:
                Log.e("AppRTCAudioManager", "Invalid audio device selection");
        }

        this.selectedAudioDevice = device;
    }

    /**
     * Turns the speakerphone on or off unless it is already in the requested state.
     */
    public final void setSpeakerphone(boolean on) {
        boolean wasOn = this.audioManager.isSpeakerphoneOn();
        if (wasOn != on) {
            audioManager.setSpeakerphoneOn(on);
        }
    }

    /**
     * Must run on the main thread. Each call recomputes everything from the current Bluetooth
     * state and the wiredHeadsetPlugged flag.
     */
    public final void updateAudioDeviceState() {
        ThreadUtils.checkIsOnMainThread();
        boolean wiredHeadset = this.wiredHeadsetPlugged;
        AppRTCBluetoothManager btManager = this.bluetoothManager;
        ThreadUtils.checkIsOnMainThread();
        Log.d("AppRTCAudioManager", "--- updateAudioDeviceState: wired headset=" + wiredHeadset + ", BT state=" + btManager.bluetoothState);
        Log.d("AppRTCAudioManager", "Device status: available=" + this.availableDevices + ", selected=" + this.selectedAudioDevice + ", user selected=" + this.userSelectedDevice);
        ThreadUtils.checkIsOnMainThread();
        BluetoothState btState = btManager.bluetoothState;
        BluetoothState headsetAvailable = BluetoothState.HEADSET_AVAILABLE;
        // updateDevice is called only in the HEADSET_AVAILABLE, HEADSET_UNAVAILABLE and
        // SCO_DISCONNECTING states. While SCO is connecting or connected, the Bluetooth state is
        // left as it is.
        if (btState != headsetAvailable) {
            ThreadUtils.checkIsOnMainThread();
            if (btManager.bluetoothState != BluetoothState.HEADSET_UNAVAILABLE) {
                ThreadUtils.checkIsOnMainThread();
                if (btManager.bluetoothState == BluetoothState.SCO_DISCONNECTING) {
                    btManager.updateDevice();
                }
            } else {
                btManager.updateDevice();
            }
        } else {
            btManager.updateDevice();
        }

        // Bluetooth counts as available when the state is SCO_CONNECTED, SCO_CONNECTING or
        // HEADSET_AVAILABLE.
        HashSet newDevices = new HashSet();
        ThreadUtils.checkIsOnMainThread();
        BluetoothState currentState = btManager.bluetoothState;
        BluetoothState scoConnected = BluetoothState.SCO_CONNECTED;
        if (currentState != scoConnected) {
            ThreadUtils.checkIsOnMainThread();
            if (btManager.bluetoothState != BluetoothState.SCO_CONNECTING) {
                ThreadUtils.checkIsOnMainThread();
                if (btManager.bluetoothState == headsetAvailable) {
                    newDevices.add(AudioDevice.BLUETOOTH);
                }
            } else {
                newDevices.add(AudioDevice.BLUETOOTH);
            }
        } else {
            newDevices.add(AudioDevice.BLUETOOTH);
        }

        // A plugged-in headset replaces both speakerphone and earpiece. Without one, the earpiece
        // is listed only on hardware with telephony, so a tablet without telephony gets just
        // {SPEAKER_PHONE}, plus BLUETOOTH if a headset is present.
        if (this.wiredHeadsetPlugged) {
            newDevices.add(AudioDevice.WIRED_HEADSET);
        } else {
            newDevices.add(AudioDevice.SPEAKER_PHONE);
            PackageManager packageManager = context.getPackageManager();
            if (packageManager.hasSystemFeature("android.hardware.telephony")) {
                newDevices.add(AudioDevice.EARPIECE);
            }
        }

        // The comparison is made before the set is replaced, so a change in devices can force the
        // route to be reapplied even when the chosen device stays the same.
        boolean sameDevices = this.availableDevices.equals(newDevices);
        boolean needsUpdate = true;
        boolean devicesChanged = !sameDevices;
        this.availableDevices = newDevices;
        ThreadUtils.checkIsOnMainThread();
        // A Bluetooth choice that no longer has a headset falls back to NONE, so automatic
        // selection takes over.
        if (btManager.bluetoothState == BluetoothState.HEADSET_UNAVAILABLE && this.userSelectedDevice == AudioDevice.BLUETOOTH) {
            this.userSelectedDevice = AudioDevice.NONE;
        }

        boolean wiredPlugged = this.wiredHeadsetPlugged;
        // A speakerphone choice moves to the headset when one is plugged in, and the next check
        // moves it back when the headset is removed.
        if (wiredPlugged && this.userSelectedDevice == AudioDevice.SPEAKER_PHONE) {
            this.userSelectedDevice = AudioDevice.WIRED_HEADSET;
        }

        if (!wiredPlugged && this.userSelectedDevice == AudioDevice.WIRED_HEADSET) {
            this.userSelectedDevice = AudioDevice.SPEAKER_PHONE;
        }

        ThreadUtils.checkIsOnMainThread();
        BluetoothState startState = btManager.bluetoothState;
        boolean needBtStop = false;
        boolean needBtStart;
        // SCO should start only when a headset is ready and the user chose Bluetooth or nothing.
        // For example, with the state HEADSET_AVAILABLE and the choice NONE, needBtStart is true.
        if (startState == headsetAvailable) {
            AudioDevice userSelected = this.userSelectedDevice;
            needBtStart = userSelected == AudioDevice.NONE || userSelected == AudioDevice.BLUETOOTH;
        } else {
            needBtStart = false;
        }

        ThreadUtils.checkIsOnMainThread();
        // SCO is stopped while connecting or connected if the user picked some device other than
        // Bluetooth. needBtStop then blocks the start branch below.
        boolean scoActive = btManager.bluetoothState == scoConnected;
        if (!scoActive) {
            ThreadUtils.checkIsOnMainThread();
            scoActive = btManager.bluetoothState == BluetoothState.SCO_CONNECTING;
        }
        if (scoActive) {
            AudioDevice userSelected = this.userSelectedDevice;
            if (userSelected != AudioDevice.NONE && userSelected != AudioDevice.BLUETOOTH) {
                needBtStop = true;
            }
        }

        ThreadUtils.checkIsOnMainThread();
        // This check only decides whether to log the start and stop decision.
        boolean btInUse = btManager.bluetoothState == headsetAvailable;
        if (!btInUse) {
            ThreadUtils.checkIsOnMainThread();
            btInUse = btManager.bluetoothState == BluetoothState.SCO_CONNECTING;
            if (!btInUse) {
                ThreadUtils.checkIsOnMainThread();
                btInUse = btManager.bluetoothState == scoConnected;
            }
        }
        if (btInUse) {
            ThreadUtils.checkIsOnMainThread();
            Log.d("AppRTCAudioManager", "Need BT audio: start=" + needBtStart + ", stop=" + needBtStop + ", BT state=" + btManager.bluetoothState);
        }

        // updateDevice runs after stopScoAudio so the Bluetooth state reflects the stop before the
        // device is chosen.
        if (needBtStop) {
            btManager.stopScoAudio();
            btManager.updateDevice();
        }

        if (needBtStart && !needBtStop) {
            // Starts Bluetooth SCO audio; on failure the Bluetooth device is dropped from the list.
            ThreadUtils.checkIsOnMainThread();
            String stateName = String.valueOf(btManager.bluetoothState);
            int attempts = btManager.scoConnectionAttempts;
            AudioManager btAudioManager = btManager.audioManager;
            Log.d("AppRTCBluetoothManager", "startSco: BT state=" + stateName + ", attempts: " + attempts + ", SCO is on: " + btAudioManager.isBluetoothScoOn());
            // After two attempts, SCO is not tried again and Bluetooth is dropped from the
            // available set. needsUpdate stays true because the set has changed.
            if (btManager.scoConnectionAttempts >= 2) {
                Log.e("AppRTCBluetoothManager", "BT SCO connection fails - no more attempts");
                this.availableDevices.remove(AudioDevice.BLUETOOTH);
            } else if (btManager.bluetoothState == headsetAvailable) {
                Log.d("AppRTCBluetoothManager", "Starting Bluetooth SCO and waits for ACTION_AUDIO_STATE_CHANGED...");
                // The state is set to SCO_CONNECTING before SCO starts, and the attempt is
                // counted. The 4000 ms timeoutRunnable then runs on the Bluetooth manager's
                // handler unless something removes it first.
                btManager.bluetoothState = BluetoothState.SCO_CONNECTING;
                btAudioManager.startBluetoothSco();
                btAudioManager.setBluetoothScoOn(true);
                btManager.scoConnectionAttempts++;
                ThreadUtils.checkIsOnMainThread();
                Log.d("AppRTCBluetoothManager", "startTimer");
                btManager.handler.postDelayed(btManager.timeoutRunnable, 4000L);
                Log.d("AppRTCBluetoothManager", "startScoAudio done: BT state=" + btManager.bluetoothState + ", SCO is on: " + btAudioManager.isBluetoothScoOn());
                // needsUpdate falls back to devicesChanged only on a successful start. Both
                // failure branches leave it true, so the route is reapplied after Bluetooth is
                // removed.
                needsUpdate = devicesChanged;
            } else {
                Log.e("AppRTCBluetoothManager", "BT SCO connection fails - no headset available");
                this.availableDevices.remove(AudioDevice.BLUETOOTH);
            }
        } else {
            // With no SCO start, the route is reapplied only if the device set changed or the
            // device below differs from the current one.
            needsUpdate = devicesChanged;
        }

        ThreadUtils.checkIsOnMainThread();
        AudioDevice newDevice;
        // The device is chosen by fixed priority: connected SCO, then the wired headset, then the
        // default speakerphone. The choice depends only on the Bluetooth state and the headset
        // flag.
        if (btManager.bluetoothState == scoConnected) {
            newDevice = AudioDevice.BLUETOOTH;
        } else if (this.wiredHeadsetPlugged) {
            newDevice = AudioDevice.WIRED_HEADSET;
        } else {
            newDevice = this.defaultAudioDevice;
        }

        // Each candidate here (Bluetooth when SCO is connected, the headset when plugged in,
        // otherwise the speakerphone) is in the set built above, so setAudioDeviceInternal's
        // membership check passes for it.
        if (newDevice != this.selectedAudioDevice || needsUpdate) {
            this.setAudioDeviceInternal(newDevice);
            Log.d("AppRTCAudioManager", "New device status: available=" + this.availableDevices + ", selected=" + newDevice);
            // When a listener is set, the new selection and device set are only logged under the
            // FaceTalk tag.
            if (this.listener != null) {
                AudioDevice selected = this.selectedAudioDevice;
                HashSet devices = this.availableDevices;
                String[] permissions = FaceTalkActivity.REQUIRED_PERMISSIONS;
                Log.d("FaceTalk", "onAudioManagerDevicesChanged: " + devices + ", " + "selected: " + selected);
            }
        }

        Log.d("AppRTCAudioManager", "--- updateAudioDeviceState done");
    }
}
