/*
 * Runs one call-screen step on a FaceTalkActivity, chosen by the action byte fixed at
 * construction, so that steps can be posted to a view's queue and run later. One step ends the
 * call and shows a notice dialog. Another starts the audio manager together with Bluetooth headset
 * discovery. Others reveal the explore container and run a fragment transaction for each of the
 * filter and connected fragments, detach the video frame listener, or hang up and then start a new
 * call. The fallback step handles a closed signalling channel: it aborts the call and posts the
 * hang-up-and-restart step back onto the same container.
 */
package unnamed;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.IntentFilter;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.os.Process;
import android.util.Log;
import android.widget.FrameLayout;
import android.view.View;
import android.content.Intent;

import emotion.onekm.R;
import emotion.onekm.ui.facetalk.FaceTalkActivity;
import emotion.onekm.ui.facetalk.fragment.FaceTalkConnectedFragment;
import emotion.onekm.ui.facetalk.fragment.FaceTalkFilterFragment;

import java.util.Set;

import org.webrtc.SurfaceViewRenderer;
import org.webrtc.ThreadUtils;

public final class FaceTalkTask implements Runnable {
    /**
     * Selects the branch in run. Values 0 to 5 each have a case, and any other value takes the
     * fallback.
     */
    public final byte action;
    /**
     * Every branch reads or changes this activity's state and views, and the task keeps the
     * activity from construction onward.
     */
    public final FaceTalkActivity activity;

    public FaceTalkTask(FaceTalkActivity faceTalkActivity, byte action) {
        this.action = action;
        this.activity = faceTalkActivity;
    }

    @Override
    public final void run() {
        String okText;
        FaceTalkActivity faceTalkActivity = this.activity;
        switch (this.action) {
            case 0:
                String[] permissions = FaceTalkActivity.REQUIRED_PERMISSIONS;
                try {
                    // The hang-up and filter toggle run first. If either throws, no dialog is
                    // shown and the exception goes to the catch below.
                    faceTalkActivity.hangUp("refund");
                    faceTalkActivity.toggleFilterFragment();
                    String title = faceTalkActivity.getString(R.string.id_20210303024);
                    String messageLine1 = faceTalkActivity.getString(R.string.id_20210303025);
                    String messageLine2 = faceTalkActivity.getString(R.string.id_20210303026);
                    StringBuilder sb = new StringBuilder();
                    // The two message strings are joined by a single newline, so the dialog shows
                    // them as two lines.
                    sb.append(messageLine1).append("\n").append(messageLine2);
                    String message = sb.toString();
                    okText = faceTalkActivity.getString(R.string.common_ok);
                    MessageDialog messageDialog = new MessageDialog(faceTalkActivity);
                    messageDialog.title = title;
                    messageDialog.message = message;
                    // Null negative text and a null onConfirm leave OK as the only label set, with
                    // no action attached to it.
                    messageDialog.negativeText = null;
                    messageDialog.positiveText = okText;
                    messageDialog.onConfirm = null;
                    messageDialog.show();
                    return;
                } catch (Exception e) {
                    // Any failure is printed and reported to Crashlytics, then swallowed, so the
                    // task ends without rethrowing.
                    e.printStackTrace();
                    FirebaseCrashlytics.getInstance().recordException(e);
                    return;
                }
            case 1:
                String[] permissions2 = FaceTalkActivity.REQUIRED_PERMISSIONS;
                // The audio manager is created lazily from the application context, so later runs
                // reuse the same instance and its state.
                if (faceTalkActivity.audioManager == null) {
                    Context applicationContext = faceTalkActivity.getApplicationContext();
                    faceTalkActivity.audioManager = new AppRtcAudioManager(applicationContext);
                }
                AppRtcAudioManager appRtcAudioManager = faceTalkActivity.audioManager;
                AudioManager audioManager = appRtcAudioManager.audioManager;
                AudioDeviceListener audioDeviceListener = new AudioDeviceListener((byte) 29);
                Log.d("AppRTCAudioManager", "start");
                // Start must run on the main thread. The check throws otherwise, before any state
                // has changed.
                ThreadUtils.checkIsOnMainThread();
                // A second start while already RUNNING only logs an error and returns, leaving the
                // current listener and saved values untouched.
                if (appRtcAudioManager.audioState == AudioState.RUNNING) {
                    Log.e("AppRTCAudioManager", "AudioManager is already active");
                    return;
                }
                Log.d("AppRTCAudioManager", "AudioManager starts...");
                appRtcAudioManager.listener = audioDeviceListener;
                appRtcAudioManager.audioState = AudioState.RUNNING;
                // The current mode, speakerphone flag and microphone mute flag are read into these
                // fields before the setMode and setMicrophoneMute calls below overwrite them.
                appRtcAudioManager.lastScoAttempts = audioManager.getMode();
                appRtcAudioManager.audioFocusGranted = audioManager.isSpeakerphoneOn();
                appRtcAudioManager.hasPendingUpdate = audioManager.isMicrophoneMute();
                // Stops at the first wired headset or USB audio device found.
                boolean z = false;
                for (AudioDeviceInfo audioDeviceInfo : audioManager.getDevices(3)) {
                    int type = audioDeviceInfo.getType();
                    if (type == 3) {
                        Log.d("AppRTCAudioManager", "hasWiredHeadset: found wired headset");
                        z = true;
                        break;
                    } else if (type == 11) {
                        Log.d("AppRTCAudioManager", "hasWiredHeadset: found USB audio device");
                        z = true;
                        break;
                    }
                }
                // Example: devices of types 2, 3 and 11 stop the loop at 3 and store true. Devices
                // of types 2 and 7 only, or no devices at all, store false.
                appRtcAudioManager.wiredHeadsetPlugged = z;
                appRtcAudioManager.audioEventListener = new AudioEventListener();
                // Asks for transient focus on the voice-call stream; a failure is only logged and
                // start goes on.
                int requestAudioFocus = audioManager.requestAudioFocus(appRtcAudioManager.audioEventListener, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
                if (requestAudioFocus == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                    Log.d("AppRTCAudioManager", "Audio focus request granted for VOICE_CALL streams");
                } else {
                    Log.e("AppRTCAudioManager", "Audio focus request failed");
                }
                // Voice calls need in-communication mode. The microphone is then unmuted if
                // needed.
                audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
                if (audioManager.isMicrophoneMute()) {
                    audioManager.setMicrophoneMute(false);
                }
                // Both the user choice and the current selection go back to NONE and the device
                // set is emptied, so nothing from an earlier start carries into the device update
                // at the end of this branch.
                appRtcAudioManager.userSelectedDevice = AudioDevice.NONE;
                appRtcAudioManager.selectedAudioDevice = AudioDevice.NONE;
                appRtcAudioManager.availableDevices.clear();
                AppRTCBluetoothManager bluetoothManager = appRtcAudioManager.bluetoothManager;
                // getClass() throws NullPointerException here when the Bluetooth manager is null,
                // before any Bluetooth work begins.
                bluetoothManager.getClass();
                ThreadUtils.checkIsOnMainThread();
                Log.d("AppRTCBluetoothManager", "start");
                // A result other than 0 (PERMISSION_GRANTED) means the process lacks the BLUETOOTH
                // permission. Bluetooth start is then skipped, but audio start continues.
                if (bluetoothManager.context.checkPermission("android.permission.BLUETOOTH", Process.myPid(), Process.myUid()) != 0) {
                    Log.w("AppRTCBluetoothManager", "Process (pid=" + Process.myPid() + ") lacks BLUETOOTH permission");
                } else if (bluetoothManager.bluetoothState != BluetoothState.UNINITIALIZED) {
                    Log.w("AppRTCBluetoothManager", "Invalid BT state");
                } else {
                    // Headset, device and SCO attempt count are cleared before the adapter lookup,
                    // so no stale values from a previous start remain.
                    bluetoothManager.bluetoothHeadset = null;
                    bluetoothManager.bluetoothDevice = null;
                    bluetoothManager.scoConnectionAttempts = 0;
                    bluetoothManager.bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
                    // A null default adapter means there is no Bluetooth hardware. As on the other
                    // failure paths below, the state then stays UNINITIALIZED.
                    if (bluetoothManager.bluetoothAdapter == null) {
                        Log.w("AppRTCBluetoothManager", "Device does not support Bluetooth");
                    } else if (bluetoothManager.audioManager.isBluetoothScoAvailableOffCall()) {
                        BluetoothAdapter bluetoothAdapter = bluetoothManager.bluetoothAdapter;
                        // Adapter details and bonded devices are only logged, and nothing later
                        // depends on them.
                        Log.d("AppRTCBluetoothManager", "BluetoothAdapter: enabled=" + bluetoothAdapter.isEnabled() + ", state=" + AppRTCBluetoothManager.stateToString(bluetoothAdapter.getState()) + ", name=" + bluetoothAdapter.getName() + ", address=" + bluetoothAdapter.getAddress());
                        Set<BluetoothDevice> bondedDevices = bluetoothAdapter.getBondedDevices();
                        if (!bondedDevices.isEmpty()) {
                            Log.d("AppRTCBluetoothManager", "paired devices:");
                            for (BluetoothDevice bluetoothDevice : bondedDevices) {
                                Log.d("AppRTCBluetoothManager", " name=" + bluetoothDevice.getName() + ", address=" + bluetoothDevice.getAddress());
                            }
                        }
                        // Profile 1 is the headset profile, as the log text says. The proxy
                        // connects asynchronously through serviceListener, and a false return
                        // leaves the state UNINITIALIZED.
                        if (!bluetoothManager.bluetoothAdapter.getProfileProxy(bluetoothManager.context, bluetoothManager.serviceListener, 1)) {
                            Log.e("AppRTCBluetoothManager", "BluetoothAdapter.getProfileProxy(HEADSET) failed");
                        } else {
                            // The receiver listens for headset connection and audio state changes.
                            // It is registered only once the proxy request has succeeded.
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction("android.bluetooth.headset.profile.action.CONNECTION_STATE_CHANGED");
                            intentFilter.addAction("android.bluetooth.headset.profile.action.AUDIO_STATE_CHANGED");
                            bluetoothManager.context.registerReceiver(bluetoothManager.bluetoothHeadsetReceiver, intentFilter);
                            Log.d("AppRTCBluetoothManager", "HEADSET profile state: " + AppRTCBluetoothManager.stateToString(bluetoothManager.bluetoothAdapter.getProfileConnectionState(1)));
                            Log.d("AppRTCBluetoothManager", "Bluetooth proxy for headset profile has started");
                            // HEADSET_UNAVAILABLE marks a successful start. This is the only path
                            // that leaves UNINITIALIZED.
                            bluetoothManager.bluetoothState = BluetoothState.HEADSET_UNAVAILABLE;
                            Log.d("AppRTCBluetoothManager", "start done: BT state=" + bluetoothManager.bluetoothState);
                        }
                    } else {
                        Log.e("AppRTCBluetoothManager", "Bluetooth SCO audio is not available off call");
                    }
                }
                // The device state is updated whatever happened with Bluetooth. The wired-headset
                // receiver is registered afterwards to catch later plug events.
                appRtcAudioManager.updateAudioDeviceState();
                appRtcAudioManager.context.registerReceiver(appRtcAudioManager.wiredHeadsetReceiver, new IntentFilter(Intent.ACTION_HEADSET_PLUG));
                Log.d("AppRTCAudioManager", "AudioManager started");
                return;
            case 2:
                String[] permissions3 = FaceTalkActivity.REQUIRED_PERMISSIONS;
                ((FrameLayout) faceTalkActivity.viewBinding.exploreContainer).setVisibility(View.VISIBLE);
                androidx.fragment.app.FragmentManager supportFragmentManager = faceTalkActivity.getSupportFragmentManager();
                FaceTalkFilterFragment filterFragment = (FaceTalkFilterFragment) supportFragmentManager.findFragmentByTag("filter");
                FaceTalkConnectedFragment connectedFragment = (FaceTalkConnectedFragment) supportFragmentManager.findFragmentByTag("connected");
                // Each fragment found by its tag gets its own transaction on the support fragment
                // manager. A tag with no fragment is skipped, so neither, one or both fragments
                // may be touched.
                if (filterFragment != null) {
                    androidx.fragment.app.a filterTransaction = new androidx.fragment.app.a(supportFragmentManager);
                    filterTransaction.j(filterFragment);
                    filterTransaction.e(true);
                }
                if (connectedFragment != null) {
                    androidx.fragment.app.a connectedTransaction = new androidx.fragment.app.a(supportFragmentManager);
                    connectedTransaction.j(connectedFragment);
                    connectedTransaction.e(true);
                }
                return;
            case 3:
                String[] permissions4 = FaceTalkActivity.REQUIRED_PERMISSIONS;
                // The hang-up with reason "success" comes before startCall, so the new call begins
                // only after the old one has ended. Action 5 runs the same two steps.
                faceTalkActivity.hangUp("success");
                faceTalkActivity.startCall();
                return;
            case 4:
                String[] permissions5 = FaceTalkActivity.REQUIRED_PERMISSIONS;
                ((SurfaceViewRenderer) faceTalkActivity.viewBinding.fullscreenVideoView).removeFrameListener(faceTalkActivity.eventSink);
                return;
            case 5:
                String[] permissions6 = FaceTalkActivity.REQUIRED_PERMISSIONS;
                // The same hang-up and restart as action 3. This is the step the fallback branch
                // posts.
                faceTalkActivity.hangUp("success");
                faceTalkActivity.startCall();
                return;
            default:
                // This branch is reached for any action above 5 or below 0, for example 6.
                FaceTalkActivity.logDebug("onSignalingChannelClose");
                faceTalkActivity.abortCall(faceTalkActivity.pendingStatus);
                ((FrameLayout) faceTalkActivity.viewBinding.exploreContainer).post(new FaceTalkTask(faceTalkActivity, (byte) 5));
                return;
        }
    }
}
