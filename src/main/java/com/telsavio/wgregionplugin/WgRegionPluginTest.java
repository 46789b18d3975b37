/*
 * Returns the default locale's language and country codes, plus a fixed number.
 */
package com.telsavio.wgregionplugin;

import java.util.Locale;

public class WgRegionPluginTest {

    public String GetLanguage() {return Locale.getDefault().getLanguage();}
    public String GetCountry() {return Locale.getDefault().getCountry();}
	public double Abc() {return 1990.0;}
}
