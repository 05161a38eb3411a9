// Stand-in for the ADSuyi ad SDK (not served here): why an ad failed.
package cn.admobiletop.adsuyi.ad.error;

public class ADSuyiError {
    public final int code;
    public final String error;

    public ADSuyiError(int code, String error) {
        this.code = code;
        this.error = error;
    }
}
