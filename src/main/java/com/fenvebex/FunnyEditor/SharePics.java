/*
 * Shows an image file whose path arrives in the launching Intent's "url" extra and lets the user
 * send that file to another app through the system share chooser. onCreate sets up the ad SDK and
 * a full-screen, title-less window, then loads the layout, the font, the views and the decoded
 * preview. The path is kept in the url field, so the share button's listener, which runs later,
 * builds its file URI from the same value.
 */
package com.fenvebex.FunnyEditor;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;

public class SharePics extends Activity {

	/**
	 * Loaded from the app's assets in onCreate and applied only to the share label.
	 */
	Typeface appFont;
	ImageView img;
	ImageView share;
	TextView textShare;
	
	// path of the image file to show and share
	String url ;
	
	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", false);
		StartAppAd.disableSplash();
		StartAppAd.disableAutoInterstitial();
		
		this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must run before setContentView below, because a window feature cannot be requested once
		// content has been set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.share_pics);
		
		appFont = Typeface.createFromAsset(getAssets(), "fonts/afont5.ttf");
		img = (ImageView) findViewById(R.id.outImgId);
		
		textShare = (TextView) findViewById(R.id.txtShare);
		textShare.setTypeface(appFont);
		

		share = (ImageView) findViewById(R.id.ButshareId);

		// Any exception while reading the extra or decoding the file is swallowed, so the screen
		// still opens and the share button is still wired, only without a preview.
		try {
			url = getIntent().getStringExtra("url");
			Bitmap bmImg = BitmapFactory.decodeFile(url);
			img.setImageBitmap(bmImg);
		} catch (Exception e) {
		}

		share.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {

					Intent shareIntent = new Intent();
					shareIntent.setAction(Intent.ACTION_SEND);
					shareIntent.putExtra(Intent.EXTRA_SUBJECT, "FunnyPics");
					shareIntent.putExtra(Intent.EXTRA_TEXT, " ");
					
					// A null url makes the File constructor throw; the catch below then shows
					// "error".
					Uri uri = Uri.fromFile(new File(url));
					shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
					shareIntent.setType("image/jpeg");
					shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
					startActivity(Intent.createChooser(shareIntent,
							"Share Via...."));
					
					// Runs only if building the intent and starting the chooser threw nothing; any
					// exception above skips the ad and shows the error toast instead.
					StartAppAd.showAd(SharePics.this);

				} catch (Exception e) {
					Toast.makeText(getBaseContext(), "error", Toast.LENGTH_LONG).show();
				}
			}
		});
		
		
		
		
	}
	
	
	
}
