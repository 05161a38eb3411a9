// Stand-in for the DMap SDK's text-to-speech item (not served by any registry): only the members that the project calls.
package com.fenrano.api;

public class TextToSpeechInfo {
}
