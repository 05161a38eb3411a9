/*
 * Wraps each kind of route requester in an INaviPlanner so callers hold one interface. Each
 * factory method builds its requester immediately from a RouteRequestInfo, PlannerParams and
 * usually a callback. It then returns an anonymous INaviPlanner whose cancel and execute forward
 * straight to that requester. Nothing runs at creation: the caller must call execute, and cancel
 * acts on the same captured instance.
 */
package com.fenrano.api;

import com.didi.hawiinav.v2.request.planner.INaviPlanner;

public class PlannerFactory {

    /**
     * Of the nine factories, this one and the two that take a route index report through
     * SearchOffRouteCallback. The others use SearchRouteCallback, or no callback at all.
     */
    public static INaviPlanner createPlanner(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchOffRouteCallback callback) {
        final RerouteRequester plannerInstance = new RerouteRequester(params, plannerParams, callback);
        // The anonymous class captures the final requester, so each returned planner owns exactly
        // one requester and repeated execute calls reuse it.
        return new INaviPlanner() {

            @Override
            public void cancel() {
                plannerInstance.cancel();
            }

            @Override
            public void execute() {
                plannerInstance.execute();
            }
        };
    }

    /**
     * Backed by PlainRouteRequester, with results going to the SearchRouteCallback passed in.
     */
    public static INaviPlanner createPlannerH(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchRouteCallback callback) {
        final PlainRouteRequester requester = new PlainRouteRequester(params, plannerParams, callback);
        return new INaviPlanner() {

            @Override
            public void cancel() {
                requester.cancel();
            }

            @Override
            public void execute() {
                requester.execute();
            }
        };
    }

    /**
     * Backed by SelfDrivingRequester; apart from the requester type it matches createPlannerH.
     */
    public static INaviPlanner createPlannerD(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchRouteCallback callback) {
        final SelfDrivingRequester requester = new SelfDrivingRequester(params, plannerParams, callback);
        return new INaviPlanner() {

            @Override
            public void cancel() {
                requester.cancel();
            }

            @Override
            public void execute() {
                requester.execute();
            }
        };
    }

    /**
     * Backed by ChangeDestRouteRequester, with the same SearchRouteCallback forwarding.
     */
    public static INaviPlanner createPlannerE(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchRouteCallback callback) {
        final ChangeDestRouteRequester requester = new ChangeDestRouteRequester(params, plannerParams, callback);
        return new INaviPlanner() {

            @Override
            public void cancel() {
                requester.cancel();
            }

            @Override
            public void execute() {
                requester.execute();
            }
        };
    }

    /**
     * Takes an extra NavigationStateCallback and routeIndex, which reach the
     * ElevatedRouteRequester through setters rather than its constructor.
     */
    public static INaviPlanner createPlannerWithIndex(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchOffRouteCallback callback, NaviApi.NavigationStateCallback naviStatusCallback, int routeIndex) {

        final ElevatedRouteRequester plannerInstance = new ElevatedRouteRequester(params, plannerParams, callback);

        // Both setters run before the wrapper is returned, so they are in place before any execute
        // call.
        plannerInstance.setNaviStateCallback(naviStatusCallback);

        plannerInstance.setRouteIndex(routeIndex);

        return new INaviPlanner() {

            @Override
            public void cancel() {
                plannerInstance.cancel();
            }

            @Override
            public void execute() {
                plannerInstance.execute();
            }
        };
    }

    /**
     * Backed by HandlerRouteRequester with a SearchRouteCallback.
     */
    public static INaviPlanner createPlannerB(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchRouteCallback callback) {
        final HandlerRouteRequester requester = new HandlerRouteRequester(params, plannerParams, callback);

        return new INaviPlanner() {

            @Override
            public void cancel() {
                requester.cancel();
            }

            @Override
            public void execute() {
                requester.execute();
            }
        };
    }

    /**
     * Despite its name, this method builds a MultiRouteRequester; createPlannerB is the one that
     * uses HandlerRouteRequester.
     */
    public static INaviPlanner createPlannerHandler(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchRouteCallback callback) {
        final MultiRouteRequester requester = new MultiRouteRequester(params, plannerParams, callback);

        return new INaviPlanner() {

            @Override
            public void cancel() {
                requester.cancel();
            }

            @Override
            public void execute() {
                requester.execute();
            }
        };
    }

    /**
     * Mirrors createPlannerWithIndex step for step, but with CallbackRouteRequester; the setters
     * must still run before the wrapper is returned.
     */
    public static INaviPlanner createPlannerWithCallback(RouteRequestInfo params, PlannerParams plannerParams, NaviApi.SearchOffRouteCallback callback, NaviApi.NavigationStateCallback naviStatusCallback, int routeIndex) {

        final CallbackRouteRequester plannerInstance = new CallbackRouteRequester(params, plannerParams, callback);

        plannerInstance.setNaviStateCallback(naviStatusCallback);

        plannerInstance.setRouteIndex(routeIndex);

        return new INaviPlanner() {

            @Override
            public void cancel() {
                plannerInstance.cancel();
            }

            @Override
            public void execute() {
                plannerInstance.execute();
            }
        };
    }

    /**
     * This is the only factory with no callback argument, so the returned planner gives the caller
     * no result channel of its own.
     */
    public static INaviPlanner createBasicPlanner(RouteRequestInfo params, PlannerParams plannerParams) {
        final SimpleRouteRequester requester = new SimpleRouteRequester(params, plannerParams);

        return new INaviPlanner() {

            @Override
            public void cancel() {
                requester.cancel();
            }

            @Override
            public void execute() {
                requester.execute();
            }
        };
    }

}
