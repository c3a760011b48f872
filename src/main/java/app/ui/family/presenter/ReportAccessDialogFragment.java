/*
 * Builds a bottom sheet for reporting access to an apartment. It reads the apartment and its
 * members from JSON arguments with Gson and lists each member as a selectable row, with the first
 * row preselected. It also keeps a guest counter, never below 1, shown in countArea. On submit it
 * finds the selected member, reads the counter text, and posts them with the apartment id through
 * a fresh UserRepository. RequestAddedCallback on the owning ApartmentListFragment receives the
 * result. AccessMemberClickListener shares memberContainer and members to keep exactly one row
 * selected.
 */
package app.ui.family.presenter;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.FindLayout;
import com.zenrarex.rehwasi.data.models.Apartment;
import com.zenrarex.rehwasi.data.models.ApartmentMembers;

import app.selretor.fragments.ApartmentListFragment;
import app.selretor.fragments.RequestAddedCallback;
import app.network.BaseNetworkRepository;
import app.network.ListCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.session.SessionManager;

import java.util.HashMap;
import java.util.List;

public class ReportAccessDialogFragment extends BottomSheetDialogFragment
{
    public ReportAccessListener listener;
    public Apartment apartment;
    public FindLayout memberContainer;
    public List<ApartmentMembers> members;
    /**
     * The counter starts at 1 and has no upper bound. countArea is written only after a plus or
     * minus press, so until then it shows the layout's own text.
     */
    public int guestCount = 1;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity(), 0);
        dialog.setContentView(R.layout.report_access_info_sheet);
        // Without arguments, apartment and members stay null. Then no member rows are built and
        // the counter buttons get no handlers.
        if (getArguments() != null)
        {
            String apartment = getArguments().getString("apartment");
            String apartmentMembers = getArguments().getString("apartment_members");
            this.apartment = new Gson().fromJson(apartment, Apartment.class);
            // The anonymous TypeToken subclass keeps the generic List<ApartmentMembers> type, so
            // Gson builds ApartmentMembers objects and not plain maps.
            members = new Gson().fromJson(apartmentMembers, new TypeToken<List<ApartmentMembers>>() {}.getType());
        }
        TextView apartmentConfirmation = dialog.findViewById(R.id.apartment_confirmation);
        memberContainer = dialog.findViewById(R.id.apartment_members);
        Button reportAccess = dialog.findViewById(R.id.report_access);
        Button plusButton = dialog.findViewById(R.id.plus);
        Button minusButton = dialog.findViewById(R.id.minus);
        Button countArea = dialog.findViewById(R.id.count_area);
        if (members != null && memberContainer != null)
        {
            // Clearing first keeps row i matched to members.get(i). The submit handler and
            // AccessMemberClickListener both rely on that index match.
            memberContainer.removeAllViews();
            for (int i = 0; i < members.size(); i++)
            {
                View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_member_name, null, false);
                TextView textView = view.findViewById(R.id.member_name);
                textView.setText(getString(R.string.full_name, members.get(i).getFirstName(), members.get(i).getLastName()));
                // Because the first row is preselected, submitting without tapping any row reports
                // the first member.
                if (i == 0)
                    textView.setSelected(true);
                textView.setOnClickListener(new AccessMemberClickListener(this));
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
                    // The first selected row wins. If no row is selected, memberId keeps its
                    // initial value.
                    for (int i = 0; i<members.size(); i++)
                        if (((TextView) memberContainer.getChildAt(i)).isSelected())
                        {
                            memberId = members.get(i).getId();
                            break;
                        }
                    // others is the counter as text. For example, two plus taps from 1 give "3".
                    String others = countArea.getText().toString().trim();
                    // This cast requires listener to be an ApartmentListFragment, because
                    // ReportAccessListener itself declares no methods.
                    ApartmentListFragment fragment = (ApartmentListFragment) listener;
                    try
                    {
                        HashMap<String, String> hashMap = new HashMap<>();
                        // The apartment id comes from the fragment's selectedApartmentId, not from
                        // the parsed apartment argument.
                        hashMap.put("apartment", fragment.selectedApartmentId);
                        hashMap.put("reportedUser", memberId);
                        hashMap.put("others", others);
                        fragment.showProgress();
                        // Drop the cached repository so a fresh one is created for this request
                        UserRepository.instance = null;
                        BaseNetworkRepository repository = UserRepository.getInstanceWithList(new RequestAddedCallback(fragment), SessionManager.accessToken);
                        // The call is queued asynchronously and the sheet is not dismissed here.
                        ApiClient.getClient(repository.token).apiService.reportSelreTor(hashMap).enqueue(new ListCallback(repository));
                    }
                    catch (Exception e)
                    {
                        e.getMessage();
                    }
                }
            }
        });
        // The confirmation text and all counter handlers are set up only when an apartment was
        // parsed.
        if (apartment != null)
        {
            apartmentConfirmation.setText(getString(R.string.select_all_member_from_apartment, apartment.getNumber()));

            plusButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    guestCount++;
                    countArea.setText(String.valueOf(guestCount));
                }
            });

            minusButton.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // This guard keeps the count at 1 or more. A minus tap at 1 changes nothing.
                    if (guestCount == 1) return;
                    guestCount--;
                    countArea.setText(String.valueOf(guestCount));
                }
            });
            // A long press adds one, just like a tap. Returning true consumes the press, so no
            // click follows.
            plusButton.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    guestCount++;
                    countArea.setText(String.valueOf(guestCount));
                    return true;
                }
            });
            minusButton.setOnLongClickListener(new View.OnLongClickListener()
            {
                @Override
                public boolean onLongClick(View v)
                {
                    // At 1 this returns false and leaves the long press unconsumed, so the normal
                    // click handler also runs, and that is a no-op at 1.
                    if (guestCount == 1) return false;
                    guestCount--;
                    countArea.setText(String.valueOf(guestCount));
                    return true;
                }
            });
        }
        return dialog;
    }

    public interface ReportAccessListener {}
}
