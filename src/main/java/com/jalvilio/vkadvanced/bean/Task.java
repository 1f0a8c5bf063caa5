/*
 * Holds one service order as a serializable data holder: customer, address, product, scheduling,
 * money, transfer and settlement details, nearly all exposed through plain getters and setters
 * that store values without checks. A few members compute something. isOverTime and
 * getBuyerPhoneHide both rely on the private _isOverTime check, which reformats ExpectantTime
 * through Tools and asks TimeUtil whether that time has passed; once it has, getBuyerPhoneHide
 * masks the buyer's phone numbers. The nested Key class holds the string names used for the same
 * data, and StateType holds order state codes as strings. The inner Extend class carries a second
 * set of per-order bonus and settlement amounts.
 */
package com.jalvilio.vkadvanced.bean;

import android.text.TextUtils;

import com.jalvilio.vkadvanced.util.TimeUtil;
import com.jalvilio.vkadvanced.util.Tools;

import java.io.Serializable;

/**
 * Implements Serializable, and every field is a primitive, a String or the Serializable Extend, so
 * Java serialization can write a whole instance.
 */
public class Task implements Serializable {
    /**
     * The UID is fixed at 1, so Java serialization treats older and newer layouts of this class as
     * compatible. A field missing from older data is left at the Java default (null, 0 or false)
     * rather than at the initializers below, because field initializers do not run on
     * deserialization.
     */
    private static final long serialVersionUID = 1L;
    /**
     * Most String fields start as "" rather than null, so their getters return an empty string
     * until a setter or deserialization stores something else. CustomType, the From/To user names
     * and phone, AddTimeSQL, FinishTimeAct and the String fields from ServiceFeedBack to
     * RandomAttach start as null instead.
     */
    private String ID = "";//	 ID
    /**
     * Held as a double, unlike the service, materials and append amounts further down, which are
     * Strings.
     */
    private double OnlinePayMoney = 0;// 在线支付定金
    private int OnlinePayType = 0;// 在线支付类型(0:没有,1支付宝，2微信)
    private String SwiftNumber = "";//	调度系统派工单 ID
    private String UserID = "";//	客户 ID
    private String InfoFrom = "";//	信息来源
    private String CustomType;//	客户类型
    private String CallPhone = "";//	接单电话
    private String BuyerName = "";//	真实客户姓名
    private String BuyerPhone = "";//	客户电话 1
    private String BuyerPhone2 = "";//	客户电话 2
    /**
     * Location comes as ID/name pairs for city, district and town. Each half has its own setter,
     * so changing an ID does not update the matching name, or the reverse.
     */
    private String BuyerCityID = "";//	城市
    private String BuyerCity = "";//	城市
    private String BuyerDistrictID = "";//	区
    private String BuyerDistrict = "";//	区
    private String BuyerTownID = "";//	乡镇
    private String BuyerTown = "";//	乡镇
    private String BuyerAddress = "";//	客户地址
    private String BuyerDistance = "";//	距离
    private String BuyerPostscript = "";//	客户备注
    private String BillCode = "";//	发票单号
    private String ProductBreedID = "";//	产品品牌 ID
    private String ProductBreed = "";//	产品品牌
    private String ProductClassifyID = "";//	产品分类 ID
    private String ProductClassify = "";//	产品分类
    private String ProductTypeID = "";//	产品类别 ID
    private String ProductType = "";//	产品类别
    /**
     * Raw purchase time. Its display form is stored separately in BuyTimeStr, and nothing in this
     * class keeps the two in step.
     */
    private String BuyTime = "";//	购买时间
    private String RepairType = "";//	维修类型
    private String BarCode = "";//	产品条码
    private String BarCode2 = "";//	产品条码2
    private String BuyAddress = "";//	购买地址
    private String ProductPostscript = "";//	产品备注
    private String ServiceClassifyID = "";//	安装类别 ID(整机安装维修),ServiceClassifyID 服务分类
    private String ServiceClassify = "";//	安装类别(整机安装维修)
    /**
     * The only input to the overdue check in _isOverTime. A null value makes the task count as not
     * overdue, which also leaves the buyer phone unmasked in getBuyerPhoneHide.
     */
    private String ExpectantTime = "";//	预计时间
    private String CloseTime = "";//	订单自动关闭时间
    private String FinishTime = "";//	完成时间
    private String BrokenPhenomenon = "";//	故障现象
    private String BrokenReason = "";//	故障原因
    private String TaskPostscript = "";//	师傅上门注意事项
    private String Handler = "";//	接受派工数据
    private String WaiterID = "";//	已指派 ID
    private String WaiterName = "";//	已指派
    private String WaiterShort = "";//	已指派
    private String WaiterShow = "";//	已指派
    private String Comment = "";//	评价
    private String WorkScore = "";//	评分（1-5 分）
    private String Review = "";//	订单回访
    /**
     * Money amounts from here to Change are Strings, so any arithmetic needs the caller to parse
     * them. An unset amount reads as "" rather than 0.
     */
    private String MoneyService = "";//	服务费
    private String MoneyMaterials = "";//	材料费
    private String MoneyAppend = "";//	补充服务费
    private String WorkMoney = "";//	合计金额
    private String PayWay = "";//	支付方式
    private String Change = "";//	退款金额
    private String WorkPostscript = "";//	订单现场描述
    private String WorkVoucher = "";//	师傅打单凭证
    private String CancelReason = "";//	完工前取消原因
    private String CancelReason2 = "";//	完工后取消原因
    private String NoEntryReason = "";//	进不了门说明
    private String UnFinishRemark = "";//	故障未完工说明
    /**
     * State code kept as a String, matching the string constants in StateType. The display text
     * lives separately in StateStr and is not derived from this field.
     */
    private String State = "";//	订单状态
    private String AddTime = "";//	添加时间
    private String StateStr = "";//	订单状态文字
    private String Title = "";//	订单标题
    private String BuyTimeStr = "";//	购买时间文字
    private String ExpectantTimeStr = "";//	预计上门时间文字
    private String ExpectantTimeStrAct = "";//	预计上门时间文字
    private String BuyerFullAddress = "";//	真实详细地址
    private String PriceStr = "";//	订单价格
    private String WaiterIsOnDuty = "";//	服务顾问是否值班
    private String PriceAppend = "";//	补充服务费
    private String PriceMaterials = "";//	材料费
    private String PriceService = "";//	服务费
    private String ExpectantTime1 = "";//	备用预计时间 1
    private String ExpectantTime2 = "";//	备用预计时间 2
    private String VoiceRecord = "";//	录音文件 多个地址以“|”分割
    private String SalesID = "";//	购买信息的商家 ID
    private String SalesName = "";//	购买信息的商家
    /**
     * A double, unlike the String money fields above, so it reads 0 when unset rather than "".
     */
    private double MoneyFinish = 0;//	完工金额
    private double OnlinePayMoneyShow = 0;// 在线支付定金
    /**
     * getReceiveTaskStr derives its display text from this flag; a new Task reports false.
     */
    private boolean ReceiveTask = false;//false:未查看,true:已查看
    /**
     * Transfer details: the FromUser fields describe the user who added the transfer and the
     * ToUser fields the receiver. The user IDs here are ints, while most other IDs in this class
     * are Strings.
     */
    private int FromUserID;//任务转单给添加的用户ID
    private String FromUserName;//姓名
    private String FromUserPhone;//电话
    /**
     * Stored as a primitive int but reachable through two setters, one taking int and one taking
     * Integer, and read back boxed through getFromUserType.
     */
    private int FromUserType;//角色（0 顾问，1主管，2 师傅）
    private int ToUserID;//任务转单给哪个用户ID
    private String ToUserName;//姓名
    /**
     * Primitive numeric fields without initializers, so they read as 0 until set.
     */
    private double CollectionMoney;//本单到款金额
    private int ProductCount;//产品数量
    private int IsSubmit;//是否提交本次销售奖励(0:未提交,1:已提交)
    private int IsReceivables;//0:无提货单或货款,1无货款但有提货单,2:有提货单有货款
    private String AddTimeSQL;//派单时间
    /**
     * Apart from HandCalMoney, each of these totals has a field with the same name in Extend.
     * Nothing in this class copies values between the two levels, so the two can hold different
     * numbers.
     */
    private double MasterSettlement;
    private double MasterOuterSettlement;
    private double SettlementFee;
    private double HandCalMoney;
    private double IncentiveMoney;
    private double TotalSales;
    private double SalesCommissions;
    private double SalesGross;
    /**
     * Kept separately from FinishTime, which starts as "", while this field starts as null.
     */
    private String FinishTimeAct;
    private String TakeGoodsAddress = "";//提货地址
    private String ServiceFeedBack;//服务质量反馈
    private String CheckCode;//维修完成验证码
    /**
     * Null until setExtend is called, so code reading amounts through getExtend must handle null.
     * Because Extend is an inner class, any instance stored here carries a hidden reference to the
     * Task that created it.
     */
    private Extend Extend;
    private String ProductVolume;//产品体积，字符串（如100*50*60）
    private String ProductWeight;//产品重量，单位kg
    private String MachineAppearance;//机器外观标识
    private String RandomAttach;//随机配件
    /**
     * Its getter keeps the field's Is prefix, so it is named isIsSingle.
     */
    private boolean IsSingle;//返回是否是一单一品
    private double UserSettlement;//返回用户提成入账接口

    public String getTakeGoodsAddress() {
        return TakeGoodsAddress;
    }

    /**
     * Every setter in Task stores its argument without checks. Passing null replaces the ""
     * default, and getters and toString then show null.
     */
    public void setTakeGoodsAddress(String takeGoodsAddress) {
        TakeGoodsAddress = takeGoodsAddress;
    }

    public boolean isIsSingle() {
        return IsSingle;
    }

    public void setIsSingle(boolean single) {
        IsSingle = single;
    }

    public String getProductVolume() {
        return ProductVolume;
    }

    /**
     * Takes the dimension text exactly as given. Nothing here parses the text or checks its units
     * or format.
     */
    public void setProductVolume(String productVolume) {
        ProductVolume = productVolume;
    }

    public String getProductWeight() {
        return ProductWeight;
    }

    public void setProductWeight(String productWeight) {
        ProductWeight = productWeight;
    }

    public String getMachineAppearance() {
        return MachineAppearance;
    }

    public void setMachineAppearance(String machineAppearance) {
        MachineAppearance = machineAppearance;
    }

    public String getRandomAttach() {
        return RandomAttach;
    }

    public void setRandomAttach(String randomAttach) {
        RandomAttach = randomAttach;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through it show up in this
     * Task.
     */
    public Extend getExtend() {
        return Extend;
    }

    /**
     * Keeps the reference it is given. An Extend created from a different Task keeps its hidden
     * link to that other Task.
     */
    public void setExtend(Extend extend) {
        Extend = extend;
    }

    public String getCheckCode() {
        return CheckCode;
    }

    public void setCheckCode(String checkCode) {
        CheckCode = checkCode;
    }

    public String getServiceFeedBack() {
        return ServiceFeedBack;
    }

    public void setServiceFeedBack(String serviceFeedBack) {
        ServiceFeedBack = serviceFeedBack;
    }

    /**
     * Derived on each call, not stored. It returns the viewed text when ReceiveTask is true and
     * the not-viewed text otherwise, so a new Task reports not viewed.
     */
    public String getReceiveTaskStr() {
        return isReceiveTask() ? "已查看" : "未查看";
    }

    public double getMasterSettlement() {
        return MasterSettlement;
    }

    public void setMasterSettlement(double masterSettlement) {
        MasterSettlement = masterSettlement;
    }

    public double getMasterOuterSettlement() {
        return MasterOuterSettlement;
    }

    public void setMasterOuterSettlement(double masterOuterSettlement) {
        MasterOuterSettlement = masterOuterSettlement;
    }

    public double getSettlementFee() {
        return SettlementFee;
    }

    public void setSettlementFee(double settlementFee) {
        SettlementFee = settlementFee;
    }

    public double getHandCalMoney() {
        return HandCalMoney;
    }

    public void setHandCalMoney(double handCalMoney) {
        HandCalMoney = handCalMoney;
    }

    public double getIncentiveMoney() {
        return IncentiveMoney;
    }

    public void setIncentiveMoney(double incentiveMoney) {
        IncentiveMoney = incentiveMoney;
    }

    public double getTotalSales() {
        return TotalSales;
    }

    public void setTotalSales(double totalSales) {
        TotalSales = totalSales;
    }

    public double getSalesCommissions() {
        return SalesCommissions;
    }

    public void setSalesCommissions(double salesCommissions) {
        SalesCommissions = salesCommissions;
    }

    public double getSalesGross() {
        return SalesGross;
    }

    public void setSalesGross(double salesGross) {
        SalesGross = salesGross;
    }

    /**
     * One of two overloads. A primitive int argument binds here; a boxed Integer binds to the
     * overload further down, which has to unbox it first.
     */
    public void setFromUserType(int fromUserType) {
        FromUserType = fromUserType;
    }

    public String getID() {
        return ID;
    }

    public void setID(String ID) {
        this.ID = ID;
    }

    public String getSwiftNumber() {
        return SwiftNumber;
    }

    public void setSwiftNumber(String swiftNumber) {
        SwiftNumber = swiftNumber;
    }

    public String getUserID() {
        return UserID;
    }

    public void setUserID(String userID) {
        UserID = userID;
    }

    public String getInfoFrom() {
        return InfoFrom;
    }

    public void setInfoFrom(String infoFrom) {
        InfoFrom = infoFrom;
    }

    public String getCustomType() {
        return CustomType;
    }

    public void setCustomType(String customType) {
        CustomType = customType;
    }

    public String getCallPhone() {
        return CallPhone;
    }

    public void setCallPhone(String callPhone) {
        CallPhone = callPhone;
    }

    public String getBuyerName() {
        return BuyerName;
    }

    public void setBuyerName(String buyerName) {
        BuyerName = buyerName;
    }

    public String getBuyerPhone() {
        return BuyerPhone;
    }

    /**
     * Several numbers may be stored here joined by "/". getBuyerPhoneHide splits on that character
     * and masks each piece on its own.
     */
    public void setBuyerPhone(String buyerPhone) {
        BuyerPhone = buyerPhone;
    }

    public String getBuyerPhone2() {
        return BuyerPhone2;
    }

    public void setBuyerPhone2(String buyerPhone2) {
        BuyerPhone2 = buyerPhone2;
    }

    public String getBuyerCityID() {
        return BuyerCityID;
    }

    public void setBuyerCityID(String buyerCityID) {
        BuyerCityID = buyerCityID;
    }

    public String getBuyerCity() {
        return BuyerCity;
    }

    public void setBuyerCity(String buyerCity) {
        BuyerCity = buyerCity;
    }

    public String getBuyerDistrictID() {
        return BuyerDistrictID;
    }

    public void setBuyerDistrictID(String buyerDistrictID) {
        BuyerDistrictID = buyerDistrictID;
    }

    public String getBuyerDistrict() {
        return BuyerDistrict;
    }

    public void setBuyerDistrict(String buyerDistrict) {
        BuyerDistrict = buyerDistrict;
    }

    public String getBuyerTownID() {
        return BuyerTownID;
    }

    public void setBuyerTownID(String buyerTownID) {
        BuyerTownID = buyerTownID;
    }

    public String getBuyerTown() {
        return BuyerTown;
    }

    public void setBuyerTown(String buyerTown) {
        BuyerTown = buyerTown;
    }

    public String getBuyerAddress() {
        return BuyerAddress;
    }

    public void setBuyerAddress(String buyerAddress) {
        BuyerAddress = buyerAddress;
    }

    public String getBuyerDistance() {
        return BuyerDistance;
    }

    public void setBuyerDistance(String buyerDistance) {
        BuyerDistance = buyerDistance;
    }

    public String getBuyerPostscript() {
        return BuyerPostscript;
    }

    public void setBuyerPostscript(String buyerPostscript) {
        BuyerPostscript = buyerPostscript;
    }

    public String getBillCode() {
        return BillCode;
    }

    public void setBillCode(String billCode) {
        BillCode = billCode;
    }

    public String getProductBreedID() {
        return ProductBreedID;
    }

    public void setProductBreedID(String productBreedID) {
        ProductBreedID = productBreedID;
    }

    public String getProductBreed() {
        return ProductBreed;
    }

    public void setProductBreed(String productBreed) {
        ProductBreed = productBreed;
    }

    public String getProductClassifyID() {
        return ProductClassifyID;
    }

    public void setProductClassifyID(String productClassifyID) {
        ProductClassifyID = productClassifyID;
    }

    public String getProductClassify() {
        return ProductClassify;
    }

    public void setProductClassify(String productClassify) {
        ProductClassify = productClassify;
    }

    public String getProductTypeID() {
        return ProductTypeID;
    }

    public void setProductTypeID(String productTypeID) {
        ProductTypeID = productTypeID;
    }

    public String getProductType() {
        return ProductType;
    }

    public void setProductType(String productType) {
        ProductType = productType;
    }

    public String getBuyTime() {
        return BuyTime;
    }

    public void setBuyTime(String buyTime) {
        BuyTime = buyTime;
    }

    public String getRepairType() {
        return RepairType;
    }

    public void setRepairType(String repairType) {
        RepairType = repairType;
    }

    public String getBarCode() {
        return BarCode;
    }

    public void setBarCode(String barCode) {
        BarCode = barCode;
    }

    public String getBarCode2() {
        return BarCode2;
    }

    public void setBarCode2(String barCode2) {
        BarCode2 = barCode2;
    }

    public String getBuyAddress() {
        return BuyAddress;
    }

    public void setBuyAddress(String buyAddress) {
        BuyAddress = buyAddress;
    }

    public String getProductPostscript() {
        return ProductPostscript;
    }

    public void setProductPostscript(String productPostscript) {
        ProductPostscript = productPostscript;
    }

    public String getServiceClassifyID() {
        return ServiceClassifyID;
    }

    public void setServiceClassifyID(String serviceClassifyID) {
        ServiceClassifyID = serviceClassifyID;
    }

    public String getServiceClassify() {
        return ServiceClassify;
    }

    public void setServiceClassify(String serviceClassify) {
        ServiceClassify = serviceClassify;
    }

    public String getExpectantTime() {
        return ExpectantTime;
    }

    /**
     * Changing this can flip isOverTime, and with it whether getBuyerPhoneHide masks the buyer's
     * numbers.
     */
    public void setExpectantTime(String expectantTime) {
        ExpectantTime = expectantTime;
    }

    public String getCloseTime() {
        return CloseTime;
    }

    public void setCloseTime(String closeTime) {
        CloseTime = closeTime;
    }

    public String getFinishTime() {
        return FinishTime;
    }

    public void setFinishTime(String finishTime) {
        FinishTime = finishTime;
    }

    public String getBrokenPhenomenon() {
        return BrokenPhenomenon;
    }

    public void setBrokenPhenomenon(String brokenPhenomenon) {
        BrokenPhenomenon = brokenPhenomenon;
    }

    public String getBrokenReason() {
        return BrokenReason;
    }

    public void setBrokenReason(String brokenReason) {
        BrokenReason = brokenReason;
    }

    public String getTaskPostscript() {
        return TaskPostscript;
    }

    public void setTaskPostscript(String taskPostscript) {
        TaskPostscript = taskPostscript;
    }

    public String getWaiterID() {
        return WaiterID;
    }

    public void setWaiterID(String waiterID) {
        WaiterID = waiterID;
    }

    public String getHandler() {
        return Handler;
    }

    public void setHandler(String handler) {
        Handler = handler;
    }

    public String getWaiterName() {
        return WaiterName;
    }

    public void setWaiterName(String waiterName) {
        WaiterName = waiterName;
    }

    public String getComment() {
        return Comment;
    }

    public void setComment(String comment) {
        Comment = comment;
    }

    public String getWorkScore() {
        return WorkScore;
    }

    public void setWorkScore(String workScore) {
        WorkScore = workScore;
    }

    public String getMoneyService() {
        return MoneyService;
    }

    public void setMoneyService(String moneyService) {
        MoneyService = moneyService;
    }

    public String getMoneyMaterials() {
        return MoneyMaterials;
    }

    public void setMoneyMaterials(String moneyMaterials) {
        MoneyMaterials = moneyMaterials;
    }

    public String getMoneyAppend() {
        return MoneyAppend;
    }

    public void setMoneyAppend(String moneyAppend) {
        MoneyAppend = moneyAppend;
    }

    public String getWorkMoney() {
        return WorkMoney;
    }

    public void setWorkMoney(String workMoney) {
        WorkMoney = workMoney;
    }

    public String getPayWay() {
        return PayWay;
    }

    public void setPayWay(String payWay) {
        PayWay = payWay;
    }

    public String getChange() {
        return Change;
    }

    public void setChange(String change) {
        Change = change;
    }

    public String getWorkPostscript() {
        return WorkPostscript;
    }

    public void setWorkPostscript(String workPostscript) {
        WorkPostscript = workPostscript;
    }

    public String getWorkVoucher() {
        return WorkVoucher;
    }

    public void setWorkVoucher(String workVoucher) {
        WorkVoucher = workVoucher;
    }

    public String getCancelReason() {
        return CancelReason;
    }

    public void setCancelReason(String cancelReason) {
        CancelReason = cancelReason;
    }

    public String getCancelReason2() {
        return CancelReason2;
    }

    public void setCancelReason2(String cancelReason2) {
        CancelReason2 = cancelReason2;
    }

    public String getNoEntryReason() {
        return NoEntryReason;
    }

    public void setNoEntryReason(String noEntryReason) {
        NoEntryReason = noEntryReason;
    }

    public String getUnFinishRemark() {
        return UnFinishRemark;
    }

    public void setUnFinishRemark(String unFinishRemark) {
        UnFinishRemark = unFinishRemark;
    }

    public String getState() {
        return State;
    }

    public void setState(String state) {
        State = state;
    }

    public String getAddTime() {
        return AddTime;
    }

    public void setAddTime(String addTime) {
        AddTime = addTime;
    }

    public String getStateStr() {
        return StateStr;
    }

    public void setStateStr(String stateStr) {
        StateStr = stateStr;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getBuyTimeStr() {
        return BuyTimeStr;
    }

    public void setBuyTimeStr(String buyTimeStr) {
        BuyTimeStr = buyTimeStr;
    }

    public String getExpectantTimeStr() {
        return ExpectantTimeStr;
    }

    public void setExpectantTimeStr(String expectantTimeStr) {
        ExpectantTimeStr = expectantTimeStr;
    }

    public String getExpectantTimeStrAct() {
        return ExpectantTimeStrAct;
    }

    public void setExpectantTimeStrAct(String expectantTimeStrAct) {
        ExpectantTimeStrAct = expectantTimeStrAct;
    }

    public String getBuyerFullAddress() {
        return BuyerFullAddress;
    }

    public void setBuyerFullAddress(String buyerFullAddress) {
        BuyerFullAddress = buyerFullAddress;
    }

    public String getPriceStr() {
        return PriceStr;
    }

    public void setPriceStr(String priceStr) {
        PriceStr = priceStr;
    }

    public String getWaiterIsOnDuty() {
        return WaiterIsOnDuty;
    }

    public void setWaiterIsOnDuty(String waiterIsOnDuty) {
        WaiterIsOnDuty = waiterIsOnDuty;
    }

    public String getPriceAppend() {
        return PriceAppend;
    }

    public void setPriceAppend(String priceAppend) {
        PriceAppend = priceAppend;
    }

    public String getPriceMaterials() {
        return PriceMaterials;
    }

    public void setPriceMaterials(String priceMaterials) {
        PriceMaterials = priceMaterials;
    }

    public String getPriceService() {
        return PriceService;
    }

    public void setPriceService(String priceService) {
        PriceService = priceService;
    }

    public String getExpectantTime1() {
        return ExpectantTime1;
    }

    public void setExpectantTime1(String expectantTime1) {
        ExpectantTime1 = expectantTime1;
    }

    public String getExpectantTime2() {
        return ExpectantTime2;
    }

    public void setExpectantTime2(String expectantTime2) {
        ExpectantTime2 = expectantTime2;
    }

    public String getVoiceRecord() {
        return VoiceRecord;
    }

    public void setVoiceRecord(String voiceRecord) {
        VoiceRecord = voiceRecord;
    }

    public String getWaiterShow() {
        return WaiterShow;
    }

    public void setWaiterShow(String waiterShow) {
        WaiterShow = waiterShow;
    }

    public String getWaiterShort() {
        return WaiterShort;
    }

    public void setWaiterShort(String waiterShort) {
        WaiterShort = waiterShort;
    }

    public String getReview() {
        return Review;
    }

    public void setReview(String review) {
        Review = review;
    }

    public String getSalesID() {
        return SalesID;
    }

    public void setSalesID(String salesID) {
        SalesID = salesID;
    }

    public String getSalesName() {
        return SalesName;
    }

    public void setSalesName(String salesName) {
        SalesName = salesName;
    }

    public int getIsSubmit() {
        return IsSubmit;
    }

    public void setIsSubmit(int isSubmit) {
        IsSubmit = isSubmit;
    }

    /**
     * Returns the raw code as stored. The setter does no range check, so values other than 0, 1 or
     * 2 come back unchanged.
     */
    public int getIsReceivables() {
        return IsReceivables;
    }

    public void setIsReceivables(int isReceivables) {
        IsReceivables = isReceivables;
    }

    public boolean isReceiveTask() {
        return ReceiveTask;
    }

    public void setReceiveTask(boolean receiveTask) {
        ReceiveTask = receiveTask;
    }

    public int getToUserID() {
        return ToUserID;
    }

    public void setToUserID(int toUserID) {
        ToUserID = toUserID;
    }

    public String getToUserName() {
        return ToUserName;
    }

    public void setToUserName(String toUserName) {
        ToUserName = toUserName;
    }

    public int getFromUserID() {
        return FromUserID;
    }

    public void setFromUserID(int fromUserID) {
        FromUserID = fromUserID;
    }

    public String getFromUserName() {
        return FromUserName;
    }

    public void setFromUserName(String fromUserName) {
        FromUserName = fromUserName;
    }

    public String getFromUserPhone() {
        return FromUserPhone;
    }

    public void setFromUserPhone(String fromUserPhone) {
        FromUserPhone = fromUserPhone;
    }

    /**
     * Boxes the primitive field, so it never returns null; a new Task gives 0.
     */
    public Integer getFromUserType() {
        return FromUserType;
    }

    /**
     * Unboxes into the int field, so a null argument throws NullPointerException. Callers holding
     * a possibly null Integer must check it before calling.
     */
    public void setFromUserType(Integer fromUserType) {
        FromUserType = fromUserType;
    }

    public double getCollectionMoney() {
        return CollectionMoney;
    }

    public void setCollectionMoney(double collectionMoney) {
        CollectionMoney = collectionMoney;
    }

    public double getOnlinePayMoney() {
        return OnlinePayMoney;
    }

    public void setOnlinePayMoney(double onlinePayMoney) {
        OnlinePayMoney = onlinePayMoney;
    }

    public int getOnlinePayType() {
        return OnlinePayType;
    }

    public void setOnlinePayType(int onlinePayType) {
        OnlinePayType = onlinePayType;
    }

    /**
     * Falls back to BuyerPhone2 when BuyerPhone is null or empty, as TextUtils.isEmpty decides.
     * The fallback itself is not checked, so the result can still be empty or null. Example:
     * BuyerPhone "" with BuyerPhone2 "13900000000" returns "13900000000".
     */
    public String getBuyPhoneToo() {
        return TextUtils.isEmpty(BuyerPhone) ? BuyerPhone2 : BuyerPhone;
    }

    /**
     * Public entry to the private check. getBuyerPhoneHide calls _isOverTime directly, so both see
     * the same answer for the same ExpectantTime.
     */
    public boolean isOverTime() {
        return _isOverTime();
    }


    /**
     * A null ExpectantTime becomes "" without calling Tools. Otherwise
     * Tools.expectantDateForString reformats it, and an empty result returns false, so such a task
     * is not treated as overdue. Any other string is handed to TimeUtil.isOverTime for the actual
     * decision.
     */
    private boolean _isOverTime() {
        // The result of Tools.expectantDateForString must not be null, because the next line calls
        // equals on it.
        String time = getExpectantTime() == null ? "" : Tools.expectantDateForString(getExpectantTime());
        if (time.equals("")) {
            return false;
        }
        return TimeUtil.isOverTime(time);
    }

    /**
     * Returns the buyer phone text for display, masked only when the task is overdue. The overdue
     * branch always builds a new String; the other branch returns the stored field unchanged.
     */
    public String getBuyerPhoneHide() {
        String phones = "";
        if (_isOverTime()) {
            // 超时后隐藏每个号码的最后三位
            String[] strArrs = (BuyerPhone == null ? "" : BuyerPhone).split("/");
            for (int i = 0; i < strArrs.length; i++) {
                String ss = strArrs[i];
                // Only pieces longer than six characters are masked, so a short entry such as
                // "12345" stays whole. Example: "13800001234/021-5555" gives "13800001***" and
                // "021-5***".
                if (ss.length() > 6) {
                    ss = ss.substring(0, ss.length() - 3) + "***";
                }
                // Each piece is followed by a slash, so after the loop the joined text ends with
                // one extra "/".
                phones += ss + "/";
            }
            // Removes that trailing slash. The length check matters when the split produced no
            // pieces, as with "/", since phones is then still "" and substring would fail.
            if (phones.length() > 0) {
                phones = phones.substring(0, phones.length() - 1);
            }

            return phones;
        } else {
            // When the task is not overdue, the stored value comes back as is, including null. The
            // overdue branch never returns null.
            return BuyerPhone;
        }


    }

    public int getProductCount() {
        return ProductCount;
    }

    public void setProductCount(int productCount) {
        ProductCount = productCount;
    }

    public String getAddTimeSQL() {
        return AddTimeSQL;
    }

    public void setAddTimeSQL(String addTimeSQL) {
        AddTimeSQL = addTimeSQL;
    }

    public double getMoneyFinish() {
        return MoneyFinish;
    }

    public void setMoneyFinish(double moneyFinish) {
        MoneyFinish = moneyFinish;
    }

    public double getOnlinePayMoneyShow() {
        return OnlinePayMoneyShow;
    }

    public void setOnlinePayMoneyShow(double onlinePayMoneyShow) {
        OnlinePayMoneyShow = onlinePayMoneyShow;
    }

    public String getFinishTimeAct() {
        return FinishTimeAct;
    }

    public void setFinishTimeAct(String finishTimeAct) {
        FinishTimeAct = finishTimeAct;
    }

    public double getUserSettlement() {
        return UserSettlement;
    }

    public void setUserSettlement(double userSettlement) {
        UserSettlement = userSettlement;
    }

    /**
     * A static accessor, so it belongs to no instance and always returns 1.
     */
    public static long getSerialversionuid() {
        return serialVersionUID;
    }

    /**
     * Reads fields directly rather than through getters, so buyer names, phones and addresses
     * appear in full even when getBuyerPhoneHide would mask them. Extend is printed through its
     * own toString, which Extend does not override, so it shows the default class-and-hash form,
     * or null when unset.
     */
    @Override
    public String toString() {
        return "Task{" +
                "ID='" + ID + '\'' +
                ", OnlinePayMoney=" + OnlinePayMoney +
                ", OnlinePayType=" + OnlinePayType +
                ", SwiftNumber='" + SwiftNumber + '\'' +
                ", UserID='" + UserID + '\'' +
                ", InfoFrom='" + InfoFrom + '\'' +
                ", CallPhone='" + CallPhone + '\'' +
                ", BuyerName='" + BuyerName + '\'' +
                ", BuyerPhone='" + BuyerPhone + '\'' +
                ", BuyerPhone2='" + BuyerPhone2 + '\'' +
                ", BuyerCityID='" + BuyerCityID + '\'' +
                ", BuyerCity='" + BuyerCity + '\'' +
                ", BuyerDistrictID='" + BuyerDistrictID + '\'' +
                ", BuyerDistrict='" + BuyerDistrict + '\'' +
                ", BuyerTownID='" + BuyerTownID + '\'' +
                ", BuyerTown='" + BuyerTown + '\'' +
                ", BuyerAddress='" + BuyerAddress + '\'' +
                ", BuyerDistance='" + BuyerDistance + '\'' +
                ", BuyerPostscript='" + BuyerPostscript + '\'' +
                ", BillCode='" + BillCode + '\'' +
                ", ProductBreedID='" + ProductBreedID + '\'' +
                ", ProductBreed='" + ProductBreed + '\'' +
                ", ProductClassifyID='" + ProductClassifyID + '\'' +
                ", ProductClassify='" + ProductClassify + '\'' +
                ", ProductTypeID='" + ProductTypeID + '\'' +
                ", ProductType='" + ProductType + '\'' +
                ", BuyTime='" + BuyTime + '\'' +
                ", RepairType='" + RepairType + '\'' +
                ", BarCode='" + BarCode + '\'' +
                ", BarCode2='" + BarCode2 + '\'' +
                ", BuyAddress='" + BuyAddress + '\'' +
                ", ProductPostscript='" + ProductPostscript + '\'' +
                ", ServiceClassifyID='" + ServiceClassifyID + '\'' +
                ", ServiceClassify='" + ServiceClassify + '\'' +
                ", ExpectantTime='" + ExpectantTime + '\'' +
                ", CloseTime='" + CloseTime + '\'' +
                ", FinishTime='" + FinishTime + '\'' +
                ", BrokenPhenomenon='" + BrokenPhenomenon + '\'' +
                ", BrokenReason='" + BrokenReason + '\'' +
                ", TaskPostscript='" + TaskPostscript + '\'' +
                ", Handler='" + Handler + '\'' +
                ", WaiterID='" + WaiterID + '\'' +
                ", WaiterName='" + WaiterName + '\'' +
                ", WaiterShort='" + WaiterShort + '\'' +
                ", WaiterShow='" + WaiterShow + '\'' +
                ", Comment='" + Comment + '\'' +
                ", WorkScore='" + WorkScore + '\'' +
                ", Review='" + Review + '\'' +
                ", MoneyService='" + MoneyService + '\'' +
                ", MoneyMaterials='" + MoneyMaterials + '\'' +
                ", MoneyAppend='" + MoneyAppend + '\'' +
                ", WorkMoney='" + WorkMoney + '\'' +
                ", PayWay='" + PayWay + '\'' +
                ", Change='" + Change + '\'' +
                ", WorkPostscript='" + WorkPostscript + '\'' +
                ", WorkVoucher='" + WorkVoucher + '\'' +
                ", CancelReason='" + CancelReason + '\'' +
                ", CancelReason2='" + CancelReason2 + '\'' +
                ", NoEntryReason='" + NoEntryReason + '\'' +
                ", UnFinishRemark='" + UnFinishRemark + '\'' +
                ", State='" + State + '\'' +
                ", AddTime='" + AddTime + '\'' +
                ", StateStr='" + StateStr + '\'' +
                ", Title='" + Title + '\'' +
                ", BuyTimeStr='" + BuyTimeStr + '\'' +
                ", ExpectantTimeStr='" + ExpectantTimeStr + '\'' +
                ", ExpectantTimeStrAct='" + ExpectantTimeStrAct + '\'' +
                ", BuyerFullAddress='" + BuyerFullAddress + '\'' +
                ", PriceStr='" + PriceStr + '\'' +
                ", WaiterIsOnDuty='" + WaiterIsOnDuty + '\'' +
                ", PriceAppend='" + PriceAppend + '\'' +
                ", PriceMaterials='" + PriceMaterials + '\'' +
                ", PriceService='" + PriceService + '\'' +
                ", ExpectantTime1='" + ExpectantTime1 + '\'' +
                ", ExpectantTime2='" + ExpectantTime2 + '\'' +
                ", VoiceRecord='" + VoiceRecord + '\'' +
                ", SalesID='" + SalesID + '\'' +
                ", SalesName='" + SalesName + '\'' +
                ", MoneyFinish=" + MoneyFinish +
                ", OnlinePayMoneyShow=" + OnlinePayMoneyShow +
                ", ReceiveTask=" + ReceiveTask +
                ", IsSubmit=" + IsSubmit +
                ", IsReceivables=" + IsReceivables +
                ", FromUserID=" + FromUserID +
                ", FromUserName='" + FromUserName + '\'' +
                ", FromUserPhone='" + FromUserPhone + '\'' +
                ", FromUserType=" + FromUserType +
                ", ToUserID=" + ToUserID +
                ", ToUserName='" + ToUserName + '\'' +
                ", CollectionMoney=" + CollectionMoney +
                ", ProductCount=" + ProductCount +
                ", AddTimeSQL='" + AddTimeSQL + '\'' +
                ", FinishTimeAct='" + FinishTimeAct + '\'' +
                ", TakeGoodsAddress='" + TakeGoodsAddress + '\'' +
                ", MasterSettlement=" + MasterSettlement +
                ", MasterOuterSettlement=" + MasterOuterSettlement +
                ", SettlementFee=" + SettlementFee +
                ", HandCalMoney=" + HandCalMoney +
                ", IncentiveMoney=" + IncentiveMoney +
                ", UserSettlement=" + UserSettlement +
                ", TotalSales=" + TotalSales +
                ", SalesCommissions=" + SalesCommissions +
                ", SalesGross=" + SalesGross +
                ", ServiceFeedBack='" + ServiceFeedBack + '\'' +
                ", CheckCode='" + CheckCode + '\'' +
                ", Extend=" + Extend +
                ", ProductVolume='" + ProductVolume + '\'' +
                ", ProductWeight='" + ProductWeight + '\'' +
                ", MachineAppearance='" + MachineAppearance + '\'' +
                ", RandomAttach='" + RandomAttach + '\'' +
                ", IsSingle=" + IsSingle +
                '}';
    }

    /**
     * String names for Task data. Each public key's value spells the name of its field or getter,
     * except Task, which is lower-case. The keys are static but not final, so an assignment
     * anywhere changes the key for every later reader.
     */
    public static class Key implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * Lower-case, unlike the other public keys, which copy the capitalisation of the field
         * names.
         */
        public static String Task = "task";// 订单

        public static String ID = "ID";
        private static String OnlinePayMoney = "static";// 在线支付定金
        public static String OnlinePayType = "OnlinePayType";// 在线支付类型(0:没有,1支付宝，2微信)
        public static String SwiftNumber = "SwiftNumber";//	调度系统派工单 ID
        public static String UserID = "UserID";//	客户 ID
        public static String InfoFrom = "InfoFrom";//	信息来源
        public static String CallPhone = "CallPhone";//	接单电话
        public static String BuyerName = "BuyerName";//	真实客户姓名
        public static String BuyerPhone = "BuyerPhone";//	客户电话 1
        public static String BuyerPhone2 = "BuyerPhone2";//	客户电话 2
        public static String BuyerCityID = "BuyerCityID";//	城市
        public static String BuyerCity = "BuyerCity";//	城市
        public static String BuyerDistrictID = "BuyerDistrictID";//	区
        public static String BuyerDistrict = "BuyerDistrict";//	区
        public static String BuyerTownID = "BuyerTownID";//	乡镇
        public static String BuyerTown = "BuyerTown";//	乡镇
        public static String BuyerAddress = "BuyerAddress";//	客户地址
        public static String BuyerDistance = "BuyerDistance";//	距离
        public static String BuyerPostscript = "BuyerPostscript";//	客户备注
        public static String BillCode = "BillCode";//	发票单号
        public static String ProductBreedID = "ProductBreedID";//	产品品牌 ID
        public static String ProductBreed = "ProductBreed";//	产品品牌
        public static String ProductClassifyID = "ProductClassifyID";//	产品分类 ID
        public static String ProductClassify = "ProductClassify";//	产品分类
        public static String ProductTypeID = "ProductTypeID";//	产品类别 ID
        public static String ProductType = "ProductType";//	产品类别
        public static String BuyTime = "BuyTime";//	购买时间
        public static String RepairType = "RepairType";//	维修类型
        public static String BarCode = "BarCode";//	产品条码
        public static String BarCode2 = "BarCode2";//	产品条码2
        public static String BuyAddress = "BuyAddress";//	购买地址
        public static String ProductPostscript = "ProductPostscript";//	产品备注
        public static String ServiceClassifyID = "ServiceClassifyID";//	安装类别 ID(整机安装维修)
        public static String ServiceClassify = "ServiceClassify";//	安装类别(整机安装维修)
        public static String ExpectantTime = "ExpectantTime";//	预计时间
        public static String CloseTime = "CloseTime";//	订单自动关闭时间
        public static String FinishTime = "FinishTime";//	完成时间
        /**
         * Names the FinishTimeAct field, which is separate from the FinishTime key above.
         */
        public static String FinishTimeAct = "FinishTimeAct";
        public static String BrokenPhenomenon = "BrokenPhenomenon";//	故障现象
        public static String BrokenReason = "BrokenReason";//	故障原因
        public static String TaskPostscript = "TaskPostscript";//	师傅上门注意事项
        public static String Handler = "Handler";//	接受派工数据
        public static String WaiterID = "WaiterID";//	已指派 ID
        public static String WaiterName = "WaiterName";//	已指派
        public static String WaiterShort = "WaiterShort";//	已指派
        public static String WaiterShow = "WaiterShow";//	已指派
        public static String Comment = "Comment";//	评价
        public static String WorkScore = "WorkScore";//	评分（1-5 分）
        public static String Review = "Review";//	订单回访
        public static String MoneyService = "MoneyService";//	服务费
        public static String MoneyMaterials = "MoneyMaterials";//	材料费
        public static String MoneyAppend = "MoneyAppend";//	补充服务费
        public static String WorkMoney = "WorkMoney";//	合计金额
        public static String PayWay = "PayWay";//	支付方式
        public static String Change = "Change";//	退款金额
        public static String WorkPostscript = "WorkPostscript";//	订单现场描述
        public static String WorkVoucher = "WorkVoucher";//	师傅打单凭证
        public static String CancelReason = "CancelReason";//	完工前取消原因
        public static String CancelReason2 = "CancelReason2";//	完工后取消原因
        public static String NoEntryReason = "NoEntryReason";//	进不了门说明
        public static String UnFinishRemark = "UnFinishRemark";//	故障未完工说明
        public static String State = "State";//	订单状态
        public static String AddTime = "AddTime";//	添加时间
        public static String StateStr = "StateStr";//	订单状态文字
        public static String Title = "Title";//	订单标题
        public static String BuyTimeStr = "BuyTimeStr";//	购买时间文字
        public static String ExpectantTimeStr = "ExpectantTimeStr";//	预计上门时间文字
        public static String ExpectantTimeStrAct = "ExpectantTimeStrAct";//	预计上门时间文字
        public static String BuyerFullAddress = "BuyerFullAddress";//	真实详细地址
        public static String PriceStr = "PriceStr";//	订单价格
        public static String WaiterIsOnDuty = "WaiterIsOnDuty";//	服务顾问是否值班
        public static String PriceAppend = "PriceAppend";//	补充服务费
        public static String PriceMaterials = "PriceMaterials";//	材料费
        public static String PriceService = "PriceService";//	服务费
        public static String ExpectantTime1 = "ExpectantTime1";//	备用预计时间 1
        public static String ExpectantTime2 = "ExpectantTime2";//	备用预计时间 2
        public static String VoiceRecord = "VoiceRecord";//	录音文件 多个地址以“|”分割
        public static String SalesID = "SalesID";//	购买信息的商家 ID
        public static String SalesName = "SalesName";//	购买信息的商家
        public static String MoneyFinish = "MoneyFinish";//	完工金额
        public static String OnlinePayMoneyShow = "OnlinePayMoneyShow";// 在线支付定金
        private static String ToUserID = "ToUserID";
        private static String FromUserID = "FromUserID";
        private static String FromUserName = "FromUserName";
        private static String ToUserName = "ToUserName";
        /**
         * Names the boolean flag. ReceiveTaskStr below names the text that getReceiveTaskStr
         * derives from it; that text has no backing field.
         */
        public static String ReceiveTask = "ReceiveTask";//返回任务状态（true 已查看，false 未查看，默认false）
        public static String ReceiveTaskStr = "ReceiveTaskStr";//返回任务状态（已查看|未查看）
        public static String IsSubmit = "IsSubmit";//是否提交本次销售奖励(0:未提交,1:已提交)
        public static String IsReceivables = "IsReceivables";//0:无提货单或货款,1无货款但有提货单,2:有提货单有货款
        public static String SettlementFee = "SettlementFee";// 服务费结算
        public static String ProductCount = "ProductCount";//	添加产品本单安装(维修)产品数量
        public static String CollectionMoney = "CollectionMoney";//	添加产品本单到款金额
        /**
         * Names for the settlement totals stored on Task. Extend has fields with the same names,
         * so a key alone does not tell which of the two levels a value belongs to.
         */
        public static String MasterSettlement = "MasterSettlement";
        public static String MasterOuterSettlement = "MasterOuterSettlement";
        public static String HandCalMoney = "HandCalMoney";
        public static String IncentiveMoney = "IncentiveMoney";
        public static String UserSettlement = "UserSettlement";

        public static String TotalSales = "TotalSales";
        public static String SalesCommissions = "SalesCommissions";
        public static String SalesGross = "SalesGross";

        public static String CheckCode = "CheckCode";//维修完成验证码
        public static String ServiceFeedBack = "ServiceFeedBack";//服务质量反馈

        public static String TakeGoodsAddress = "TakeGoodsAddress";//提货地址


    }

    /**
     * Order state codes held as Strings, not ints, so comparing them with a State value needs
     * String equality. Like Key, the constants are not final and can be reassigned at run time.
     */
    public static class StateType implements Serializable {
        private static final long serialVersionUID = 1L;

        /**
         * A negative code, distinct from every single-state code listed in this class.
         */
        public static String ALL = "-1";// 进行中
        public static String DYDL = "0";// 订单待领
        public static String DFP = "1";// 待指派
        public static String YHS = "19";// 已回收
        public static String DSH = "6";// 待回访
        public static String DWC = "5";// 待完工
        public static String DTZ = "8";// 待退账
        public static String YHX = "7";// 已回访
        public static String DPJ = "9";// 待评价
        public static String YLR = "16";//已录入
        public static String WLR = "17";//未录入（有提货单或者未取货无货款）
        public static String DHF = "11";//待回访 + 已回访 + 已预约 + 已指派 + 已接单 + YHS
        /**
         * Holds two codes, "8" and "9", joined by "|", so it equals no single State value. It must
         * be split on "|" before per-code checks; since "|" is a regex metacharacter, String.split
         * needs it escaped.
         */
        public static String WWC = "8|9";// 未完成之前
        /**
         * Holds six codes joined by "|". Each also appears alone as one of the single constants
         * DHF, YHF, YLR, WLR, YJD and YHS.
         */
        public static String YWD = "11|15|16|17|18|19";// 已完成之后
        public static String YHF = "15";// 系统已回访
        public static String YJD = "18";// 已寄单
        public static String WXBD = "20";// 未选择充值
    }

    /**
     * An inner, not static, class, so a new instance needs an enclosing Task (task.new Extend()),
     * and Java serialization of an Extend also writes that Task. It declares no serialVersionUID,
     * so Java computes one from the class shape, and that value changes whenever its members
     * change.
     */
    public class Extend implements Serializable {
        /**
         * The six bonus fields pair two moments, completion and return visit, with three kinds:
         * service, materials and append. Each is stored separately, and none is summed anywhere in
         * this class.
         */
        private double FinishServiceBonus; //完工时服务奖励（订单维度）
        private double FinishMaterialsBonus; //完工时材料奖励（订单维度）
        private double FinishAppendBonus; //完工时补差额奖励（订单维度）

        private double ReturnVisitServiceBonus; //解决回访时服务奖励（订单维度）
        private double ReturnVisitMaterialsBonus; //解决回访时材料奖励（订单维度）
        private double ReturnVisitAppendBonus; //解决回访时补差额奖励（订单维度）

        /**
         * The two fee-settlement moments mirror the bonus split above. SettlementFee further down
         * is a third amount, stored separately.
         */
        private double FinishFeeSettlement; //完工时服务费结算（订单维度）
        private double ReturnVisitFeeSettlement; //解决回访时服务费结算（订单维度）

        /**
         * Its getter is isIsRepairs. A new Extend reports false, since no field in this class has
         * an initializer.
         */
        private boolean IsRepairs; //true维修类订单;false机器类订单
        private double ManufacturerSettlement; //厂家结算订单单价总和
        //上门师傅内部结算订单单价总和
        private double MasterSettlement;
        //上门师傅外部结算订单单价总和
        private double MasterOuterSettlement;

        private double SettlementFee; // 服务费结算单笔订单结算（订单维度）
        /**
         * As with every double in Extend, a new instance reads 0 until set. These fields are
         * independent of the Task fields that share their names.
         */
        private double IncentiveMoney;
        private double TotalSales;
        private double SalesCommissions;
        private double SalesGross;
        /**
         * SalesGross is not computed from TotalSales and SalesCost in this class; all three are
         * set independently.
         */
        private double SalesCost;  //销售成本
        private double HonaiPrice;//本奈价格

        public double getMasterSettlement() {
            return MasterSettlement;
        }

        public void setMasterSettlement(double masterSettlement) {
            MasterSettlement = masterSettlement;
        }

        public double getMasterOuterSettlement() {
            return MasterOuterSettlement;
        }

        public void setMasterOuterSettlement(double masterOuterSettlement) {
            MasterOuterSettlement = masterOuterSettlement;
        }

        public double getManufacturerSettlement() {
            return ManufacturerSettlement;
        }

        public void setManufacturerSettlement(double manufacturerSettlement) {
            ManufacturerSettlement = manufacturerSettlement;
        }

        /**
         * Returns the flag as stored, false by default.
         */
        public boolean isIsRepairs() {
            return IsRepairs;
        }

        public void setIsRepairs(boolean repairs) {
            IsRepairs = repairs;
        }

        public double getFinishServiceBonus() {
            return FinishServiceBonus;
        }

        public void setFinishServiceBonus(double finishServiceBonus) {
            FinishServiceBonus = finishServiceBonus;
        }

        public double getFinishMaterialsBonus() {
            return FinishMaterialsBonus;
        }

        public void setFinishMaterialsBonus(double finishMaterialsBonus) {
            FinishMaterialsBonus = finishMaterialsBonus;
        }

        public double getFinishAppendBonus() {
            return FinishAppendBonus;
        }

        public void setFinishAppendBonus(double finishAppendBonus) {
            FinishAppendBonus = finishAppendBonus;
        }

        public double getReturnVisitServiceBonus() {
            return ReturnVisitServiceBonus;
        }

        public void setReturnVisitServiceBonus(double returnVisitServiceBonus) {
            ReturnVisitServiceBonus = returnVisitServiceBonus;
        }

        public double getReturnVisitMaterialsBonus() {
            return ReturnVisitMaterialsBonus;
        }

        public void setReturnVisitMaterialsBonus(double returnVisitMaterialsBonus) {
            ReturnVisitMaterialsBonus = returnVisitMaterialsBonus;
        }

        public double getReturnVisitAppendBonus() {
            return ReturnVisitAppendBonus;
        }

        public void setReturnVisitAppendBonus(double returnVisitAppendBonus) {
            ReturnVisitAppendBonus = returnVisitAppendBonus;
        }

        public double getFinishFeeSettlement() {
            return FinishFeeSettlement;
        }

        public void setFinishFeeSettlement(double finishFeeSettlement) {
            FinishFeeSettlement = finishFeeSettlement;
        }

        public double getReturnVisitFeeSettlement() {
            return ReturnVisitFeeSettlement;
        }

        public void setReturnVisitFeeSettlement(double returnVisitFeeSettlement) {
            ReturnVisitFeeSettlement = returnVisitFeeSettlement;
        }

        public double getSettlementFee() {
            return SettlementFee;
        }

        public void setSettlementFee(double settlementFee) {
            SettlementFee = settlementFee;
        }

        public double getIncentiveMoney() {
            return IncentiveMoney;
        }

        public void setIncentiveMoney(double incentiveMoney) {
            IncentiveMoney = incentiveMoney;
        }

        public double getTotalSales() {
            return TotalSales;
        }

        public void setTotalSales(double totalSales) {
            TotalSales = totalSales;
        }

        public double getSalesCommissions() {
            return SalesCommissions;
        }

        public void setSalesCommissions(double salesCommissions) {
            SalesCommissions = salesCommissions;
        }

        public double getSalesGross() {
            return SalesGross;
        }

        public void setSalesGross(double salesGross) {
            SalesGross = salesGross;
        }

        /**
         * Plain accessor. No method here reads SalesCost to derive another value.
         */
        public double getSalesCost() {
            return SalesCost;
        }

        public void setSalesCost(double salesCost) {
            SalesCost = salesCost;
        }


        public double getHonaiPrice() {
            return HonaiPrice;
        }

        /**
         * Stores the value without rounding or range checks, like every setter in Extend.
         */
        public void setHonaiPrice(double honaiPrice) {
            HonaiPrice = honaiPrice;
        }


    }


}
