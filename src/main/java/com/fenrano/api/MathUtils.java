package com.fenrano.api;

public final class MathUtils {

    /**
     * Calcola la distanza tra 2 punti sul piano
     *
     * @param x1 x punto 1
     * @param y1 y punto 1
     * @param x2 x punto 2
     * @param y2 y punto 2
     * @return distanza tra i 2 punti
     */
    public static float distance(final float x1, final float y1, final float x2, final float y2) {
        final float dx = x1 - x2;
        final float dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Calcola la distanza tra 2 punti sul piano
     *
     * @param x1 x punto 1
     * @param y1 y punto 1
     * @param x2 x punto 2
     * @param y2 y punto 2
     * @return distanza tra i 2 punti
     */
    public static float distanceInt(final int x1, final int y1, final int x2, final int y2) {
        // Differences and squares are computed in int, so coordinates must keep dx*dx + dy*dy
        // within int range. For example, dx = 50000 already wraps.
        final int dx = x1 - x2;
        final int dy = y1 - y2;
        return (float) Math.sqrt(dx * dx + dy * dy);
    }

    /**
     * Calcola la somma
     *
     * @param arr insieme di numeri
     * @return somma degli elementi
     */
    public static int sum(final int[] arr) {
        int sum = 0;
        // An empty array sums to 0.
        for (final int element : arr) {
            sum += element;
        }
        return sum;
    }

    /**
     * Arrotonda il numero intero più vicino
     *
     * @param f numero da arrotondare
     * @return numero intero arrotondato
     */
    public static int round(final float f) {
        // Rounds half away from zero because the cast truncates toward zero: 2.5 becomes 3 and
        // -2.5 becomes -3.
        return (int) (f + (f < 0f ? -0.5f : 0.5f));
    }


}
