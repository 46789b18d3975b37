/*
 * Runs the plug-ins the way a host activity would and prints what each returns. The locale and
 * consent values come from system properties, with defaults.
 */
package com.telsavio;

import android.app.Activity;
import android.preference.PreferenceManager;

import com.quatebex.CommonFunctions;
import com.telsavio.wgregionplugin.WgRegionPluginTest;
import com.telsavio.wizigonplugin.DeviceInformation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Not a test: plays the part of Unity's player activity, which calls the plug-ins by class name
 * after a consent tool has stored its IABTCF_ values. Run it as README.md shows; the stored values
 * and the device locale come from system properties.
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    @Test
    public void run() {
        // Sends Robolectric's log output to stdout, so the lines that updateConsentFirebase logs
        // appear next to the printed values.
        ShadowLog.stream = System.out;
        // The qualifiers are set before the activity is built, so both the activity and the
        // plug-ins see this locale. The default is en-rUS.
        RuntimeEnvironment.setQualifiers(System.getProperty("qualifiers", "en-rUS"));
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // A gdprApplies property that is not an integer makes parseInt throw NumberFormatException
        // before anything is stored.
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("IABTCF_gdprApplies", Integer.parseInt(System.getProperty("gdprApplies", "1")))
                .putString("IABTCF_TCString", System.getProperty("tcString", "CPXxRfAPXxRfA"))
                .putString("IABTCF_PurposeConsents", System.getProperty("purposeConsents", "1011001"))
                .commit();

        DeviceInformation info = new DeviceInformation();
        System.out.println("DeviceInformation: " + info.GetLanguage() + " " + info.GetCountry());
        WgRegionPluginTest region = new WgRegionPluginTest();
        System.out.println("WgRegionPluginTest: " + region.GetLanguage() + " " + region.GetCountry());
        System.out.println("CommonFunctions.getGdprApplies: " + CommonFunctions.getGdprApplies(activity));
        System.out.println("CommonFunctions.getTCFv2String: " + CommonFunctions.getTCFv2String(activity));
        System.out.println("CommonFunctions.getIABTCF_PurposeConsents: " + CommonFunctions.getIABTCF_PurposeConsents(activity));
        // This runs last so that it reads the values committed above, and its logged consent lines
        // follow the printed readings.
        CommonFunctions.updateConsentFirebase(activity);
    }
}
