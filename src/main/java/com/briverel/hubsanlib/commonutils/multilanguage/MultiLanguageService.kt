/*
 * Returns a new Context whose configuration copies the given one except that its locale is
 * Locale.getDefault(); the original Context keeps its own configuration.
 */
package com.briverel.hubsanlib.commonutils.multilanguage

import android.content.Context
import android.content.res.Configuration
import java.util.Locale

/**
 * 以当前默认语言（应用设置语言时改为所选）包装 Context
 */
object MultiLanguageService {
    fun changeContextLocale(context: Context): Context {
        val config = Configuration(context.resources.configuration)
        config.setLocale(Locale.getDefault())
        return context.createConfigurationContext(config)
    }
}
