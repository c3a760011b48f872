/*
 * Delivery entry form. bindViews looks up the inputs, seeds the company list, attaches listener
 * classes that are each handed this fragment, and applies the today/later styling. Form state sits
 * in public fields: gender, drop type, chosen date, image URI and uploaded image URL. A later date
 * arrives through onDateSet, which stores the formatted date, clears isToday and restyles. A
 * company choice arrives through onNumberPicked as a list index.
 */
package app.renvolix;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.session.IntListener;
import app.ui.base.BaseFragment;
import app.ui.family.presenter.DatePickerDialogFragment;

import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;
import com.zenrarex.rehwasi.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class DeliveryBoyFragment extends BaseFragment implements IntListener, DatePickerDialogFragment.DateSelectedListener {

    public TextView laterlabel, todayLabel;
    public EditText personNameInput, dateInput, monthInput, personNumberInput;
    public EditText companyNameInput, orderNumberInput;
    public int genderType = 1;
    public DatePickerDialogFragment datePickerDialog;
    /**
     * Set only by onDateSet from the picked day, month and year. It stays null until a date is
     * picked.
     */
    public String formattedDate;
    public CircleImageView userImage;
    public Uri selectedImageUri;
    public int dropType = 1;
    /**
     * True means the delivery is for today. onDateSet sets it to false, and refreshToggleStyles
     * reads it.
     */
    public boolean isToday = true;

    /**
     * Final and owned by the fragment, so the adapter and onNumberPicked share one list instance.
     * bindViews refills it in place instead of replacing it.
     */
    public final ArrayList<String> companyNames = new ArrayList<>();


    public String uploadedImageUrl = "";
    /**
     * Registered while the fragment object is constructed, because registerForActivityResult must
     * be called before the fragment is created. The crop result goes to VisitorImageCropCallback
     * with this fragment.
     */
    public ActivityResultLauncher<CropImageContractOptions> pickImageLauncher = registerForActivityResult(new CropImageContract(), new VisitorImageCropCallback(this));

    @Override
    public void bindViews(View view) {

        RadioGroup genderGroup = view.findViewById(R.id.rg_visitor_gender);
        RadioGroup dropTypeGroup = view.findViewById(R.id.drop_type);
        userImage = view.findViewById(R.id.user_image);
        laterlabel = view.findViewById(R.id.tv_later);
        RecyclerView recyclerView = view.findViewById(R.id.rv_company_name);
        personNameInput = view.findViewById(R.id.et_person_name);
        dateInput = view.findViewById(R.id.visitor_date);
        monthInput = view.findViewById(R.id.visitor_month);
        personNumberInput = view.findViewById(R.id.et_person_number);
        companyNameInput = view.findViewById(R.id.et_hosting_name);
        orderNumberInput = view.findViewById(R.id.et_order_number);
        todayLabel = view.findViewById(R.id.tv_today);


        // Filled before the adapter is set, so the list already holds every entry on the first
        // layout. Cleared first, as the list outlives a recreated view.
        ArrayList<String> defaultCompanies = new ArrayList<>();
        defaultCompanies.add(activity.getString(R.string.amazon));
        defaultCompanies.add(activity.getString(R.string.flipkart));
        defaultCompanies.add(activity.getString(R.string.snapdeal));
        defaultCompanies.add(activity.getString(R.string.myntra));
        defaultCompanies.add(activity.getString(R.string.jabong));
        defaultCompanies.add(activity.getString(R.string.uber_eats));
        defaultCompanies.add(activity.getString(R.string.zomoto));
        defaultCompanies.add(activity.getString(R.string.swiggy));
        defaultCompanies.add(activity.getString(R.string.faasos));
        defaultCompanies.add(activity.getString(R.string.oye_24));
        companyNames.clear();
        companyNames.addAll(defaultCompanies);

        // This fragment is passed as the adapter's IntListener. onNumberPicked expects an index
        // into companyNames.
        recyclerView.setAdapter(new CompanyNameAdapter(activity, companyNames, this));

        dropTypeGroup.setOnCheckedChangeListener(new DropTypeCheckListener(this));
        genderGroup.setOnCheckedChangeListener(new GenderCheckListener(this));

        // One listener instance is shared by the later label and both date fields, so any of them
        // starts the same date flow.
        DeliveryDateClickListener dateListener = new DeliveryDateClickListener(this);

        todayLabel.setOnClickListener(new DeliveryTodayClickListener(this));
        userImage.setOnClickListener(new VisitorImagePickerClickListener(this));
        view.findViewById(R.id.bt_approve).setOnClickListener(new VisitorSubmitClickListener(this));
        laterlabel.setOnClickListener(dateListener);
        dateInput.setOnClickListener(dateListener);
        monthInput.setOnClickListener(dateListener);
        // Applied at bind time so the starting isToday value shows before any tap.
        refreshToggleStyles();
    }



    /**
     * Two-state styling driven only by isToday. When true, the today label is filled and the later
     * label and date fields are greyed. When false, the today label gets a silver outline and the
     * date fields get black text and the accent border. It reads views set in bindViews, so it
     * must not run before them.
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

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_delivery_boy, container, false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * The date fields show only the day and month, while formattedDate combines all three through
     * the date_convert string resource. Clearing isToday here is what switches the form to later
     * mode.
     */
    @Override
    public void onDateSet(String date, String month, String year) {
        dateInput.setText(date);
        monthInput.setText(month);
        formattedDate = getString(R.string.date_convert, date, month, year);
        isToday = false;
        refreshToggleStyles();
    }

    @Override
    public void onNumberPicked(int value) {
        // value indexes companyNames, so it must lie between 0 and size()-1. With the ten
        // defaults, 0 gives the first company and 10 throws IndexOutOfBoundsException.
        companyNameInput.setText(companyNames.get(value));
    }
}
