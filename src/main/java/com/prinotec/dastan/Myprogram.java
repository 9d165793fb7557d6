/*
 * Lists the other apps and opens a row's store link in whatever app handles that link. The names,
 * icons and links come from three arrays on Activity4 that share one index per row. Those arrays
 * must keep the same length and order.
 */
package com.prinotec.dastan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * Our other apps: the six that the section lists' banner promotes; a row opens its store page.
 */
public class Myprogram extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.myprogram);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		ListView list = (ListView) findViewById(R.id.listm);
		list.setAdapter(new ArrayAdapter<String>(this, R.layout.listview_layout, Activity4.labelIDs) {
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				// super.getView inflates listview_layout, and this cast needs that layout to be a
				// bare TextView. The app's icon is drawn on the row's right side.
				TextView row = (TextView) super.getView(position, convertView, parent);
				row.setCompoundDrawablesWithIntrinsicBounds(0, 0, Activity4.imageIDs[position], 0);
				return row;
			}
		});
		list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes Activity4.url directly, the same index used for the
				// label and icon.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Activity4.url[position])));
			}
		});
	}

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}
}
