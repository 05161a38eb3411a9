// Stand-in for the DiDi dialog callback (DialogCallback of the absent common-UI SDK) that
// DialogManager holds for the app; the SDK calls nothing on it here.
package com.fenrano.api;

public interface DialogCallback {
}
