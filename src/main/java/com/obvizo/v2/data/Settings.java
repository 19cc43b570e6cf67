/*
 * Reads each setting from the section's JSON through DataManager, so DataManager.load must have
 * run first. Most getters fall back to a fixed default when the key is absent; colours are parsed
 * from strings such as #212121, and enum settings go through valueOf, so their text must match a
 * constant name exactly. Nothing is cached: each call reads the JSON again.
 */
package com.obvizo.v2.data;

import android.content.res.Resources;
import android.graphics.Color;
import android.util.TypedValue;

import com.obvizo.v2.data.SettingsConstants.*;

import org.json.JSONObject;

/** Each section's settings in settings.json, or the defaults here. */
public class Settings {

	private static JSONObject section(String sectionId) {
		return DataManager.instance().getSection(sectionId);
	}

	private static int color(String sectionId, String key, String fallback) {
		// Color.parseColor throws IllegalArgumentException for a value it can't parse.
		return Color.parseColor(section(sectionId).optString(key, fallback));
	}

	public static TemplateType getGbsettingsSectionsTemplate(String sectionId) {
		// No default: a missing key gives optString's empty string, which valueOf rejects with
		// IllegalArgumentException.
		return TemplateType.valueOf(section(sectionId).optString("template"));
	}

	public static boolean getGbsettingsSectionsSearchEnabled(String sectionId) {
		return section(sectionId).optBoolean("searchEnabled");
	}

	public static String getGbsettingsSectionsTitlefontUrl(String sectionId) {
		return section(sectionId).optString("titleFont");
	}

	public static int getGbsettingsSectionsTitlefontSize(String sectionId) {
		return section(sectionId).optInt("titleSize", 16);
	}

	public static int getGbsettingsSectionsTitlefontColor(String sectionId) {
		return color(sectionId, "titleColor", "#212121");
	}

	public static String getGbsettingsSectionsSubtitlefontUrl(String sectionId) {
		return section(sectionId).optString("subtitleFont");
	}

	public static int getGbsettingsSectionsSubtitlefontSize(String sectionId) {
		return section(sectionId).optInt("subtitleSize", 13);
	}

	public static int getGbsettingsSectionsSubtitlefontColor(String sectionId) {
		return color(sectionId, "subtitleColor", "#616161");
	}

	public static int getGbsettingsSectionsListbackgroundcolor(String sectionId) {
		return color(sectionId, "listBackgroundColor", "#FFFFFF");
	}

	public static float getGbsettingsSectionsListbackgroundopacity(String sectionId) {
		// The double is narrowed to float; 1 when the key is absent.
		return (float) section(sectionId).optDouble("listBackgroundOpacity", 1);
	}

	public static int getGbsettingsSectionsBordercolor(String sectionId) {
		return color(sectionId, "borderColor", "#BDBDBD");
	}

	public static SeparatorType getGbsettingsSectionsSeparatortype(String sectionId) {
		return SeparatorType.valueOf(section(sectionId).optString("separatorType", "LINE"));
	}

	public static int getGbsettingsSectionsSeparatorcolor(String sectionId) {
		return color(sectionId, "separatorColor", "#E0E0E0");
	}

	public static String getGbsettingsSectionsDefaultthumbImageUrl(String sectionId) {
		return section(sectionId).optString("defaultThumb");
	}

	public static boolean getGbsettingsSectionsIsrtl(String sectionId) {
		return section(sectionId).optBoolean("rtl");
	}

	public static float getGbsettingsSectionsCornerRadius(String sectionId) {
		// Read as an int, so a fraction is cut off: 2.5 in the JSON gives 2.0.
		return section(sectionId).optInt("cornerRadius");
	}

	public static CategoryTemplate getGbsettingsSectionsCategoriesTemplate(String sectionId) {
		// null, not an exception, when the key is absent; an unknown name still throws.
		String template = section(sectionId).optString("categoriesTemplate", null);
		return template == null ? null : CategoryTemplate.valueOf(template);
	}

	public static boolean getGbsettingsSectionsSubsectionsEnabled(String sectionId) {
		return section(sectionId).optBoolean("subsectionsEnabled");
	}

	public static int getGbsettingsSectionsSubsectionsCount(String sectionId) {
		// 0 when there is no subsections key; otherwise the length of that array.
		return section(sectionId).has("subsections") ? section(sectionId).optJSONArray("subsections").length() : 0;
	}

	public static ThumbFormat getGbsettingsSectionsThumbformat(String sectionId) {
		// SQUARE here and LEFT below are the defaults when the keys are absent.
		return ThumbFormat.valueOf(section(sectionId).optString("thumbFormat", "SQUARE"));
	}

	public static ThumbPosition getGbsettingsSectionsThumbposition(String sectionId) {
		return ThumbPosition.valueOf(section(sectionId).optString("thumbPosition", "LEFT"));
	}

	public static boolean getGbsettingsSectionsThumbenabled(String sectionId) {
		// Unlike the other flags, true when absent.
		return section(sectionId).optBoolean("thumbEnabled", true);
	}

	public static boolean getGbsettingsSectionsRoundedavatar(String sectionId) {
		return section(sectionId).optBoolean("roundedAvatar");
	}

	/** In dp, or in pixels when inPixels is set. */
	public static int getGbsettingsSectionsMarginLeft(String sectionId, boolean inPixels) {
		int margin = section(sectionId).optInt("marginLeft");
		// Scaled by the system display density: 12 dp at density 2 becomes Math.round(24.0) = 24
		// px.
		return inPixels ? Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, margin, Resources.getSystem().getDisplayMetrics())) : margin;
	}
}
