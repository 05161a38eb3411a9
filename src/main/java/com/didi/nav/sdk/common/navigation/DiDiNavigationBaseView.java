/*
 * A base for navigation views that stores the Context it is given and the presenter set through
 * setPresenter. Subclasses can reach both through public fields.
 */
package com.didi.nav.sdk.common.navigation;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class DiDiNavigationBaseView implements DiDiNavigationContract.INavigationView {

    @NonNull
    public final Context context;
    @Nullable
    public DiDiNavigationContract.INavigationPresenter navigationPresenter;

    public DiDiNavigationBaseView(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public void setPresenter(DiDiNavigationContract.INavigationPresenter presenter) {
        navigationPresenter = presenter;
    }

}
