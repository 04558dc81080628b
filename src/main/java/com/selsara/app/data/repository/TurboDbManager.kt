package com.selsara.app.data.repository

/** The turbo catalog store the repository reads through: TurboStorageDbManager. */
typealias TurboDbManager = com.selsara.app.data.local.TurboStorageDbManager
