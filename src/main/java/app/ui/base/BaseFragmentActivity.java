/*
 * Activity base that sets the layout from getLayoutId and puts the fragment from createFragment
 * into R.id.base_frame; that layout must contain base_frame.
 */
package app.ui.base;

import android.os.Bundle;

import com.zenrarex.rehwasi.R;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public abstract class BaseFragmentActivity extends BaseActivity {

	public abstract Fragment createFragment();
	public abstract int getLayoutId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(getLayoutId());

		FragmentManager fm = getSupportFragmentManager();

		FragmentTransaction transaction = fm.beginTransaction();
		// Runs on every onCreate, so each call replaces whatever fragment the frame holds.
		transaction.replace(R.id.base_frame, createFragment(), null);
		transaction.commit();
	}
}
