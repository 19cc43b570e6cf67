/*
 * Keeps one process-wide instance that reads the sections object of settings.json once and serves
 * each section's JSON by id. Asset typefaces and bitmaps are cached in one map keyed by their
 * path, so repeated lookups return the same object.
 */
package com.obvizo.v2.data;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;

/** The bundled settings.json, the app's content, and its asset fonts and images. */
public class DataManager {

	private static DataManager sInstance;

	private Context mContext;
	private JSONObject mSections;
	private final HashMap<String, Object> mAssets = new HashMap<String, Object>();

	public static DataManager instance() {
		if (sInstance == null)
			sInstance = new DataManager();
		return sInstance;
	}

	/** Reads settings.json on the first call. */
	public void load(Context context) {
		if (mSections != null)
			return;
		// The application context is kept, not the caller's, since the singleton outlives any
		// activity.
		mContext = context.getApplicationContext();
		try (InputStream in = mContext.getAssets().open("settings.json")) {
			mSections = new JSONObject(new String(in.readAllBytes(), "UTF-8")).getJSONObject("sections");
		} catch (Exception e) {
			// mSections stays null on failure, so a later load tries again.
			throw new IllegalStateException(e);
		}
	}

	public JSONObject getSection(String sectionId) {
		// null for an unknown id.
		return mSections.optJSONObject(sectionId);
	}

	public String getFirstSectionId() {
		// The first key that keys() yields; throws NoSuchElementException when there are no
		// sections.
		return mSections.keys().next();
	}

	/** Typeface.DEFAULT for an empty url. */
	public Typeface getTypeface(String url) {
		if (url.isEmpty())
			return Typeface.DEFAULT;
		if (!mAssets.containsKey(url))
			mAssets.put(url, Typeface.createFromAsset(mContext.getAssets(), url));
		return (Typeface) mAssets.get(url);
	}

	/** null for an empty url or a missing image. */
	public Bitmap getSettingsBitmap(String url) {
		if (!mAssets.containsKey(url)) {
			try (InputStream in = mContext.getAssets().open(url)) {
				mAssets.put(url, BitmapFactory.decodeStream(in));
			} catch (Exception e) {
				// Failures are cached as null, so a bad path is not opened again.
				mAssets.put(url, null);
			}
		}
		return (Bitmap) mAssets.get(url);
	}
}
