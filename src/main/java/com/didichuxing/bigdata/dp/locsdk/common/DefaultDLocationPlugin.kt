/*
 * Registers a plugin under the default alias that keeps every logging-only default hook.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(value = DLocationPlugin::class, alias = DLocationPlugin.ALIAS_DEFAULT)
@Keep
class DefaultDLocationPlugin : DLocationPlugin {
}
