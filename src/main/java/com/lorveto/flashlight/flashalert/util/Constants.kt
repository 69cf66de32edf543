/*
 * Holds app-wide keys, asset paths, alarm-hour mappings and mutable flags, plus two helpers for
 * ringtone files. saveFile copies a bundled raw resource into Download/FlashCall on external
 * storage and returns the new file. That file can then be passed to setRingtone to become the
 * device's default phone ringtone. The vars are process-wide state that any caller in the process
 * can read or change.
 */
package com.lorveto.flashlight.flashalert.util

import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.RingtoneManager
import android.net.Uri
import android.os.Environment
import android.os.StrictMode
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

object Constants {
    const val TAG = "FlashCallApp"
    const val SOURCE_HOME = "home"

    const val KEY_EXTRA_DATA = "KEY_EXTRA_DATA"
    const val NOTI_1 = "NOTI_1"
    const val NOTI_2 = "NOTI_2"

    const val PHOTO_AVATAR = "file:///android_asset/diy_avatar/avatar_default.png"
    const val DECLINE_AVATAR = "file:///android_asset/diy_call_icon/decline7.png"
    const val ACCEPT_AVATAR = "file:///android_asset/diy_call_icon/accept7.png"

    const val AM7 = "7AM"
    const val AM10= "10AM"
    const val PM3= "3PM"
    const val PM7= "7PM"
    /**
     * Hours on the 24-hour clock, so "3PM" maps to 15 and "7PM" to 19.
     */
    private const val H7AM= 7
    private const val H10AM= 10
    private const val H3PM= 15
    private const val H7PM= 19


    const val CALL_NOTIFICATION = "call_notification"
    const val IS_VIBRATE = "is_vibrate"
    const val FLASH_EXIST = "flash_exist"

    const val NOTIFICATION_CHANNEL_ID = "com.example.flashlight.FLASHLIGHT"
    const val NOTIFICATION_CHANNEL_NAME = "Flashlight Channel"
    const val NOTIFICATION_DETAILS = "Flashlight channel"

    /**
     * 24 × 60 × 60 × 1000 = 86,400,000, which fits in an Int.
     */
    const val MILLISECOND_ONE_DAY = 24 * 60 * 60 * 1000

    /**
     * Singleton state that starts from these defaults each time the process starts.
     */
    var isRingToneChange = false
    var isSpeedChange = false
    var isVibrateChange = false
    var isBackUpdate = false
    var isThemeCallChange = false
    var timeShowInter = 0L
    var phoneNumber = ""
    var nameContact = ""
    /**
     * Maps each label to its hour of day; it is mutable, so callers can change entries at runtime.
     */
    val mapAlarmValue: MutableMap<String, Int> = mutableMapOf(
        AM7 to H7AM,
        AM10 to H10AM,
        PM3 to H3PM,
        PM7 to H7PM
    )

    /**
     * The same four labels in fixed order from morning to evening.
     */
    val actions = listOf(AM7, AM10, PM3, PM7)

    // Copies the raw resource named after fName (without extension) to Download/FlashCall/.
    fun saveFile(fName: String, context: Context): File? {
        try {
            val dir =
                File(Environment.getExternalStorageDirectory().toString() + "/Download/FlashCall/")
            // mkdir creates only the last folder and its result is ignored, so a folder that
            // already exists is fine.
            dir.mkdir()
            val file = File(dir, fName)
            var descriptor: AssetFileDescriptor? = null
            try {
                // The resource name is fName without its extension, so "ring.mp3" opens raw/ring.
                // An fName with no dot gives lastIndexOf -1, and substring then throws
                // StringIndexOutOfBoundsException, which is not an IOException.
                descriptor = context.contentResolver.openAssetFileDescriptor(
                    Uri.parse("android.resource://" + context.packageName + "/raw/" + fName.substring(
                        startIndex = 0, endIndex = fName.lastIndexOf('.')
                    )), "r"
                )
            } catch (x: FileNotFoundException) {
                // A missing resource leaves descriptor null.
            }
            val buf = ByteArray(1024)
            // A null descriptor makes !! throw NullPointerException, which the IOException handler
            // does not catch, so it reaches the caller.
            val inputStream = descriptor!!.createInputStream()
            // use closes each stream, the input with its descriptor, even when copying throws.
            inputStream.use {
                val out: OutputStream = FileOutputStream(file)
                out.use {
                    var len: Int
                    // read returns -1 at end of stream; otherwise the len bytes just read are
                    // written before the next read.
                    while (inputStream.read(buf).also { len = it } != -1) {
                        out.write(buf, 0, len)
                    }
                }
            }
            return file
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return null
    }

    fun setRingtone(file: File, context: Context) {
        val builder = StrictMode.VmPolicy.Builder()
        StrictMode.setVmPolicy(builder.build())
        try {
            RingtoneManager.setActualDefaultRingtoneUri(
                context,
                RingtoneManager.TYPE_RINGTONE,
                Uri.fromFile(file)
            )
        } catch (e: Exception) {
            // Every exception is printed and dropped, so the caller gets no sign that the ringtone
            // was not set.
            e.printStackTrace()
        }
    }
}
