/*
 * Connects a request row's views to its view holder and routes taps on the accept and decline
 * buttons to the holder's action methods. The constructor fills each holder field from the row
 * view and keeps the two button views so that unbind can later detach their listeners. unbind
 * nulls every field the constructor set, and it may run only once per binding because a second
 * call throws.
 */
package com.zenrarex.rehwasi.ui.users.requests;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenrarex.rehwasi.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PendingRequestAdapter$PendingRequestViewHolder_ViewBinding implements Unbinder {
   /**
    * Holder being bound; unbind sets it to null, and that is how a repeated unbind is detected.
    */
   private PendingRequestAdapter.PendingRequestViewHolder target;
   /**
    * Kept only so that unbind can remove the click listener put on the decline button.
    */
   private View declineView;
   private View acceptView;

   public PendingRequestAdapter$PendingRequestViewHolder_ViewBinding(final PendingRequestAdapter.PendingRequestViewHolder target, View view) {
      this.target = target;
      // Each lookup throws an exception naming the field when the id is missing from the row
      // layout or the view has another type, so the layout and the holder must stay in step.
      target.mVisitorImage = Utils.findRequiredViewAsType(view, R.id.visitor_image, "field 'mVisitorImage'", CircleImageView.class);
      target.mMemberCount = Utils.findRequiredViewAsType(view, R.id.member_count, "field 'mMemberCount'", TextView.class);
      target.mUserName = Utils.findRequiredViewAsType(view, R.id.user_name, "field 'mUserName'", TextView.class);
      target.mUserMobile = Utils.findRequiredViewAsType(view, R.id.user_mobile, "field 'mUserMobile'", TextView.class);
      target.mVisitorRelation = Utils.findRequiredViewAsType(view, R.id.visitor_relation, "field 'mVisitorRelation'", TextView.class);
      target.mRequestDate = Utils.findRequiredViewAsType(view, R.id.visit_date, "field 'mRequestDate'", TextView.class);
      target.mInTime = Utils.findRequiredViewAsType(view, R.id.in_time, "field 'mInTime'", TextView.class);
      target.mOutTime = Utils.findRequiredViewAsType(view, R.id.out_time, "field 'mOutTime'", TextView.class);
      target.mVisitStatus = Utils.findRequiredViewAsType(view, R.id.visit_status, "field 'mVisitStatus'", TextView.class);
      target.mRequestState = Utils.findRequiredViewAsType(view, R.id.request_status, "field 'mRequestState'", TextView.class);
      target.mRequestActionView = Utils.findRequiredViewAsType(view, R.id.request_action_view, "field 'mRequestActionView'", LinearLayout.class);
      // The decline button has no holder field; it is looked up only to attach the click handler,
      // and the description names the method for the failure message.
      View clickView = Utils.findRequiredView(view, R.id.decline_request, "method 'actionDeclineRequest'");
      this.declineView = clickView;
      // The debouncing listener filters rapid repeat taps, so a double tap does not send two
      // responses for the same request.
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.actionDeclineRequest();
         }
      });
      clickView = Utils.findRequiredView(view, R.id.accept_request, "method 'actionAcceptRequest'");
      this.acceptView = clickView;
      clickView.setOnClickListener(new DebouncingOnClickListener() {
         @Override
         public void doClick(View clicked) {
            target.actionAcceptRequest();
         }
      });
   }

   @Override
   public void unbind() {
      PendingRequestAdapter.PendingRequestViewHolder target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mVisitorImage = null;
         target.mMemberCount = null;
         target.mUserName = null;
         target.mUserMobile = null;
         target.mVisitorRelation = null;
         target.mRequestDate = null;
         target.mInTime = null;
         target.mOutTime = null;
         target.mVisitStatus = null;
         target.mRequestState = null;
         target.mRequestActionView = null;
         // Removing the listeners releases the anonymous handlers, which hold the holder as their
         // target.
         this.declineView.setOnClickListener(null);
         this.declineView = null;
         this.acceptView.setOnClickListener(null);
         this.acceptView = null;
      }
   }
}
