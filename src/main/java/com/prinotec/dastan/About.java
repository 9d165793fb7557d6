/*
 * Shows a screen where the user types a subject and body and hands them to an email app through a
 * mailto intent, plus a back button that closes the screen. onCreate looks up the views and
 * attaches both click listeners, and the same transition animations are applied on create and on
 * pause.
 */
package com.prinotec.dastan;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

public class About extends Activity 
{
	Button emailButton, backButton;
	EditText subjectEdit,bodyEdit;

	@Override
	protected void onPause() {
		// Set before super.onPause so the in/out animation pair also plays when this screen is
		// left.
		overridePendingTransition(R.anim.in_animation,R.anim.out_animation);
		super.onPause();		
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		 super.onCreate(savedInstanceState);
		 setContentView(R.layout.about);		 
		 overridePendingTransition(R.anim.in_animation,R.anim.out_animation);
		
		 // create the Buttons to email and create the EditText areas to enter the subject and the body of the email
		 emailButton = (Button) findViewById(R.id.btn_email);
		 backButton = (Button) findViewById(R.id.btn_back);

		 bodyEdit = (EditText)findViewById(R.id.txt_body);	        	
		 subjectEdit = (EditText)findViewById(R.id.txt_subject);

		 backButton.setOnClickListener(new View.OnClickListener() 
		 {
			 public void onClick(View v) 
			 {  
				 finish();
			 }
		 });

		 // Looks up the same view as emailButton a second time, and the listener is attached
		 // through this reference.
		 Button Emailbtn = (Button) findViewById(R.id.btn_email);
		 Emailbtn.setOnClickListener(new View.OnClickListener() 
		 {
			 public void onClick(View v) 
			 {
				 try 
				 {
					 // Looked up inside the click so the text present at click time is sent.
					 EditText bodyEdit = (EditText)findViewById(R.id.txt_body);	        	
					 EditText subjectEdit = (EditText)findViewById(R.id.txt_subject);	        	
					 String to = "contact@mail.example"; // <<< here you should add the email address you want to send the email to
					 String body = bodyEdit.getText().toString(); 
					 String subject = subjectEdit.getText().toString();
					 Intent email = new Intent(Intent.ACTION_SENDTO);
					 email.setType("text/plain");
					 email.putExtra(Intent.EXTRA_SUBJECT, subject);
					 email.putExtra(Intent.EXTRA_TEXT, body);
					 // The mailto scheme in the data lets ACTION_SENDTO be answered only by apps
					 // that handle email addresses.
					 email.setData(Uri.parse("mailto:" + to));
					 email.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					 startActivity(email);
				 }
				 catch(Exception ex)
				 {
					 // startActivity throws when no installed app can handle the intent, so the
					 // failure becomes a short toast instead of a crash.
					 Toast.makeText(getApplicationContext(), "برنامه ایمیل روی گوشی شما نصب نیست", Toast.LENGTH_SHORT).show();
				 }
			 }
		 });
  }
}
