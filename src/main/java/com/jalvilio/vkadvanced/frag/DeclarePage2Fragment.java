/*
 * Runs the second page of a declaration form as a fragment. Its rows are product brand, category,
 * model, quantity, product barcode, outdoor-unit barcode, store and purchase time, and save
 * gathers them into a DeclarePage2Data. A row tap records which field is being edited in the
 * static selected code and asks DeclarePagesPresenter for choices. The presenter answers through
 * updateList, which keeps the list in tempList and hands it to the host activity's
 * ChangeContentListener to show. When the user picks or enters something, the activity calls
 * update, which applies the chosen position or returned value according to selected. Some picks
 * switch selected to a follow-up code and launch an input screen whose result comes back through
 * update again.
 */
package com.jalvilio.vkadvanced.frag;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.jalvilio.common.helper.GsonHelper;
import com.jalvilio.vkadvanced.R;
import com.jalvilio.vkadvanced.bean.BuyerData;
import com.jalvilio.vkadvanced.bean.DataClass;
import com.jalvilio.vkadvanced.bean.DeclarePage2Data;
import com.jalvilio.vkadvanced.bean.KeyValuePair;
import com.jalvilio.vkadvanced.bean.PageDatas;
import com.jalvilio.vkadvanced.inter.ChangeContentListener;
import com.jalvilio.vkadvanced.inter.IDeclarePageView;
import com.jalvilio.vkadvanced.inter.PagePermissionListener;
import com.jalvilio.vkadvanced.inter.SaveDataListener;
import com.jalvilio.vkadvanced.presenter.DeclarePagesPresenter;
import com.jalvilio.vkadvanced.util.CheckInputUtil;
import com.jalvilio.vkadvanced.util.CommonUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class DeclarePage2Fragment extends BaseFragment implements IDeclarePageView,View.OnClickListener,SaveDataListener {

	/**
	 * Field codes held in selected so that update knows which field the next list pick, dialog
	 * value or input result belongs to.
	 */
	public static final int L_PROPERTY = 11;
	public static final int L_TYPE = 12;
	public static final int R_PRODUCT = 13;
	public static final int R_NUM = 14;
	public static final int S_PCODE = 15;
	public static final int S_OCODE = 16;
	public static final int R_SHOP = 17;
	public static final int D_TIME = 22;
	
	/**
	 * Follow-up codes set inside update when a pick needs a second step; they are also passed as
	 * request codes to startInputForResult and pageCheckPermission, and their cases in update take
	 * the returned string.
	 */
	public static final int S_PCODE1 = 23;
	public static final int S_PCODE2 = 24;
	public static final int S_OCODE1 = 25;
	public static final int S_OCODE2 = 26;
	public static final int R_SHOP1 = 27;
	public static final int R_SHOP2 = 28;
	public static final int R_PRODUCT1 = 29;
	public static final int R_PRODUCT2 = 30;
	
	/**
	 * Static, so one value is shared by every instance of this fragment; -1 matches no case, and
	 * update does nothing until a row tap or a follow-up step sets it.
	 */
	public static int selected = -1;

	private View view;

	private DeclarePagesPresenter presenter;

	private TableRow declare2_property_tr;
	private TableRow declare2_type_tr;
	private TableRow declare2_product_tr;
	private TableRow declare2_num_tr;
	private TableRow declare2_pcode_tr;
	private TableRow declare2_ocode_tr;
	private TableRow declare2_shop_tr;
	private TableRow declare2_time_tr;
	private TextView declare2_property_tv;
	private TextView declare2_type_tv;
	private TextView declare2_product_tv;
	private TextView declare2_num_tv;
	private TextView declare2_pcode_tv;
	private TextView declare2_ocode_tv;
	private TextView declare2_shop_tv;
	private TextView declare2_time_tv;

	/**
	 * Chained picks: a brand is required before a category can be listed, and both before a model;
	 * update nulls the later picks whenever an earlier one changes.
	 */
	private KeyValuePair selectedBreed;
	private KeyValuePair selectedType;
	private KeyValuePair selectedproductType;
	private KeyValuePair selecteStroe;

	private ChangeContentListener listener;
	/**
	 * Latest non-empty list delivered by the presenter; update indexes into it with
	 * listener.getPos(), so it must still be the list that was shown to the user.
	 */
	private List<KeyValuePair> tempList;
	private PagePermissionListener permissionListener;
	
	/**
	 * The activity is held weakly; several onClick branches return early when it has been cleared.
	 */
	private WeakReference<Activity> wact;
	private TextView declare2_property_text;
	private TextView declare2_type_text;
	private TextView declare2_product_text;
	private TextView declare2_num_text;
	private TextView declare2_pcode_text;
	private TextView declare2_ocode_text;
	private TextView declare2_shop_text;
	private TextView declare2_time_text;
	
	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		// 获取activity的数据改变监听
		if (activity instanceof ChangeContentListener) {
			listener = (ChangeContentListener) activity;
		}
		// 获取activity的权限支持接口
		if (activity instanceof PagePermissionListener) {
			permissionListener = (PagePermissionListener) activity;
		}
		wact = new WeakReference<Activity>(activity);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		view = inflater.inflate(R.layout.pager_declare2, null);
		return view;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// 页面Presenter初始化
		presenter = new DeclarePagesPresenter(this, getActivity());
		// 初始化时间
		initTime();
	}

	/**
	 * 初始化时间
	 */
	private void initTime() {
		// The time row text is then forced back to the "please select" placeholder, which save
		// turns into an empty string; declare2_time_tv must already have been bound by initView.
		presenter.getTime();
		declare2_time_tv.setText("请选择");
	}

	@Override
	public void updateHeight() {
	}

	@Override
	public void initView() {
		declare2_property_tr = (TableRow) view
				.findViewById(R.id.declare2_property_tr);
		declare2_type_tr = (TableRow) view.findViewById(R.id.declare2_type_tr);
		declare2_product_tr = (TableRow) view
				.findViewById(R.id.declare2_product_tr);
		declare2_num_tr = (TableRow) view.findViewById(R.id.declare2_num_tr);
		declare2_pcode_tr = (TableRow) view.findViewById(R.id.declare2_pcode_tr);
		declare2_ocode_tr = (TableRow) view.findViewById(R.id.declare2_ocode_tr);
		declare2_shop_tr = (TableRow) view.findViewById(R.id.declare2_shop_tr);
		declare2_time_tr = (TableRow) view.findViewById(R.id.declare2_time_tr);
		declare2_property_tv = (TextView) view
				.findViewById(R.id.declare2_property_tv);
		declare2_type_tv = (TextView) view.findViewById(R.id.declare2_type_tv);
		declare2_product_tv = (TextView) view
				.findViewById(R.id.declare2_product_tv);
		declare2_num_tv = (TextView) view.findViewById(R.id.declare2_num_tv);
		declare2_pcode_tv = (TextView) view.findViewById(R.id.declare2_pcode_tv);
		declare2_ocode_tv = (TextView) view.findViewById(R.id.declare2_ocode_tv);
		declare2_shop_tv = (TextView) view.findViewById(R.id.declare2_shop_tv);
		declare2_time_tv = (TextView) view.findViewById(R.id.declare2_time_tv);
		
		initCustomNames();
		SharedPreferences preferences = wact.get().getSharedPreferences("commentSet", 0);
		//隐藏项，使用名称判断
		String hides = preferences.getString("addTaskHideItem", "");
		hideView(hides);
	}

	/**
	 * 根据名称进行不同的控件的隐藏
	 * @param hides
	 */
	private void hideView(String hides) {
		if(hides.contains("产品品牌")){
			declare2_property_tr.setVisibility(View.GONE);
		}
		if(hides.contains("产品类别")){
			declare2_type_tr.setVisibility(View.GONE);
		}
		if(hides.contains("产品型号")){
			declare2_product_tr.setVisibility(View.GONE);
		}
		if(hides.contains("产品数量")){
			declare2_num_tr.setVisibility(View.GONE);
		}
		if(hides.contains("产品条码")){
			declare2_pcode_tr.setVisibility(View.GONE);
		}
		if(hides.contains("外机条码")){
			declare2_ocode_tr.setVisibility(View.GONE);
		}
		if(hides.contains("购买商场")){
			declare2_shop_tr.setVisibility(View.GONE);
		}
		if(hides.contains("购买时间")){
			declare2_time_tr.setVisibility(View.GONE);
		}
	}

	/**
	 * customNames初始化
	 */
	private void initCustomNames() {
		// Caption views are separate from the value views; their layout text is the lookup key for
		// the custom name.
		declare2_property_text = (TextView) view
				.findViewById(R.id.declare2_property_text);
		declare2_type_text = (TextView) view.findViewById(R.id.declare2_type_text);
		declare2_product_text = (TextView) view
				.findViewById(R.id.declare2_product_text);
		declare2_num_text = (TextView) view.findViewById(R.id.declare2_num_text);
		declare2_pcode_text = (TextView) view.findViewById(R.id.declare2_pcode_text);
		declare2_ocode_text = (TextView) view.findViewById(R.id.declare2_ocode_text);
		declare2_shop_text = (TextView) view.findViewById(R.id.declare2_shop_text);
		declare2_time_text = (TextView) view.findViewById(R.id.declare2_time_text);
		
		setCustomName(declare2_property_text);
		setCustomName(declare2_type_text);
		setCustomName(declare2_product_text);
		setCustomName(declare2_num_text);
		setCustomName(declare2_pcode_text);
		setCustomName(declare2_ocode_text);
		setCustomName(declare2_shop_text);
		setCustomName(declare2_time_text);
	}

	/**
	 * Uses the view's current text as the key, so running it a second time would look up the
	 * already-replaced name instead of the layout default.
	 */
	private void setCustomName(TextView text) {
		text.setText(CommonUtils.getCustomName(view.getContext(), text.getText().toString()));
	}
	
	@Override
	public void addListener() {
		declare2_property_tr.setOnClickListener(this);
		declare2_type_tr.setOnClickListener(this);
		declare2_product_tr.setOnClickListener(this);
		declare2_num_tr.setOnClickListener(this);
		declare2_pcode_tr.setOnClickListener(this);
		declare2_ocode_tr.setOnClickListener(this);
		declare2_shop_tr.setOnClickListener(this);
		declare2_time_tr.setOnClickListener(this);
		declare2_shop_tv.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		// 产品品牌
		case R.id.declare2_property_tr:
			selected = L_PROPERTY;
			// selected has already been changed even when this early return is taken.
			if (wact.get() == null) {
				return;
			}
			presenter.getPropertyList(DataClass.getUser(wact.get())
					.getCompanyID());
			break;
		// 产品类别
		case R.id.declare2_type_tr:
			selected = L_TYPE;
			if (wact.get() == null) {
				return;
			}
			// Category lists are filtered by the chosen brand value, so none can be requested
			// without one.
			if (selectedBreed == null) {
				Toast.makeText(wact.get(), "请先选择产品品牌",
						Toast.LENGTH_SHORT).show();
				return;
			}
			presenter.getTypeList(DataClass.getUser(wact.get())
					.getCompanyID(), selectedBreed.getValue());
			break;
		// 产品型号
		case R.id.declare2_product_tr:
			selected = R_PRODUCT;
			if (wact.get() == null) {
				return;
			}
			if (selectedBreed == null) {
				Toast.makeText(wact.get(), "请先选择产品品牌",
						Toast.LENGTH_SHORT).show();
				return;
			}
			if (selectedType == null) {
				Toast.makeText(wact.get(), "请先选择产品类别",
						Toast.LENGTH_SHORT).show();
				return;
			}
			presenter.getProductTypeList(DataClass.getUser(wact.get())
					.getCompanyID(), selectedBreed.getValue(),
					selectedType.getValue());
			break;
		// 产品数量
		case R.id.declare2_num_tr:
			break;
		// 产品条码
		case R.id.declare2_pcode_tr:
			// The barcode rows request a list of input modes rather than data tied to a company;
			// update decides what each mode launches.
			selected = S_PCODE;
			presenter.getProductCodeList();
			break;
		// 外机条码
		case R.id.declare2_ocode_tr:
			selected = S_OCODE;
			presenter.getCodeList();
			break;
		// 购买商场
		case R.id.declare2_shop_tr:
			selected = R_SHOP;
			if (wact.get() == null) {
				return;
			}
			presenter.getStore(DataClass.getUser(wact.get())
					.getCompanyID());
			break;
		// 购买时间
		case R.id.declare2_time_tr:
			// Time is chosen through the activity's dialog 0; its value comes back as a String
			// change in the D_TIME case.
			selected = D_TIME;
			if (listener != null) {
				listener.startDialog(0);
			}
			break;
		}
	}

	@Override
	public PageDatas save() {
		DeclarePage2Data bean = new DeclarePage2Data();
		
		String propertyString = declare2_property_tv.getText().toString();
		if(propertyString.equals("请选择")){
			
		}
		String typeString = declare2_type_tv.getText().toString();
		if(typeString.equals("请选择")){
			
		}
		String productTypeString = declare2_product_tv.getText().toString();
		if(productTypeString.equals("请选择")){
			productTypeString = "";
		}
		String numString = declare2_num_tv.getText().toString();
		String pcodeString = declare2_pcode_tv.getText().toString();
		if(pcodeString.equals("扫码")){
			pcodeString = "";
		}
		String ocodeString = declare2_ocode_tv.getText().toString();
		if(ocodeString.equals("扫码")){
			ocodeString = "";
		}
		String shopString = declare2_shop_tv.getText().toString();
		if(shopString.equals("请选择")){
			shopString = "";
		}
		String timeString = declare2_time_tv.getText().toString();
		if(timeString.equals("请选择")){
			timeString = "";
		}

		// Quantity is the only field checked for emptiness; every other field may be blank.
		List<KeyValuePair> list = new ArrayList<KeyValuePair>();
		list.add(new KeyValuePair(numString, "请填写产品数量"));
		if (new CheckInputUtil().isEmpty(list, wact.get())) {
			return null;
		}
		
		bean.setBreed(selectedBreed);
		bean.setClassify(selectedType);
		// A model or store never picked is stored as a pair with value "-1" and empty text; the
		// pair is also kept in the field, so it remains set after this call.
		if (selectedproductType == null){
			selectedproductType = new KeyValuePair("-1", "");
		}
		bean.setProductType(selectedproductType);
		if (selecteStroe == null){
			selecteStroe = new KeyValuePair("-1", "");
		}
		bean.setStroe(selecteStroe);
		// The displayed model text is saved separately from the pair, so a manually typed model
		// reaches the bean here while selectedproductType still holds the manual-entry pair.
		bean.setType(productTypeString);
		
		bean.setNum(Integer.parseInt(numString));
		
		// Comma-separated codes become a JSON array through GsonHelper: "A1,B2" gives two
		// elements, and an empty text gives one empty element.
		bean.setProductCode(GsonHelper.toJson(pcodeString.split(",")));
		
		// The outdoor-unit code is stored as its raw text, without the comma split applied to the
		// product code.
		bean.setModelCode(ocodeString);
		bean.setSuperMarket(shopString);
		bean.setBuyTime(timeString);
		
		return bean;
	}

	@Override
	public void update() {
		super.update();
		Object change = null;
		if (listener != null) {
			change = listener.getChange();
		}
		switch (selected) {
		// 产品品牌
		case L_PROPERTY:
			if (listener != null) {
				// Takes the item at the picked position of the list last shown, so the list and
				// the position must come from the same picker.
				selectedBreed = tempList.get(listener.getPos());
				if (tempList != null) {
					declare2_property_tv
							.setText(selectedBreed.getText());
				}
			}
			// A new brand invalidates any category and model chosen under the old one, so both are
			// cleared and their texts reset to the placeholder.
			presenter.clearType(selectedBreed);
			selectedType = null;
			selectedproductType = null;
			declare2_type_tv
					.setText("请选择");
			declare2_product_tv
					.setText("请选择");

			break;
		// 产品类别
		case L_TYPE:
			if (listener != null) {
				selectedType = tempList.get(listener.getPos());
				if (tempList != null) {
					declare2_type_tv
							.setText(selectedType.getText());
				}
			}
			// Same cascade one level down: a new category clears the model.
			presenter.clearProductType(selectedType);
			selectedproductType = null;
			declare2_product_tv
					.setText("请选择");
			break;
		// 产品型号
		case R_PRODUCT:
			if (listener != null) {
				selectedproductType = tempList.get(listener.getPos());
				if (tempList != null) {
					// The model list can contain a manual-entry item (value "0", text "manual
					// input"); picking it opens a text input prefilled with the current model text
					// (placeholder becomes ""), up to 100 characters, any non-empty text accepted.
					// The result comes back in the R_PRODUCT1 case.
					if (selectedproductType.getValue().equals("0")
							&& selectedproductType.getText().equals("手动输入")) {
						selected = R_PRODUCT1;
						Intent intent = new Intent();
						String temp = declare2_product_tv.getText().toString();
						if (temp.equals("请选择")) {
							temp = "";
						}
						// 输入内容
						intent.putExtra("inputBefore", temp);
						// 输入提示
						intent.putExtra("inputContent",CommonUtils.getCustomName(getContext(), "产品型号"));
						// 输入最大长度
						intent.putExtra("inputMax", 100);
						// 输入合法性表达式
						intent.putExtra("inputRegex", "^[\\w\\W]+$");
						if (listener != null) {
							listener.startInputForResult(R_PRODUCT1, intent);
						}
					} else {
						// 型号已选择
						declare2_product_tv.setText(selectedproductType
								.getText());
					}
				}
			}
			break;
		// 产品数量
		case R_NUM:
			// Applies only a String result and leaves the text unchanged otherwise.
			if (change != null && change instanceof String) {
				declare2_num_tv.setText((String) change);
			} else {
				return;
			}
			break;
		// 产品条码
		case S_PCODE:
			// Mode "0" and mode "2" both go through pageCheckPermission and launch the S_PCODE1
			// input, "2" adding isMul=true; "1" opens a text input limited to 100 characters and a
			// regex. If the permission check fails, nothing is launched, yet selected has already
			// become S_PCODE1.
			if (listener != null) {
				KeyValuePair type = tempList.get(listener.getPos());
				if (type.getValue().equals("0")) {
					selected = S_PCODE1;
					if (permissionListener != null) {
						if (permissionListener.pageCheckPermission(S_PCODE1)) {
							Intent intent = new Intent();
							if (listener != null) {
								listener.startInputForResult(S_PCODE1, intent);
							}
						}
					}
				} else if (type.getValue().equals("1")) {
					selected = S_PCODE2;
					Intent intent = new Intent();
					String temp = declare2_pcode_tv.getText().toString();
					if (temp.equals("扫码")) {
						temp = "";
					}
					// 输入内容
					intent.putExtra("inputBefore", temp);
					// 输入提示
					intent.putExtra("inputContent", "手动输入条码");
					// 输入最大长度
					intent.putExtra("inputMax", 100);
					// 输入合法性表达式
					intent.putExtra("inputRegex", "^[A-Za-z0-9-_\\n\\t\\s]+$");
					if (listener != null) {
						listener.startInputForResult(S_PCODE2, intent);
					}
				} else if (type.getValue().equals("2")) {
					selected = S_PCODE1;
					if (permissionListener != null) {
						if (permissionListener.pageCheckPermission(S_PCODE1)) {
							Intent intent = new Intent();
							// 是否多码识别
							intent.putExtra("isMul", true);
							if (listener != null) {
								listener.startInputForResult(S_PCODE1, intent);
							}
						}
					}
				}
			}
			break;
		// 外机条码
		case S_OCODE:
			// Mirrors the product-barcode modes for the outdoor-unit code, using S_OCODE1 and
			// S_OCODE2 as request codes.
			if (listener != null) {
				KeyValuePair type = tempList.get(listener.getPos());
				if (type.getValue().equals("0")) {
					selected = S_OCODE1;
					if (permissionListener != null) {
						if (permissionListener.pageCheckPermission(S_OCODE1)) {
							Intent intent = new Intent();
							if (listener != null) {
								listener.startInputForResult(S_OCODE1, intent);
							}
						}
					}
				} else if (type.getValue().equals("1")) {
					selected = S_OCODE2;
					Intent intent = new Intent();
					String temp = declare2_ocode_tv.getText().toString();
					if (temp.equals("扫码")) {
						temp = "";
					}
					// 输入内容
					intent.putExtra("inputBefore", temp);
					// 输入提示
					intent.putExtra("inputContent", "手动输入条码");
					// 输入最大长度
					intent.putExtra("inputMax", 100);
					// 输入合法性表达式
					intent.putExtra("inputRegex", "^[A-Za-z0-9-_\\n\\t\\s]+$");
					if (listener != null) {
						listener.startInputForResult(S_OCODE2, intent);
					}
				} else if (type.getValue().equals("2")) {
					selected = S_OCODE1;
					if (permissionListener != null) {
						if (permissionListener.pageCheckPermission(S_OCODE1)) {
							Intent intent = new Intent();
							// 是否多码识别
							intent.putExtra("isMul", true);
							if (listener != null) {
								listener.startInputForResult(S_OCODE1, intent);
							}
						}
					}
				}
			}
			break;
		// 购买商场
		case R_SHOP:
			// A store pick with value "0" opens a text input prefilled with the current store
			// text; any other pick shows the store's text. The typed store comes back in the
			// R_SHOP1 case while selecteStroe keeps the "0" pair.
			if (listener != null) {
				selecteStroe = tempList.get(listener.getPos());
				if (tempList != null) {
					if (selecteStroe.getValue().equals("0")) {
						selected = R_SHOP1;
						String temp = declare2_shop_tv.getText().toString();
						if (temp.equals("请选择")) {
							temp = "";
						}
						Intent intent = new Intent();
						// 输入内容
						intent.putExtra("inputBefore", temp);
						// 输入提示
						intent.putExtra("inputContent", CommonUtils.getCustomName(getContext(), "购买商场"));
						// 输入最大长度
						intent.putExtra("inputMax", 100);
						// 输入合法性表达式
						intent.putExtra("inputRegex", "^[\\w\\W]+$");
						if (listener != null) {
							listener.startInputForResult(R_SHOP1, intent);
						}
					} else {
						// 商场已选择
						declare2_shop_tv.setText(selecteStroe.getText());
					}
				}
			}
			break;
		// 购买时间
		case D_TIME:
			// The dialog result is expected as a String; anything else leaves the time unchanged.
			if (!(change instanceof String)) {
				return;
			}
			String declare2_time = (String) change;
			declare2_time_tv.setText(declare2_time);
			break;
		// Scan and manual results share a handler; an empty result restores the "scan"
		// placeholder, which save then maps to "".
		case S_PCODE1:
		case S_PCODE2:
			if (!(change instanceof String)) {
				return;
			}
			String productCode = (String) change;
			if (productCode.length()>0) {
				declare2_pcode_tv.setText(productCode);
			}else {
				declare2_pcode_tv.setText("扫码");
			}
			break;
		case S_OCODE1:
		case S_OCODE2:
			if (!(change instanceof String)) {
				return;
			}
			String outdoorUnitCode = (String) change;
			if (outdoorUnitCode.length()>0) {
				declare2_ocode_tv.setText(outdoorUnitCode);
			}else {
				declare2_ocode_tv.setText("扫码");
			}
			break;
		// Typed store name from the manual-entry screen, shown as-is.
		case R_SHOP1:
			if (!(change instanceof String)) {
				return;
			}
			declare2_shop_tv.setText((String) change);
			break;
		case R_PRODUCT1:
			if (!(change instanceof String)) {
				return;
			}
			declare2_product_tv.setText((String) change);
			break;
		default:
			break;

		}
	}

	@Override
	public void restore(PageDatas datas) {
	}

	@Override
	public void updateList(List<KeyValuePair> list) {
		if (list == null) {
			Toast.makeText(wact.get(),
					"网络不给力，请稍后再试！", Toast.LENGTH_SHORT).show();
			return;
		}
		if (list.size() == 0) {
			Toast.makeText(wact.get(), "暂时没数据哦！", Toast.LENGTH_SHORT)
					.show();
			return;
		}
		tempList = list;
		if (listener != null) {
			listener.startList(list);
		}
	}

	@Override
	public void showGrid() {
		
	}

	@Override
	public void hideGrid() {
		
	}

	@Override
	public void setBuyerData(BuyerData data) {
		
	}
}
