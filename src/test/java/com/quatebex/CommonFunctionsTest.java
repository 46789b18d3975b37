/*
 * Checks the CommonFunctions preference readers and the consent map that updateConsentFirebase
 * logs. Each case first writes the IABTCF_ values into the activity's default shared preferences,
 * then calls the code under test. The consent results are read back from log lines under the tag
 * CommonFunctions.
 */
package com.quatebex;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CommonFunctionsTest {
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * commit writes synchronously, so the values are already visible when CommonFunctions reads
     * them on the next line. The TC string is the same in every case.
     */
    private void store(int gdprApplies, String purposeConsents) {
        PreferenceManager.getDefaultSharedPreferences(activity).edit()
                .putInt("IABTCF_gdprApplies", gdprApplies)
                .putString("IABTCF_TCString", "CPXxRfAPXxRfA")
                .putString("IABTCF_PurposeConsents", purposeConsents)
                .commit();
    }

    /** The lines that updateConsentFirebase logs for the consent map it passes to Firebase. */
    private List<String> consentSet(String purposeConsents, int gdprApplies) {
        store(gdprApplies, purposeConsents);
        // Clearing first keeps earlier calls' log lines out of the result.
        ShadowLog.clear();
        CommonFunctions.updateConsentFirebase(activity);
        List<String> lines = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("CommonFunctions")) {
            String msg = item.msg.replace("UpdateConsent Firebase: ", "");
            // Only lines shaped like "AD_STORAGE = GRANTED" are kept, so any other logging from
            // the method is ignored.
            if (msg.matches("[A-Z_]+ = [A-Z]+")) {
                lines.add(msg);
            }
        }
        return lines;
    }

    @Test
    public void readersReturnStoredValuesAndDefaults() {
        // Nothing has been stored yet, so these are the readers' defaults: 0 for the int and empty
        // strings for the two strings.
        assertEquals(0, CommonFunctions.getGdprApplies(activity));
        assertEquals("", CommonFunctions.getTCFv2String(activity));
        assertEquals("", CommonFunctions.getIABTCF_PurposeConsents(activity));

        store(1, "1011001");
        assertEquals(1, CommonFunctions.getGdprApplies(activity));
        assertEquals("CPXxRfAPXxRfA", CommonFunctions.getTCFv2String(activity));
        assertEquals("1011001", CommonFunctions.getIABTCF_PurposeConsents(activity));
    }

    @Test
    public void noConsentIsSetWhenGdprDoesNotApply() {
        // With gdprApplies 0 the test expects no consent lines at all, even though the purposes
        // string has ones in it.
        assertEquals(List.of(), consentSet("1011001", 0));
    }

    @Test
    public void emptyOrZeroPurposeConsentsDenyAll() {
        List<String> denied = List.of("AD_STORAGE = DENIED", "ANALYTICS_STORAGE = DENIED",
                "AD_USER_DATA = DENIED", "AD_PERSONALIZATION = DENIED");
        assertEquals(denied, consentSet("", 1));
        assertEquals(denied, consentSet("0", 1));
    }

    @Test
    public void purposesOneThreeFourAndSevenGrantTheirTypes() {
        // The list comparison also fixes the log order: AD_STORAGE, ANALYTICS_STORAGE,
        // AD_USER_DATA, then AD_PERSONALIZATION. In "1011001", positions 1, 3, 4 and 7 are '1',
        // and all four types are granted. In "1100", position 1 is set, 3 and 4 are '0', and 7 is
        // past the end, so only the two storage types are expected to be granted.
        assertEquals(List.of("AD_STORAGE = GRANTED", "ANALYTICS_STORAGE = GRANTED",
                "AD_USER_DATA = GRANTED", "AD_PERSONALIZATION = GRANTED"), consentSet("1011001", 1));
        assertEquals(List.of("AD_STORAGE = GRANTED", "ANALYTICS_STORAGE = GRANTED",
                "AD_USER_DATA = DENIED", "AD_PERSONALIZATION = DENIED"), consentSet("1100", 1));
    }
}
