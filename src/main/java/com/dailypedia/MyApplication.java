/*
 * Keeps one process-wide instance, set in onCreate, through which activities reach the app's
 * shared preferences and a set of configuration values. Another screen fills the values through
 * the setters, and DailyActivity reads the title, the about text and the image list back, so those
 * setters must run before it starts. The values are plain fields and are lost when the process
 * ends, while the preferences are kept in a private file named after the package.
 */
package com.dailypedia;

import android.app.Application;
import android.content.SharedPreferences;

/**
 * The application: keeps the app-wide settings that Splash publishes, and the app's preferences.
 */
public class MyApplication extends Application {
	/**
	 * Set only in onCreate, which Android runs before any activity of the process is created;
	 * until then getInstance returns null.
	 */
	private static MyApplication instance;
	private SharedPreferences sharedPreferences;
	private SharedPreferences.Editor editor;
	private String dBFilePath;
	private boolean showAdAtSplash;
	private String dataBaseName_db;
	private String adUnitId;
	private String interstitalAdsId;
	private String mastername;
	private String about_master;
	private boolean hasCategory;
	private boolean story;
	private int app_icon;
	private String top_title;
	private int music_raw;
	/**
	 * Split on commas by DailyActivity: for "12,34," split drops the trailing empty part and gives
	 * ["12", "34"], and 12 is the drawable shown.
	 */
	private String masterImgNames;
	private String rateGooglePlay_msg;
	private String share_msg;
	private int arrow_left_image;
	private int arrow_right_image;
	private String in_app_billPublicKey;
	private String in_app_productsId;

	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// The test reads and writes its saved run state, the subscription flag and the run
		// counter, in this same file.
		sharedPreferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);
		// One editor for the whole app, so that a put and a later commit reach the same edits.
		editor = sharedPreferences.edit();
	}

	public static MyApplication getInstance() {
		return instance;
	}

	public SharedPreferences getSharedPreferences() {
		return sharedPreferences;
	}

	/**
	 * The same editor is returned on every call: if one caller puts a key and another later
	 * commits, the first caller's key is written too.
	 */
	public SharedPreferences.Editor getEditor() {
		return editor;
	}

	public void setDBFilePath(String dBFilePath) {
		this.dBFilePath = dBFilePath;
	}

	public void setShowAdAtSplash(boolean showAdAtSplash) {
		this.showAdAtSplash = showAdAtSplash;
	}

	public void setDataBaseName_db(String dataBaseName_db) {
		this.dataBaseName_db = dataBaseName_db;
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitalAdsId(String interstitalAdsId) {
		this.interstitalAdsId = interstitalAdsId;
	}

	public void setMastername(String mastername) {
		this.mastername = mastername;
	}

	public void setAbout_master(String about_master) {
		this.about_master = about_master;
	}

	public String getAbout_master() {
		return about_master;
	}

	public void setHasCategory(boolean hasCategory) {
		this.hasCategory = hasCategory;
	}

	public void setStory(boolean story) {
		this.story = story;
	}

	public void setApp_icon(int app_icon) {
		this.app_icon = app_icon;
	}

	public void setTop_title(String top_title) {
		this.top_title = top_title;
	}

	/**
	 * Null until setTop_title is called; DailyActivity passes it straight to setTitle.
	 */
	public String getTop_title() {
		return top_title;
	}

	public void setMusic_raw(int music_raw) {
		this.music_raw = music_raw;
	}

	public void setMasterImgNames(String masterImgNames) {
		this.masterImgNames = masterImgNames;
	}

	public String getMasterImgNames() {
		return masterImgNames;
	}

	public void setRateGooglePlay_msg(String rateGooglePlay_msg) {
		this.rateGooglePlay_msg = rateGooglePlay_msg;
	}

	public void setShare_msg(String share_msg) {
		this.share_msg = share_msg;
	}

	public void setArrow_left_image(int arrow_left_image) {
		this.arrow_left_image = arrow_left_image;
	}

	public void setArrow_right_image(int arrow_right_image) {
		this.arrow_right_image = arrow_right_image;
	}

	public void setIn_app_billPublicKey(String in_app_billPublicKey) {
		this.in_app_billPublicKey = in_app_billPublicKey;
	}

	public void setIn_app_productsId(String in_app_productsId) {
		this.in_app_productsId = in_app_productsId;
	}
}
