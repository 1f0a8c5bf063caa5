/*
 * Builds printer byte streams for receipts and labels from app records: a dispatched service task,
 * a parts sale with its total, a parts order, a task label, and a part card with a picture. Each
 * method gathers byte chunks in print order in a list, encodes text as UTF-8, then copies the list
 * into an array of arrays for DataUtils.byteArraysToBytes, whose result is returned. The static
 * header chunk is the only state shared between methods, and printPartsImage also relies on the
 * PrintPic singleton. The null or empty input checks return null rather than throwing.
 */
package com.jalvilio.vkadvanced.util;

import android.content.Context;
import android.graphics.Bitmap;

import com.lvrenyang.utils.DataUtils;
import com.jalvilio.vkadvanced.bean.ChangeDatail;
import com.jalvilio.vkadvanced.bean.PartDetail;
import com.jalvilio.vkadvanced.bean.SoPart;
import com.jalvilio.vkadvanced.bean.Task;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds only static methods and one static chunk, so it is used without creating an instance.
 */
public class PrinterUtil {
	
	/**
	 * Shared chunk written first in every method; methods that declare a local header reach this
	 * field through the class name.
	 */
	private static byte[] header = new byte[] { };
	
	/**
	 * Builds a fixed test printout with no inputs, so every call yields the same sequence of
	 * chunks.
	 */
	public static byte[] printTest(){
		List<byte[]> list = new ArrayList<byte[]>();
		byte[] header = new byte[] { };

		// Single line feed byte, reused wherever the layout needs to advance one line.
		byte[] nextLine = new byte[]{ 0x0A };
		// Qualified by class name because the local header declared above shadows the static
		// field.
		list.add(PrinterUtil.header);
		list.add(nextLine);
		
		byte[] normalDouble = null;
		byte[] normal = new byte[] { };
		byte[] bold = null;
		byte[] right = new byte[] { };
		
		byte[] x1_y2 = null;
		
		// Java guarantees UTF-8 support, so this handler is not expected to run; the same holds
		// for every UTF-8 catch block below.
		try {
			normalDouble = "".getBytes("UTF-8");
			bold = "".getBytes("UTF-8");
			x1_y2 = "".getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		list.add(header);
		list.add(normalDouble);
		list.add(normal);
		list.add(bold);
		list.add(nextLine);
		list.add(right);
		
		String info = "";
		byte[] infoBytes = null;
		try {
			infoBytes = info.getBytes("UTF-8");
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.add(infoBytes);
		list.add(nextLine);
		list.add(x1_y2);
		
		byte[] infoFromBytes = null;
		try {
			infoFromBytes = "".getBytes("UTF-8");
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.add(infoFromBytes);
		list.add(nextLine);
		list.add(new byte[] { });
		
		byte[] timeBytes = null;
		try {
			timeBytes = "".getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.add(timeBytes);
		list.add(nextLine);
		// Three trailing line feeds close the output, a pattern the other receipts repeat.
		list.add(nextLine);
		list.add(nextLine);
		
		// Copies the chunks in insertion order, which is the order they reach the printer.
		byte[][] bytes = new byte[list.size()][];
		for (int i = 0, j = list.size(); i < j; i++) {
			bytes[i] = list.get(i);
		}
		return DataUtils.byteArraysToBytes(bytes);
	}
	
	/**
	 * Lays out a dispatched task: id line, then source, time window, buyer name, phone and
	 * address, then product and service fields. Returns null when task is null; context is used
	 * only to look up a custom name.
	 */
	public static byte[] printSendTask(Context context, Task task) {
		if (task == null) {
			return null;
		}
		List<byte[]> list = new ArrayList<byte[]>();
		byte[] header = new byte[] { };

		byte[] nextLine = new byte[]{ 0x0A };
		list.add(PrinterUtil.header);
		list.add(nextLine); // 走纸
		
		byte[] normalDouble = null;
		byte[] normal = new byte[] { };
		byte[] right = new byte[] { };
		byte[] line = null;
		String id = task.getID() + "\n";
		byte[] idByte = null;
		
		try {
			normalDouble = "".getBytes("UTF-8");
			idByte = id.getBytes("UTF-8");
			line = "".getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		list.add(header);
		list.add(normalDouble);
		list.add(normal);
		list.add(idByte);
		list.add(nextLine);
		list.add(right);
		
		// Prefixes the task source with the name CommonUtils returns for this context.
		String info = CommonUtils.getCustomName(context, "") + task.getInfoFrom() + "\n";;
		String time1 = task.getExpectantTime();
		String time2 = task.getExpectantTime1();
		String time3 = task.getExpectantTime2();
		// Only the first time goes through Tools.expectantDateForString; the other two are used as
		// given.
		if (time1 == null) {
			time1 = "";
		}else{
			time1 = Tools.expectantDateForString(task.getExpectantTime());
		}
		if (time2 == null) {
			time2 = "";
		}
		if (time3 == null) {
			time3 = "";
		}
		// Also treats the literal text "null" as missing, so a stored "null" never prints.
		if (time2.equals("null")) {
			time2 = "";
		}
		if (time3.equals("null")) {
			time3 = "";
		}
		String time = time1;

		// Times are shown as a range only when both parts are present; with time2 "09:00" and
		// time3 "12:00" the line becomes time1 + " 09:00-12:00"; if either is empty only time1
		// prints.
		if (time2.length() > 0 && time3.length() > 0) {
			time = time1 + " " + time2 + "-" + time3;
		}
		time = time + "\n";
		
		String buyer = task.getBuyerName() + "\n";
		String buyerPhone = "";
		// Falls back to the second phone only when the first is null; an empty first phone is
		// still used.
		if (task.getBuyerPhone() != null) {
			buyerPhone = task.getBuyerPhone()+"\n";
		}else{
			buyerPhone = task.getBuyerPhone2()+"\n";
		}

		String address = "" + task.getBuyerTown()+task.getBuyerAddress()+"\n";
		byte[] infoByte = null;
		byte[] timeByte = null;
		byte[] buyerByte = null;
		byte[] buyerPhoneByte = null;
		byte[] addressByte = null;
		try {
			infoByte = info.getBytes("UTF-8");
			timeByte = time.getBytes("UTF-8");
			buyerByte = buyer.getBytes("UTF-8");
			buyerPhoneByte = buyerPhone.getBytes("UTF-8");
			addressByte = address.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		list.add(infoByte);
		list.add(timeByte);
		list.add(buyerByte);
		list.add(buyerPhoneByte);
		list.add(addressByte);
		list.add(nextLine);
		
		list.add(line);
		
		// Each product field prints as an empty line when null, so the receipt keeps the same
		// number of lines.
		String breed = (task.getProductBreed() ==null?"":task.getProductBreed())+"\n"; // 品牌
		String classify = (task.getProductClassify() ==null?"":task.getProductClassify())+"\n";; // 产品分类
		String type = (task.getProductType() ==null?"":task.getProductType())+"\n";; // 产品型号
		String repair = (task.getRepairType() ==null?"":task.getRepairType())+"\n";; // 维修类型
		String service = (task.getServiceClassify() ==null?"":task.getServiceClassify())+"\n";; // 服务分类
		String featureType = "";
		// A null postscript becomes featureType, which is empty here, so it also prints as a blank
		// line.
		String taskPostscript = (task.getTaskPostscript() ==null?featureType:task.getTaskPostscript())+"\n";
		byte[] breedByte = null;
		byte[] classifyByte = null;
		byte[] typeByte = null;
		byte[] repairByte = null;
		byte[] serviceByte = null;
		byte[] taskPostscriptByte = null;
		try {
			breedByte = breed.getBytes("UTF-8");
			classifyByte = classify.getBytes("UTF-8");
			typeByte = type.getBytes("UTF-8");
			repairByte = repair.getBytes("UTF-8");
			serviceByte = service.getBytes("UTF-8");
			taskPostscriptByte = taskPostscript.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		list.add(breedByte);
		list.add(classifyByte);
		list.add(typeByte);
		list.add(repairByte);
		list.add(serviceByte);
		list.add(taskPostscriptByte);
		list.add(nextLine);
		list.add(nextLine);
		list.add(nextLine);
		
		byte[][] bytes = new byte[list.size()][];
		for (int i = 0, j = list.size(); i < j; i++) {
			bytes[i] = list.get(i);
		}
		return DataUtils.byteArraysToBytes(bytes);	
		
	}

    /**
     * Prints one line per sold part with unit price, quantity and subtotal, then the grand total
     * and a footer with company name and service phone. Returns null for a null or empty list;
     * each SoPart must have a PartDetail, since getName is called on it directly.
     */
    public static byte[] printSellParts(List<SoPart> partList, String taskid, String companyName, String servicePhone) {
		if (partList == null || partList.size() == 0) {
			return null;
		}
		List<byte[]> list = new ArrayList<byte[]>();
		byte[] header = new byte[] { };

		byte[] line = null;
		byte[] normal = new byte[] { };
		taskid = taskid + "\n";
		byte[] taskidByte = null;
		try {
			line = "".getBytes("UTF-8");
			taskidByte = taskid.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] nextLine = new byte[]{ 0x0A };
		list.add(PrinterUtil.header);
		list.add(nextLine);
		
		list.add(header);
		list.add(line);
		list.add(normal);
		list.add(taskidByte);
		list.add(nextLine);
		list.add(normal);
		
		// The "0.00" pattern gives two decimals; 12.5 formats as "12.50".
		double total = 0;
		DecimalFormat df   = new DecimalFormat("0.00");
		for (int i = 0; i < partList.size(); i++) {
			String partName = partList.get(i).getPartDetail().getName();
			
			double unitPrice = ((SoPart) partList.get(i)).getPriceSell();
			String templeprice = df.format(unitPrice);
			
			double count = ((SoPart) partList.get(i)).getCount();
			// Count is a double, so its text keeps a decimal part: 2 prints as "2.0".
			String temleCount = count + "";
			
			// Worked case: price 12.5 and count 2 give "12.50", "2.0" and " = 25.00".
			double sell = (unitPrice * count);
			
			String info = partName + "" + templeprice+ "" + temleCount
					+ " = " + df.format(sell) +"";
			byte[] infoByte = null;
			byte[] normalInfoByte = null;
			try {
				infoByte = info.getBytes("UTF-8");
				normalInfoByte = "".getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			list.add(infoByte);
			list.add(normalInfoByte);
			
			// The total is recomputed from the same getters instead of reusing sell; the value is
			// equal.
			total = total + (partList.get(i).getPriceSell() * partList.get(i).getCount());
		}
		line = new byte[] { };
		String temleCount = df.format(total)+"";
		byte[] infoByte = null;
		try {
			infoByte = temleCount.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.add(infoByte);
		list.add(nextLine);
		
		list.add(new byte[] { });
		
		normal = null;
		try {
			normal = "".getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		list.add(normal);
		list.add(nextLine);
		
		list.add(nextLine);
		list.add(nextLine);
		list.add(line);
		
		// Footer strings are concatenated as passed, so a null name or phone prints as the text
		// "null".
		String companyStr = companyName + "\n";
		String phoneStr = servicePhone + "\n";
		byte[] companyByte = null;
		byte[] phoneByte = null;
		try {
			companyByte = companyStr.getBytes("UTF-8");
			phoneByte = phoneStr.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.add(companyByte);
		list.add(phoneByte);
		list.add(nextLine);
		list.add(nextLine);
		list.add(nextLine);
		
		byte[][] bytes = new byte[list.size()][];
		for (int i = 0, j = list.size(); i < j; i++) {
			bytes[i] = list.get(i);
		}
		return DataUtils.byteArraysToBytes(bytes);	
		
    }

    /**
     * Prints a parts order: the task id followed by one line per part with its name and count.
     * Returns null when either list is null or empty.
     */
    public static byte[] printPartOrder(ArrayList<ChangeDatail> change_list, ArrayList<PartDetail> partDetail_list, String taskid) {
		if (change_list == null || change_list.size() == 0) {
			return null;
		}
		if (partDetail_list == null || partDetail_list.size() == 0) {
			return null;
		}

		List<byte[]> list = new ArrayList<byte[]>();
		byte[] header = new byte[] { };

		byte[] line = null;

		byte[] normal = new byte[] { };

		String id = taskid + "\n";
		byte[] idByte = null;
		
		try {
			line = "".getBytes("UTF-8");
			idByte = id.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		byte[] nextLine = new byte[]{ 0X0A };
		list.add(PrinterUtil.header);
		list.add(nextLine);
		
		list.add(header);
		list.add(line);
		list.add(normal);
		list.add(idByte);
		list.add(nextLine);
		
		normal = new byte[] { };
		list.add(normal);
		
		// Pairs entries by index: the count for partDetail_list item i comes from change_list item
		// i. change_list must therefore hold at least as many items, or get throws
		// IndexOutOfBoundsException.
		for (int i = 0;i<partDetail_list.size(); i++){
			
			String partName = partDetail_list.get(i).getName();
			String partCount = "" + change_list.get(i).getCount();
			
			String info = partName + "" + partCount+"\n";
			byte[] infoByte = null;
			byte[] normalInfoByte = null;
			try {
				infoByte = info.getBytes("UTF-8");
				normalInfoByte = "".getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
			list.add(infoByte);
			list.add(nextLine);
			list.add(normalInfoByte);
		}
		
		normal = new byte[] { };

		
		list.add(nextLine);
		list.add(normal);
		
		normal = null;
		try {
			normal = "".getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		list.add(normal);
		list.add(nextLine);
		
		list.add(nextLine);
		list.add(nextLine);


		byte[][] bytes = new byte[list.size()][];
		for (int i = 0, j = list.size(); i < j; i++) {
			bytes[i] = list.get(i);
		}
		return DataUtils.byteArraysToBytes(bytes);	
		
    }
    
	/**
	 * Builds a compact task label with serial number, buyer, handler, fault, appearance, phone,
	 * barcode, brand, model and postscript. Returns null for a null task; qqq, companyName and
	 * servicePhone are not read.
	 */
	public static byte[] printLabelPaper(Task task, String qqq, String companyName, String servicePhone) {
		if (task == null) {
			return null;
		}
		List<byte[]> list = new ArrayList<byte[]>();

		byte[] big = new byte[] { };
		byte[] normal = new byte[] { };
		byte[] alignCenter = new byte[] { };
		String swift = task.getSwiftNumber()+"\n";
		byte[] swiftByte = null;
		
		String buyer = task.getBuyerName()+"\n";
		byte[] buyerByte = null;
		
		String handler = task.getHandler()+"\n";
		byte[] handlerByte = null;
		
		
		// Appending "" turns a null fault into the text "null" before its length is checked.
		String brokenPhenomenon = task.getBrokenPhenomenon()+"";
		byte[] brokenPhenomenonByte = null;
		String temleBrokenPhenomenon = brokenPhenomenon+"\n";
		// Keeps at most 13 characters: a 20 character fault prints its first 13 followed by a
		// newline.
		if (brokenPhenomenon.length()>(13)) {
			brokenPhenomenon = brokenPhenomenon.substring(0, 13)+"\n";
			temleBrokenPhenomenon = brokenPhenomenon;
		}
		
		String machineAppearance = task.getMachineAppearance()+"";
		byte[] machineAppearanceByte = null;
		String temleMachineAppearance = machineAppearance+"\n";
		if (machineAppearance.length()>(13)) {
			machineAppearance = machineAppearance.substring(0, 13)+"\n";
			temleMachineAppearance = machineAppearance;
		}

		String buyerPhone = task.getBuyerPhone()+"\n";
		byte[] buyerPhoneByte = null;

		String barCode = task.getBarCode()+"\n";
		byte[] barCodeByte = null;

		String breed = task.getProductBreed()+"\n";
		byte[] breedByte = null;

		String type = task.getProductType()+"\n";
		byte[] typeByte = null;
		
		// Unlike the other fields, the postscript gets no newline and a null value becomes empty.
		String taskPostscript = task.getTaskPostscript() ==null?"":task.getTaskPostscript();
		
		// Any text longer than 26 characters is cut to 27: a 30 character postscript keeps 27, and
		// a 27 character one is kept whole.
		if (taskPostscript.length()>26) {
			taskPostscript = taskPostscript.substring(0, 27);
		}
		byte[] taskPostscriptByte = null;

		// Unlike the receipts, no line feed follows the header, so the label starts on the first
		// line.
		list.add(PrinterUtil.header);

		list.add(big);//字体放大
		list.add(normal);
		
		try {
			buyerByte = buyer.getBytes("UTF-8");
			handlerByte = handler.getBytes("UTF-8");
			brokenPhenomenonByte = temleBrokenPhenomenon.getBytes("UTF-8");
			machineAppearanceByte = temleMachineAppearance.getBytes("UTF-8");
			buyerPhoneByte = buyerPhone.getBytes("UTF-8");
			swiftByte = swift.getBytes("UTF-8");
			barCodeByte = barCode.getBytes("UTF-8");
			breedByte = breed.getBytes("UTF-8");
			typeByte = type.getBytes("UTF-8"); 
			taskPostscriptByte = taskPostscript.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		
		// Order of adds sets print order; alignCenter is written after the serial number and again
		// after the last field.
		list.add(swiftByte);// 编号
		list.add(alignCenter);
		list.add(buyerByte); // 用户
		list.add(handlerByte); // 接单人
		list.add(brokenPhenomenonByte); // 故障
		list.add(machineAppearanceByte); // 外观
		list.add(buyerPhoneByte); // 用户电话
		list.add(barCodeByte); // 条形码
		list.add(breedByte); // 品牌
		list.add(typeByte); //型号
		list.add(taskPostscriptByte);
		list.add(alignCenter);

		byte[][] bytes = new byte[list.size()][];
		for (int i = 0, j = list.size(); i < j; i++) {
			bytes[i] = list.get(i);
		}
		return DataUtils.byteArraysToBytes(bytes);
	}

	/**
	 * Prints a part card: brand, classify and name, then the bitmap, then code, price, spec, shelf
	 * code and postscript. partDetail must not be null, as its getters are called without a check.
	 */
	public static byte[] printPartsImage(PartDetail partDetail, Bitmap bitmap) {

		List<byte[]> list = new ArrayList<byte[]>();

		byte[] normal = new byte[] { };

		byte[] beforeImage = new byte[] { };

		byte[] footer = new byte[] { };

		String brandAndPartName = partDetail.getBreed() + " " + partDetail.getClassify() + " " + partDetail.getName()+"\n";
		byte[] brandAndPartNameByte = null;
		
		String code = partDetail.getCode()+"\n";
		byte[] codeByte = null;
		
		// The price text has no newline, so the spec prints on the same line right after it.
		String costPrice = partDetail.getPriceSell()+"";
		byte[] costPriceByte = null;
		
		String spec = partDetail.getSpec()+"\n";
		byte[] specByte = null;
		
		String shelfCode = partDetail.getShelfCode()+"\n";
		byte[] shelfCodeByte = null;
		
		String postscript = partDetail.getPostscript()+"\n";
		byte[] postscriptByte = null;

		list.add(PrinterUtil.header);
		
		try {
			brandAndPartNameByte = brandAndPartName.getBytes("UTF-8");
			codeByte = code.getBytes("UTF-8");
			costPriceByte = costPrice.getBytes("UTF-8");
			specByte = spec.getBytes("UTF-8");
			shelfCodeByte = shelfCode.getBytes("UTF-8");
			postscriptByte = postscript.getBytes("UTF-8");
			
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		list.add(normal); // 恢复正常
		list.add(brandAndPartNameByte);
		
		
		// init is called on the shared instance before printDraw, and the returned bytes go
		// between the name line and the code line.
		PrintPic.getInstance().init(bitmap);
		byte[] bytes = PrintPic.getInstance().printDraw();
		list.add(beforeImage);
		list.add(bytes);
		
		list.add(codeByte);
		list.add(normal);
		list.add(costPriceByte);
		list.add(specByte);
		list.add(shelfCodeByte);
		
		list.add(postscriptByte);
		
		list.add(footer);

		// Copies chunks in order into the array handed to DataUtils.byteArraysToBytes, ending with
		// the footer chunk.
		byte[][] byte_arrays = new byte[list.size()][];
		for (int i = 0, j = list.size(); i < j; i++) {
			byte_arrays[i] = list.get(i);
		}
		return DataUtils.byteArraysToBytes(byte_arrays);
	}
	
}
