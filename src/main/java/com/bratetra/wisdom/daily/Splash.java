/*
 * Splash screen that publishes the app's configuration into the shared MyApplication instance and
 * then opens DailyActivity, possibly after an interstitial ad. A main-looper handler drives the
 * flow by message code: 0 publishes the configuration 100 ms after creation, 2 is the timed move
 * on after the user taps to view a quote, and 3 moves on after a closed ad. The ad is prepared in
 * onStart, shown either on tap or on load, and its callbacks cancel the pending timed move in
 * favour of the close-triggered one. A subscription flag read from preferences suppresses every ad
 * step.
 */
package com.bratetra.wisdom.daily;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.View;

import com.dailypedia.DailyActivity;
import com.dailypedia.MyApplication;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.lang.ref.WeakReference;

public class Splash extends Activity{
	private final String MasterName="Life Wisdom";
	private String top_title="Life Wisdom";
	
	/**
	 * Read once in onCreate from preferences, defaulting to false; when true no interstitial is
	 * created or shown.
	 */
	private boolean IsSubscriptionDone;
	private MyApplication myApplication;
	private String dataBaseName="wisdomdaily";
	private final String adUnitId_banner="YOUR_BANNER_AD_UNIT_ID";
	private final String adUnitFscreen="YOUR_INTERSTITIAL_AD_UNIT_ID";
	private boolean isHasCategory=true;
	private boolean isStory=false;
	
	/**
	 * Resource ids in this order are joined into a comma-separated string by message 0.
	 */
	private int [] masterImageAray={
			R.drawable.daily,
			R.drawable.daily1,
			R.drawable.daily2,
			R.drawable.daily3,
	};
	private int app_icon=R.drawable.launch_icon;
	private int ringtone_file=R.raw.chinese_music;
	private final String about_master=
		    "For years Life Wisdom has spoken to a worldwide audience on timeless issues such as meditation, freedom, love, happiness, and enlightenment.";
    //strings
	private String  rate_googlePLay_msg="Rate Life Wisdom Daily now on Google Play Store.";
	private String  share_msg="Share Life Wisdom Daily with your fellow devotees!";
	
	private String base64EncodedPublicKey="YOUR_BASE64_ENCODED_PUBLIC_KEY";
	private String inApp_productId="ad_free_life_wisdom";
	private InterstitialAd interstitial;
	private ProgressDialog mProgressDialog=null;
	private boolean isNextActvityCalled;
	/**
	 * Created in onCreate before any message is posted; onViewQuote and cancelProgressBar assume
	 * it is non-null.
	 */
	private HandlerClass mHandler=null;
	private String DBFILE_PATH="Lifewisdom/dailypedia.db";
	/**
	 * Enables ad loading in onStart and picks the 5000 ms rather than 1500 ms wait in onViewQuote.
	 */
	private boolean isShowAdAtSplash=true;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
      
        myApplication=MyApplication.getInstance();
		IsSubscriptionDone=myApplication.getSharedPreferences().getBoolean("IsSubscriptionDone", false);
      
		if (mHandler == null) {
			mHandler = new HandlerClass(Looper.getMainLooper(), Splash.this);
 		}
		
		// Posting message 0 rather than calling it directly publishes the configuration after
		// onCreate has returned.
		mHandler.sendEmptyMessageDelayed(0,100L);
		
    }
	
	
	@Override
	protected void onStart() {
		super.onStart();
		// onStart runs on each return to the foreground, so the ad check and counter update can
		// repeat.
		if(isShowAdAtSplash){
			displFullScreenAd();
		
		}
	}
	/**
	 * This will Cancel the progress bar when the user leaves the screen.
	 */
	@Override
	protected void onUserLeaveHint() {
		super.onUserLeaveHint();
		displayToast("onUserLeaveHint");
		cancelProgressBar();
	}

	
	@Override
	protected void onResume() {
		super.onResume();
	}

	/**
	 * Schedules navigation before showing the dialog; for example, with ads enabled DailyActivity
	 * opens 5000 ms after the tap unless an opened ad cancels that message.
	 */
	public void onViewQuote(View v){
		mHandler.sendEmptyMessageDelayed(2,
				isShowAdAtSplash?5000L:1500L);
		
		progressBar();
		
		// If the ad is not loaded yet, onAdLoaded shows it later, since the dialog is then up.
		if(interstitial !=null &&interstitial.isLoaded()
				&& !IsSubscriptionDone){
			interstitial.show();
		}
	}
	
	private void progressBar() {
		try {
			// Indeterminate and not cancelable, so the user can't dismiss it while waiting.
			mProgressDialog = ProgressDialog.show(this, "", "", true);
			mProgressDialog.setCancelable(false);
			mProgressDialog.setCanceledOnTouchOutside(false);
		} catch (Exception e) {
			Log.e("","exception :"+ e );
			e.printStackTrace();
		}
	}

	private void cancelProgressBar() {
		try {
			if (mProgressDialog != null) {
				mProgressDialog.dismiss();
				mProgressDialog = null;
			}
			
			// Dropping message 2 also drops the timed navigation, so after this only message 3
			// from a closed ad moves on.
			mHandler.removeMessages(2);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Empty body ignores the Back key on this screen.
	 */
	@Override
	public void onBackPressed() {
		
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		isNextActvityCalled=true;
	}
	
	/**
	 * Static with a weak reference so queued delayed messages don't keep a finished Splash alive;
	 * messages are ignored once it has been collected.
	 */
	private static class HandlerClass extends Handler {
		private final WeakReference<Splash> mSplash;
		HandlerClass(Looper looper, Splash activity) {
			super(looper);
			mSplash = new WeakReference<Splash>(activity);
		}

		@Override
		public void handleMessage(Message msg) {
			Splash activity = mSplash.get();
			if (activity != null) {
				switch (msg.what) {
				// Timed move on after the tap: clears the dialog, then replaces this screen with
				// DailyActivity.
				case 2:
					
					activity.cancelProgressBar();
					
					activity.displayToast("Load Next Screen: "
							+ activity.isNextActvityCalled);
					
						activity.isNextActvityCalled = true;
						Intent intent = new Intent(activity,
								DailyActivity.class);
						intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
						activity.startActivity(intent);
						activity.finish();
					
					break;
					case 0:
					try {
						// Four ids give a string like "a,b,c,d," with a trailing comma.
						StringBuilder masterimgNames=new StringBuilder();
						int im_len=activity.masterImageAray.length;
						for (int id=0;id<im_len ;id++) {
							masterimgNames.append(activity.masterImageAray[id]); 
							masterimgNames.append(",");
						}
						MyApplication	sharedVariables=MyApplication.getInstance();
						sharedVariables.setDBFilePath(activity.DBFILE_PATH);
						sharedVariables.setShowAdAtSplash(activity.isShowAdAtSplash);
						sharedVariables.setDataBaseName_db(activity.dataBaseName);
						sharedVariables.setAdUnitId(activity.adUnitId_banner);
						sharedVariables.setInterstitalAdsId(activity.adUnitFscreen);
						sharedVariables.setMastername(activity.MasterName);
						sharedVariables.setAbout_master(activity.about_master);
						sharedVariables.setHasCategory(activity.isHasCategory);
						sharedVariables.setStory(activity.isStory);
						sharedVariables.setApp_icon(activity.app_icon);
						sharedVariables.setTop_title(activity.top_title);
						sharedVariables.setMusic_raw(activity.ringtone_file);
						sharedVariables.setMasterImgNames(masterimgNames.toString());
					sharedVariables.setRateGooglePlay_msg(activity.rate_googlePLay_msg);
					sharedVariables.setShare_msg(activity.share_msg);
					sharedVariables.setArrow_left_image(R.drawable.arrow_left);
					sharedVariables.setArrow_right_image(R.drawable.arrow_right);
					sharedVariables.setIn_app_billPublicKey(activity.base64EncodedPublicKey);
					sharedVariables.setIn_app_productsId(activity.inApp_productId);
							
					} catch (Exception e) {
						Log.e("","exception :"+ e );
						e.printStackTrace();
					}
				
									
					break;
				// Move on after the ad has been closed.
				case 3:
					Intent in = new Intent(activity,DailyActivity.class);
					in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					activity.startActivity(in);
					activity.finish();
					break;
				}
			}
		}
	}
	
	
	/*
	 * This will display Full Screen Add at Start of this App
	 * from the 2nd run on
	 */
	private void displFullScreenAd(){
		try {
			// Counter defaults to 1: on the first run 1 is not above 1, so it is raised to 2 and
			// no ad loads; from the next run 2 passes the check.
			int isShowFulScreenAd=myApplication.getSharedPreferences().getInt("isShowFulScreenAd",1);
			
			if(!IsSubscriptionDone 
					&& isShowFulScreenAd >1){
			//for Full Screen add 
			interstitial = new InterstitialAd(this);
			interstitial.setAdUnitId(adUnitFscreen);
			Bundle networkExtra = new Bundle();
			networkExtra.putString("max_ad_content_rating", "PG");
			
		    AdRequest adRequest = new AdRequest.Builder()
			.addNetworkExtrasBundle(AdMobAdapter.class, networkExtra).build();
		    interstitial.loadAd(adRequest);
			
		    interstitial.setAdListener(new AdListener() {
              
				@Override
	            public void onAdLoaded() {
					
					displayToast("onAdLoaded");
					
					// The dialog exists only after onViewQuote, so a load before the tap waits for
					// the tap to show it.
					if(!IsSubscriptionDone){
						if(mProgressDialog !=null){
							cancelProgressBar();
						    interstitial.show();
						}
					 
				 }
	            }
				
				 // Posts message 3 after 800 ms to open DailyActivity, because onAdOpened already
				 // removed message 2.
				 public void onAdClosed() {
					 super.onAdClosed();
					        isNextActvityCalled=true;
					        mHandler.sendEmptyMessageDelayed(3,
					        		800L);
					         
					        displayToast("onAdClosed " + isNextActvityCalled);
				 }
				 public void onAdLeftApplication() {
					 displayToast("onAdLeftApplication");
					super.onAdLeftApplication();
				 }
				 
				 public void onAdOpened() {
					 displayToast("onAdOpened");
				 
					 // Hides the button so it can't be tapped again, then cancels the dialog and
					 // the pending message 2.
					 findViewById(R.id.viewQuoteBtn).setVisibility(View.INVISIBLE);
				      cancelProgressBar();
					 super.onAdOpened();
				 }
			});
		  } else{
			  // Raises the counter only while below 2, so it stops at 2.
			  if(isShowFulScreenAd<2){
				  myApplication.getEditor().putInt("isShowFulScreenAd",
						     (isShowFulScreenAd+1)
							    		);
				  myApplication.getEditor().commit();
			  }
		  }
		} catch (Exception e) {
			Log.e("","exception :"+ e );
			e.printStackTrace();
		}
	}

	
	private void displayToast(String msg){
	}

}
