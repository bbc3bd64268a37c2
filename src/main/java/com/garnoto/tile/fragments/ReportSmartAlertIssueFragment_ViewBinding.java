/*
 * Extends the base report-issue binding, whose constructor runs first. This class then binds the
 * description text and the layout, and attaches a text watcher to the issue field that forwards
 * each change to onIssueTextChanged. Unbind clears its own fields and watcher before calling the
 * base unbind.
 */
package com.garnoto.tile.fragments;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.garnoto.tile.R;

public class ReportSmartAlertIssueFragment_ViewBinding extends BaseReportIssueFragment_ViewBinding {
  private ReportSmartAlertIssueFragment target;

  private View issueTextView;

  private TextWatcher issueTextWatcher;

  public ReportSmartAlertIssueFragment_ViewBinding(final ReportSmartAlertIssueFragment target,
      View source) {
    super(target, source);

    this.target = target;

    target.txtIssueDescription = Utils.findRequiredViewAsType(source, R.id.txtIssueDescription, "field 'txtIssueDescription'", TextView.class);
    target.linearLayout = Utils.findRequiredViewAsType(source, R.id.linearLayout, "field 'linearLayout'", LinearLayout.class);
    // The issue field is only looked up here to attach the watcher, so the layout must contain it
    // or this call throws.
    View view = Utils.findRequiredView(source, R.id.editDescribeIssue, "method 'onIssueTextChanged'");
    issueTextView = view;
    // Only onTextChanged forwards, and it fires for programmatic setText as well as for typing.
    issueTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onIssueTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(issueTextWatcher);
  }

  @Override
  public void unbind() {
    ReportSmartAlertIssueFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtIssueDescription = null;
    target.linearLayout = null;

    ((TextView) issueTextView).removeTextChangedListener(issueTextWatcher);
    issueTextWatcher = null;
    issueTextView = null;

    // The base unbind runs last, after this class has detached its watcher and cleared its own
    // fields.
    super.unbind();
  }
}
