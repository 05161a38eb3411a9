// Stand-in for the DiDi dialog content holder (ContentView of the absent common-UI SDK): supplies
// the view a custom toast or dialog content shows.
package com.fenrano.api;

import android.view.View;

public interface ContentView<T> {

    View getView();
}
