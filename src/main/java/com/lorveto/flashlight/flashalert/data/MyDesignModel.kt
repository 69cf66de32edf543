/*
 * Parcelable record of a user's call-screen design, passable between components via Bundles or
 * Intents.
 */
package com.lorveto.flashlight.flashalert.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class MyDesignModel(
    var photoBg: String,
    var photoAvatar: String,
    var nameAvatar: String,
    var sdt: String,
    var photoAccept: String,
    var photoDecline: String,
    var filename: String,
    var nameSound: String,
    var sound: Int,
    var checkApply: Int
) : Parcelable
