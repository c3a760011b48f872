/*
 * Shows the user's Aadhar and PAN numbers with their verification state, fetched from the server
 * and cached in SessionManager. bindViews does the setup: it binds the views, takes the cached
 * personalInfo, starts loadPersonalInfo, and wires the labels and edit icons to open
 * UpdateUserDocument with request code 121. When that activity returns RESULT_OK, the data is
 * fetched again. A successful fetch fills the cards through modifyPersonalInfo and saves the data
 * to the session.
 */
package app.ui.fragments;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.PersonalInfo;
import com.zenrarex.rehwasi.data.network.http.INetwork;
import com.zenrarex.rehwasi.data.network.http.QualStandardResponse;
import com.zenrarex.rehwasi.ui.common.UpdateUserDocument;

import app.network.UserRepository;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import retrofit2.Response;

public class UserDocumentFragment extends BaseFragment {
    public ViewSwitcher viewSwitcher;
    public TextView aadharNumberText, panNumberText, aadharDocInfo, panDocInfo;
    public CardView aadharCard, panCard;
    public ImageView aadharEditIcon, panEditIcon;
    /**
     * Session copy of the user's details; it may be null before the first fetch, in which case
     * modifyPersonalInfo adopts the fetched object.
     */
    public PersonalInfo personalInfo;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.user_document_info, container, false);
    }


    @Override
    public void bindViews(View view) {
        aadharDocInfo = view.findViewById(R.id.aadhar_doc_info);
        panDocInfo = view.findViewById(R.id.pan_doc_info);
        aadharNumberText = view.findViewById(R.id.user_aadhar_number);
        panNumberText = view.findViewById(R.id.user_pan_number);
        aadharCard = view.findViewById(R.id.aadhar_view);
        panCard = view.findViewById(R.id.pan_view);
        viewSwitcher = view.findViewById(R.id.view_switcher);
        aadharEditIcon = view.findViewById(R.id.edt_aadhar_iv);
        panEditIcon = view.findViewById(R.id.edt_pan_iv);
        personalInfo = SessionManager.getInstance().personalInfo;


        // The fetch starts from bindViews, right after every view it updates has been bound above.
        loadPersonalInfo();

        aadharDocInfo.setOnClickListener(v -> {
            // A label opens the editor only while it reads document_added or not_verified,
            // compared trimmed and ignoring case. A label reading verified does nothing when
            // tapped. For example, once modifyPersonalInfo sets not_verified on aadharDocInfo,
            // tapping it opens UpdateUserDocument.
            if (aadharDocInfo.getText().toString().trim().toLowerCase().equals(getString(R.string.document_added).toLowerCase()) || aadharDocInfo.getText().toString().trim().toLowerCase().equals(getString(R.string.not_verified).toLowerCase())) {
                Intent intent = new Intent(activity, UpdateUserDocument.class);
                startActivityForResult(intent, 121);
            }
        });

        panDocInfo.setOnClickListener(v -> {
            if (panDocInfo.getText().toString().trim().toLowerCase().equals(getString(R.string.document_added).toLowerCase()) || panDocInfo.getText().toString().trim().toLowerCase().equals(getString(R.string.not_verified).toLowerCase())) {
                Intent intent = new Intent(activity, UpdateUserDocument.class);
                startActivityForResult(intent, 121);
            }
        });

        // The edit icons open the editor without any check; modifyPersonalInfo makes them visible
        // only while the matching document is unverified.
        panEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UpdateUserDocument.class);
                startActivityForResult(intent, 121);
            }
        });

        aadharEditIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, UpdateUserDocument.class);
                startActivityForResult(intent, 121);
            }
        });
    }

    public void loadPersonalInfo() {
        try {
            // Child 0 shows during the request, and only onSuccess with a body switches to child
            // 1, so any other outcome leaves child 0 showing.
            viewSwitcher.setDisplayedChild(0);
            // Clearing the shared instance makes getInstance build a repository bound to these
            // callbacks instead of returning one from an earlier request.
            UserRepository.instance = null;
            UserRepository repositoryAPI = UserRepository.getInstance(new INetwork<PersonalInfo>() {
                @Override
                public void onStart() {
                    dismissProgress();
                }

                @Override
                public void onSuccess(Response<QualStandardResponse<PersonalInfo>> response) {
                    dismissProgress();
                    if (response.isSuccessful() && response.body() != null) {
                        viewSwitcher.setDisplayedChild(1);
                        modifyPersonalInfo(response.body().getResponse());
                        // This save runs after the one inside modifyPersonalInfo, so the session
                        // ends up holding the fetched object itself.
                        SessionManager.getInstance().savePersonalInfo(context, response.body().getResponse());
                    }
                }

                @Override
                public void onResponse(Response<QualStandardResponse<PersonalInfo>> response) {
                    dismissProgress();
                    handleError(response);
                }

                @Override
                public void onFailure(Throwable t) {
                    dismissProgress();
                    showToastResOrError(R.string.some_thing_went_wrong);
                }
            }, SessionManager.accessToken);

            // fetchPersonalInfo sends the request whose result reaches the callbacks above.
            repositoryAPI.fetchPersonalInfo();
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    private void modifyPersonalInfo(PersonalInfo response) {
        try {

            // A card is hidden only when its number is null; an empty string still shows the card.
            aadharCard.setVisibility(response.getAadharCardNo() != null ? View.VISIBLE : View.GONE);
            panCard.setVisibility(response.getPanNo() != null ? View.VISIBLE : View.GONE);
            aadharNumberText.setText(response.getAadharCardNo());
            // If the session has no personalInfo, the fetched one takes its place.
            if (personalInfo == null) personalInfo = response;
            // Copying the numbers onto the session object updates these two fields and leaves its
            // other fields as they are; if the object was just adopted from the response, the copy
            // changes nothing.
            personalInfo.setAadharCardNo(response.getAadharCardNo());
            panNumberText.setText(response.getPanNo());
            personalInfo.setPanNo(response.getPanNo());


            // The verification flags are ints where 0 means unverified. A value of 0 shows the
            // edit icon and a red not_verified label; any other value hides the icon and shows a
            // green verified label. For example, aadharVerified 1 hides aadharEditIcon.
            aadharEditIcon.setVisibility(response.getAadharVerified() == 0 ? View.VISIBLE : View.GONE);
            aadharDocInfo.setText(response.getAadharVerified() == 0 ? R.string.not_verified : R.string.verified);
            aadharDocInfo.setTextColor(ContextCompat.getColor(activity, response.getAadharVerified() == 0 ? R.color.colorRed : R.color.colorVerifiedGreen));


            panEditIcon.setVisibility(response.getPanVerified() == 0 ? View.VISIBLE : View.GONE);
            panDocInfo.setText(response.getPanVerified() == 0 ? R.string.not_verified : R.string.verified);
            panDocInfo.setTextColor(ContextCompat.getColor(activity, response.getPanVerified() == 0 ? R.color.colorRed : R.color.colorVerifiedGreen));

            SessionManager.getInstance().savePersonalInfo(context, personalInfo);
        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, @Nullable final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 121, which every editor launch here uses, triggers a reload, and only
        // when the editor returns RESULT_OK.
        if (resultCode == Activity.RESULT_OK && requestCode == 121) {
            loadPersonalInfo();
        }


    }
}
