/*
 * Gathers the enum types that Settings builds with valueOf, so each constant's name is the exact
 * text a section's JSON must hold.
 */
package com.obvizo.v2.data;

/** The enum settings, named as in settings.json. */
public class SettingsConstants {

	public enum SeparatorType { NONE, LINE }

	public enum CategoryTemplate { CIRCLEBAND, PAGER, DROPDOWN }

	public enum ThumbFormat { SQUARE, WIDE }

	public enum ThumbPosition { LEFT, RIGHT }

	public enum TemplateType { USER_LIST_GRID, USER_LIST_CLASSIC, TWITTER_LIST_NEW_PHOTO }
}
