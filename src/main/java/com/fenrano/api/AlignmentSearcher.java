/*
 * Locates a dark region in a BitMatrix and returns four corner points for it. The constructor
 * fixes a small starting box around a chosen center and rejects it unless it lies wholly inside
 * the image. detect then pushes the right, bottom, left and top sides outward in turn, pass after
 * pass, until every side rests on a line with no black pixel, and fails if any side runs off the
 * image. From that box it cuts a diagonal inward at each corner to take the first black pixel as
 * the corner, and offsetCorners nudges these by one pixel and orders them.
 */
package com.fenrano.api;

import com.google.zxing.NotFoundException;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;

/**
 * Finds the four corners of a black region by growing a box from a starting position until no
 * black point is left on any of its sides.
 */
public final class AlignmentSearcher {

    public static final int MIN_STEP = 1;
    /**
     * Side length of the starting box used by the one-argument constructor.
     */
    public static final int DEFAULT_ALLOWANCE = 10;

    public final BitMatrix image;
    public final int height;
    public final int width;
    /**
     * Starting box edges as inclusive pixel coordinates; detect copies them into locals and never
     * changes these fields, so every detect call begins from the same box.
     */
    public final int bottom;
    public final int right;
    public final int top;
    public final int left;

    /**
     * Creates an AlignmentSearcher that starts from the center of the provided bit matrix.
     *
     * @param image the image to search
     */
    public AlignmentSearcher(BitMatrix image) throws NotFoundException {
        // The center is integer-halved, e.g. a 101x80 image starts at (50, 40) with a box of side
        // 10.
        this(image, AlignmentSearcher.DEFAULT_ALLOWANCE, image.getWidth() / 2, image.getHeight() / 2);
    }

    /**
     * Create an AlignmentSearcher.
     *
     * @param image    - the bit matrix
     * @param initSize - side length of the starting box
     * @param x        - X of the center of the starting box
     * @param y        - Y of the center of the starting box
     */
    public AlignmentSearcher(BitMatrix image, int initSize, int x, int y) throws NotFoundException {
        this.image = image;
        this.height = image.getHeight();
        this.width = image.getWidth();
        // Example: initSize 10 at x = 50 gives radius 5, left 45 and right 55, so the box spans 11
        // pixels; an odd size loses its remainder, 7 giving radius 3.
        int radius = initSize / 2;
        this.left = x - radius;
        this.right = x + radius;
        this.top = y - radius;
        this.bottom = y + radius;
        // Any edge outside 0..width-1 or 0..height-1 fails here, so detect can assume its starting
        // box lies in the image.
        if (this.top < 0 || this.left < 0 || this.bottom >= this.height || this.right >= this.width) {
            throw NotFoundException.getNotFoundInstance();
        }
    }

    /**
     * @return the four corners of the region
     */
    public ResultPoint[] detect() throws NotFoundException {
        int left = this.left;
        int top = this.top;
        int right = this.right;
        int bottom = this.bottom;
        boolean leftInit;
        boolean rightInit;
        boolean topInit;
        boolean bottomInit;

        boolean sizeExceeded = false;
        // Starts true so the outer loop runs at least once; each pass clears it and sets it again
        // only when some side moved because its border line held black.
        boolean aBlackPointFoundOnBorder = true;
        boolean atLeastOneBlackPointFoundOnBorder = false;
        // These flags persist across passes: until a side has met black it keeps stepping outward
        // over white lines to reach the region, and after that it moves only while its current
        // border line still holds black.
        boolean blackSeenOnRight = false;
        boolean blackSeenOnBottom = false;
        boolean blackSeenOnLeft = false;
        boolean blackSeenOnTop = false;

        while (aBlackPointFoundOnBorder) {

            aBlackPointFoundOnBorder = false;

            // .....
            // .   |
            // .....
            rightInit = true;
            // The bound is tested before the scan, so hasBlackAlongLine never reads column width;
            // leaving with right == width means the search reached the image edge.
            while ((rightInit || !blackSeenOnRight) && (right < width)) {
                rightInit = hasBlackAlongLine(top, bottom, right, false);
                if (rightInit) {
                    right ++;
                    aBlackPointFoundOnBorder = true;
                    blackSeenOnRight = true;
                } else if (!blackSeenOnRight) {
                    right++;
                }
            }

            // Running off any side ends the whole search, and detect then throws NotFoundException
            // instead of returning corners.
            if (right >= width) {
                sizeExceeded = true;
                break;
            }

            // .....
            // .   .
            // .___.
            bottomInit = true;
            while ((bottomInit || !blackSeenOnBottom) && (bottom < height)) {
                // The bottom line is scanned across the columns already widened by the right pass,
                // from left to right inclusive.
                bottomInit = hasBlackAlongLine(left, right, bottom, true);
                if (bottomInit) {
                    bottom ++;
                    aBlackPointFoundOnBorder = true;
                    blackSeenOnBottom = true;
                } else if (!blackSeenOnBottom) {
                    bottom++;
                }
            }

            if (bottom >= height) {
                sizeExceeded = true;
                break;
            }

            // .....
            // |   .
            // .....
            leftInit = true;
            while ((leftInit || !blackSeenOnLeft) && (left >= 0)) {
                leftInit = hasBlackAlongLine(top, bottom, left, false);
                if (leftInit) {
                    left--;
                    aBlackPointFoundOnBorder = true;
                    blackSeenOnLeft = true;
                } else if (!blackSeenOnLeft) {
                    left--;
                }
            }

            if (left < 0) {
                sizeExceeded = true;
                break;
            }

            // .___.
            // .   .
            // .....
            topInit = true;
            while ((topInit || !blackSeenOnTop) && (top >= 0)) {
                topInit = hasBlackAlongLine(left, right, top, true);
                if (topInit) {
                    top --;
                    aBlackPointFoundOnBorder = true;
                    blackSeenOnTop = true;
                } else if (!blackSeenOnTop) {
                    top--;
                }
            }

            if (top < 0) {
                sizeExceeded = true;
                break;
            }

            // Records that the box grew on black at least once; a search that never found black
            // fails below.
            if (aBlackPointFoundOnBorder) {
                atLeastOneBlackPointFoundOnBorder = true;
            }

        }

        if (!(sizeExceeded) && atLeastOneBlackPointFoundOnBorder) {

            // The final box width caps the diagonal size for all four corners, including the
            // vertical extent.
            int maxSize = right - left;
            ResultPoint pEdgeCorner1 = null;
            for (int i = 1; i < maxSize; i++) {
                // Bottom-left corner: for i = 1, 2, ... the segment runs from (left, bottom - i)
                // to (left + i, bottom), a 45-degree cut across the corner that moves inward as i
                // grows; with left 10 and bottom 50, i = 1 checks from (10, 49) toward (11, 50).
                // The first black pixel found is kept.
                pEdgeCorner1 = findBlackPointOnSegment(left, bottom - i, left + i, bottom);
                if (pEdgeCorner1 != null) {
                    break;
                }
            }

            if (pEdgeCorner1 == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint pEdgeCorner2 = null;
            for (int i = 1; i < maxSize; i++) {
                // Top-left, top-right and bottom-right use the same cut mirrored into their own
                // corner.
                pEdgeCorner2 = findBlackPointOnSegment(left, top + i, left + i, top);
                if (pEdgeCorner2 != null) {
                    break;
                }
            }

            if (pEdgeCorner2 == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint pEdgeCorner3 = null;
            for (int i = 1; i < maxSize; i++) {
                pEdgeCorner3 = findBlackPointOnSegment(right, top + i, right - i, top);
                if (pEdgeCorner3 != null) {
                    break;
                }
            }

            if (pEdgeCorner3 == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            ResultPoint pEdgeCorner4 = null;
            for (int i = 1; i < maxSize; i++) {
                pEdgeCorner4 = findBlackPointOnSegment(right, bottom - i, right - i, bottom);
                if (pEdgeCorner4 != null) {
                    break;
                }
            }

            if (pEdgeCorner4 == null) {
                throw NotFoundException.getNotFoundInstance();
            }

            // Passed as bottom-right, bottom-left, top-right, top-left, matching offsetCorners'
            // parameter names.
            return offsetCorners(pEdgeCorner4, pEdgeCorner1, pEdgeCorner3, pEdgeCorner2);
        } else {
            throw NotFoundException.getNotFoundInstance();
        }

    }

    /**
     * Moves each found corner by one pixel and returns the corners in result order.
     */
    private ResultPoint[] offsetCorners(ResultPoint pEdgeCorner4, ResultPoint pEdgeCorner1, ResultPoint pEdgeCorner3, ResultPoint pEdgeCorner2) {
        ResultPoint newE4;
        ResultPoint newE1;
        ResultPoint newE3;
        ResultPoint newE2;
        float e4x = pEdgeCorner4.getX();
        float e4y = pEdgeCorner4.getY();

        float e1x = pEdgeCorner1.getX();
        float e1y = pEdgeCorner1.getY();

        float e3x = pEdgeCorner3.getX();
        float e3y = pEdgeCorner3.getY();

        float e2x = pEdgeCorner2.getX();
        float e2y = pEdgeCorner2.getY();

        // The nudge direction depends on whether the bottom-right corner's x lies in the left half
        // of the image; with width 200, e4x = 90 takes this branch.
        if (e4x < (width / 2f)) {
            // Here the first result point comes from the top-left corner moved (-1, +1), the
            // second from bottom-left moved (+1, +1), the third from top-right moved (-1, -1) and
            // the fourth from bottom-right moved (+1, -1).
            newE4 = new ResultPoint(e2x - 1, e2y + 1);
            newE1 = new ResultPoint(e1x + 1, e1y + 1);
            newE3 = new ResultPoint(e3x - 1, e3y - 1);
            newE2 = new ResultPoint(e4x + 1, e4y - 1);
        } else {
            // In this branch the same four corners move by (+1, +1), (+1, -1), (-1, +1) and (-1,
            // -1) respectively.
            newE4 = new ResultPoint(e2x + 1, e2y + 1);
            newE1 = new ResultPoint(e1x + 1, e1y - 1);
            newE3 = new ResultPoint(e3x - 1, e3y + 1);
            newE2 = new ResultPoint(e4x - 1, e4y - 1);
        }

        ResultPoint[] correctedPoints = {newE4, newE1, newE3, newE2};
        return correctedPoints;
    }

    /**
     * Returns true at the first black pixel on the inclusive span start..end: with xAxis the span
     * runs over x in row constant, otherwise over y in column constant; an empty span (start >
     * end) gives false.
     */
    private boolean hasBlackAlongLine(int start, int end, int constant, boolean xAxis) {

        boolean result = false;
        int p = start;
        if (xAxis) {
            while (!result && p <= end) {
                result = image.get(p, constant);
                p++;
            }
        } else {
            while (!result && p <= end) {
                result = image.get(constant, p);
                p++;
            }
        }

        return result;
    }

    // Returns the first black point on the segment from (aX, aY) to (bX, bY), or null if there is none
    private ResultPoint findBlackPointOnSegment(float aX, float aY, float bX, float bY) {

        // The sample count is the rounded segment length; samples step from a toward b and stop
        // before b, so b itself is never tested.
        int dist = MathUtils.round(MathUtils.distance(aX, aY, bX, bY));
        float xStep = (bX - aX) / dist;
        float yStep = (bY - aY) / dist;

        for (int i = 0; i < dist; i++) {
            final int x = MathUtils.round(aX + i * xStep);
            final int y = MathUtils.round(aY + i * yStep);
            if (image.get(x, y)) {
                return new ResultPoint(x, y);
            }
        }
        return null;
    }

}
