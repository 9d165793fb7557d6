package com.prinotec.dastan;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * Settings: the story text size, kept in the default preferences under "text_size" for Matn.
 */
public class Tanzimat extends PreferenceActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// R.xml.setting holds the text_size list; its starting value, 18, matches Matn's fallback.
		addPreferencesFromResource(R.xml.setting);
	}
}
