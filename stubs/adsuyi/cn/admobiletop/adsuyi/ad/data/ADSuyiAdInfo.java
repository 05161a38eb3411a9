// Stand-in for the ADSuyi ad SDK (not served here): the ad a listener callback is about.
package cn.admobiletop.adsuyi.ad.data;

public interface ADSuyiAdInfo {
}
