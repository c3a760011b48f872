package app.ui.base;

import android.os.Bundle;

import com.zenrarex.rehwasi.R;

import d.m.b.d0;
import d.m.b.d_2;
import d.m.b.q_2;

public abstract class BaseFragmentActivity extends BaseActivity {

	public abstract q_2 createFragment();
	public abstract int getLayoutId();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must contain R.id.base_frame; a new fragment from createFragment is placed
		// there on every onCreate.
		setContentView(getLayoutId());

		d0 fm = J0();

		d_2 transaction = new d_2(fm);
		transaction.f(R.id.base_frame, createFragment(), null);
		transaction.i();
	}
}
