/*
 * Builds a bottom sheet for reporting inappropriate behaviour in an apartment, in the same way as
 * the access report. The apartment and its members come from JSON arguments, each member becomes a
 * selectable row with the first preselected, and a free-text reason is collected. On submit it
 * posts the apartment id, the selected member's id and the trimmed reason through a fresh
 * UserRepository. ReportSubmitCallback on the owning InappropriateApartmentListFragment receives
 * the result. InappropriateMemberClickListener keeps one row selected through the shared
 * memberContainer and members fields.
 */
package app.ui.family.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.FindLayout;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.models.ApartmentMembers;

import app.selretor.fragments.InappropriateApartmentListFragment;
import app.selretor.fragments.ReportSubmitCallback;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;

import java.util.HashMap;
import java.util.List;

public class ReportInappropriateDialogFragment extends BottomSheetDialogFragment
{
    public ReportInappropriateListener listener;
    public Apartment apartment;
    public FindLayout memberContainer;
    public List<ApartmentMembers> members;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), 0);
        dialog.setContentView(R.layout.report_inappropriate_sheet);
        // Without arguments, apartment and members stay null, so no rows are built and the
        // confirmation text is not set.
        if (getArguments() != null)
        {
            String apartment = getArguments().getString("apartment");
            String apartmentMembers = getArguments().getString("apartment_members");
            this.apartment = new Gson().fromJson(apartment, Apartment.class);
            // The TypeToken subclass keeps the List<ApartmentMembers> element type for Gson at
            // runtime.
            members = new Gson().fromJson(apartmentMembers, new TypeToken<List<ApartmentMembers>>() {}.getType());
        }
        TextView apartmentConfirmation = dialog.findViewById(R.id.apartment_confirmation);
        memberContainer = dialog.findViewById(R.id.apartment_members);
        Button reportAccess = dialog.findViewById(R.id.report_access);
        EditText reasonInfo = dialog.findViewById(R.id.reason_info);
        if (members != null && memberContainer != null)
        {
            // Removing old children keeps row i matched to members.get(i), which the submit loop
            // and the click listener depend on.
            memberContainer.removeAllViews();
            for (int i = 0; i < members.size(); i++)
            {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_member_name, null, false);
                TextView textView = view.findViewById(R.id.member_name);
                textView.setText(getString(R.string.full_name, members.get(i).getFirstName(), members.get(i).getLastName()));
                // Preselecting the first row means an untouched list reports the first member.
                if (i == 0)
                    textView.setSelected(true);
                textView.setOnClickListener(new InappropriateMemberClickListener(this));
                memberContainer.addView(view);
            }
        }
        reportAccess.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (listener != null)
                {
                    String memberId = "";
                    // Only the first selected row is used. If none is selected, memberId keeps its
                    // initial value.
                    for (int i = 0; i<members.size(); i++)
                        if (((TextView) memberContainer.getChildAt(i)).isSelected())
                        {
                            memberId = members.get(i).getId();
                            break;
                        }
                    // The reason is only trimmed and is sent even when blank, since nothing here
                    // checks it.
                    String reason = reasonInfo.getText().toString().trim();
                    // The listener must be an InappropriateApartmentListFragment. Any other implementation
                    // throws ClassCastException here, outside the try.
                    InappropriateApartmentListFragment fragment = (InappropriateApartmentListFragment) listener;
                    try
                    {
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The apartment id is taken from the fragment's selectedApartmentId, not
                        // from the apartment argument.
                        hashMap.put("apartment", fragment.selectedApartmentId);
                        hashMap.put("reportedUser", memberId);
                        hashMap.put("details", reason);
                        fragment.showProgress();
                        // Drop the cached repository so a fresh one is created for this request
                        UserRepository.instance = null;
                        BaseNetworkRepository repository = UserRepository.getInstanceWithList(new ReportSubmitCallback(fragment), SessionManager.accessToken);
                        // The request is queued asynchronously, and the sheet stays open after
                        // submit.
                        ApiClient.getClient(repository.token).apiService.reportInappropriate(hashMap).enqueue(new ListCallback(repository));
                    }
                    catch (Exception e)
                    {
                        e.getMessage();
                    }
                }
            }
        });
        // The apartment number fills the confirmation string's placeholder.
        if (apartment != null)
            apartmentConfirmation.setText(getString(R.string.select_all_member_from_apartment, apartment.getNumber()));
        return dialog;
    }

    public interface ReportInappropriateListener {}
}
