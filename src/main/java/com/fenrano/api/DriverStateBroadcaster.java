/*
 * Turns local broadcasts about driver user state and order state into OrderEvent callbacks. init
 * stores the application context and builds the two action strings from the package name.
 * setListener with a listener registers a StateReceiver on LocalBroadcastManager for those
 * actions, and with null unregisters it. The receiver reads an integer state extra plus phone and
 * order-id extras, maps the code to an OrderEvent and hands it to the listener. init must run
 * before setListener, because the filter is built from the static action strings, which are empty
 * until init and shared by all instances.
 */
package com.fenrano.api;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

public class DriverStateBroadcaster implements WifiEventSource {
    public Context context;
    public OrderEventListener listener;
    public StateReceiver receiver;

    public static final String USER_STATE_ACTION_SUFFIX = ".action.DRIVER_USER_STATE_CHANGED";
    public static final String ORDER_STATE_ACTION_SUFFIX = ".action.DRIVER_ORDER_STATE_CHANGED";
    /**
     * Empty until init; being static, a later init on any instance changes what every receiver
     * compares against in onReceive, though registered filters keep the values used at
     * registration.
     */
    public static String userStateAction = "";
    public static String orderStateAction = "";

    public static final String EXTRA_USER_STATE = "user_state";
    public static final String EXTRA_ORDER_STATE = "order_state";
    public static final String EXTRA_PHONE = "phone";
    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Order codes are 1, 2, 4, 5 and 7; any other value, including 3 and 6, maps to
     * OrderEvent.INVAILD.
     */
    public static final int ORDER_STATE_PICKUP = 1;
    public static final int USER_STATE_END_OFF = 0;
    public static final int USER_STATE_START_OFF = 1;
    public static final int ORDER_STATE_WAIT = 2;
    public static final int ORDER_STATE_ONTRIP = 4;
    public static final int ORDER_STATE_COMPLETE = 5;
    public static final int ORDER_STATE_CANCEL = 7;

    /**
     * Default for a missing state extra; it reaches the default branch and maps to INVAILD.
     */
    public static final int INVALID_STATE_CODE = -1;

    /**
     * Registers at most once: receiver == null blocks repeat registration, and without a context
     * (setListener before init) nothing is registered.
     */
    private void registerReceiver2() {
        if (this.context != null && this.receiver == null) {
            this.receiver = new StateReceiver();
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction(userStateAction);
            intentFilter.addAction(orderStateAction);
            LocalBroadcastManager.getInstance(this.context).registerReceiver(this.receiver, intentFilter);
        }
    }

    /**
     * Nulling receiver after unregistering lets a later non-null setListener register a fresh one.
     */
    private void unregisterReceiver2() {
        if (this.context != null && this.receiver != null) {
            LocalBroadcastManager.getInstance(this.context).unregisterReceiver(this.receiver);
            this.receiver = null;
        }
    }

    public class StateReceiver extends BroadcastReceiver {
        private StateReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            OrderEvent orderEvent = null;
            String action = intent != null ? intent.getAction() : null;
            if (action != null) {
                String phone = intent.getStringExtra(EXTRA_PHONE);
                String orderId = intent.getStringExtra(EXTRA_ORDER_ID);
                // The order action is tested first; an action matching neither string leaves
                // orderEvent null and calls no listener.
                if (DriverStateBroadcaster.getOrderStateAction().equals(action)) {
                    int stateCode = intent.getIntExtra(EXTRA_ORDER_STATE, INVALID_STATE_CODE);
                    orderEvent = DriverStateBroadcaster.toOrderState(DriverStateBroadcaster.this, stateCode);
                } else if (DriverStateBroadcaster.getUserStateAction().equals(action)) {
                    int stateCode = intent.getIntExtra(EXTRA_USER_STATE, INVALID_STATE_CODE);
                    orderEvent = DriverStateBroadcaster.toUserState(DriverStateBroadcaster.this, stateCode);
                }
                // Unknown state codes yield INVAILD, not null, so the listener is still called
                // with INVAILD; only unrecognised actions are filtered here.
                if (orderEvent != null && DriverStateBroadcaster.getListener(DriverStateBroadcaster.this) != null) {
                    DriverStateBroadcaster.getListener(DriverStateBroadcaster.this).onOrderEvent(orderEvent, phone, orderId);
                }
            }
        }
    }

    /**
     * Static accessors take the instance explicitly; the inner receiver reaches the outer state
     * through them.
     */
    public static OrderEventListener getListener(DriverStateBroadcaster broadcaster) {
        return broadcaster.listener;
    }

    public static OrderEvent toOrderState(DriverStateBroadcaster broadcaster, int stateCode) {
        return broadcaster.orderStateFromCode(stateCode);
    }

    public static OrderEvent toUserState(DriverStateBroadcaster broadcaster, int stateCode) {
        return broadcaster.userStateFromCode(stateCode);
    }

    /**
     * The default case comes first but Java matches cases by value, so 1 and 0 still hit their own
     * branches.
     */
    private OrderEvent userStateFromCode(int stateCode) {
        switch (stateCode) {
            default:
                return OrderEvent.INVAILD;
            case USER_STATE_START_OFF:
                return OrderEvent.USER_DRIVER_START_OFF;
            case USER_STATE_END_OFF:
                return OrderEvent.USER_DRIVER_END_OFF;
        }
    }

    private OrderEvent orderStateFromCode(int stateCode) {
        switch (stateCode) {
            default:
                return OrderEvent.INVAILD;
            case ORDER_STATE_PICKUP:
                return OrderEvent.ORDER_PICKUP;
            case ORDER_STATE_WAIT:
                return OrderEvent.ORDER_WAIT;
            case ORDER_STATE_ONTRIP:
                return OrderEvent.ORDER_ONTRIP;
            case ORDER_STATE_COMPLETE:
                return OrderEvent.ORDER_COMPLETE;
            case ORDER_STATE_CANCEL:
                return OrderEvent.ORDER_CANCEL;
        }
    }

    public static String getOrderStateAction() {
        return orderStateAction;
    }

    public static String getUserStateAction() {
        return userStateAction;
    }

    @Override
    public void init(Context context) {
        // Keeps the application context rather than the one passed in, and stores null if context
        // is null.
        Context applicationContext = context != null ? context.getApplicationContext() : null;
        this.context = applicationContext;
        String packageName = DeviceInfo.loadPackageName(applicationContext);
        userStateAction = packageName + DriverStateBroadcaster.USER_STATE_ACTION_SUFFIX;
        orderStateAction = packageName + DriverStateBroadcaster.ORDER_STATE_ACTION_SUFFIX;
    }

    @Override
    public void setListener(OrderEventListener listener) {
        this.listener = listener;
        if (listener != null) {
            registerReceiver2();
        } else {
            unregisterReceiver2();
        }
    }
}
