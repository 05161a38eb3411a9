package com.fenrano.api.maps.model.animation;

/**
 * for rotate animation
 * set from angle, to angle
 * and pivot position [px, py, pz]
 */
public final class RotateAnimation extends Animation {
    /**
     * animation start angle
     */
    public float mFromDegree = 0.f;
    /**
     * animation end angle
     */
    public float mToDegree = 0.f;
    /**
     * rotate pivot position
     */
    public float mPivotX = 0.f;
    public float mPivotY = 0.f;
    public float mPivotZ = 0.f;

    /**
     * Tags the instance as ROTATE. The field initializers are always overwritten here, and the
     * degrees and pivot are stored as given, with no range check or normalization.
     */
    public RotateAnimation(float fromDegree, float toDegree, float pivotX, float pivotY, float pivotZ) {
        mType = AnimationType.ROTATE;
        mFromDegree = fromDegree;
        mToDegree = toDegree;
        mPivotX = pivotX;
        mPivotY = pivotY;
        mPivotZ = pivotZ;
    }

    public float getFromDegree() {
        return mFromDegree;
    }

    public float getPivotX() {
        return mPivotX;
    }

    public float getPivotY() {
        return mPivotY;
    }

    public float getPivotZ() {
        return mPivotZ;
    }

    public float getToDegree() {
        return mToDegree;
    }
}
