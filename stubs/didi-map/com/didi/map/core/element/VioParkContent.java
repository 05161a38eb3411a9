// Stand-in for the DiDi map SDK's no-parking content (not served by any registry): only the members that the project calls.
package com.didi.map.core.element;

public class VioParkContent {
}
