package com.dalnetix.allsharebicycle.main.view;

import com.dalnetix.allsharebicycle.network.ErrorResponse;

/**
 * Callback a view implements to reload its data or to show a failed request's error.
 */
public interface NetworkCallback {

    void initData();

    void onError(ErrorResponse errorResponse);

}
