/*
 * Turns phone-state broadcasts into a stream of booleans for one subscriber, and can blink the
 * camera torch. onReceive queues true for any non-idle call state and false for idle into an
 * unbounded channel. subscribeOnline collects that channel on the receiver's own scope and hands
 * each value to onDone on the main thread. unsubscribe cancels that scope. The companion keeps the
 * last ringing number and contact name for every instance to read.
 */
package com.lorveto.flashlight.flashalert.receiver

import android.Manifest
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraManager
import android.telephony.TelephonyManager
import android.util.Log
import com.lorveto.flashlight.flashalert.util.CountUpTimer
import com.lorveto.flashlight.flashalert.util.datautils.SharePrefUtils
import com.lorveto.flashlight.flashalert.util.ex.getNameContactByPhoneNumber
import com.lorveto.flashlight.flashalert.util.ex.hasPermission
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

class PhoneCallReceiver : BroadcastReceiver() {
    /**
     * Values sent before subscribeOnline runs are buffered and delivered once collection starts.
     * receiveAsFlow gives each value to only one collector, so two subscriptions would split the
     * values between them.
     */
    private val singleChannel: Channel<Boolean> by lazy { Channel<Boolean>(Channel.UNLIMITED) }
    /**
     * Once unsubscribe cancels this scope, a later subscribeOnline launches nothing.
     */
    private val coroutineScope: CoroutineScope by lazy { CoroutineScope(SupervisorJob()) }

    companion object {
        /**
         * Only a ringing broadcast overwrites these, so they keep the last caller's values through
         * offhook and idle.
         */
        var phoneNumber = ""
        var nameContact = ""
    }

    private var cameraManager: CameraManager? = null
    private var timer: CountUpTimer? = null

    /**
     * An exception from onDone or upstream reaches catch, which logs it. The collection then ends,
     * and later values are not delivered.
     */
    fun subscribeOnline(onDone: (Boolean) -> Unit) {
        singleChannel.receiveAsFlow()
            .onEach {
                println("LOLLLLLLL sub $it")
                withContext(Dispatchers.Main) {
                    onDone.invoke(it)
                }
            }.catch {
                println("LOLLLLLLL sub $it")
                it.printStackTrace()
            }
            .launchIn(coroutineScope)
    }

    /**
     * Ends the subscription; the owner calls it once the receiver is unregistered.
     */
    fun unsubscribe() = coroutineScope.cancel()

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == null)
            return
        cameraManager =
            context!!.getSystemService(Context.CAMERA_SERVICE) as CameraManager
        SharePrefUtils.init(context)
        val callState = intent.getStringExtra(TelephonyManager.EXTRA_STATE)
        // A call state other than idle queues true; idle queues false below. trySend queues in the
        // order the broadcasts arrive and, on this unlimited channel, never fails.
        if (callState != TelephonyManager.EXTRA_STATE_IDLE) singleChannel.trySend(true)
        // A call that rings, is answered and hangs up queues true, true, false.
        if (callState == TelephonyManager.EXTRA_STATE_RINGING) {
            Log.d("PhoneReceiver", "1.EXTRA_STATE_RINGING")
            // The template turns a missing number extra into the text "null".
            phoneNumber = "${intent.getStringExtra(TelephonyManager.EXTRA_INCOMING_NUMBER)}"
            Log.d("PhoneReceiver", "phoneNumber: $phoneNumber")
            if (context.hasPermission(Manifest.permission.READ_CONTACTS)) {
                nameContact = context.getNameContactByPhoneNumber(phoneNumber)
            } else {
                // Without contacts permission no name is known, so none from an earlier call stays.
                nameContact = ""
            }
        } else if (callState == TelephonyManager.EXTRA_STATE_OFFHOOK) {
            Log.d("PhoneReceiver", "2.EXTRA_STATE_OFFHOOK")
        } else if (callState == TelephonyManager.EXTRA_STATE_IDLE) {
            Log.d("PhoneReceiver", "3.EXTRA_STATE_IDLE")
            singleChannel.trySend(false)
        }
    }

    private fun startFlash() {
        timer = object : CountUpTimer(1000000) {
            // Even seconds turn the torch on and odd ones turn it off: 0 on, 1 off, 2 on. So it
            // blinks once per two ticks, always using the first camera id.
            override fun onTick(second: Int) {
                if (second % 2 == 0) {
                    val cameraId: String? = cameraManager?.cameraIdList?.get(0)
                    cameraManager?.setTorchMode(cameraId!!, true)
                } else {
                    val cameraId: String? = cameraManager?.cameraIdList?.get(0)
                    cameraManager?.setTorchMode(cameraId!!, false)
                }
            }
        }
        timer?.start()
    }

    @Throws(CameraAccessException::class)
    private fun stopFlash() {
        // Clearing cameraManager makes later torch calls no-ops until the next onReceive sets it
        // again.
        timer?.cancel()
        val cameraId: String? = cameraManager?.cameraIdList?.get(0)
        if (cameraId != null) {
            cameraManager?.setTorchMode(cameraId, false)
            cameraManager = null
        }
    }
}
