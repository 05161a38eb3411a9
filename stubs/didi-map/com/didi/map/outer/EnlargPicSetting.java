// Stand-in for the DiDi map SDK's crossing-picture settings (not served by any registry): only the members that the project calls.
package com.didi.map.outer;

public class EnlargPicSetting {
}
