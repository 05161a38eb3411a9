// Stand-in for the DMap SDK's text-to-speech item (not in the repository): the project names it only as a type.
package com.fenrano.api;

public class TextToSpeechInfo {
}
