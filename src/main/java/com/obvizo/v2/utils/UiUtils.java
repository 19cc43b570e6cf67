package com.obvizo.v2.utils;

/** Colour helpers for the list styling. */
public class UiUtils {

	/** The colour with the alpha of opacity, from 0 to 1. */
	public static int addOpacity(int color, float opacity) {
		return (color & 0x00FFFFFF) | (Math.round(opacity * 255) << 24);
	}
}
