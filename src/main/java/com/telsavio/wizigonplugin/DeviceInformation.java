/*
 * Reports the language and country codes of the current default locale.
 */
package com.telsavio.wizigonplugin;

import java.util.Locale;

public class DeviceInformation {

    public String GetLanguage() {return Locale.getDefault().getLanguage();}
    public String GetCountry() {return Locale.getDefault().getCountry();}
}
