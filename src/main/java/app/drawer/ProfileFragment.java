package app.drawer;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.NonSwipeableViewPager;
import com.zenrarex.rehwasi.data.models.PersonalInfo;

import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.ui.fragments.EditProfileFragment;
import app.ui.fragments.FamilyMembersFragment;
import app.ui.fragments.HelpersFragment;
import app.ui.fragments.PetsFragment;
import app.ui.fragments.UserDocumentFragment;
import app.ui.fragments.VehicleListFragment;

import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.fragment.app.Fragment;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.canhub.cropper.CropImageContract;
import com.canhub.cropper.CropImageContractOptions;

import java.util.ArrayList;

/**
 * Profile screen with the owner name, the avatar and six tabbed pages. The tabs and the pager are
 * built 100 ms after onViewCreated.
 */
public class ProfileFragment extends BaseFragment {

    public TextView ownerName;
    public NonSwipeableViewPager viewPager;
    public ProfilePagerAdapter pagerAdapter;
    public ImageView profileImage;
    public Uri imageUri;
    public ActivityResultLauncher<CropImageContractOptions> imagePickLauncher = registerForActivityResult(new CropImageContract(), new ImageCropCallback(this));
    public PersonalInfo personalInfo;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.activity_profile, container, false);
    }

    @Override
    public void bindViews(View view) {
        // personalInfo is read from the session here. onViewCreated reads its first and last name directly,
        // so it has to be non-null by then.
        personalInfo = SessionManager.getInstance().getPersonalInfo(context);
        ownerName = view.findViewById(R.id.tv_owner_name);
        profileImage = view.findViewById(R.id.profile_image);
    }

    @Override
    public void onViewCreated(View rootView, Bundle savedInstanceState) {
        ownerName.setText(getString(R.string.owner_name, personalInfo.getFirstName(), personalInfo.getLastName()));
        // Everything inside runs 100 ms later, and only if isAdded() is true at that moment. Until it
        // runs, viewPager and pagerAdapter stay null.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isAdded()) {
                    TabLayout subTabLayout = rootView.findViewById(R.id.tl_profile_table);
                    Context context = ProfileFragment.this.context;
                    // Tab labels in display order. Each label's index must match the page that
                    // ProfilePagerAdapter.getItem returns for that index.
                    ArrayList<String> strings = new ArrayList<>();
                    strings.add(context.getString(R.string.details));
                    strings.add(context.getString(R.string.family));
                    strings.add(context.getString(R.string.vehicles));
                    strings.add(context.getString(R.string.helpers));
                    strings.add(context.getString(R.string.documents_));
                    strings.add(context.getString(R.string.pets));
                    for (String s : strings) {
                        TabLayout.Tab tab = subTabLayout.newTab();
                        tab.setText(s);
                        subTabLayout.addTab(tab, subTabLayout.getTabCount() == 0);
                    }
                    subTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);

                    viewPager = rootView.findViewById(R.id.pager_profile_data);
                    pagerAdapter = new ProfilePagerAdapter(getChildFragmentManager());
                    viewPager.setAdapter(pagerAdapter);
                    TabSelectionListener tabSelectionListener = new TabSelectionListener(ProfileFragment.this);
                    subTabLayout.addOnTabSelectedListener(tabSelectionListener);
                    // Tapping the avatar opens the cropper. The result arrives in
                    // ImageCropCallback.
                    profileImage.setOnClickListener(new ImagePickClickListener(ProfileFragment.this));
                    try {
                        // The avatar is fetched only when a stored picture URL exists. Otherwise
                        // the view keeps the image from the layout.
                        if (personalInfo != null && personalInfo.getProfilePicture() != null) {
                            RequestManager requestManager = Glide.with(activity);
                            Uri uri = Uri.parse(personalInfo.getProfilePicture());
                            requestManager.load(uri).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
                                    .apply(new RequestOptions()
                                            .error(R.drawable.ic_user_profile).centerCrop()
                                            .placeholder(R.drawable.ic_user_profile)).into(profileImage);
                        }

                    } catch (Exception e) {
                        // An exception while loading the avatar is swallowed. The tabs and pager
                        // above are already set up by then.
                        e.getMessage();
                    }
                }
            }
        }, 100L);
    }

    /**
     * Pages by position: 0 EditProfileFragment, 1 FamilyMembersFragment, 2 VehicleListFragment, 3
     * HelpersFragment, 4 UserDocumentFragment, 5 PetsFragment. The fields are declared in another
     * order. The switch in getItem decides it.
     */
    public class ProfilePagerAdapter extends FragmentStatePagerAdapter {

        /**
         * All six pages are created once with the adapter. Every call to getItem returns the same
         * instances.
         */
        public final EditProfileFragment detailsFragment = new EditProfileFragment();
        public final FamilyMembersFragment familyFragment = new FamilyMembersFragment();
        public final HelpersFragment helpersFragment = new HelpersFragment();
        public final VehicleListFragment vehiclesFragment = new VehicleListFragment();
        public final PetsFragment petsFragment = new PetsFragment();
        public final UserDocumentFragment documentsFragment = new UserDocumentFragment();

        public ProfilePagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int i) {
            switch (i) {
                case 0:
                    return detailsFragment;
                case 1:
                    return familyFragment;
                case 2:
                    return vehiclesFragment;
                case 3:
                    return helpersFragment;
                case 4:
                    return documentsFragment;
                case 5:
                    return petsFragment;
            }
            // Any index outside 0–5 falls back to the details page.
            return detailsFragment;
        }

        @Override
        public int getCount() {
            // Must equal the number of tab labels added in onViewCreated, which is six.
            return 6;
        }
    }


    /**
     * Uses viewPager and pagerAdapter, so the delayed setup in onViewCreated must have run before any result
     * arrives.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        pagerAdapter.getItem(viewPager.getCurrentItem());
        if (resultCode == Activity.RESULT_OK) {
            if (viewPager.getCurrentItem() == 3) {
                pagerAdapter.helpersFragment.loadHelpers();
            }
            // On RESULT_OK with position 4 showing, the UserDocumentFragment page reloads its
            // data.
            if (viewPager.getCurrentItem() == 4) {
                pagerAdapter.documentsFragment.loadPersonalInfo();
            }
        }
    }
}
