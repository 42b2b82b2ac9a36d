/*
 * Saves and reads single typed values in the app's private SharedPreferences, and can wipe all of
 * them. Every store and fetch opens the preferences file named after the key itself, so each key
 * lives in its own file. A value must be fetched with the getter of the type it was stored with.
 * ClearPreference finds those files by listing the shared_prefs folder on disk.
 */
package com.ixsanor.mylibrary.utiles;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class CommonPreference {
	/**
	 * Used to open every preferences file, so it must stay non-null for the object's lifetime.
	 */
	Context context;

	public CommonPreference(Context context) {
		this.context = context;
	}

	/* For Storing String Values */

	public void storeValue(String key, String value) {

		SharedPreferences mpref;
		// The key is used as the file name and as the entry name inside it.
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mpref.edit();

		ed.putString(key, value);

		// commit writes to disk synchronously before the method returns.
		ed.commit();
		ed.apply();

	}

	/* For Storing int Values */

	public void storeValue(String key, int value) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mpref.edit();

		ed.putInt(key, value);

		ed.commit();
		ed.apply();
	}
	
	/* For Storing long Values */

	public void storeValue(String key, Long value) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mpref.edit();

		// The Long is unboxed here, so a null value throws NullPointerException.
		ed.putLong(key, value);

		ed.commit();
		ed.apply();
	}


	/* For Storing boolean Values */

	public void storeValue(String key, boolean value) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mpref.edit();

		ed.putBoolean(key, value);

		ed.commit();
		ed.apply();
	}

	public void storeValue(String key, float value) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);
		SharedPreferences.Editor ed = mpref.edit();

		ed.putFloat(key, value);

		ed.commit();
		ed.apply();
	}

	/* For Fetching String Values */

	public String getStringValue(String key) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);

		// A missing key yields the empty string.
		String valueReturn = mpref.getString(key, "");

		return valueReturn;
	}

	/* For Fetching int Values */

	public int getIntValue(String key) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);

		// A missing key yields -1, so a stored -1 cannot be told apart from no value.
		int valueReturn = mpref.getInt(key, -1);

		return valueReturn;
	}
	
	/* For Fetching long Values */

	public Long getLongValue(String key) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);

		// A missing key yields -1, boxed into the returned Long.
		Long valueReturn = mpref.getLong(key, -1);

		return valueReturn;
	}

	/* For Fetching boolean Values */

	public boolean getBooleanValue(String key) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);

		// A missing key yields false.
		boolean valueReturn = mpref.getBoolean(key, false);

		return valueReturn;
	}

	public float getFloatValue(String key) {

		SharedPreferences mpref;
		mpref = this.context.getSharedPreferences(key, Context.MODE_PRIVATE);

		// A missing key yields -1f.
		float valueReturn = mpref.getFloat(key, -1);

		return valueReturn;
	}

	/* For Clearing Preference Values */

	public void ClearPreference() {

		// Every exception, including a missing shared_prefs folder whose listing is null, is
		// caught and printed, so clearing can stop part way without telling the caller.
		try {
			Context mContext = context.getApplicationContext();
			SharedPreferences mpref;
			// Each key has its own file, so every file of the preferences folder is cleared.
			for (String file : new File(mContext.getApplicationInfo().dataDir, "shared_prefs").list()) {
				// Stripping ".xml" turns a file name such as "token.xml" back into the preferences
				// name "token".
				mpref = mContext.getSharedPreferences(file.replace(".xml", ""), Context.MODE_PRIVATE);

				SharedPreferences.Editor data = mpref.edit();

				data.clear();
				data.commit();
			}
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}

}
