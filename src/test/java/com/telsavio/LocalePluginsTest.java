/*
 * Runs both locale plug-ins with the device locale set to French (Canada). Each must split it into
 * the language "fr" and the country "CA".
 */
package com.telsavio;

import static org.junit.Assert.assertEquals;

import com.telsavio.wgregionplugin.WgRegionPluginTest;
import com.telsavio.wizigonplugin.DeviceInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "fr-rCA")
public class LocalePluginsTest {
    @Test
    public void deviceInformationReportsTheDeviceLocale() {
        DeviceInformation info = new DeviceInformation();
        assertEquals("fr", info.GetLanguage());
        assertEquals("CA", info.GetCountry());
    }

    @Test
    public void wgRegionPluginReportsTheDeviceLocale() {
        WgRegionPluginTest plugin = new WgRegionPluginTest();
        assertEquals("fr", plugin.GetLanguage());
        assertEquals("CA", plugin.GetCountry());
    }
}
