/*
 * Keeps a shared allow-list of bundle keys and strips every other key from bundles passed to
 * filterBundle. updateAllowedParams fills allowedParams from the protected-mode parameter list in
 * the app settings for the configured application ID, and falls back to defaultParams when that
 * list is missing or empty. filterBundle does nothing until enabled is true and allowedParams is
 * non-null, so the list must be loaded first. Errors go to CrashGuard instead of propagating.
 */
package app.events

import android.os.Bundle

import lazyinit.LazyFactory

import settings.AppSettingsManager

import app.parcel2.SdkConfig

import unnamed.DefaultParamsInitializer

import crashguard.CrashGuard

import java.util.HashSet

class ParameterFilter {
    companion object {
        val instance = ParameterFilter()

        var allowedParams: HashSet<String>? = null

        var enabled = false
        
        val defaultParams = LazyFactory.create(DefaultParamsInitializer.instance)

        @JvmStatic
        fun filterBundle(bundle: Bundle?) {
            if (CrashGuard.isCrashing(ParameterFilter::class.java)) return
            try {
                if (!enabled || bundle == null || bundle.isEmpty || allowedParams == null) return

                // Keys are gathered first and removed afterwards, so the bundle is not changed
                // while its key set is being iterated.
                val keysToRemove: MutableList<String> = ArrayList()
                for (key in bundle.keySet()) if (!allowedParams!!.contains(key)) keysToRemove.add(key)

                // For bundle {a, b} with allowedParams {a}, b is removed and "pm" is then added,
                // so the marker stays even though it is not in the list.
                for (key in keysToRemove) bundle.remove(key)

                // mark the bundle as having been filtered
                bundle.putString("pm", "1")
            } catch (throwable: Throwable) {
                CrashGuard.handleThrowable(ParameterFilter::class.java, throwable)
                return
            }
        }
    }

    fun updateAllowedParams() {
        if (CrashGuard.isCrashing(this)) return
        try {
            val applicationId = SdkConfig.getApplicationId()
            // Missing settings cause an early return that keeps the previous allowedParams.
            val appSettings = AppSettingsManager.queryAppSettings(applicationId, false) ?: return

            val protectedModeParams = appSettings.protectedModeParams

            var params: HashSet<String>? =
                if (CrashGuard.isCrashing(this) || protectedModeParams == null) null
                else
                    try {
                        // An empty list is treated like a missing one and yields null, which
                        // triggers the default fallback below.
                        if (protectedModeParams.length() == 0) null
                        else
                            HashSet<String>().also { set ->
                                val arrayCount = protectedModeParams.length()
                                var i = 0
                                while (i < arrayCount) {
                                    val key = protectedModeParams.getString(i)
                                    set.add(key)
                                    i++
                                }
                            }
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(this, t)
                        null
                    }

            // fall back to the default parameter set when none were fetched
            if (params == null) params =
                if (CrashGuard.isCrashing(this)) null
                else
                    try {
                        // If the lazy default cannot be read or is not a HashSet, the error is
                        // handled and params stays null.
                        defaultParams.value as HashSet<String>
                    } catch (t: Throwable) {
                        CrashGuard.handleThrowable(this, t)
                        null
                    }

            // A null here switches filterBundle off until a later update succeeds.
            allowedParams = params
        }catch (t:Throwable)
        {
            CrashGuard.handleThrowable(this, t)
        }
    }
}
