package com.zenrarex.rehwasi.ui.users.dashboard;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import com.zenrarex.rehwasi.R;
import com.zenrarex.rehwasi.customs.BaseRecyclerView;
import com.zenrarex.rehwasi.data.models.AdminNews;
import com.zenrarex.rehwasi.ui.users.visitors.delivery.DeliveriesActivity;

import app.drawer.DashboardUpdateTask;
import app.drawer.DrawerActivity;
import app.helpers.AppUtils;
import app.network.UserRepository;
import app.session.SessionManager;
import app.ui.base.BaseFragment;
import app.ui.dashboard.AdminNewsAdapter;
import app.ui.dashboard.AdminNewsCallback;
import app.ui.dashboard.DismissClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * First page of the home tabs: the delivery, visitor and complaint counts of the home data, which
 * DashboardUpdateTask writes into the cards, and the admin news list (get-news, filled by
 * AdminNewsCallback). The fragment registers itself as its drawer activity's DrawerCallback, which
 * is how the update task finds it.
 */
public class DashBoardFragment extends BaseFragment implements DrawerActivity.DrawerCallback {

    public TextView cardDeliverySubtitle;
    public TextView cardVisitorSubtitle;
    public TextView cardComplaintsSubtitle;
    /**
     * Shared with adminNewsAdapter and filled in place by AdminNewsCallback. Keep the same instance.
     */
    public final List<AdminNews> adminNewsList = new ArrayList<>();
    public AdminNewsAdapter adminNewsAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        return inflater.inflate(R.layout.fragment_dashboard, container, false);
    }

    @Override
    public void bindViews(View view) {
        cardDeliverySubtitle = view.findViewById(R.id.card_delivery_subtitle);
        // the deliveries card opens the list of deliveries
        ((View) cardDeliverySubtitle.getParent()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(activity, DeliveriesActivity.class));
            }
        });
        cardVisitorSubtitle = view.findViewById(R.id.card_visitor_subtitle);
        cardComplaintsSubtitle = view.findViewById(R.id.card_complaints_subtitle);
        BaseRecyclerView recyclerView = view.findViewById(R.id.rv_admin_news);
        recyclerView.setEmptyMessage(view.findViewById(R.id.list_empty), getString(R.string.dashboard_no_news_found));
        adminNewsAdapter = new AdminNewsAdapter(this, adminNewsList);
        recyclerView.setAdapter(adminNewsAdapter);
        adminNewsAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        if (activity instanceof DrawerActivity) {
            ((DrawerActivity) activity).drawerCallback = this;
        }
        refreshDashboard();
    }

    @Override
    public void onDestroyView() {
        if (activity instanceof DrawerActivity && ((DrawerActivity) activity).drawerCallback == this) {
            ((DrawerActivity) activity).drawerCallback = null;
        }
        super.onDestroyView();
    }

    /**
     * Refreshes the page: the cards from the home data the activity already holds, and the admin
     * news from the server.
     */
    public void refreshDashboard() {
        if (!isAdded()) return;
        if (activity instanceof DrawerActivity) {
            new DashboardUpdateTask((DrawerActivity) activity).run();
        }
        showProgress();
        UserRepository.getInstanceWithList(new AdminNewsCallback(this), SessionManager.accessToken).fetchNews();
    }

    /**
     * Shows one news item in full; its close button dismisses the dialog.
     */
    public void showNews(AdminNews news) {
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_admin_news);
        ((TextView) dialog.findViewById(R.id.news_description)).setText(news.getDescription());
        ((TextView) dialog.findViewById(R.id.news_date)).setText(getString(R.string.news_info, AppUtils.formatMillis(news.getCreatedAt(), 13)));
        dialog.findViewById(R.id.btn_close_news).setOnClickListener(new DismissClickListener(this, dialog));
        dialog.show();
    }
}
