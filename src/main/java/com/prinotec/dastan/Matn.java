/*
 * Shows one story's text at the size chosen in settings, and lets the star add the story to the
 * favourites or remove it. The key subject_N is built once from the intent's "subject_number"
 * extra. It names the string resource that holds the text, and it is also the boolean key in the
 * "Prefs" file, so a story's favourite state is tied to its number. The star's image comes from
 * the stored flag when the screen opens, and again after each tap.
 */
package com.prinotec.dastan;

import android.app.ActionBar;
import android.app.Activity;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Shows story subject_N, N coming as the String extra "subject_number", with a star that keeps it
 * among the favourites under the same "Prefs" key, "subject_N", that Favorites reads.
 */
public class Matn extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.matn);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		ActionBar bar = getActionBar();
		bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));

		// For example, the extra "50" gives subject_50. The variable is final so that the click
		// listener below can read it.
		final String subject = "subject_" + getIntent().getStringExtra("subject_number");
		TextView matn = (TextView) findViewById(R.id.textmatn);
		// getIdentifier turns the name into a resource id at run time, so no table in code maps
		// story numbers to strings.
		matn.setText(getResources().getIdentifier(subject, "string", getPackageName()));
		// The size chosen in Tanzimat
		String size = PreferenceManager.getDefaultSharedPreferences(this).getString("text_size", "18");
		matn.setTextSize(Float.parseFloat(size));

		final SharedPreferences shared = getSharedPreferences("Prefs", MODE_PRIVATE);
		final ImageView star = (ImageView) findViewById(R.id.imagematn1);
		star.setImageResource(shared.getBoolean(subject, false) ? R.drawable.star_on : R.drawable.star_off);
		star.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The new state is the stored flag inverted. It is read fresh on each tap, not
				// taken from the star's image.
				boolean favorite = !shared.getBoolean(subject, false);
				// commit() writes at once, so a Favorites screen opened straight after already
				// sees the change.
				shared.edit().putBoolean(subject, favorite).commit();
				star.setImageResource(favorite ? R.drawable.star_on : R.drawable.star_off);
				Toast.makeText(getApplicationContext(),
						favorite ? R.string.favorites_added : R.string.favorites_removed,
						Toast.LENGTH_SHORT).show();
			}
		});
	}

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}
}
