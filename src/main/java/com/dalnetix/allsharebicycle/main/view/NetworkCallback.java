package com.dalnetix.allsharebicycle.main.view;

import com.dalnetix.allsharebicycle.network.ErrorResponse;

/**
 * Callback a view implements to learn that the lock opened or to show a failed request's error.
 */
public interface NetworkCallback {

    void onLockOpened();

    void onError(ErrorResponse errorResponse);

}
