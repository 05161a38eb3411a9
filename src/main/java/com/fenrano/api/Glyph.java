/*
 * Defines an abstract image source that exposes text, a bitmap and a column and row count, plus
 * static factories that each pick a concrete kind: a bitmap, an empty glyph of a given length, a
 * slice of text, or a grid.
 */
package com.fenrano.api;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

public abstract class Glyph {
	// Image source with factories for its bitmap, empty, text and grid kinds.

	@NonNull
	public abstract String getText();

	public abstract Bitmap getBitmap();

	public abstract int getColumnCount();

	public abstract int getRowCount();

	public static Glyph ofBitmap(final @NonNull BitmapManager manager, final @NonNull Bitmap bitmap) {
		return new BitmapGlyph(manager, bitmap);
	}

	public static Glyph ofLength(final int length) {
		return new EmptyGlyph(length);
	}

	/**
	 * start and end are forwarded to TextGlyph as given, with no range check here.
	 */
	public static Glyph ofText(final @NonNull String text, final int start, final int end) {
		return new TextGlyph(text, start, end);
	}

	/**
	 * Unlike the other factories this returns GridGlyph itself, so callers keep its specific type;
	 * the int counts and float sizes are passed through unchanged.
	 */
	public static GridGlyph ofGrid(final @NonNull BitmapManager gridGroupCache, final @NonNull Bitmap bitmap, final int columnCount, final int rowCount, final float columns, final float rows) {
		return new GridGlyph(gridGroupCache, bitmap, columnCount, rowCount, columns, rows);
	}
}
