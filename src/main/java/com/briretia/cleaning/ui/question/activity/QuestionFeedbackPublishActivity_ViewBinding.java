/*
 * Connects a QuestionFeedbackPublishActivity to its layout. The constructor finds each view by id
 * under a root view, stores it in the activity's bound fields, and wires the publish button and
 * the project row to the activity's onClick. The two clicked views are also kept here so that
 * unbind can remove their listeners; unbind works once and throws if called again.
 */
package com.briretia.cleaning.ui.question.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chuizi.base.widget.MyTitleView;
import com.briretia.cleaning.R;

public class QuestionFeedbackPublishActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  private QuestionFeedbackPublishActivity target;

  private View tvPublishClick;
  private View llProjectClick;

  public QuestionFeedbackPublishActivity_ViewBinding(QuestionFeedbackPublishActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public QuestionFeedbackPublishActivity_ViewBinding(final QuestionFeedbackPublishActivity target,
      View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type makes the required lookup throw, with the field
    // named in the message.
    target.topTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'topTitle'", MyTitleView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etDescr = Utils.findRequiredViewAsType(source, R.id.et_descr, "field 'etDescr'", EditText.class);
    target.reclyView = Utils.findRequiredViewAsType(source, R.id.recly_view, "field 'reclyView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_publish, "field 'tvPublish' and method 'onClick'");
    target.tvPublish = Utils.castView(view, R.id.tv_publish, "field 'tvPublish'", TextView.class);
    tvPublishClick = view;
    // Both clickable views forward to the same onClick, which the activity switches on by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvProjectName = Utils.findRequiredViewAsType(source, R.id.tv_project_name, "field 'tvProjectName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_project, "field 'llProject' and method 'onClick'");
    target.llProject = Utils.castView(view, R.id.ll_project, "field 'llProject'", LinearLayout.class);
    llProjectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuestionFeedbackPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topTitle = null;
    target.etTitle = null;
    target.etDescr = null;
    target.reclyView = null;
    target.tvPublish = null;
    target.tvProjectName = null;
    target.llProject = null;

    // Listeners are detached so the views stop calling back into the released activity.
    tvPublishClick.setOnClickListener(null);
    tvPublishClick = null;
    llProjectClick.setOnClickListener(null);
    llProjectClick = null;
  }
}
