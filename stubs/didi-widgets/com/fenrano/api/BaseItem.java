// Stand-in for the DiDi dialog item base (BaseItem of the absent common-UI SDK): one piece of a
// dialog that builds its own view.
package com.fenrano.api;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public abstract class BaseItem {

    public abstract View createView(LayoutInflater inflater, @Nullable ViewGroup parent);
}
