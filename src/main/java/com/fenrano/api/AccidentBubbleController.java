/*
 * Manages accident bubbles on the map held by a NaviMapController, re-reading the map through
 * getMap on every call. Bubble options are built from message texts, a position, a day/night flag
 * and an image url. NotingConfig.useNoting picks either one bitmap or four corner bitmaps.
 * BubbleBuilder turns the options into a Bubble, which is then added, updated, shown or hidden, or
 * removed through the map's bubble manager. addAccidentBubble returns the bubble id or INVALID_ID,
 * and every method that takes an id returns at once on INVALID_ID.
 */
package com.fenrano.api;

import android.graphics.Bitmap;
import android.graphics.Color;

import com.didi.hawaii.log.HWLog;
import com.didi.hawaii.utils.AsyncNetUtils;
import com.didi.map.base.bubble.BaseBubbleBitmapOpt;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.base.bubble.BubbleManager;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.DidiMapExt;
import com.didi.map.outer.model.LatLng;

public class AccidentBubbleController {

	/**
	 * Returned by addAccidentBubble whenever options or the bubble cannot be built or the map or
	 * bubble manager is missing.
	 */
	public static final long INVALID_ID = -1;
	/**
	 * Inclusive bounds read only by isZoomInRange: with 15 and 20, zoom 14 gives false and both 15
	 * and 20 give true.
	 */
	public int minZoom = 15, maxZoom = 20;
	public NaviMapController mapHolder;

	public AccidentBubbleController(NaviMapController mapHolder) {
		this.mapHolder = mapHolder;
	}

	/**
	 * Produces a single bitmap option under key 1, the only key createCompactBubble reads. Returns
	 * null for null or empty msgs, or when the map or its cV() is null. The size given to the
	 * option is measured from the bitmap the loader renders here.
	 */
	private BubbleOptions buildMultiBubble(String[] msgs, LatLng latLng,
			boolean night, String url, AsyncNetUtils.Callback callback) {
		if (null == msgs || msgs.length == 0) {
			return null;
		}

		DidiMap aMap = getMap(mapHolder);
		if (null == aMap || null == aMap.cV()) {
			return null;
		}

		// A new loader for each build; it travels inside the options so addBubble2 can register it
		// with the bubble manager.
		AccidentBubbleBitmapLoader bitmapLoader = new AccidentBubbleBitmapLoader(
				aMap.cV().getContext());

		AccidentBubbleBitmap bitmap = new AccidentBubbleBitmap(
				"AccidentBitmap");
		bitmap.setImgUrl(url);
		bitmap.setTexts(msgs);
		if (night) {
			bitmap.setNight(true);
			bitmap.setTextColor(Color.parseColor("#EBF6FF"));
			bitmap.setFileName("dynamic/multi_bubble_night_3x.9.png");
		} else {
			bitmap.setTextColor(Color.parseColor("#FF5500"));
			bitmap.setFileName("dynamic/multi_bubble_day_3x.9.png");
		}

		Bitmap bmp = bitmapLoader
				.loadBitmap(bitmap, 2, callback);
		// Width and height of the rendered bitmap become the overlay size stored with the option.
		int[] wh = { bmp.getWidth(), bmp.getHeight() };

		BubbleOptions options = new BubbleOptions(bitmapLoader);
		// Type 16 and z-index 17 are fixed for accident bubbles; the collision padding comes from
		// the loader that rendered the bitmap.
		options.setNight(night).setType(16).setPosition(latLng).setZIndex(17)
				.addBitmapOption(1, bitmap, wh)
				.setPadding(bitmapLoader.collisionPadding);
		return options;
	}

	/**
	 * With useNoting on, delegates to the single-bitmap build. Otherwise it builds four bitmaps
	 * under keys 1 to 4, matching the corners createBubbleWithOverlays reads. All four share the
	 * texts, url and colour and differ only in the nine-patch asset. BubbleBuilder.createBubble
	 * branches on the same flag, so both steps pick the same layout while the flag is unchanged.
	 */
	private BubbleOptions buildAccidentBubble(String[] msgs, LatLng latLng,
			boolean night, String url, AsyncNetUtils.Callback callback) {
		if (NotingConfig.useNoting) {
			return buildMultiBubble(msgs, latLng, night, url, callback);
		}
		if (null == msgs || msgs.length == 0) {
			return null;
		}

		DidiMap aMap = getMap(mapHolder);
		if (null == aMap || null == aMap.cV()) {
			return null;
		}

		BubbleBitmapRenderer bubbleBitmapLoader = new BubbleBitmapRenderer(
				aMap.cV().getContext());
		AccidentBubbleBitmap leftBitmap = new AccidentBubbleBitmap(
				"AccidentBitmap");
		leftBitmap.setImgUrl(url);
		leftBitmap.setTexts(msgs);
		if (night) {
			leftBitmap.setNight(true);
			leftBitmap.setTextColor(Color.parseColor("#EBF6FF"));
			leftBitmap
					.setFileName("map/new_accident_bubble_night_left_3x.9.png");
		} else {
			leftBitmap.setTextColor(Color.parseColor("#FF5500"));
			leftBitmap.setFileName("map/accident_bubble_left_3x.9.png");
		}

		AccidentBubbleBitmap rightBitmap = new AccidentBubbleBitmap(
				"AccidentBitmap");
		rightBitmap.setImgUrl(url);
		rightBitmap.setTexts(msgs);
		if (night) {
			rightBitmap.setTextColor(Color.parseColor("#EBF6FF"));
			rightBitmap.setNight(true);
			rightBitmap
					.setFileName("map/new_accident_bubble_night_right_3x.9.png");
		} else {
			rightBitmap.setTextColor(Color.parseColor("#FF5500"));
			rightBitmap.setFileName("map/accident_bubble_right_3x.9.png");
		}

		AccidentBubbleBitmap leftBottomBitmap = new AccidentBubbleBitmap(
				"AccidentBitmap");
		leftBottomBitmap.setImgUrl(url);
		leftBottomBitmap.setTexts(msgs);
		if (night) {
			leftBottomBitmap.setNight(true);
			leftBottomBitmap.setTextColor(Color.parseColor("#EBF6FF"));
			leftBottomBitmap
					.setFileName("map/new_accident_bubble_night_left_bottom_3x.9.png");
		} else {
			leftBottomBitmap.setTextColor(Color.parseColor("#FF5500"));
			leftBottomBitmap.setFileName("map/accident_bubble_left_bottom_3x.9.png");
		}

		AccidentBubbleBitmap rightBottomBitmap = new AccidentBubbleBitmap(
				"AccidentBitmap");
		rightBottomBitmap.setImgUrl(url);
		rightBottomBitmap.setTexts(msgs);
		if (night) {
			rightBottomBitmap.setTextColor(Color.parseColor("#EBF6FF"));
			rightBottomBitmap.setNight(true);
			rightBottomBitmap
					.setFileName("map/new_accident_bubble_night_right_bottom_3x.9.png");
		} else {
			rightBottomBitmap.setTextColor(Color.parseColor("#FF5500"));
			rightBottomBitmap.setFileName("map/accident_bubble_right_bottom_3x.9.png");
		}


		// Only the left bitmap is rendered and measured, and its size is given to all four corner
		// options.
		Bitmap bmp = bubbleBitmapLoader.loadBitmap(leftBitmap,
				2, callback);
		int[] wh = { bmp.getWidth(), bmp.getHeight() };

		BubbleOptions options = new BubbleOptions(bubbleBitmapLoader);
		options.setNight(night).setType(16).setPosition(latLng).setZIndex(17)
				.addBitmapOption(1, leftBitmap, wh)
				.addBitmapOption(2,rightBitmap,wh)
				.addBitmapOption(3,leftBottomBitmap,wh)
				.addBitmapOption(4,rightBottomBitmap,wh)
				.setPadding(bubbleBitmapLoader.collisionPadding);
		return options;
	}

	/**
	 * 判断地图层级是否在事故气泡显示层级范围内
	 */
	public boolean isZoomInRange(int currentZoom) {
		return minZoom <= currentZoom && currentZoom <= maxZoom;
	}

	/**
	 * The callback reaches the bitmap loader and is used when the bubble is built.
	 */
	public long addAccidentBubble(String[] msgs, LatLng latLng, boolean night,
								  String url, AsyncNetUtils.Callback callback) {
		BubbleOptions options = buildAccidentBubble(msgs, latLng, night, url,
				callback);
		if (null == options) {
			return INVALID_ID;
		}
		return addBubble2(options);
	}

	/**
	 * Rebuilds an existing bubble for day or night using the texts and url kept on the first
	 * overlay rect's bitmap and the bubble's current position, with no callback. Returns without
	 * change when the bubble is missing, or when that bitmap is not an AccidentBubbleBitmap or has
	 * no texts.
	 */
	public void updateBubbleNightMode(long id, boolean night) {

		HWLog.i("updateAccidentBubble2Night", "bubbleId = " + id + ",night = "
				+ night);

		DidiMap aMap = getMap(mapHolder);
		if (null == aMap) {
			return;
		}
		// The map is cast without a check, so a map that is not a DidiMapExt throws
		// ClassCastException here.
		DidiMapExt aMapExt = (DidiMapExt) aMap;
		if (null == aMapExt.getBubbleManager()) {
			return;
		}
		Bubble bubble = aMapExt.getBubbleManager().getBubble(id);
		if (null == bubble) {
			return;
		}

		Bubble.OverlayRect rect = bubble.getOverlayRect(0);
		BaseBubbleBitmapOpt bitmapOpt = rect.resourcePaths;
		if (!(bitmapOpt instanceof AccidentBubbleBitmap)) {
			return;
		}
		AccidentBubbleBitmap testBitmap = (AccidentBubbleBitmap) bitmapOpt;
		String[] msgs = testBitmap.getTexts();
		if (null == msgs || msgs.length == 0) {
			return;
		}

		LatLng latLng = new LatLng(bubble.getLatitude(),
				bubble.getLongitude());
		BubbleOptions options = buildAccidentBubble(msgs, latLng, night,
				testBitmap.getImgUrl(), null);
		// Passing the existing bubble makes the builder reuse that object, so the id known to the
		// manager stays the same.
		Bubble resultBubble = BubbleBuilder.createBubble(bubble, options);
		if (null == resultBubble) {
			return;
		}
		aMapExt.getBubbleManager().updateBubble(resultBubble);

	}

    /**
     * The loader key "AccidentBitmap" is the one key under which addBubble2 registers every
     * accident bubble's loader, so removing any one bubble unregisters it.
     */
    public void removeBubble(long id) {
        if (id == INVALID_ID) {
            return;
        }

        DidiMap aMap = getMap(mapHolder);
        if (null == aMap) {
            return;
        }
        DidiMapExt aMapExt = (DidiMapExt) aMap;
        if (null == aMapExt.getBubbleManager()) {
            return;
        }
        aMapExt.getBubbleManager().removeBubble(id);
        aMapExt.getBubbleManager().unregisterBitmapLoader(
                "AccidentBitmap");
    }

	/**
	 * Does nothing when the bubble is not found or latLng is null. The position is set before
	 * rebuilding, so if building the options or the bubble fails, the bubble keeps the new
	 * position with its old overlays.
	 */
	public void updateBubble2(long id, String[] msgs, LatLng latLng,
			boolean night, String url, AsyncNetUtils.Callback callback) {
		if (id == INVALID_ID) {
			return;
		}

		DidiMapExt aMap = (DidiMapExt) getMap(mapHolder);
		if (null == aMap || null == aMap.getBubbleManager()) {
			return;
		}
		Bubble bubble = aMap.getBubbleManager().getBubble(id);

		if (null != bubble && latLng != null) {
			bubble.position(latLng);

			// 根据不同的状态更新气泡资源文件
			BubbleOptions options = buildAccidentBubble(msgs, latLng, night, url,
					callback);
			if (null == options) {
				return;
			}
			Bubble resultBubble = BubbleBuilder.createBubble(bubble, options);
			if (null == resultBubble) {
				return;
			}
			aMap.getBubbleManager().updateBubble(resultBubble);
		}
	}

	/**
	 * createBubble with a null old bubble always makes a new Bubble, so each call yields a fresh
	 * id. The bubble is added first and its options' loader is then registered under
	 * "AccidentBitmap".
	 */
	private long addBubble2(BubbleOptions options) {

		DidiMap aMap = getMap(mapHolder);
		if (null == aMap) {
			return INVALID_ID;
		}
		DidiMapExt aMapExt = (DidiMapExt) aMap;
		if (null == aMapExt.getBubbleManager()) {
			return INVALID_ID;
		}
		Bubble bubble = BubbleBuilder.createBubble(null, options);
		if (bubble == null) {
			return INVALID_ID;
		}
		bubble.setTag("accident_bubble");
		aMapExt.getBubbleManager().addBubble(bubble);
		aMapExt.getBubbleManager().registerBitmapLoader(
				"AccidentBitmap", options.getLoader());

		return bubble.getId();
	}

    public void setBubbleVisible(boolean visible, long id) {
        if (id == INVALID_ID) {
            return;
        }

        DidiMap aMap = getMap(mapHolder);
        if (null == aMap) {
            return;
        }
        BubbleManager bubbleManager = ((DidiMapExt) aMap).getBubbleManager();
        if (bubbleManager == null) {
            return;
        }
        Bubble bubble = bubbleManager.getBubble(id);
        if (bubble == null) {
            return;
        }
        bubble.setVisible(visible);
        // Collision handling is rerun right after the change so the manager's layout reflects this
        // bubble being shown or hidden.
        bubbleManager.handleBubbleCollision();
    }

    public void setBubbleClickListener(long id, DidiMap.n onClickListener) {
        if (id == INVALID_ID) {
            return;
        }
        DidiMap aMap = getMap(mapHolder);
        if (null == aMap) {
            return;
        }
        DidiMapExt aMapExt = (DidiMapExt) aMap;
        if (null == aMapExt.getBubbleManager()) {
            return;
        }
        Bubble bubble = aMapExt.getBubbleManager().getBubble(id);
        if (bubble == null) {
            return;
        }
        bubble.setOnClickListener(onClickListener);
    }

	/**
	 * May return null, which every caller checks; a null mapHolder throws instead.
	 */
	private DidiMap getMap(NaviMapController mapHolder) {
		return mapHolder.getDidiMap();
	}


}
