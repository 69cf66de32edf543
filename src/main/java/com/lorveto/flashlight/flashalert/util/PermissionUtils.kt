/*
 * Requests and checks a runtime permission set that is chosen by Android version. Both methods
 * pick their list the same way, testing isBuildLargerThan against TIRAMISU and then O.
 * requestPermissionFull asks through Dexter and reports back through onGrant or onDeny.
 * checkPermissionsGranted only reads the current grants and never prompts the user.
 */
package com.lorveto.flashlight.flashalert.util

import android.Manifest.permission.ANSWER_PHONE_CALLS
import android.Manifest.permission.POST_NOTIFICATIONS
import android.Manifest.permission.READ_CONTACTS
import android.Manifest.permission.READ_EXTERNAL_STORAGE
import android.Manifest.permission.READ_PHONE_STATE
import android.Manifest.permission.WRITE_EXTERNAL_STORAGE
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.content.ContextCompat
import com.lorveto.flashlight.flashalert.util.ex.isBuildLargerThan
import com.karumi.dexter.Dexter
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener

object PermissionUtils {

    /**
     * Adds ANSWER_PHONE_CALLS to the storage permissions; this list is used when the O test passes
     * but the TIRAMISU test fails.
     */
    private val permissionFull8 = arrayListOf(
        READ_CONTACTS,
        READ_PHONE_STATE,
        ANSWER_PHONE_CALLS,
        READ_EXTERNAL_STORAGE,
        WRITE_EXTERNAL_STORAGE
    )

    /**
     * Holds no storage permissions and adds POST_NOTIFICATIONS.
     */
    private val permissionFull13 = arrayListOf(
        READ_CONTACTS,
        READ_PHONE_STATE,
        POST_NOTIFICATIONS,
        ANSWER_PHONE_CALLS
    )


    /**
     * The fallback list, with neither call-answering nor notification permission.
     */
    private val permissionFullNormal = arrayListOf(
        READ_CONTACTS,
        READ_PHONE_STATE,
        READ_EXTERNAL_STORAGE,
        WRITE_EXTERNAL_STORAGE
    )

    private var isGotoSetting = false
    fun requestPermissionFull(
        activity: Activity?,
        onGrant: () -> Unit,
        onDeny: (isPermanently: Boolean) -> Unit = {}
    ) {
        // TIRAMISU is tested first, so the newest list wins when both tests pass.
        val listRequest: ArrayList<String> = when {
            isBuildLargerThan(Build.VERSION_CODES.TIRAMISU) -> permissionFull13
            isBuildLargerThan(Build.VERSION_CODES.O) -> permissionFull8
            else -> permissionFullNormal
        }
        Dexter.withActivity(activity).withPermissions(listRequest)
            .withListener(object : MultiplePermissionsListener {
                override fun onPermissionsChecked(report: MultiplePermissionsReport?) {
                    // Results that arrive with a null or finishing activity are dropped, so
                    // neither callback fires.
                    if (activity == null || activity.isFinishing)
                        return
                    if (report != null && report.areAllPermissionsGranted()) {
                        onGrant()
                    } else {
                        // onDeny receives true when a permission is permanently denied.
                        if (report?.deniedPermissionResponses?.isEmpty() == false || report?.isAnyPermissionPermanentlyDenied == true) {
                            onDeny(report?.isAnyPermissionPermanentlyDenied == true)
                        }
                    }
                }

                override fun onPermissionRationaleShouldBeShown(
                    permissions: MutableList<PermissionRequest>?,
                    token: PermissionToken?
                ) {
                    // Continues without showing a rationale, so the system dialog is shown again.
                    token?.continuePermissionRequest()
                }

            })
            .withErrorListener {
                isGotoSetting = false
            }
            .onSameThread()
            .check()
    }


    /**
     * Uses the same version-based list as the request and returns false at the first permission
     * not granted.
     */
    fun Context.checkPermissionsGranted(): Boolean {
        val permissionList = when {
            isBuildLargerThan(Build.VERSION_CODES.TIRAMISU) -> permissionFull13
            isBuildLargerThan(Build.VERSION_CODES.O) -> permissionFull8
            else -> permissionFullNormal
        }

        permissionList.forEach {
            if (ContextCompat.checkSelfPermission(this, it)
                != PackageManager.PERMISSION_GRANTED
            ) {
                return false
            }
        }
        return true
    }
}
