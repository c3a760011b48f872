// Stand-in for the Paytm easypay SDK's assist panel fragment (payment SDK, not served here): a
// plain panel that says assist is unavailable; a swipe up shows it, a swipe down hides it. It
// never pays. Own code; called members only.
package app.webbridge;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

public class PaytmAssistFragment extends Fragment {

    public static int ASSIST_ID = View.generateViewId();

    public TextView panel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        panel = new TextView(inflater.getContext());
        panel.setId(ASSIST_ID);
        panel.setPadding(24, 24, 24, 24);
        panel.setText("Payment assist is not available");
        return panel;
    }

    public void onSwipeUp() {
        if (panel != null) {
            panel.setVisibility(View.VISIBLE);
        }
    }

    public void onSwipeDown() {
        if (panel != null) {
            panel.setVisibility(View.GONE);
        }
    }
}
