// Stand-in for the Baidu search SDK's route planner (route service, a server not rebuilt). There is no
// route service here: a walking search answers, posted on the main thread, with one route of one step
// whose way points are the two positions asked for.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.SearchResult;

public class RoutePlanSearch {
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        final WalkingStep step = new WalkingStep();
        step.getWayPoints().add(option.from.location);
        step.getWayPoints().add(option.to.location);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                WalkingRouteLine line = new WalkingRouteLine();
                line.getAllStep().add(step);
                WalkingRouteResult result = new WalkingRouteResult();
                result.error = SearchResult.ERRORNO.NO_ERROR;
                result.getRouteLines().add(line);
                listener.onGetWalkingRouteResult(result);
            }
        });
        return true;
    }
}
