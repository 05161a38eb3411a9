package com.fenrano.api;

public abstract class AbstractCameraAction extends CameraOverlayBase {
    /**
     * Subclasses report overlay type 9 unless they override this.
     */
    @Override
    public int getOverlayType() {
        return 9;
    }
}
