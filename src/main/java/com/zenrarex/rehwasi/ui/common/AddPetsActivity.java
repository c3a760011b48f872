/*
 * Lets the user choose dog, cat or birds and type a pet name. selectedPetType drives how
 * updatePetSelection styles the three choices. The add, skip and per-pet buttons each get a
 * listener built with this activity, and navigateToHome stores login state 9 before opening
 * HomeActivity. When a caller started this screen for a result, Skip is hidden and Back is shown,
 * so the screen works as a standalone editor rather than an onboarding step.
 */
package com.zenrarex.rehwasi.ui.common;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.ui.users.HomeActivity;

import app.ui.base.BaseActivity;
import app.ui.family.listeners.AddPetClickListener;
import app.ui.family.listeners.BirdPetClickListener;
import app.ui.family.listeners.PetsSkipClickListener;
import app.ui.family.listeners.DogPetClickListener;
import app.ui.family.listeners.CatPetClickListener;
import app.session.Navigator;
import app.session.SessionManager;

public class AddPetsActivity extends BaseActivity {
    // 1 dog, 2 cat, 3 birds
    public int selectedPetType = 1;

    /**
     * Bound in onCreate; updatePetSelection restyles all three on each call.
     */
    public MagicText dogText, catText, birdText;
    public EditText petNameInput;

    /**
     * Stores login state 9, following the helper screen's 8, and then opens HomeActivity.
     */
    public final void navigateToHome() {
        SessionManager.getInstance().saveLoginState(this, 9);
        Navigator.getInstance().startActivityWithTransition(AddPetsActivity.this,
                HomeActivity.class,
                1, null, null, true);
    }

    /**
     * The selected pet is drawn at size 20 in bold Puerto Rico colour and the other two at 18 in
     * charcoal. For example, a value of 2 highlights cat. Any other value matches no case and
     * changes nothing.
     */
    public final void updatePetSelection() {
        switch (selectedPetType) {
            case 1:
                dogText.applySpans(getString(R.string.dog), ContextCompat.getColor(this, R.color.colorPuertoRico),
                        20, "Bold", getString(R.string.dog));
                catText.applySpans(getString(R.string.cat), ContextCompat.getColor(this, R.color.colorCharcoal),
                        18, "null", getString(R.string.cat));
                birdText.applySpans(getString(R.string.birds), ContextCompat.getColor(this, R.color.colorCharcoal),
                        18, "null", getString(R.string.birds));
                break;
            case 2:
                catText.applySpans(getString(R.string.cat), ContextCompat.getColor(this, R.color.colorPuertoRico),
                        20, "Bold", getString(R.string.cat));
                dogText.applySpans(getString(R.string.dog), ContextCompat.getColor(this, R.color.colorCharcoal),
                        18, "null", getString(R.string.dog));
                birdText.applySpans(getString(R.string.birds), ContextCompat.getColor(this, R.color.colorCharcoal),
                        18, "null", getString(R.string.birds));
                break;
            case 3:
                birdText.applySpans(getString(R.string.birds), ContextCompat.getColor(this, R.color.colorPuertoRico),
                        20, "Bold", getString(R.string.birds));
                catText.applySpans(getString(R.string.cat), ContextCompat.getColor(this, R.color.colorCharcoal),
                        18, "null", getString(R.string.cat));
                dogText.applySpans(getString(R.string.dog), ContextCompat.getColor(this, R.color.colorCharcoal),
                        18, "null", getString(R.string.dog));
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before the views below are looked up.
        setContentView(R.layout.add_user_pets);

        dogText = findViewById(R.id.tv_dog);
        catText = findViewById(R.id.tv_cat);
        birdText = findViewById(R.id.tv_bird);

        petNameInput = findViewById(R.id.et_pet_name);

        Button skip = findViewById(R.id.btn_skip);
        Button back = findViewById(R.id.btn_back);
        View done = findViewById(R.id.bt_add);

        // The add button is looked up as a plain View, so any view type with that id works.
        done.setOnClickListener(new AddPetClickListener(this));

        skip.setOnClickListener(new PetsSkipClickListener(this));

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back acts like the system back button.
                onBackPressed();
            }
        });

        // Started for a result, the screen hides Skip and shows Back, so the user returns to the
        // caller instead of skipping onward.
        if (getCallingActivity() != null) {
            skip.setVisibility(View.GONE);
            back.setVisibility(View.VISIBLE);
        }

        catText.setOnClickListener(new CatPetClickListener(this));
        birdText.setOnClickListener(new BirdPetClickListener(this));
        dogText.setOnClickListener(new DogPetClickListener(this));

    }
}
