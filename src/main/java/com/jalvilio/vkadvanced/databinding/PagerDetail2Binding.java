/*
 * Holds direct references to the views of the pager_detail2 layout so callers can read and set
 * them without repeated lookups. Both inflate overloads build the view tree and then call bind,
 * and a caller that already has an inflated root can call bind directly. bind searches the root's
 * subtree for 28 ids in a fixed order and builds the object through the private constructor only
 * when every one resolves. The root itself must be a LinearLayout. Every field is final, so the
 * binding keeps pointing at the views it found when bind ran.
 */
package com.jalvilio.vkadvanced.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.jalvilio.vkadvanced.R;

/**
 * Implements ViewBinding so code written against that interface can reach this layout's root
 * through getRoot.
 */
public final class PagerDetail2Binding implements ViewBinding {
  /**
   * The layout root, kept private and exposed only through getRoot, which returns it typed as
   * LinearLayout rather than View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TableRow detail2AgentManTr;

  @NonNull
  public final TextView detail2AgentManTv;

  @NonNull
  public final TableRow detail2AgentTr;

  @NonNull
  public final TextView detail2AgentTv;

  /**
   * Declared as LinearLayout, unlike the other fields ending in Tr, which are TableRow. The view
   * with id detail2_appoint_tr must therefore be a LinearLayout or a subclass, or the assignment
   * in bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout detail2AppointTr;

  @NonNull
  public final TextView detail2AppointTv;

  @NonNull
  public final TextView detail2CauseText;

  @NonNull
  public final TableRow detail2CauseTr;

  @NonNull
  public final TextView detail2CauseTv;

  @NonNull
  public final TableRow detail2ConfirmcodeTr;

  @NonNull
  public final TextView detail2ConfirmcodeTv;

  @NonNull
  public final TextView detail2KindTv;

  @NonNull
  public final TableRow detail2LastTr;

  @NonNull
  public final TextView detail2LastTv;

  @NonNull
  public final TextView detail2MsgText;

  @NonNull
  public final TableRow detail2MsgTr;

  @NonNull
  public final TextView detail2MsgTv;

  @NonNull
  public final TextView detail2ProblemText;

  @NonNull
  public final TableRow detail2ProblemTr;

  @NonNull
  public final TextView detail2ProblemTv;

  @NonNull
  public final TextView detail2TakeGoodsAddressText;

  @NonNull
  public final TableRow detail2TakeGoodsAddressTr;

  @NonNull
  public final TextView detail2TakeGoodsAddressTv;

  @NonNull
  public final TableRow detail2UnFinishRemarkTr;

  @NonNull
  public final TextView detail2UnFinishRemarkTv;

  @NonNull
  public final TableRow detail2WaitersTr;

  @NonNull
  public final TextView detail2WaitersTv;

  /**
   * The only field whose id lacks the detail2 prefix. bind looks it up last, so it is reported as
   * missing only after all 27 other views were found.
   */
  @NonNull
  public final Button detailEditBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores each one as given, with no checks of its own.
   */
  private PagerDetail2Binding(@NonNull LinearLayout rootView, @NonNull TableRow detail2AgentManTr,
      @NonNull TextView detail2AgentManTv, @NonNull TableRow detail2AgentTr,
      @NonNull TextView detail2AgentTv, @NonNull LinearLayout detail2AppointTr,
      @NonNull TextView detail2AppointTv, @NonNull TextView detail2CauseText,
      @NonNull TableRow detail2CauseTr, @NonNull TextView detail2CauseTv,
      @NonNull TableRow detail2ConfirmcodeTr, @NonNull TextView detail2ConfirmcodeTv,
      @NonNull TextView detail2KindTv, @NonNull TableRow detail2LastTr,
      @NonNull TextView detail2LastTv, @NonNull TextView detail2MsgText,
      @NonNull TableRow detail2MsgTr, @NonNull TextView detail2MsgTv,
      @NonNull TextView detail2ProblemText, @NonNull TableRow detail2ProblemTr,
      @NonNull TextView detail2ProblemTv, @NonNull TextView detail2TakeGoodsAddressText,
      @NonNull TableRow detail2TakeGoodsAddressTr, @NonNull TextView detail2TakeGoodsAddressTv,
      @NonNull TableRow detail2UnFinishRemarkTr, @NonNull TextView detail2UnFinishRemarkTv,
      @NonNull TableRow detail2WaitersTr, @NonNull TextView detail2WaitersTv,
      @NonNull Button detailEditBtn) {
    this.rootView = rootView;
    this.detail2AgentManTr = detail2AgentManTr;
    this.detail2AgentManTv = detail2AgentManTv;
    this.detail2AgentTr = detail2AgentTr;
    this.detail2AgentTv = detail2AgentTv;
    this.detail2AppointTr = detail2AppointTr;
    this.detail2AppointTv = detail2AppointTv;
    this.detail2CauseText = detail2CauseText;
    this.detail2CauseTr = detail2CauseTr;
    this.detail2CauseTv = detail2CauseTv;
    this.detail2ConfirmcodeTr = detail2ConfirmcodeTr;
    this.detail2ConfirmcodeTv = detail2ConfirmcodeTv;
    this.detail2KindTv = detail2KindTv;
    this.detail2LastTr = detail2LastTr;
    this.detail2LastTv = detail2LastTv;
    this.detail2MsgText = detail2MsgText;
    this.detail2MsgTr = detail2MsgTr;
    this.detail2MsgTv = detail2MsgTv;
    this.detail2ProblemText = detail2ProblemText;
    this.detail2ProblemTr = detail2ProblemTr;
    this.detail2ProblemTv = detail2ProblemTv;
    this.detail2TakeGoodsAddressText = detail2TakeGoodsAddressText;
    this.detail2TakeGoodsAddressTr = detail2TakeGoodsAddressTr;
    this.detail2TakeGoodsAddressTv = detail2TakeGoodsAddressTv;
    this.detail2UnFinishRemarkTr = detail2UnFinishRemarkTr;
    this.detail2UnFinishRemarkTv = detail2UnFinishRemarkTv;
    this.detail2WaitersTr = detail2WaitersTr;
    this.detail2WaitersTv = detail2WaitersTv;
    this.detailEditBtn = detailEditBtn;
  }

  /**
   * Covariant override of ViewBinding.getRoot that returns the exact view bind received, narrowed
   * to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must add getRoot to a view tree itself.
   */
  @NonNull
  public static PagerDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PagerDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root that
    // match the parent's type. Attach is always false here because inflating with attach true
    // would return the parent instead of the layout root, and bind needs the layout root for its
    // lookups and its cast.
    View root = inflater.inflate(R.layout.pager_detail2, parent, false);
    // When attachToParent is true, parent must be non-null, otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids, because findViewById checks the view
   * itself and all its descendants. The view must also be a LinearLayout for the cast in the final
   * step.
   */
  @NonNull
  public static PagerDetail2Binding bind(@NonNull View rootView) {
    // Looks up every required view; breaks out with the id of the first one missing.
    int id;
    // Every null result leaves id holding the resource id that failed, and the break jumps
    // straight to the code after the block. For example, if detail2_cause_tr is absent, the first
    // seven lookups succeed and id is set to R.id.detail2_cause_tr. The break then skips the
    // remaining 20 lookups and the return, and the error names that id.
    missingId: {
      id = R.id.detail2_agentMan_tr;
      TableRow detail2AgentManTr = rootView.findViewById(id);
      if (detail2AgentManTr == null) {
        break missingId;
      }

      id = R.id.detail2_agentMan_tv;
      TextView detail2AgentManTv = rootView.findViewById(id);
      if (detail2AgentManTv == null) {
        break missingId;
      }

      id = R.id.detail2_agent_tr;
      TableRow detail2AgentTr = rootView.findViewById(id);
      if (detail2AgentTr == null) {
        break missingId;
      }

      id = R.id.detail2_agent_tv;
      TextView detail2AgentTv = rootView.findViewById(id);
      if (detail2AgentTv == null) {
        break missingId;
      }

      // A TableRow here would also satisfy this LinearLayout variable, since TableRow extends
      // LinearLayout.
      id = R.id.detail2_appoint_tr;
      LinearLayout detail2AppointTr = rootView.findViewById(id);
      if (detail2AppointTr == null) {
        break missingId;
      }

      id = R.id.detail2_appoint_tv;
      TextView detail2AppointTv = rootView.findViewById(id);
      if (detail2AppointTv == null) {
        break missingId;
      }

      id = R.id.detail2_cause_text;
      TextView detail2CauseText = rootView.findViewById(id);
      if (detail2CauseText == null) {
        break missingId;
      }

      id = R.id.detail2_cause_tr;
      TableRow detail2CauseTr = rootView.findViewById(id);
      if (detail2CauseTr == null) {
        break missingId;
      }

      id = R.id.detail2_cause_tv;
      TextView detail2CauseTv = rootView.findViewById(id);
      if (detail2CauseTv == null) {
        break missingId;
      }

      id = R.id.detail2_confirmcode_tr;
      TableRow detail2ConfirmcodeTr = rootView.findViewById(id);
      if (detail2ConfirmcodeTr == null) {
        break missingId;
      }

      id = R.id.detail2_confirmcode_tv;
      TextView detail2ConfirmcodeTv = rootView.findViewById(id);
      if (detail2ConfirmcodeTv == null) {
        break missingId;
      }

      id = R.id.detail2_kind_tv;
      TextView detail2KindTv = rootView.findViewById(id);
      if (detail2KindTv == null) {
        break missingId;
      }

      id = R.id.detail2_last_tr;
      TableRow detail2LastTr = rootView.findViewById(id);
      if (detail2LastTr == null) {
        break missingId;
      }

      id = R.id.detail2_last_tv;
      TextView detail2LastTv = rootView.findViewById(id);
      if (detail2LastTv == null) {
        break missingId;
      }

      id = R.id.detail2_msg_text;
      TextView detail2MsgText = rootView.findViewById(id);
      if (detail2MsgText == null) {
        break missingId;
      }

      id = R.id.detail2_msg_tr;
      TableRow detail2MsgTr = rootView.findViewById(id);
      if (detail2MsgTr == null) {
        break missingId;
      }

      id = R.id.detail2_msg_tv;
      TextView detail2MsgTv = rootView.findViewById(id);
      if (detail2MsgTv == null) {
        break missingId;
      }

      id = R.id.detail2_problem_text;
      TextView detail2ProblemText = rootView.findViewById(id);
      if (detail2ProblemText == null) {
        break missingId;
      }

      id = R.id.detail2_problem_tr;
      TableRow detail2ProblemTr = rootView.findViewById(id);
      if (detail2ProblemTr == null) {
        break missingId;
      }

      id = R.id.detail2_problem_tv;
      TextView detail2ProblemTv = rootView.findViewById(id);
      if (detail2ProblemTv == null) {
        break missingId;
      }

      id = R.id.detail2_TakeGoodsAddress_text;
      TextView detail2TakeGoodsAddressText = rootView.findViewById(id);
      if (detail2TakeGoodsAddressText == null) {
        break missingId;
      }

      id = R.id.detail2_TakeGoodsAddress_tr;
      TableRow detail2TakeGoodsAddressTr = rootView.findViewById(id);
      if (detail2TakeGoodsAddressTr == null) {
        break missingId;
      }

      id = R.id.detail2_TakeGoodsAddress_tv;
      TextView detail2TakeGoodsAddressTv = rootView.findViewById(id);
      if (detail2TakeGoodsAddressTv == null) {
        break missingId;
      }

      id = R.id.detail2_unFinishRemark_tr;
      TableRow detail2UnFinishRemarkTr = rootView.findViewById(id);
      if (detail2UnFinishRemarkTr == null) {
        break missingId;
      }

      id = R.id.detail2_unFinishRemark_tv;
      TextView detail2UnFinishRemarkTv = rootView.findViewById(id);
      if (detail2UnFinishRemarkTv == null) {
        break missingId;
      }

      id = R.id.detail2_waiters_tr;
      TableRow detail2WaitersTr = rootView.findViewById(id);
      if (detail2WaitersTr == null) {
        break missingId;
      }

      id = R.id.detail2_waiters_tv;
      TextView detail2WaitersTv = rootView.findViewById(id);
      if (detail2WaitersTv == null) {
        break missingId;
      }

      // Last lookup. Reaching the return below means all 28 ids resolved to non-null views.
      id = R.id.detail_edit_btn;
      Button detailEditBtn = rootView.findViewById(id);
      if (detailEditBtn == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is some other kind of view, even when every
      // child lookup succeeded.
      return new PagerDetail2Binding((LinearLayout) rootView, detail2AgentManTr, detail2AgentManTv,
          detail2AgentTr, detail2AgentTv, detail2AppointTr, detail2AppointTv, detail2CauseText,
          detail2CauseTr, detail2CauseTv, detail2ConfirmcodeTr, detail2ConfirmcodeTv,
          detail2KindTv, detail2LastTr, detail2LastTv, detail2MsgText, detail2MsgTr, detail2MsgTv,
          detail2ProblemText, detail2ProblemTr, detail2ProblemTv, detail2TakeGoodsAddressText,
          detail2TakeGoodsAddressTr, detail2TakeGoodsAddressTv, detail2UnFinishRemarkTr,
          detail2UnFinishRemarkTv, detail2WaitersTr, detail2WaitersTv, detailEditBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown before any binding object exists, so a caller never receives a partly filled
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
