// Stand-in for Firebase's ktx entry object (crash reporting service; not rebuilt).
package com.google.firebase.ktx

object Firebase
