// Stand-in for the ADSuyi ad SDK (not served here): an ad's size in pixels.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiAdSize {
    public final int width;
    public final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
