/*
 * Reads IAB TCF consent values that a consent tool stores in the app's default shared preferences,
 * and turns them into Firebase Analytics consent settings. The three getters return the raw stored
 * values, falling back to 0 or an empty string when a key is absent. updateConsentFirebase reads
 * gdprApplies and PurposeConsents. When gdprApplies is 0 it leaves Firebase consent untouched.
 * Otherwise it fills a map with all four consent types and hands it to setConsent. The Firebase
 * instance is kept in a static field that only updateConsentFirebase assigns.
 */
package com.quatebex;

import android.app.Activity;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.EnumMap;
import java.util.Map;

public class CommonFunctions {
    /**
     * Null until updateConsentFirebase first runs, and reassigned on every call to it.
     */
    private static FirebaseAnalytics mFirebaseAnalytics;

    public static int getGdprApplies(Activity _activity)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_activity);
        // An absent key yields 0, which updateConsentFirebase treats as GDPR not applying.
        return prefs.getInt("IABTCF_gdprApplies", 0);
    }

    public static String getTCFv2String(Activity _activity)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_activity);
        // Yields an empty string, not null, when no TC string has been stored.
        return  prefs.getString("IABTCF_TCString", "");
    }

    public static String getIABTCF_PurposeConsents(Activity _activity)
    {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_activity);
        return prefs.getString("IABTCF_PurposeConsents", "");
    }
    public static void updateConsentFirebase(Activity _activity)
    {
        // Fetched before any branch, so the field is set even when consent is not changed.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(_activity);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(_activity);
        String IABTCF_PurposeConsents = prefs.getString("IABTCF_PurposeConsents", "");
        int gdprApply = prefs.getInt("IABTCF_gdprApplies", 0);
        Log.i("CommonFunctions","UpdateConsent Firebase: gdprApply = " + gdprApply);
        if(IABTCF_PurposeConsents != null)
            Log.i("CommonFunctions", "UpdateConsent Firebase: IABTCF_PurposeConsents string = " + IABTCF_PurposeConsents);
        else
        {
            Log.i("CommonFunctions", "UpdateConsent Firebase: IABTCF_PurposeConsents string = null");
        }

        // Only 0 skips the update; any other value, such as 1, takes the else branch and calls
        // setConsent.
        if(gdprApply == 0)
        {
            //Default state
            Log.i("CommonFunctions", "UpdateConsent Firebase: gdprApply = 0, do nothing");
            Log.i("CommonFunctions", "UpdateConsent Firebase: Firebase will get default value for ad_personalization, ad_user_data, ad_storage, analytics_storage, which is 1");
        }
        else
        {
            // Keyed by the enum, so logging iterates in the enum's declaration order.
            Map<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> consentMap = new EnumMap<>(FirebaseAnalytics.ConsentType.class);
            // The comparison is exact, so "0" or an empty string denies all four types here. A
            // string such as "00" goes to the parsing branch instead, where every flag stays false
            // and the same four denials result.
            if (IABTCF_PurposeConsents == null || IABTCF_PurposeConsents.equals("0") || IABTCF_PurposeConsents.equals(""))
            {
                consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
                consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
                consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
                consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
                mFirebaseAnalytics.setConsent(consentMap);
                Log.i("CommonFunctions", "UpdateConsent Firebase: consentMap = ");
                for(Map.Entry<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> entry : consentMap.entrySet())
                {
                    Log.i("CommonFunctions", "UpdateConsent Firebase: " + entry.getKey() + " = " + entry.getValue());
                }
            }
            else
            {
                // Each flag reads the character for one TCF purpose: purpose n sits at index n-1.
                // The length checks leave a flag false when the string is too short, instead of
                // throwing. For example, "11" sets only value1.
                boolean value1 = false;
                boolean value3 = false;
                boolean value4 = false;
                boolean value7 = false;
                if(IABTCF_PurposeConsents.length() >= 1 && IABTCF_PurposeConsents.charAt(0) == '1')
                {
                    value1 = true;
                }

                if(IABTCF_PurposeConsents.length() >= 3 && IABTCF_PurposeConsents.charAt(2) == '1')
                {
                    value3 = true;
                }

                if(IABTCF_PurposeConsents.length() >= 4 && IABTCF_PurposeConsents.charAt(3) == '1')
                {
                    value4 = true;
                }

                if(IABTCF_PurposeConsents.length() >= 7 && IABTCF_PurposeConsents.charAt(6) == '1')
                {
                    value7 = true;
                }
                Log.i("CommonFunctions", "UpdateConsent Firebase: " + "value1 = " + value1 + " value3 = " + value3 + " value4 = " + value4 + " value7 = " + value7);

                if(value1)
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                }
                else
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.AD_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
                }

                // Analytics storage depends on the same first purpose as ad storage, so the two
                // are always granted or denied together.
                if(value1)
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.GRANTED);
                }
                else
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE, FirebaseAnalytics.ConsentStatus.DENIED);
                }

                // Needs purposes 1 and 7. For example, "1000001" grants AD_USER_DATA, while "1"
                // alone leaves value7 false and denies it.
                if(value1 == false || value7 == false)
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.DENIED);
                }
                else
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.AD_USER_DATA, FirebaseAnalytics.ConsentStatus.GRANTED);
                }

                // Needs purposes 3 and 4 only. For example, "0011" grants personalization even
                // though both storage types are denied.
                if(value3 == false || value4 == false)
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.DENIED);
                }
                else
                {
                    consentMap.put(FirebaseAnalytics.ConsentType.AD_PERSONALIZATION, FirebaseAnalytics.ConsentStatus.GRANTED);
                }

                Log.i("CommonFunctions", "UpdateConsent Firebase: consentMap = ");
                for(Map.Entry<FirebaseAnalytics.ConsentType, FirebaseAnalytics.ConsentStatus> entry : consentMap.entrySet())
                {
                    Log.i("CommonFunctions", "UpdateConsent Firebase: " + entry.getKey() + " = " + entry.getValue());
                }

                // The map always holds all four types at this point, so every type is set
                // explicitly.
                mFirebaseAnalytics.setConsent(consentMap);
            }
        }
    }
}
