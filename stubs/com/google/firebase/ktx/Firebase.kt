// Stand-in for Firebase's Kotlin entry point, which the analytics and crashlytics extensions hang on.
package com.google.firebase.ktx

object Firebase
