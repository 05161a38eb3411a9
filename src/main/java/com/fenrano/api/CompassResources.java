/*
 * Caches the compass, direction-letter, locator, breathing-locator and traffic-light images used
 * on the map, loading each from assets only when a getter first needs it. Every getter first calls
 * loadResources, which fills in whichever set matches the current isDark and isLandscape flags and
 * drops the other orientation's compass and locators for that mode. setDark and setLandscape only
 * record the flags, so a change shows up at the next getter call. clear drops every cached image
 * so the next getter reloads from assets.
 */
package com.fenrano.api;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.map.common.MapAssets;
import com.didi.map.outer.model.CompassDescriptor;

public final class CompassResources {
    public Bitmap compass;
    public Bitmap compassLand;
    public Bitmap compassLandNight;
    public Bitmap compassNight;
    public final Context context;
    public Bitmap east;
    public Bitmap eastNight;
    public Bitmap north;
    public Bitmap northNight;
    public Bitmap south;
    public Bitmap southNight;
    public Bitmap west;
    public Bitmap westNight;
    /**
     * Both flags are public and read on every getter call, so assigning them directly has the same
     * effect as calling the setters.
     */
    public boolean isDark = false;
    public boolean isLandscape = false;
    /**
     * A null image field means not loaded yet or released; loadResources treats null as "load
     * now".
     */
    public Bitmap locatorBreath = null;
    public BitmapDescriptor2 lightRedGreen = null;
    public BitmapDescriptor2 lightRedGreenNight = null;
    public BitmapDescriptor2 locator = null;
    public BitmapDescriptor2 locatorLand = null;
    public BitmapDescriptor2 locatorNight = null;
    public BitmapDescriptor2 locatorLandNight = null;
    public BitmapDescriptor2 locatorGrey = null;
    public BitmapDescriptor2 locatorLandGrey = null;
    public BitmapDescriptor2 locatorNightGrey = null;
    public BitmapDescriptor2 locatorLandNightGrey = null;

    public CompassResources(Context appContext) {
        // Only the application context is kept, so a short-lived context passed in is not held by
        // this cache.
        this.context = appContext.getApplicationContext();
    }

    public static Bitmap loadBitmap(Context context, String path) {
        Bitmap bmp = MapAssets.bitmap(context, path);
        // A missing asset gives null, which is passed through unscaled; only a loaded bitmap is
        // sent through BitmapScaler.adaptFromXhResource.
        return bmp != null ? BitmapScaler.adaptFromXhResource(bmp) : bmp;
    }

    public static BitmapDescriptor2 loadDescriptor(Context context, String path) {
        Bitmap bmp = loadBitmap(context, path);
        // Returning null leaves the caller's field null, so the next loadResources call tries the
        // asset again.
        if (bmp != null) {
            return BitmapDescriptorFactory2.fromBitmap(bmp);
        }
        return null;
    }

    // Lazily loads the assets for the current day/night mode and orientation,
    // releasing those of the other orientation.
    private void loadResources() {
        // Each field is loaded only while null, so repeated getter calls cost just these checks
        // once everything is cached.
        if (this.isDark) {
            if (this.isLandscape) {
                if (this.compassLandNight == null) {
                    this.compassLandNight = loadBitmap(this.context, "hawaii_compass_land_night.png");
                }
                if (this.locatorLandNight == null) {
                    this.locatorLandNight = loadDescriptor(this.context, "hawaii_locator_land_night.png");
                }
                if (this.locatorLandNightGrey == null) {
                    this.locatorLandNightGrey = loadDescriptor(this.context, "hawaii_locator_land_night_grey.png");
                }
                // Only one orientation per mode is kept: entering landscape at night releases the
                // portrait night compass and locators, while the day set is left as it is.
                this.compassNight = null;
                this.locatorNight = null;
                this.locatorNightGrey = null;
            } else {
                if (this.compassNight == null) {
                    this.compassNight = loadBitmap(this.context, "hawaii_compass_night.png");
                }
                if (this.locatorNight == null) {
                    this.locatorNight = loadDescriptor(this.context, "hawaii_locator_night.png");
                }
                if (this.locatorNightGrey == null) {
                    this.locatorNightGrey = loadDescriptor(this.context, "hawaii_locator_night_grey.png");
                }
                this.compassLandNight = null;
                this.locatorLandNight = null;
                this.locatorLandNightGrey = null;
            }
            if (this.northNight == null) {
                this.northNight = loadBitmap(this.context, "hawaii_north_night.png");
            }
            if (this.southNight == null) {
                this.southNight = loadBitmap(this.context, "hawaii_south_night.png");
            }
            if (this.eastNight == null) {
                this.eastNight = loadBitmap(this.context, "hawaii_east_night.png");
            }
            if (this.westNight == null) {
                this.westNight = loadBitmap(this.context, "hawaii_west_night.png");
            }
            if (this.lightRedGreenNight == null) {
                // The flag is read only when the field is first loaded; changing it later has no
                // effect until clear empties the field.
                if (NotingConfig.useNoting) {
                    this.lightRedGreenNight = BitmapDescriptorFactory2.fromBitmap(loadBitmap(this.context, "navi/red_green_light_night_v2.png"));
                } else {
                    this.lightRedGreenNight = BitmapDescriptorFactory2.fromBitmap(loadBitmap(this.context, "navi/red_green_light_night.png"));
                }
            }
        } else {
            if (this.isLandscape) {
                if (this.compassLand == null) {
                    this.compassLand = loadBitmap(this.context, "hawaii_compass_land.png");
                }
                if (this.locatorLand == null) {
                    this.locatorLand = loadDescriptor(this.context, "hawaii_locator_land.png");
                }
                if (this.locatorLandGrey == null) {
                    this.locatorLandGrey = loadDescriptor(this.context, "hawaii_locator_land_grey.png");
                }
                this.compass = null;
                this.locator = null;
                this.locatorGrey = null;
            } else {
                if (this.compass == null) {
                    this.compass = loadBitmap(this.context, "hawaii_compass.png");
                }
                if (this.locator == null) {
                    this.locator = loadDescriptor(this.context, "hawaii_locator.png");
                }
                if (this.locatorGrey == null) {
                    this.locatorGrey = loadDescriptor(this.context, "hawaii_locator_grey.png");
                }
                this.compassLand = null;
                this.locatorLand = null;
                this.locatorLandGrey = null;
            }
            if (this.north == null) {
                this.north = loadBitmap(this.context, "hawaii_north.png");
            }
            if (this.south == null) {
                this.south = loadBitmap(this.context, "hawaii_south.png");
            }
            if (this.east == null) {
                this.east = loadBitmap(this.context, "hawaii_east.png");
            }
            if (this.west == null) {
                this.west = loadBitmap(this.context, "hawaii_west.png");
            }
            if (this.lightRedGreen == null) {
                if (NotingConfig.useNoting) {
                    this.lightRedGreen = BitmapDescriptorFactory2.fromBitmap(loadBitmap(this.context, "navi/red_green_light_v2.png"));
                } else {
                    this.lightRedGreen = BitmapDescriptorFactory2.fromBitmap(loadBitmap(this.context, "navi/red_green_light.png"));
                }
            }
        }
        // The breathing locator is shared by day and night and both orientations, so it is never
        // released here.
        if (this.locatorBreath == null) {
            this.locatorBreath = loadBitmap(this.context, "hawaii_locator_breath.png");
        }
    }

    public void setLandscape(boolean isLandscape) {
        // Nothing is reloaded here; the switch to the other orientation's assets happens at the
        // next getter call.
        this.isLandscape = isLandscape;
    }

    public void clear() {
        // Every cached image is dropped, but isDark, isLandscape and the context stay, so the next
        // getter reloads just the set for the current flags.
        this.compass = null;
        this.compassLand = null;
        this.compassLandNight = null;
        this.north = null;
        this.south = null;
        this.east = null;
        this.west = null;
        this.compassNight = null;
        this.northNight = null;
        this.southNight = null;
        this.eastNight = null;
        this.westNight = null;
        this.locatorBreath = null;
        this.lightRedGreenNight = null;
        this.lightRedGreen = null;
        this.locator = null;
        this.locatorGrey = null;
        this.locatorNight = null;
        this.locatorNightGrey = null;
        this.locatorLand = null;
        this.locatorLandGrey = null;
        this.locatorLandNight = null;
        this.locatorLandNightGrey = null;
    }

    public BitmapDescriptor2 getLight() {
        loadResources();
        // The light image depends only on day or night, not on orientation.
        return this.isDark ? this.lightRedGreenNight : this.lightRedGreen;
    }

    public CompassDescriptor getCompassDescriptor() {
        CompassDescriptor compassDescriptor;
        loadResources();
        // A new descriptor is built on each call from the cached bitmaps, with false passed to
        // fromBitmap; for example isDark true and isLandscape false gives compassNight with the
        // four night letter images.
        if (this.isDark) {
            Bitmap bitmap = this.isLandscape ? this.compassLandNight : this.compassNight;
            compassDescriptor = new CompassDescriptor(BitmapDescriptorFactory2.fromBitmap(bitmap, false), BitmapDescriptorFactory2.fromBitmap(this.northNight, false), BitmapDescriptorFactory2.fromBitmap(this.southNight, false), BitmapDescriptorFactory2.fromBitmap(this.eastNight, false), BitmapDescriptorFactory2.fromBitmap(this.westNight, false));
        } else {
            Bitmap bitmap2 = this.isLandscape ? this.compassLand : this.compass;
            compassDescriptor = new CompassDescriptor(BitmapDescriptorFactory2.fromBitmap(bitmap2, false), BitmapDescriptorFactory2.fromBitmap(this.north, false), BitmapDescriptorFactory2.fromBitmap(this.south, false), BitmapDescriptorFactory2.fromBitmap(this.east, false), BitmapDescriptorFactory2.fromBitmap(this.west, false));
        }
        return compassDescriptor;
    }

    public BitmapDescriptor2 getLocatorBreath() {
        loadResources();
        // The same breathing bitmap is wrapped for day and night, so the result does not change
        // with isDark.
        BitmapDescriptor2 descriptor = BitmapDescriptorFactory2.fromBitmap(this.locatorBreath, false);
        if (this.isDark) {
        }
        return descriptor;
    }

    public BitmapDescriptor2 getLocator() {
        loadResources();
        // Example: isDark false and isLandscape true returns locatorLand; the cached descriptor
        // itself is returned, not a new one.
        if (this.isDark) {
            return this.isLandscape ? this.locatorLandNight : this.locatorNight;
        }
        return this.isLandscape ? this.locatorLand : this.locator;
    }

    public BitmapDescriptor2 getLocatorGrey() {
        loadResources();
        // Uses the same day/night and orientation choice as getLocator, but returns the grey
        // variants.
        if (this.isDark) {
            return this.isLandscape ? this.locatorLandNightGrey : this.locatorNightGrey;
        }
        return this.isLandscape ? this.locatorLandGrey : this.locatorGrey;
    }

    public void setDark(boolean isDark) {
        // Only the flag changes; the night or day assets are loaded lazily by the next getter.
        if (this.isDark != isDark) {
            this.isDark = isDark;
        }
    }
}
