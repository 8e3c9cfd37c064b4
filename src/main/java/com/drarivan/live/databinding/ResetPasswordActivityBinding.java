/*
 * Collects the views of the reset_password_activity layout: three text inputs, the frame around
 * the code input, the confirm button and the code-request view. inflate creates the view tree and
 * delegates to bind, and bind may also be called on a root inflated elsewhere. bind looks up the
 * six child ids one at a time and constructs the binding only if every one resolves; otherwise it
 * throws, naming the first missing id. The root is cast to LinearLayout and returned unchanged by
 * getRoot.
 */
package com.drarivan.live.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.drarivan.live.R;

public final class ResetPasswordActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText authCodeEditText;

  @NonNull
  public final FrameLayout authCodeFrameLayout;

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText confirmPasswordEditText;

  @NonNull
  public final EditText newPasswordEditText;

  /**
   * Declared as TextView, not Button, so the layout may place any TextView subclass under this id;
   * a Button also qualifies.
   */
  @NonNull
  public final TextView requestAuthCodeButton;

  /**
   * Only bind calls this, after null-checking every view, which is why all parameters can carry
   * NonNull.
   */
  private ResetPasswordActivityBinding(@NonNull LinearLayout rootView,
      @NonNull EditText authCodeEditText, @NonNull FrameLayout authCodeFrameLayout,
      @NonNull Button confirmButton, @NonNull EditText confirmPasswordEditText,
      @NonNull EditText newPasswordEditText, @NonNull TextView requestAuthCodeButton) {
    this.rootView = rootView;
    this.authCodeEditText = authCodeEditText;
    this.authCodeFrameLayout = authCodeFrameLayout;
    this.confirmButton = confirmButton;
    this.confirmPasswordEditText = confirmPasswordEditText;
    this.newPasswordEditText = newPasswordEditText;
    this.requestAuthCodeButton = requestAuthCodeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ResetPasswordActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root; a non-null parent still determines
    // the root's layout params.
    View root = inflater.inflate(R.layout.reset_password_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ResetPasswordActivityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break from this block skips the remaining lookups and leaves id set to the view that was
    // missing; for instance, a layout without confirmButton exits at the third step with id equal
    // to R.id.confirmButton.
    missingId: {
      id = R.id.authCodeEditText;
      EditText authCodeEditText = ViewBindings.findChildViewById(rootView, id);
      if (authCodeEditText == null) {
        break missingId;
      }

      id = R.id.authCodeFrameLayout;
      FrameLayout authCodeFrameLayout = ViewBindings.findChildViewById(rootView, id);
      if (authCodeFrameLayout == null) {
        break missingId;
      }

      id = R.id.confirmButton;
      Button confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.confirmPasswordEditText;
      EditText confirmPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (confirmPasswordEditText == null) {
        break missingId;
      }

      id = R.id.newPasswordEditText;
      EditText newPasswordEditText = ViewBindings.findChildViewById(rootView, id);
      if (newPasswordEditText == null) {
        break missingId;
      }

      id = R.id.requestAuthCodeButton;
      TextView requestAuthCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (requestAuthCodeButton == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout and throws ClassCastException otherwise.
      return new ResetPasswordActivityBinding((LinearLayout) rootView, authCodeEditText,
          authCodeFrameLayout, confirmButton, confirmPasswordEditText, newPasswordEditText,
          requestAuthCodeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
