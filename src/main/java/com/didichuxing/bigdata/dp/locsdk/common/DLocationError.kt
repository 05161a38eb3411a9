/*
 * Abstract error base holding a code (default -1), a message and the wall-clock time of creation.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep

@Keep
internal abstract class DLocationError constructor(
    val errorCode: Int = -1,
    val errorMessage: String = "",
    val errorTimeMs: Long = System.currentTimeMillis()
)
