/*
 * Checks two resourceManager jobs on Robolectric: photo import, which writes a PNG under
 * imagesToShare on external storage, and the game-over counter.
 */
package com.us.talkingsanta;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.graphics.BitmapFactory;
import android.os.Environment;

import java.io.File;

import org.junit.Test;

public class resourceManagerTest extends gameHost {

	/** The size of the PNG that the import of a test photo saves. */
	private int[] imported(String photo) throws Exception {
		// The test photos load from the test classpath under /photos.
		String path = res.createDynamicTextureFromSource(new File(getClass().getResource("/photos/" + photo).toURI()).getPath());
		assertEquals(new File(Environment.getExternalStorageDirectory(), "imagesToShare").getPath(), new File(path).getParent());
		BitmapFactory.Options bounds = new BitmapFactory.Options();
		// Reads only the bounds, so the size is known without decoding pixels.
		bounds.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, bounds);
		return new int[] { bounds.outWidth, bounds.outHeight };
	}

	@Test
	public void photoImportSavesAPngSizedByItsShapeAndExifTurnUnderImagesToShare() throws Exception {
		create();
		// A landscape photo gives 520x350 and a portrait 400x520; one turned by EXIF gets the
		// portrait size too.
		assertArrayEquals(new int[] { 520, 350 }, imported("landscape.jpg"));
		assertArrayEquals(new int[] { 400, 520 }, imported("portrait.jpg"));
		assertArrayEquals(new int[] { 400, 520 }, imported("rotated.jpg"));
	}

	@Test
	public void gameOverCountGrowsByOneAndResets() {
		// Resets first, since res comes from getInstance and may keep a count from earlier tests.
		res.resetNumberOfGameOver();
		res.increaseNumberOfGameOver();
		res.increaseNumberOfGameOver();
		assertEquals(2, res.getNumberOfGameOver());
		res.resetNumberOfGameOver();
		assertEquals(0, res.getNumberOfGameOver());
	}
}
