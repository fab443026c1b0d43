// Stand-in for the CanRefresh library's CanRefresh: what a pull-to-refresh header or footer view is told.
package com.canyinghao.canrefresh;

public interface CanRefresh {

    void onReset();

    void onPrepare();

    void onRelease();

    void onComplete();

    void onPositionChange(float currentPercent);
}
