/*
 * Builds the list of favourite subjects by scanning boolean flags named subject_1 to subject_N in
 * the "Prefs" preferences, where N comes from Globals. For each flag that is set, it adds the
 * title from the string resource with the same name, and keeps the subject number in a parallel
 * list. A tap opens Matn with that number. When nothing is flagged, a text and an image
 * placeholder are shown instead.
 */
package com.prinotec.dastan;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Favorites extends Activity {
	
    ArrayAdapter<String> adapter ;
    private ListView lv;
    
    /**
     * Created directly, only to read its subject count.
     */
    public Globals global = new Globals();
    public int  Subjects_total_number   ;  
    /**
     * Parallel to Favorites_strings: index i of both lists refers to the same subject. The adapter
     * shows the strings, and the click handler reads the numbers.
     */
    public List<String> Favorites_numbers  ;
    public List<String> Favorites_strings  ;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.favorites);
		overridePendingTransition(R.anim.right_anim, R.anim.left_anim);
		
  	    final ImageView img = (ImageView) findViewById(R.id.image_fav);	
  	     	// Hidden at start and made visible only when the list turns out empty.
  	     	img.setVisibility(View.GONE);
  	        img.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Toast.makeText(getBaseContext(),"دوست عزيز علاقه مندي ها خاليه\n" +
						"برو 5 ستاره بده\n" +
						"بجاي اينكارا :-))", Toast.LENGTH_LONG).show();
				
			} 
		});
  	        
  	    final TextView tv = (TextView) findViewById(R.id.text_fav); 
  	            tv.setVisibility(View.GONE);
  	        
  	    ActionBar bar = getActionBar();
        bar.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#66cccc")));
		
        Favorites_strings = new ArrayList<String>();		
		Favorites_numbers = new ArrayList<String>();
		
		SharedPreferences shared = getSharedPreferences("Prefs",MODE_PRIVATE);
		Subjects_total_number    = global.Subjects_total_number;		
		// Runs from 1 to N inclusive. With N = 561, the keys subject_1 through subject_561 are
		// read, and a missing key counts as not a favourite.
		for (int x=1 ; x < Subjects_total_number  + 1 ; x++ )
		{
		String each_subject =  "subject_"+String.valueOf(x);
		Boolean b = shared.getBoolean(each_subject, false);
		if (b)
		{
			  // Relies on a string resource named exactly like the preference key, for example
			  // subject_7.
			  int resID		=   getResources().getIdentifier(each_subject , "string", getPackageName());
	          Favorites_strings.add(getResources().getString(resID) );
	          String x_string = String.valueOf(x);
	          // Kept as a String, so Matn receives the subject_number extra as a string, not an
	          // int.
	          Favorites_numbers.add(x_string);
		}		
		}
		
		
		 lv = (ListView) findViewById(R.id.list_view);	          
		    adapter = new ArrayAdapter<String>(this,R.layout.list_item_favorites,R.id.favorites_textView,Favorites_strings);
		    lv.setAdapter(adapter);
		    lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view, int position, long id){			  			
			  String favorite_number = Favorites_numbers.get(position);
			  Intent	i	=	new Intent(getApplicationContext(),Matn.class);	
			 		i.putExtra("subject_number", favorite_number);
			 		startActivity(i);

                }
				});
		    
		    // Checked after the adapter is set: a count of zero reveals the empty-state text and
		    // image.
		    if (lv.getAdapter().getCount() < 1)
		    	{
		    	    tv.setVisibility(View.VISIBLE);
		    		img.setVisibility(View.VISIBLE);
		    	}

	}
	
	@Override
	protected void onPause() {
		// Applies the animation pair to the transition that leaves this screen.
		overridePendingTransition( R.anim.right_anim, R.anim.left_anim );
		super.onPause();
	}
}
