/*
 * Provides the school page base URLs and reads the app language and the configured country.
 */
package com.galneFen

import android.content.Context
import com.alretra.drone.utils.language.AppLanguageUtils

class SchoolUtil {
    companion object {
        var schoolUrl: String = "https://www.school.example/academy/index?"
        var schoolUrlTest: String = "http://192.168.0.88/academy/index?"

        fun getCountryAbb(context: Context): String {
            // Reads the first configured locale; the result is that locale's region code, such as
            // "US".
            val locale = context.resources.configuration.locale
            val country = locale.country

            return country
        }

        fun getCurrentLanguage(context: Context): String {
            return AppLanguageUtils.getAppLanguage(context)
        }
    }
}
