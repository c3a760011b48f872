/*
 * Visitor invitation form. The user picks a phone contact or types one into the manual contact
 * form, sets gender, visitor count and either today or a later date, then sends. The listeners in
 * bindViews keep contactSource, genderType, isToday and visitDate current. The send handler
 * validates the form, builds a VisitorModel and enqueues scheduleVisitor. A picked contact returns
 * through onActivityResult under request code 525, which RenvoLixFragment also forwards while this
 * page is current. The reply goes to VisitorRequestCallback, which reads contactForm and calls
 * refreshToggleStyles.
 */
package app.renvolix;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.network.BaseNetworkRepository;
import app.network.ItemCallback;
import app.network.UserRepository;
import app.network.retrofit.ApiClient;
import app.helpers.AppUtils;
import app.session.BitmapUtils;
import app.session.Defaults;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.ui.family.presenter.DatePickerDialogFragment;
import app.helpers.EditTextUtils;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.data.models.VisitorModel;
import com.zenrarex.rehwasi.ui.common.UserProfessionalInfoActivity;

import java.util.ArrayList;

public class VisitorFragment extends BaseFragment implements DatePickerDialogFragment.DateSelectedListener {
    public TextView laterlabel, todayLabel;
    public EditText dateInput, monthInput;
    public Spinner visitorCountSpinner;
    /**
     * Filled by onDateSet and parsed back to milliseconds on send. It is null until a date is
     * picked, and the send path reads it only when isToday is false.
     */
    public String  visitDate;
    public DatePickerDialogFragment datePickerDialog;
    public RadioButton manualRadio;
    /**
     * contactSource starts at 2, the manual form, which bindViews shows from the start.
     */
    public int genderType = 1, contactSource = 2;
    /**
     * Created only when null in bindViews, so the same form instance is reused when the view is
     * rebuilt.
     */
    public ManualContactFragment contactForm;
    public boolean isToday = true;


    @Override
    public void bindViews(View view) {
        visitorCountSpinner = view.findViewById(R.id.sp_visitors);
        RadioGroup contactGroup = view.findViewById(R.id.rg_contact_visitor);
        RadioGroup genderGroup = view.findViewById(R.id.rg_visitor_gender);
        laterlabel = view.findViewById(R.id.tv_later);
        dateInput = view.findViewById(R.id.visitor_date);
        manualRadio = view.findViewById(R.id.rb_manual);
        monthInput = view.findViewById(R.id.visitor_month);
        todayLabel = view.findViewById(R.id.tv_today);

        if (contactForm == null) {
            contactForm = new ManualContactFragment();
        }
        ArrayList<String> numbers = BitmapUtils.getNumbers();

        visitorCountSpinner.setAdapter(new ArrayAdapter<>(activity, R.layout.support_simple_spinner_dropdown_item, numbers));

        contactGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag must be a numeric string. A tag of 1 opens the system
                // contact picker, 2 shows the manual form, and any other value does nothing.
                contactSource = Integer.valueOf((String) getView().findViewById(checkedId).getTag());
                try {
                    if (contactSource == 1) {
                        // Restricting the type to phone items makes the returned URI point at a
                        // phone row, which onActivityResult reads for the name and number.
                        Intent contactPickerIntent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
                        contactPickerIntent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
                        // 525 is the request code that onActivityResult checks for.
                        startActivityForResult(contactPickerIntent, 525);
                    } else if (contactSource == 2) {
                        replaceContactFragment(contactForm);
                    }
                }catch (Exception e){
                    e.getMessage();
                }
            }
        });
        genderGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Gender is likewise taken from the checked button's tag.
                genderType = Integer.valueOf((String) getView().findViewById(checkedId).getTag());
            }
        });
        view.findViewById(R.id.bt_send_invitation).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    boolean isVerified = false;

                    // Checks run in order and stop at the first failure, showing its toast: name,
                    // then number, then visitor count, then a date, which is checked only when a
                    // later visit is chosen.
                    if (EditTextUtils.isEmpty(contactForm.personNameInput)) {
                        showToastRes(R.string.enter_person_name);
                    } else if (contactForm.getPersonNumber().isEmpty()) {
                        showToastRes(R.string.enter_person_number);
                    } else if (visitorCountSpinner.getItemAtPosition(visitorCountSpinner.getSelectedItemPosition()).toString().equalsIgnoreCase(getString(R.string.no_of_visitors))) {
                        showToastRes(R.string.please_select_number_of_visitors);
                    } else if (!isToday && (EditTextUtils.isEmpty(dateInput) || monthInput.getText().toString().isEmpty())) {
                        showToastRes(R.string.please_enter_valid_date);
                    } else {
                        isVerified = true;
                    }

                if (isVerified) {
                    try {
                        showProgress();
                        // Drop the cached repository so a fresh one is built for this request
                        UserRepository.instance = null;
                        // For today the current time is sent. Otherwise visitDate is converted by
                        // AppUtils.parseToMillis, with 1 here and 24 for the expected time below.
                        String arrivalDate = String.valueOf(isToday ? System.currentTimeMillis() : AppUtils.parseToMillis(visitDate, 1));
                        VisitorModel model = new VisitorModel();
                        model.setName(contactForm.personNameInput.getText().toString().trim());
                        model.setMobile(contactForm.getPersonNumber());
                        model.setArrivalDate(arrivalDate);
                        model.setExpectedTime(String.valueOf(isToday ? System.currentTimeMillis() : AppUtils.parseToMillis(visitDate, 24)));
                        model.setGender(genderType);
                        // Integer.valueOf on the selected text: a non-numeric entry throws
                        // NumberFormatException into the catch below.
                        model.setMemberCount(Integer.valueOf(visitorCountSpinner.getSelectedItem().toString()));
                        model.setType(Defaults.DEFAULT_VALUE);
                        model.setImage(contactForm.uploadedImageUrl);

                        // Because the cached instance was cleared above, this builds a repository
                        // bound to this request's callback. Its token then configures
                        // ApiClient.
                        BaseNetworkRepository repository = UserRepository.getInstance(new VisitorRequestCallback(VisitorFragment.this), SessionManager.accessToken);
                        // VisitorRequestCallback dismisses the progress shown above in every one
                        // of its handlers.
                        ApiClient.getClient(repository.token).apiService.scheduleVisitor(model).enqueue(new ItemCallback(repository));
                    } catch (Exception e) {
                        e.getMessage();
                    }
                }
            }
        });

        View.OnClickListener dateListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new picker opens only when none is visible, so repeated taps on the label or
                // date fields do not stack dialogs.
                if (datePickerDialog == null || datePickerDialog.getDialog() == null || !datePickerDialog.getDialog().isShowing() || datePickerDialog.isRemoving()) {
                    datePickerDialog = new DatePickerDialogFragment();
                    datePickerDialog.dateRestriction = 2;
                    // The picker calls back onDateSet on this fragment.
                    datePickerDialog.listener = VisitorFragment.this;
                    datePickerDialog.show(getChildFragmentManager(), UserProfessionalInfoActivity.class.getSimpleName());
                }
            }
        };
        todayLabel.setOnClickListener(new VisitorTodayClickListener(this));
        laterlabel.setOnClickListener(dateListener);
        dateInput.setOnClickListener(dateListener);
        monthInput.setOnClickListener(dateListener);
        // Shows the manual form on first bind, matching contactSource's default of 2.
        replaceContactFragment(contactForm);
        refreshToggleStyles();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        try {
            // All three conditions must hold for the picked contact to be read. Any other result
            // goes to the else branch.
            if (requestCode == 525 && resultCode == Activity.RESULT_OK && data != null) {
                    // The form is shown again so the picked values land in its inputs.
                    replaceContactFragment(contactForm);
                    Uri contactData = data.getData();

                    // The URI returned by the picker is queried with all columns, and only the
                    // first row is read.
                    Cursor contactCursor = activity.getContentResolver().query(contactData,
                            null, null, null, null);
                    if (contactCursor.moveToFirst()) {

                        String personName = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));

                        String personNumber = contactCursor.getString(contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DATA1));
                        contactForm.personNameInput.setText(personName);
                        // Strip "+" and a two-digit country code
                        contactForm.personNumberInput.setText((personNumber.startsWith("+")) ? personNumber.substring(3) : personNumber);
                        contactCursor.close();
                    }
            } else {
                if (data == null) {
                    // Checking the manual radio fires the contact group listener, which reads that
                    // button's tag into contactSource.
                    manualRadio.setChecked(true);
                }
            }
        }catch (Exception e){
            e.getMessage();
        }
    }

    /**
     * When isToday is true, the today label is filled and the date fields are greyed; when false,
     * the styling is reversed. It needs the views set in bindViews.
     */
    public final void refreshToggleStyles() {
        todayLabel.setBackgroundResource(isToday ? R.drawable.ic_round_rico_button : R.drawable.ic_border_with_silver);
        todayLabel.setTextColor(ContextCompat.getColor(context, isToday ? R.color.colorWhite : R.color.colorSilver));
        laterlabel.setTextColor(ContextCompat.getColor(context, isToday ? R.color.colorSilver : R.color.colorBlack));
        dateInput.setTextColor(ContextCompat.getColor(context, isToday ? R.color.colorSilver : R.color.colorBlack));
        monthInput.setTextColor(ContextCompat.getColor(context, isToday ? R.color.colorSilver : R.color.colorBlack));
        dateInput.setBackgroundResource(isToday ? R.drawable.ic_border_with_silver : R.drawable.ic_border_with_rico);
        monthInput.setBackgroundResource(isToday ? R.drawable.ic_border_with_silver : R.drawable.ic_border_with_rico);
    }

    /**
     * Swaps whatever is in contact_container for the given fragment on the child manager. commit()
     * is asynchronous, so the fragment is attached when the manager next runs its pending
     * transactions.
     */
    public final void replaceContactFragment(Fragment fragment) {
        FragmentManager manager = getChildFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.replace(R.id.contact_container, fragment);
        transaction.setCustomAnimations(R.anim.leftin, R.anim.rightin, 0,0);
        transaction.commit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_visitor, container, false);
    }

    @Override
    public void onDateSet(String date, String month, String year) {
        dateInput.setText(date);
        monthInput.setText(month);
        visitDate = getString(R.string.date_convert, date, month, year);
        isToday = false;
        refreshToggleStyles();
    }
}
