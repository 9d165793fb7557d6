package com.prinotec.dastan;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

/**
 * Update: shows the installed version and opens this app's page in the store.
 */
public class down extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.down);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		TextView version = (TextView) findViewById(R.id.tv_appver1);
		try {
			// The lookup is of this app's own package. If it throws, the label keeps whatever text
			// the layout gave it.
			version.setText(getPackageManager().getPackageInfo(getPackageName(), 0).versionName);
		} catch (PackageManager.NameNotFoundException e) {
		}

		findViewById(R.id.btn_update1).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The link is built from the running package name, so it follows any change of
				// application id.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("bazaar://details?id=" + getPackageName())));
			}
		});
	}

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}
}
