/*
 * Runs a task chosen by kind on the payload; kind 17 resolves a pending Bluetooth SCO connection
 * attempt on an AppRTCBluetoothManager. It checks the headset's first connected device, then
 * either marks the manager SCO_CONNECTED or stops SCO audio, and then notifies the manager.
 */
package unnamed

import emotion.onekm.define.DefineUrlPath

import android.bluetooth.BluetoothDevice
import android.content.ContentValues
import android.content.SharedPreferences
import android.util.Log
import android.view.inputmethod.InputMethodManager
import android.widget.ScrollView
import androidx.appcompat.widget.SearchView.SearchAutoComplete
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.talralin.util.ADXLogUtil
import com.google.ads.mediation.AdErrorUtil
import com.google.ads.mediation.applovin.MaxRewardedVideo
import emotion.onekm.OnekmApplication
import java.util.Locale
import java.util.logging.Level
import org.json.JSONArray
import org.webrtc.ThreadUtils

/**
 * Runs one of several unrelated tasks chosen by kind. payload must be the type that kind casts to,
 * or a ClassCastException is thrown. The app builds kind 17; the kinds that nothing builds
 * (library internals, and two app tasks whose holders are found nowhere or stand twice) are kept in
 * SwitchRunnableLibraryCopies.kt, out of the build; here they throw IllegalArgumentException.
 */
class SwitchRunnable(
    val payload: Any,
    val kind: Byte,
) : Runnable {

    override fun run() {
        when (kind.toInt()) {
            17 -> {
                val manager: AppRTCBluetoothManager = payload as AppRTCBluetoothManager
                // ThreadUtils.checkIsOnMainThread throws when called off the main thread, so this
                // runnable must be posted there.
                ThreadUtils.checkIsOnMainThread()
                // Returns without notifying when the manager is uninitialized or has no headset
                // proxy, because the code below dereferences bluetoothHeadset.
                if (manager.bluetoothState == BluetoothState.UNINITIALIZED || manager.bluetoothHeadset == null) {
                    return
                }
                Log.d(
                    "AppRTCBluetoothManager",
                    "bluetoothTimeout: BT state=" + manager.bluetoothState + ", attempts: " +
                        manager.scoConnectionAttempts + ", SCO is on: " + manager
                        .audioManager
                        .isBluetoothScoOn,
                )
                // Only an attempt still in SCO_CONNECTING is resolved; in any other state, such as
                // SCO_CONNECTED, nothing changes and nothing is notified.
                if (manager.bluetoothState !== BluetoothState.SCO_CONNECTING) {
                    return
                }
                // Stays true unless the first connected device reports audio connected, so an
                // empty device list also counts as a timeout.
                var hasTimeout = true
                val connectedDevices: List<BluetoothDevice> = manager.bluetoothHeadset!!.connectedDevices
                if (connectedDevices.size > 0) {
                    // Only the first connected device is checked, and it is stored on the manager
                    // even when its audio is not connected.
                    manager.bluetoothDevice = connectedDevices[0]
                    if (manager.bluetoothHeadset!!.isAudioConnected(manager.bluetoothDevice)) {
                        Log.d(
                            "AppRTCBluetoothManager",
                            "SCO connected with " + manager.bluetoothDevice!!.name,
                        )
                        manager.bluetoothState = BluetoothState.SCO_CONNECTED
                        manager.scoConnectionAttempts = 0
                        hasTimeout = false
                    } else {
                        Log.d(
                            "AppRTCBluetoothManager",
                            "SCO is not connected with " + manager.bluetoothDevice!!.name,
                        )
                    }
                }
                if (hasTimeout) {
                    Log.w("AppRTCBluetoothManager", "BT failed to connect after timeout")
                    // This branch sets no state itself; any change to bluetoothState on failure is
                    // left to stopScoAudio.
                    manager.stopScoAudio()
                }
                // Reached after both success and timeout, but not after the early returns above.
                manager.notifyStateChanged()
                Log.d("AppRTCBluetoothManager", "bluetoothTimeout done: BT state=" + manager.bluetoothState)
                return
            }
            else -> throw IllegalArgumentException("SwitchRunnable kind $kind is kept in SwitchRunnableLibraryCopies.kt, out of the build")
        }
    }
}
