/*
 * Lets the user pick a visitor count and send it to the server. bindViews fills visitorSpinner
 * from BitmapUtils.getNumbers, wires the send button, and makes the arrow open the spinner. On
 * send, a selection whose text equals the no_of_visitors string is rejected with a toast.
 * Otherwise the chosen text is parsed as an integer, put under the key others, and posted through
 * addSelreTor with a SelreTorCounterCallback bound to this fragment.
 */
package app.selretor.fragments;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.zenrarex.rehwasi.R;

import java.util.ArrayList;
import java.util.HashMap;

import app.session.BitmapUtils;
import app.session.SessionManager;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.ui.base.BaseFragment;

public class SelreTorCounterFragment extends BaseFragment {

    public Spinner visitorSpinner;

    public SelreTorCounterFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_club_access_counter, container, false);
    }

    @Override
    public void bindViews(View view) {
        visitorSpinner = view.findViewById(R.id.sp_visitors);
        // The items appear in the spinner in the order this list gives them.
        ArrayList<String> visitorsList = BitmapUtils.getNumbers();
        visitorSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, visitorsList));

        view.findViewById(R.id.bt_send_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean nonEmpty = true;

                // The comparison ignores case against the no_of_visitors resource text, so an item
                // with that text counts as no choice.
                if (visitorSpinner.getItemAtPosition(visitorSpinner.getSelectedItemPosition())
                        .toString().equalsIgnoreCase(getString(R.string.no_of_visitors))) {
                    showToastRes(R.string.please_select_number_of_visitors);
                    nonEmpty = false;
                }
                if (nonEmpty) {
                    try {
                        showProgress();
                        // Cleared before getInstanceWithList, as in the other requests, so the
                        // repository it builds carries the new SelreTorCounterCallback.
                        UserRepository.instance = null;
                        HashMap<String, Integer> visitors = new HashMap<>();
                        // Example: a selected item "4" sends {others=4}; a non-numeric item makes
                        // Integer.valueOf throw, and the catch below ends the click.
                        visitors.put("others", Integer.valueOf(visitorSpinner.getSelectedItem().toString()));
                        BaseNetworkRepository repository = UserRepository.getInstanceWithList(
                                new SelreTorCounterCallback(SelreTorCounterFragment.this),
                                SessionManager.accessToken);
                        ApiClient.getClient(repository.token).apiService
                                .addSelreTor(visitors)
                                .enqueue(new ListCallback(repository));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });

        view.findViewById(R.id.first_arrow).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // performClick opens the spinner's dropdown as if the spinner itself had been
                // tapped.
                visitorSpinner.performClick();
            }
        });
    }
}
