/*
 * An AsyncTask that saves the named file on a background thread and then, on the main thread, sets
 * that file as the ringtone.
 */
package com.lorveto.flashlight.flashalert.util.ex

import android.content.Context
import android.os.AsyncTask
import com.lorveto.flashlight.flashalert.util.Constants
import java.io.File

class SetRingToneDevice(private var fileName: String, var context: Context) :
    AsyncTask<Void, Void, Void>() {
    var file: File? = null

    override fun onPreExecute() {
        super.onPreExecute()
    }

    override fun doInBackground(vararg params: Void?): Void? {
        // Set on the worker thread and read in onPostExecute, which AsyncTask runs after this step
        // returns.
        file = Constants.saveFile(fileName, context)
        return null
    }

    override fun onPostExecute(result: Void?) {
        super.onPostExecute(result)
        // If saveFile returns null, no ringtone is set.
        if (file != null) {
            file?.let { Constants.setRingtone(it, context) }
        }
    }

}
