/*
 * Shows the signed-in user's name, mobile number and head image above a table of feature rows, and
 * routes each click either to the host activity or to an activity it starts itself. onAttach keeps
 * the host activity as each callback interface it implements, and onClick uses only the callbacks
 * that are present. onCreateView inflates the layout into the view field, which initHead, initView
 * and addListener all search for their children. initView must run before addListener, because
 * addListener attaches this fragment to the widgets that initView stores.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.jalvilio.connections.HttpRequestURL;
import com.jalvilio.vkadvanced.DataCenterActivity;
import com.jalvilio.vkadvanced.MoneyTrendActivity;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.SellTrendActivity;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.User;
import com.jalvilio.vkadvanced.inter.FragmentHomeListener;
import com.jalvilio.vkadvanced.inter.IPersonalCenterView;
import com.jalvilio.vkadvanced.inter.PagePermissionListener;
import com.jalvilio.vkadvanced.inter.StartActListener;
import com.jalvilio.vkadvanced.presenter.PersonalCenterPresenter;
import com.jalvilio.vkadvanced.util.CommonUtils;
import com.jalvilio.vkadvanced.util.MeasureUtil;
import com.jalvilio.vkadvanced.view.CircleImageView;

import java.lang.ref.WeakReference;

public class PersonalCenterFragment extends BaseFragment implements IPersonalCenterView,View.OnClickListener{
	/**
	 * Each of these three callbacks stays null unless the host activity implements its interface,
	 * and the clicks that need a null callback do nothing.
	 */
	private PersonalListener listener;
	private StartActListener actListener;
	private FragmentHomeListener homeListener;
	private View view;
	private ImageView center_home_iv;
	/**
	 * Held weakly so that the fragment does not keep the activity from being collected. onClick
	 * reads it when it builds the personal-info address.
	 */
	private WeakReference<Activity> wact;
	private PagePermissionListener permissionListener;

	private CircleImageView center_head_iv;
	private TextView center_name_tv, center_tel_tv, center_msg_tv;
	private Button center_update_btn, center_pwd_btn, center_exit_btn, center_accountManage_btn;

	/**
	 * Each feature row has a divider with the same prefix, and setHides hides the two together so
	 * that no stray divider remains.
	 */
	private TextView center_shoufei_diver, center_xiaoshou_diver, center_data_diver, center_report_diver, center_attend_record_diver, center_bluetooth_diver,
			center_comWallet_diver, center_mywallet_diver, center_process_management_diver;
	private TableRow center_shoufei_tr, center_xiaoshou_tr, center_data_tr, center_report_tr, center_attend_record_tr, center_bluetooth_tr,
			center_comWallet_tr, center_mywallet_tr, center_process_management_tr;
	/**
	 * These are the request codes handed to actListener.start or listener.startDialog. Each value
	 * is distinct so the host can tell the targets apart, though they are not in numeric order.
	 */
	public static final int START_PERSON = 40;
	public static final int D_VERSION = 41;//点击版本更新弹出dialog
	public static final int D_PWD = 42;//点击密码更新弹出dialog
	public static final int START_ATTEND = 44;
	public static final int START_BLUETOOTH = 45;
	public static final int START_COMWALLET = 49;
	public static final int START_MYWALLET = 46;
	public static final int START_REPROR = 47;
	public static final int START_PROCESSM = 48;

	/**
	 * Built in onCreateView with this fragment as its view, so it can call back into methods such
	 * as setUserHead.
	 */
	private PersonalCenterPresenter presenter;

	/**
	 * 处理页面跳转过来的事件。
	 */
	public interface PersonalListener {
		public void startDialog(int type);//启动dialog

		public void exitLogin();//点击退出按钮时触发的事件
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof PersonalListener) {
			listener = (PersonalListener) activity;
		}
		if (activity instanceof StartActListener) {
			actListener = (StartActListener) activity;
		}
		if (activity instanceof FragmentHomeListener) {
			homeListener = (FragmentHomeListener) activity;
		}

		if (activity instanceof PagePermissionListener) {
			permissionListener = (PagePermissionListener) activity;
		}

		wact = new WeakReference<>(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		// The layout is inflated with a null parent, so later lookups go through this stored view
		// rather than through the container.
		view = inflater.inflate(R.layout.fragment_personal_center, null);

		presenter = new PersonalCenterPresenter(this,getActivity());
		//加载图片
		presenter.loadPic();
		return view;
	}
	//沉浸式状态栏的处理
	@Override
	public void initHead(){
		// On API 19 and above the status bar overlaps the content, so the top block is pushed down
		// by the height MeasureUtil reports. For example, a margin of 10 with a height of 25
		// becomes 35.
		if(Build.VERSION.SDK_INT>=Build.VERSION_CODES.KITKAT) {
			LinearLayout ll = (LinearLayout) view.findViewById(R.id.center_ll);
			LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll.getLayoutParams();
			int titleHeight = MeasureUtil.getTitleHeight(getActivity());
			// The height is added to the current margin rather than replacing it, so each extra
			// call moves the block down again. Call this only once per inflated view.
			layoutParams.topMargin += titleHeight;
			ll.setLayoutParams(layoutParams);
		}
	}
	@Override
	public void initView() {
		center_home_iv = (ImageView) view.findViewById(R.id.center_home_iv);
		center_head_iv = (CircleImageView) view.findViewById(R.id.center_head_iv);
		center_name_tv = (TextView) view.findViewById(R.id.center_name_tv);
		center_tel_tv = (TextView) view.findViewById(R.id.center_tel_tv);

		center_msg_tv = (TextView) view.findViewById(R.id.center_msg_tv);

		center_update_btn = (Button) view.findViewById(R.id.center_update_btn);
		center_pwd_btn = (Button) view.findViewById(R.id.center_pwd_btn);
		//退出登录
		center_exit_btn = (Button) view.findViewById(R.id.center_exit_btn);
		center_accountManage_btn = (Button) view.findViewById(R.id.center_accountManage_btn);
		//收费趋势
		center_shoufei_tr = (TableRow) view.findViewById(R.id.center_shoufei_tr);
		//销售趋势
		center_xiaoshou_tr = (TableRow) view.findViewById(R.id.center_xiaoshou_tr);
		center_data_tr = (TableRow) view.findViewById(R.id.center_data_tr);
		center_report_tr = (TableRow) view.findViewById(R.id.center_report_tr);
		center_attend_record_tr = (TableRow) view.findViewById(R.id.center_attend_record_tr);
		center_bluetooth_tr = (TableRow) view.findViewById(R.id.center_bluetooth_tr);
		//公共钱包
		center_comWallet_tr = (TableRow) view.findViewById(R.id.center_comWallet_tr);
		center_mywallet_tr = (TableRow) view.findViewById(R.id.center_mywallet_tr);
		center_process_management_tr = (TableRow) view.findViewById(R.id.center_process_management_tr);

		// Name and mobile come from the user record DataClass keeps for this context. They are
		// read once here and are not refreshed later.
		User user = DataClass.getUser(getActivity());
		center_name_tv.setText(user.getName());
		center_tel_tv.setText(user.getMobile());

		center_shoufei_diver = (TextView) view.findViewById(R.id.center_shoufei_diver);
		center_xiaoshou_diver = (TextView) view.findViewById(R.id.center_xiaoshou_diver);
		center_data_diver = (TextView) view.findViewById(R.id.center_data_diver);
		center_report_diver = (TextView) view.findViewById(R.id.center_report_diver);
		center_attend_record_diver = (TextView) view.findViewById(R.id.center_attend_record_diver);
		center_bluetooth_diver = (TextView) view.findViewById(R.id.center_bluetooth_diver);
		center_comWallet_diver = (TextView) view.findViewById(R.id.center_comWallet_diver);
		center_mywallet_diver = (TextView) view.findViewById(R.id.center_mywallet_diver);
		center_process_management_diver = (TextView) view.findViewById(R.id.center_process_management_diver);
        // Must come last, because it changes the visibility of every row and divider stored above.
        setHides();
	}

	/**
	 * 根据配置文件隐藏相应图标
	 */
	public void setHides() {
		// Reads the IconHide entry of the commentSet preferences and checks it against each row's
		// label string. The match is by substring, so a stored label that contains a row's label
		// also hides that row.
		String cfg = CommonUtils.getSharedString(getContext(), "commentSet", "IconHide");
		Resources res = getResources();
        // Every block has the same shape: if the label appears in the config, both the row and its
        // divider become GONE. Nothing here makes a row visible again, so a row hidden by an
        // earlier call stays hidden.
        if (cfg.contains(res.getString(R.string.center_shoufei))) {
            center_shoufei_tr.setVisibility(View.GONE);
            center_shoufei_diver.setVisibility(View.GONE);
        }
        if (cfg.contains(res.getString(R.string.center_xiaoshou))) {
            center_xiaoshou_tr.setVisibility(View.GONE);
            center_xiaoshou_diver.setVisibility(View.GONE);
        }
        if (cfg.contains(res.getString(R.string.center_data))) {
            center_data_tr.setVisibility(View.GONE);
            center_data_diver.setVisibility(View.GONE);
        }
        if (cfg.contains(res.getString(R.string.center_report))) {
            center_report_tr.setVisibility(View.GONE);
            center_report_diver.setVisibility(View.GONE);
        }
        if (cfg.contains(res.getString(R.string.center_attend_record))) {
            center_attend_record_tr.setVisibility(View.GONE);
            center_attend_record_diver.setVisibility(View.GONE);
        }
        if (cfg.contains(res.getString(R.string.center_bluetooth))) {
            center_bluetooth_tr.setVisibility(View.GONE);
            center_bluetooth_diver.setVisibility(View.GONE);
        }
        // This row is matched by the main_title_comWallet string, not by a center_ string like the
        // other rows.
        if (cfg.contains(res.getString(R.string.main_title_comWallet))) {
            center_comWallet_tr.setVisibility(View.GONE);
            center_comWallet_diver.setVisibility(View.GONE);
        }
        if (cfg.contains(res.getString(R.string.center_mywallet))) {
            center_mywallet_tr.setVisibility(View.GONE);
            center_mywallet_diver.setVisibility(View.GONE);
        }
        if (cfg.contains(res.getString(R.string.center_process_management))) {
            center_process_management_tr.setVisibility(View.GONE);
            center_process_management_diver.setVisibility(View.GONE);
        }
    }

	@Override
	public void addListener() {
		// The fragment is the one listener for every clickable widget, and onClick tells them
		// apart by view id.
		center_home_iv.setOnClickListener(this);
		//进入个人信息界面
		center_msg_tv.setOnClickListener(this);
		//更新版本号
		center_update_btn.setOnClickListener(this);
		//修改密码
		center_pwd_btn.setOnClickListener(this);
		//退出登录
		center_exit_btn.setOnClickListener(this);
		center_accountManage_btn.setOnClickListener(this);
		center_data_tr.setOnClickListener(this);
		center_report_tr.setOnClickListener(this);
		center_shoufei_tr.setOnClickListener(this);
		center_xiaoshou_tr.setOnClickListener(this);
		//安全考勤上拉记录
		center_attend_record_tr.setOnClickListener(this);
		//蓝牙配置
		center_bluetooth_tr.setOnClickListener(this);
		//公共钱包
		center_comWallet_tr.setOnClickListener(this);
		//我的钱包
		center_mywallet_tr.setOnClickListener(this);
		//流程管理
		center_process_management_tr.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Each case reaches its target in one of three ways. Some go through actListener with a
		// request code, some go through listener for dialogs and logout, and some start an
		// activity directly.
		switch (v.getId()) {
			case R.id.center_home_iv:
				if(homeListener!=null) {
					homeListener.selectHome();
				}
				break;

			case R.id.center_msg_tv:

				Intent intent = new Intent();
				// The user record is read again through the weak activity reference at click time,
				// so the address uses the current host, company and user ids.
				User user = DataClass.getUser(wact.get());
				String[] url;
				String startUrl = HttpRequestURL.URL1 + user.getHostNum() + HttpRequestURL.URL2;

				// The extra is a two-element array holding the page title and then the address.
				// For example, hostNum 3, company 12 and user 7 give URL1 + "3" + URL2 +
				// "page.aspx?type=userinfo&comid=12&uid=7".
				url = new String[]{"个人信息", startUrl + "page.aspx?type=userinfo&comid=" + user.getCompanyID() + "&uid=" + user.getID()};
				intent.putExtra("url", url);
				if (actListener != null) {
					actListener.start(intent, START_PERSON);
				}
				break;
			case R.id.center_update_btn:
				if (listener != null) {
					listener.startDialog(D_VERSION);
				}
				break;
			case R.id.center_pwd_btn:
				if (listener != null) {
					listener.startDialog(D_PWD);
				}
				break;
			case R.id.center_exit_btn:
				if (listener != null) {
					listener.exitLogin();
				}
				break;
			case R.id.center_data_tr:
				// Data, charge-trend and sales-trend rows start their activities directly, so they
				// do not depend on actListener being present.
				Intent intent5 = new Intent(getContext(),DataCenterActivity.class);
				startActivity(intent5);
				break;
			case R.id.center_report_tr:
				if (actListener != null) {
					actListener.start(new Intent(), START_REPROR);
				}
				break;
			case R.id.center_shoufei_tr://点击收费趋势进入收费趋势页面
					Intent intent3 = new Intent(getContext(),MoneyTrendActivity.class);
					startActivity(intent3);
				break;
			case R.id.center_xiaoshou_tr://点击销售趋势进入销售趋势页面
				Intent intent4 = new Intent(getContext(),SellTrendActivity.class);
				startActivity(intent4);
				break;
			case R.id.center_attend_record_tr://安全考勤上拉记录
				// Attendance opens only when the host grants the START_ATTEND permission check and
				// actListener also exists. If there is no permission listener, the row does
				// nothing.
				if (permissionListener != null && permissionListener.pageCheckPermission(START_ATTEND)) {
					if (actListener != null) {
						actListener.start(new Intent(), START_ATTEND);
					}
				}
				break;
			case R.id.center_bluetooth_tr://蓝牙配置
				if (actListener != null) {
					actListener.start(new Intent(), START_BLUETOOTH);
				}
				break;
			case R.id.center_comWallet_tr://点击公共钱包
				if (actListener != null) {
					actListener.start(new Intent(), START_COMWALLET);
				}
				break;
			case R.id.center_mywallet_tr:
				if (actListener != null) {
					actListener.start(new Intent(), START_MYWALLET);
				}
				break;
			case R.id.center_process_management_tr://流程管理
				if (actListener != null) {
					actListener.start(new Intent(), START_PROCESSM);
				}
				break;
			default:
				break;
		}
	}

	@Override
	public void setUserHead(Bitmap squareBit) {
		// Shows whatever bitmap the presenter supplies. It relies on initView having already set
		// center_head_iv.
		center_head_iv.setImageBitmap(squareBit);
	}

	@Override
	public void onDestroy() {
		// Adds nothing to the base behaviour. Listeners and the presenter stay referenced until
		// the fragment itself is released.
		super.onDestroy();
	}
}
