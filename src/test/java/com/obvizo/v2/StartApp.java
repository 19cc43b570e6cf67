/*
 * Renders the launched activity's window into a PNG for the section named by the section system
 * property, using native graphics so drawing yields real pixels.
 */
package com.obvizo.v2;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** Not a test: starts the app on the section of -Dsection and writes its window to target/. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		String section = System.getProperty("section");
		// A null property leaves the extra null, so MainActivity opens the first section.
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).putExtra(MainActivity.EXTRA_SECTION_ID, section);
		View window = Robolectric.buildActivity(MainActivity.class, launch).setup().get().getWindow().getDecorView();
		// Sized from the decor view, which setup has already laid out.
		Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
		window.draw(new Canvas(screen));
		// PNG ignores the quality value; the target directory must already exist.
		screen.compress(Bitmap.CompressFormat.PNG, 100, new FileOutputStream("target/screen-" + (section == null ? "first" : section) + ".png"));
	}
}
