package com.didichuxing.bigdata.dp.locsdk.common

import androidx.annotation.Keep
import com.fenrano.api.FactoryBinding

/**
 * Overrides nothing, so every lifecycle and listener call only logs under alias_default.
 */
@FactoryBinding(value = DLocationPlugin::class, alias = DLocationPlugin.ALIAS_DEFAULT)
@Keep
class DefaultDLocationPlugin : DLocationPlugin {
}
