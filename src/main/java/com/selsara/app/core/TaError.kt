package com.selsara.app.core

import android.util.Log

/** Logs an error the app recovers from. */
fun TaError(message: String) {
    Log.e("SelsaRa", message)
}
