/*
 * Tests ParameterFilter's static state: filterBundle drops keys outside allowedParams and marks
 * the bundle with pm set to "1", and updateAllowedParams fills the allow-list from the settings
 * stored for the current application id.
 */
package app.events

import android.os.Bundle
import app.parcel2.SdkConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import settings.AppSettingsManager
import unnamed.DefaultParamsInitializer

@RunWith(RobolectricTestRunner::class)
class ParameterFilterTest {
    /**
     * Every key gets the value "v"; only the keys matter to the filter.
     */
    private fun bundle(vararg keys: String) = Bundle().apply { keys.forEach { putString(it, "v") } }

    /**
     * The switch and allow-list are static, so each test resets them to keep the others
     * unaffected.
     */
    @After fun reset() {
        ParameterFilter.enabled = false
        ParameterFilter.allowedParams = null
    }

    @Test fun filterBundleKeepsAllowedKeysAndMarksTheBundle() {
        ParameterFilter.enabled = true
        ParameterFilter.allowedParams = hashSetOf("value", "currency")
        val b = bundle("value", "email", "phone")
        ParameterFilter.filterBundle(b)
        // email and phone are dropped, value is kept, and pm is added.
        assertEquals(setOf("value", "pm"), b.keySet())
        assertEquals("1", b.getString("pm"))
    }

    /**
     * Disabled with a list, or enabled without one, the bundle is left as it is; an empty or null
     * bundle gets no pm mark either.
     */
    @Test fun filterBundleLeavesBundlesWhenDisabledOrWithoutAllowList() {
        ParameterFilter.allowedParams = hashSetOf("value")
        val b = bundle("value", "email")
        ParameterFilter.filterBundle(b)
        ParameterFilter.enabled = true
        ParameterFilter.allowedParams = null
        ParameterFilter.filterBundle(b)
        assertEquals(setOf("value", "email"), b.keySet())
        ParameterFilter.allowedParams = hashSetOf("value")
        val empty = Bundle()
        ParameterFilter.filterBundle(empty)
        ParameterFilter.filterBundle(null)
        assertNull(empty.getString("pm"))
    }

    @Test fun updateAllowedParamsUsesTheAppSettingsElseTheDefaults() {
        SdkConfig.setApplicationId("app-without-settings")
        // An app with no stored settings leaves allowedParams null.
        ParameterFilter().updateAllowedParams()
        assertNull(ParameterFilter.allowedParams)
        SdkConfig.setApplicationId("app-1")
        AppSettingsManager.storeAppSettings("app-1", """{"protected_mode_params":["value","currency"]}""")
        ParameterFilter().updateAllowedParams()
        assertEquals(setOf("value", "currency"), ParameterFilter.allowedParams)
        // An empty protected_mode_params list gives the default parameter set rather than an empty
        // allow-list.
        AppSettingsManager.storeAppSettings("app-1", """{"protected_mode_params":[]}""")
        ParameterFilter().updateAllowedParams()
        assertEquals(DefaultParamsInitializer.instance(), ParameterFilter.allowedParams)
    }
}
