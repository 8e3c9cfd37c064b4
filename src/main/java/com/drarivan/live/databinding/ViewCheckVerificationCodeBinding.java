/*
 * Exposes the six EditText inputs of the view_check_verification_code layout, whose root is a
 * QMUILinearLayout. inflate builds the view tree and calls bind; bind finds the child ids et_0 to
 * et_5 in ascending order and throws, naming the first absent one, so a constructed binding has
 * all six inputs. getRoot returns the root with its QMUI type.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.qmuiteam.qmui.layout.QMUILinearLayout;
import com.drarivan.live.R;

public final class ViewCheckVerificationCodeBinding implements ViewBinding {
  @NonNull
  private final QMUILinearLayout rootView;

  /**
   * Field names drop the underscore of the layout ids, so et0 holds the view with id et_0, and
   * likewise up to et5.
   */
  @NonNull
  public final EditText et0;

  @NonNull
  public final EditText et1;

  @NonNull
  public final EditText et2;

  @NonNull
  public final EditText et3;

  @NonNull
  public final EditText et4;

  @NonNull
  public final EditText et5;

  private ViewCheckVerificationCodeBinding(@NonNull QMUILinearLayout rootView,
      @NonNull EditText et0, @NonNull EditText et1, @NonNull EditText et2, @NonNull EditText et3,
      @NonNull EditText et4, @NonNull EditText et5) {
    this.rootView = rootView;
    this.et0 = et0;
    this.et1 = et1;
    this.et2 = et2;
    this.et3 = et3;
    this.et4 = et4;
    this.et5 = et5;
  }

  @Override
  @NonNull
  public QMUILinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewCheckVerificationCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewCheckVerificationCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies only layout params during inflation; attaching is left to the
    // check below, where parent must be non-null.
    View root = inflater.inflate(R.layout.view_check_verification_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewCheckVerificationCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is reassigned before every lookup, so on a break it names the missing view; if et_3 is
    // absent, id ends as R.id.et_3 and et_4 and et_5 are never searched.
    missingId: {
      id = R.id.et_0;
      EditText et0 = ViewBindings.findChildViewById(rootView, id);
      if (et0 == null) {
        break missingId;
      }

      id = R.id.et_1;
      EditText et1 = ViewBindings.findChildViewById(rootView, id);
      if (et1 == null) {
        break missingId;
      }

      id = R.id.et_2;
      EditText et2 = ViewBindings.findChildViewById(rootView, id);
      if (et2 == null) {
        break missingId;
      }

      id = R.id.et_3;
      EditText et3 = ViewBindings.findChildViewById(rootView, id);
      if (et3 == null) {
        break missingId;
      }

      id = R.id.et_4;
      EditText et4 = ViewBindings.findChildViewById(rootView, id);
      if (et4 == null) {
        break missingId;
      }

      id = R.id.et_5;
      EditText et5 = ViewBindings.findChildViewById(rootView, id);
      if (et5 == null) {
        break missingId;
      }

      // The cast needs the root to be a QMUILinearLayout; any other root type throws
      // ClassCastException here.
      return new ViewCheckVerificationCodeBinding((QMUILinearLayout) rootView, et0, et1, et2, et3,
          et4, et5);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
