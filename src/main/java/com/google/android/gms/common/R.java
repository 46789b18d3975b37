package com.google.android.gms.common;

/**
 * The R class that an app's build generates from play-services-basement's R.txt, which this Maven
 * build does not generate. FirebaseAnalytics reads this id to find its resources' package.
 */
public final class R {
	private R() {}

	public static final class string {
		public static int common_google_play_services_unknown_issue = 0;
	}
}
