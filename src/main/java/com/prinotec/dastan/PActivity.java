/*
 * Shows whether premium has been bought and starts a purchase of the "premium" item when the
 * button is tapped. The flag is the string "1" under the key "SKU_PREMIUM", in a preferences file
 * of the same name. Any other value, including the default "0", reads as not premium. A paid
 * answer writes the flag and updates the label at once. An unpaid answer only shows a toast and
 * leaves the flag as it was.
 */
package com.prinotec.dastan;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.farsitel.bazaar.Billing;

/**
 * Support us: buys premium through the store's billing. Only a paid answer stores "1" under
 * "SKU_PREMIUM", which hides the section lists' banner.
 */
public class PActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bpactivity);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);

		final SharedPreferences sp = getSharedPreferences("SKU_PREMIUM", MODE_PRIVATE);
		final TextView state = (TextView) findViewById(R.id.text_);
		state.setText("1".equals(sp.getString("SKU_PREMIUM", "0")) ? R.string.premium : R.string.notpremium);

		findViewById(R.id.btn_pro).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Billing.purchase(PActivity.this, "premium", new Billing.OnPurchaseFinished() {
					@Override
					public void onPurchaseFinished(boolean paid) {
						if (paid) {
							// commit() writes at once, so section lists opened next already hide
							// their banner.
							sp.edit().putString("SKU_PREMIUM", "1").commit();
							state.setText(R.string.premium);
						} else {
							Toast.makeText(getApplicationContext(), "خرید انجام نشد", Toast.LENGTH_SHORT).show();
						}
					}
				});
			}
		});
	}

	@Override
	protected void onPause() {
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		super.onPause();
	}
}
