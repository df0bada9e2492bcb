/*
 * Reads the title, the about text and the first image id from the MyApplication singleton once in
 * onCreate and shows them. Nothing refreshes them later, so they must be set before this activity
 * is created, and a null or non-numeric image list makes onCreate throw.
 */
package com.dailypedia;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bratetra.wisdom.daily.R;

/**
 * The screen behind "View Quote": shows what Splash published to MyApplication.
 */
public class DailyActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.daily);

		// getInstance is null until MyApplication.onCreate has run.
		MyApplication myApplication = MyApplication.getInstance();
		setTitle(myApplication.getTop_title());
		// The master images are drawable ids joined with a trailing comma; the first is shown.
		String firstImage = myApplication.getMasterImgNames().split(",")[0];
		((ImageView) findViewById(R.id.masterImage)).setImageResource(Integer.parseInt(firstImage));
		((TextView) findViewById(R.id.about)).setText(myApplication.getAbout_master());
	}
}
