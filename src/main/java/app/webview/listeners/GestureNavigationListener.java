/*
 * Turns fling gestures into swipe-up or swipe-down calls on a PaytmAssistFragment and ignores
 * other gestures.
 */
package app.webview.listeners;

import android.view.GestureDetector;
import android.view.MotionEvent;

import app.webbridge.PaytmAssistFragment;

public class GestureNavigationListener extends GestureDetector.SimpleOnGestureListener {

    public PaytmAssistFragment listener;

    public GestureNavigationListener(PaytmAssistFragment listener) {
        this.listener = listener;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Screen y grows downward, so a start y larger than the end y means an upward fling; equal
        // y counts as down.
        if (e1.getY() > e2.getY()) {
            listener.onSwipeUp();
        } else {
            listener.onSwipeDown();
        }
        // Every handler returns false, reporting its gesture as not consumed.
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }



}
