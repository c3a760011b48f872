/*
 * Shows a list of BaseSelectionModel names with single selection. Each row comes from
 * item_helper_type, and each view holder attaches a SelectionItemClickListener that changes the
 * items' selected flags and calls the optional selectionListener. Binding styles each name by its
 * flag, so the list handed in holds both the data and the selection state.
 */
package app.ui.family.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.MagicText;
import com.zenrarex.rehwasi.data.models.BaseSelectionModel;

import java.util.List;

import app.session.StringListener;

public class SelectionListAdapter extends RecyclerView.Adapter {

	/**
	 * The caller's list is kept by reference, so the caller sees selection changes, and its own
	 * changes show after a notify call.
	 */
	public final List<BaseSelectionModel> items;
	public final Context context;
	public StringListener selectionListener;

	public SelectionListAdapter(Context context, List<BaseSelectionModel> items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public SelectionViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
		return new SelectionViewHolder(LayoutInflater.from(context)
		                                             .inflate(R.layout.item_helper_type, viewGroup, false));
	}

	@Override
	public int getItemCount() {
		return items.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		SelectionViewHolder selectionHolder = (SelectionViewHolder) holder;
		try {
			BaseSelectionModel item = items.get(position);
			selectionHolder.nameText.setText(item.getName());
			// Every bind restyles the row from isSelected, because RecyclerView reuses holders and
			// a reused row would otherwise keep its previous style.
			if (item.isSelected()) {
				selectionHolder.nameText.applySpans(selectionHolder.nameText.getText().toString().trim(),
						ContextCompat.getColor(context, R.color.colorPuertoRico), 16,
						"Bold", selectionHolder.nameText.getText().toString().trim());
			} else {
				selectionHolder.nameText.applySpans(selectionHolder.nameText.getText().toString().trim(),
						ContextCompat.getColor(context, R.color.colorCharcoal), 14,
						"null", selectionHolder.nameText.getText().toString().trim());
			}
		} catch (Exception e) {
			e.getMessage();
		}
	}

	public class SelectionViewHolder extends RecyclerView.ViewHolder {
		public final MagicText nameText;
		// Outer adapter, reached from the click listener
		public final SelectionListAdapter adapter;

		public SelectionViewHolder(View itemView) {
			super(itemView);
			nameText = itemView.findViewById(R.id.tv_item_name);

			adapter = SelectionListAdapter.this;

			// The listener is attached once per holder rather than on every bind, and it looks up
			// the row's position only when the row is clicked.
			itemView.setOnClickListener(new SelectionItemClickListener(this));
		}
	}
}
