/*
 * Binds dialog_pwd, whose root is a RelativeLayout rather than the LinearLayout used by the other
 * dialogs here; it exposes two buttons, two edit texts and two title text views. The inflate
 * overloads create the tree and defer to bind. bind looks up all six children in order and throws
 * on the first missing one, giving its resource name.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

public final class DialogPwdBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout, so bind's cast throws ClassCastException if the layout's top element
   * is some other layout type; this field, the constructor and getRoot all share that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button pwdCancelBtn;

  /**
   * Both edit texts are exposed directly; this class neither reads nor clears their contents.
   */
  @NonNull
  public final EditText pwdNpwdEt;

  @NonNull
  public final EditText pwdOpwdEt;

  @NonNull
  public final Button pwdSureBtn;

  @NonNull
  public final TextView userChangepwdTitle;

  /**
   * Second title view, bound and checked like the first; bind fails if either id is absent.
   */
  @NonNull
  public final TextView userChangepwdTitle2;

  private DialogPwdBinding(@NonNull RelativeLayout rootView, @NonNull Button pwdCancelBtn,
      @NonNull EditText pwdNpwdEt, @NonNull EditText pwdOpwdEt, @NonNull Button pwdSureBtn,
      @NonNull TextView userChangepwdTitle, @NonNull TextView userChangepwdTitle2) {
    this.rootView = rootView;
    this.pwdCancelBtn = pwdCancelBtn;
    this.pwdNpwdEt = pwdNpwdEt;
    this.pwdOpwdEt = pwdOpwdEt;
    this.pwdSureBtn = pwdSureBtn;
    this.userChangepwdTitle = userChangepwdTitle;
    this.userChangepwdTitle2 = userChangepwdTitle2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below, not by the inflater, which always receives
    // false. A true value therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPwdBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.pwd_cancel_btn;
      Button pwdCancelBtn = rootView.findViewById(id);
      if (pwdCancelBtn == null) {
        break missingId;
      }

      id = R.id.pwd_npwd_et;
      EditText pwdNpwdEt = rootView.findViewById(id);
      if (pwdNpwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_opwd_et;
      EditText pwdOpwdEt = rootView.findViewById(id);
      if (pwdOpwdEt == null) {
        break missingId;
      }

      id = R.id.pwd_sure_btn;
      Button pwdSureBtn = rootView.findViewById(id);
      if (pwdSureBtn == null) {
        break missingId;
      }

      id = R.id.user_changepwd_title;
      TextView userChangepwdTitle = rootView.findViewById(id);
      if (userChangepwdTitle == null) {
        break missingId;
      }

      id = R.id.user_changepwd_title2;
      TextView userChangepwdTitle2 = rootView.findViewById(id);
      if (userChangepwdTitle2 == null) {
        break missingId;
      }

      return new DialogPwdBinding((RelativeLayout) rootView, pwdCancelBtn, pwdNpwdEt, pwdOpwdEt,
          pwdSureBtn, userChangepwdTitle, userChangepwdTitle2);
    }
    // Reached only by a break. For example, with user_changepwd_title2 removed from the layout,
    // the first five lookups pass and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
