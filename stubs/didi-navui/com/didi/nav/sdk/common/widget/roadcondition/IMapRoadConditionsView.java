// Stand-in for the DiDi navigation UI SDK's road-condition bar interface (not served by any registry): what the
// road-condition holder tells the bar that shows traffic along the route and the car's progress on it.
package com.didi.nav.sdk.common.widget.roadcondition;

import android.content.Context;

import com.didi.nav.sdk.common.navigation.DiDiNavigationContract;

import java.util.List;

public interface IMapRoadConditionsView {
    Context getAppContext();

    void onCarGray(boolean gray);

    void onCarPositionChange(float percent);

    void onTrafficGetFinish(List<MapRoadConditionsDataHandler.ColorBlock> colorBlocks);

    void updateTrafficIcons(List<WithTrafficIcon> icons);

    void postLastCarPosition();

    void resizeHeight(int height);

    void setNavigationPresenter(DiDiNavigationContract.INavigationPresenter presenter);

    void show();

    void hide();

    void destory();
}
